/*
 * Immutable record of a status, a level and three strings. They are set once by a package-private
 * constructor and read only within the package.
 */
package unnamed;

public final class RuntimeInfo2
{
    final int status;
    final int level;
    final String platformInfo;
    final String details;
    final String extra;

    RuntimeInfo2(int status, int level, String platformInfo, String details, String extra)
    {
        this.status = status;
        this.level = level;
        this.platformInfo = platformInfo;
        this.details = details;
        this.extra = extra;
    }
}
