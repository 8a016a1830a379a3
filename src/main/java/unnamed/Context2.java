/*
 * Read-only view of a status code, a level and two strings; only getters are declared.
 */
package unnamed;

public interface Context2
{
    int getStatus();

    int getLevel();

    String getDetails();

    String getExtra();
}
