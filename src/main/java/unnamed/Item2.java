/*
 * Builder for Item3 that starts from Item3's shared default instance and adds no setters.
 */
package unnamed;

public final class Item2 extends GeneratedBuilder implements MessageAccessor {

    public Item2() {
        super(Item3.DEFAULT_INSTANCE);
    }
}
