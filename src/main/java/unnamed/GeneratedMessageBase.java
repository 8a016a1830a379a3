/*
 * Base message type whose dynamicMethod dispatches on an int code, so this base can make builders
 * and copies without knowing the subclass. A static registry maps each message class to its
 * default instance and is filled from the subclasses' static initializers.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageBase {

    /**
     * A ConcurrentHashMap, so class initializers on different threads can register at once;
     * registering a class again replaces its earlier entry.
     */
    private static final Map<Class<?>, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();

    // 4: a new instance, 5: a new builder, 6: the default instance.
    protected abstract Object dynamicMethod(int i, Object obj, Object obj2);

    protected final GeneratedBuilder createBuilder() {
        return (GeneratedBuilder) dynamicMethod(5, null, null);
    }

    static Object newMessageInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        // Packs the three arguments into one array in the order given.
        return new Object[] {defaultInstance, info, objects};
    }

    static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }
}
