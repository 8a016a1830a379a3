package unnamed;

public final class Extractor4 extends Extractor2
{
    public Extractor4(int flags)
    {
        super(flags);
    }
}
