/*
 * Base extractor holding an int of flags, set once at construction and readable within the
 * package.
 */
package unnamed;

public class Extractor
{
    final int flags;

    Extractor(int flags)
    {
        this.flags = flags;
    }
}
