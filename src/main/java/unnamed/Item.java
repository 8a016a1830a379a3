/*
 * Empty final class with no members; Message keeps one in its fifth field.
 */
package unnamed;

public final class Item {
}
