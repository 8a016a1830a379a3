/*
 * Extractor that keeps an options object, possibly null, beside the flags it passes to the base.
 */
package unnamed;

public final class Extractor5 extends Extractor
{
    final Object options;

    public Extractor5(int flags, Object options)
    {
        super(flags);
        this.options = options;
    }
}
