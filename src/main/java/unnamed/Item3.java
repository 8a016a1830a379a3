/*
 * Message type answering code 4 with a new Item3, code 5 with a new Item2 builder and code 6 with
 * the shared instance; any other code gives null.
 */
package unnamed;

// A message whose builder is Item2.
public final class Item3 extends GeneratedMessageBase implements MessageAccessor {

    static final Item3 DEFAULT_INSTANCE = new Item3();

    @Override
    protected final Object dynamicMethod(int i, Object obj, Object obj2) {
        return i == 4 ? new Item3() : i == 5 ? new Item2() : i == 6 ? DEFAULT_INSTANCE : null;
    }
}
