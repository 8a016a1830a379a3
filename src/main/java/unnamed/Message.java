/*
 * Message with a name, a list of items and five sub-objects. These change only through
 * package-private static setters, which a builder calls on its own copy and never on
 * DEFAULT_INSTANCE. The static initializer registers DEFAULT_INSTANCE in the base registry when
 * the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Message extends GeneratedMessageBase implements MessageAccessor {

    static final Message DEFAULT_INSTANCE = new Message();

    /**
     * Starts as the empty string, so getName never returns null unless setName is given null.
     */
    String name = "";
    final List<Object> items = new ArrayList<>();
    Item3 first;
    Item5 second;
    Item6 third;
    Item7 fourth;
    Item fifth;

    @Override
    protected final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Code 4 gives a fresh empty message, code 6 the shared one, and any unknown code gives
        // null.
        return i == 4 ? new Message() : i == 5 ? new ProtoBuilder(null) : i == 6 ? DEFAULT_INSTANCE : null;
    }

    public String getName() { return name; }

    public Item3 getFirst() { return first; }

    public Item5 getSecond() { return second; }

    static void setName(Message message, String name) { message.name = name; }

    /**
     * Appends in iteration order after the existing items, keeping duplicates and nulls; call
     * clearItems first to replace the list instead.
     */
    static void addAllItems(Message message, Iterable<?> iterable) {
        for (Object item : iterable)
            message.items.add(item);
    }

    static void clearItems(Message message) { message.items.clear(); }

    static void setFirst(Message message, Item3 first) { message.first = first; }

    static void setSecond(Message message, Item5 second) { message.second = second; }

    static void setThird(Message message, Item6 third) { message.third = third; }

    static void setFourth(Message message, Item7 fourth) { message.fourth = fourth; }

    static void setFifth(Message message, Item fifth) { message.fifth = fifth; }

    static {
        // Runs when the class loads, after DEFAULT_INSTANCE is created above, so the registry
        // never gets a null.
        GeneratedMessageBase.registerDefaultInstance(Message.class, DEFAULT_INSTANCE);
    }
}
