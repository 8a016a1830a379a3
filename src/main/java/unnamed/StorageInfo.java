/*
 * Empty class with no members, left open to subclassing.
 */
package unnamed;

public class StorageInfo
{
}
