/*
 * Eagerly made singleton reached through getInstance. getInfo reads Build on every call instead of
 * caching the value.
 */
package unnamed;

import android.os.Build;

public final class Platform
{
    private static final Platform INSTANCE = new Platform();

    private Platform()
    {
    }

    public static Platform getInstance()
    {
        return INSTANCE;
    }

    // This device's Android version.
    public String getInfo()
    {
        return Build.VERSION.RELEASE;
    }
}
