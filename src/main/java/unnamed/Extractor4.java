package unnamed;

/**
 * Extractor subclass with no state of its own; it only forwards its flags to the base.
 */
public final class Extractor4 extends Extractor
{
    public Extractor4(int flags)
    {
        super(flags);
    }
}
