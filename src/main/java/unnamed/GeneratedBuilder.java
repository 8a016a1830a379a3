/*
 * Base for builders that start from a message's shared default instance and replace it with a
 * fresh copy on the first write. build returns the current instance without copying, so setters
 * called on the same builder afterwards change a message that was already built.
 */
package unnamed;

public abstract class GeneratedBuilder {

    private final GeneratedMessageBase defaultInstance;
    protected GeneratedMessageBase instance;

    protected GeneratedBuilder(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        instance = defaultInstance;
    }

    // The first write takes a new instance, so the shared default instance never changes.
    protected final void copyOnWrite() {
        if (instance == defaultInstance)
            instance = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null, null);
    }

    public GeneratedMessageBase build() {
        return instance;
    }
}
