package unnamed;

public class Extractor2
{
    final int flags;

    Extractor2(int flags)
    {
        this.flags = flags;
    }
}
