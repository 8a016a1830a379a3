package unnamed;

public final class Extractor3 extends Extractor2
{
    public Extractor3(int flags)
    {
        super(flags);
    }
}
