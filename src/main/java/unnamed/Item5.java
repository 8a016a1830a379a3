/*
 * Message type answering code 4 with a new Item5, code 5 with a new Item4 builder and code 6 with
 * the shared instance; any other code gives null.
 */
package unnamed;

// A message whose builder is Item4.
public final class Item5 extends GeneratedMessageBase implements MessageAccessor {

    static final Item5 DEFAULT_INSTANCE = new Item5();

    @Override
    protected final Object dynamicMethod(int i, Object obj, Object obj2) {
        return i == 4 ? new Item5() : i == 5 ? new Item4() : i == 6 ? DEFAULT_INSTANCE : null;
    }
}
