/*
 * Immutable holder of one Message2, kept in a package-private final field.
 */
package unnamed;

public final class Wrapper
{
    final Message2 message;

    public Wrapper(Message2 message)
    {
        this.message = message;
    }
}
