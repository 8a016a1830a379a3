/*
 * Holds one flag, read through isActive; it stays false until code in the package sets it.
 */
package unnamed;

public final class WindowInfo
{
    boolean active;

    public boolean isActive()
    {
        return active;
    }
}
