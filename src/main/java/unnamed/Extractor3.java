/*
 * Extractor subclass that adds nothing beyond passing its flags to the base constructor.
 */
package unnamed;

public final class Extractor3 extends Extractor
{
    public Extractor3(int flags)
    {
        super(flags);
    }
}
