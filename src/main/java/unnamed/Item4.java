/*
 * Builder for Item5 that starts from Item5's shared default instance and adds no setters.
 */
package unnamed;

public final class Item4 extends GeneratedBuilder implements MessageAccessor {

    public Item4() {
        super(Item5.DEFAULT_INSTANCE);
    }
}
