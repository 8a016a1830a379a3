/*
 * Message type holding three optional fields: an enabled flag, a verbose flag and a retry count.
 * The static setters mark each field present in a bit mask, and dynamicMethod serves instance,
 * builder and default-instance requests. newBuilder starts from the shared default instance.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase implements MessageAccessor {

    /**
     * Presence mask: bit 1 is enabled, bit 2 is verbose, bit 4 is retryCount, so setting all three
     * gives 7.
     */
    int bitField;
    boolean enabled;
    boolean verbose;
    int retryCount;

    private ConfigMessage() {}

    // Dispatches the generated-message operations selected by index.
    @Override
    protected final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The index is shifted down by one: i=1 gives the byte 1, i=3 the message info, i=4 a
        // fresh ConfigMessage, i=5 a new builder, i=6 the default instance, and i=2 or any other
        // value gives null.
        switch (i - 1)
        {
        case 0:
            return (byte) 1;
            
        case 2:
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE,
                    "", new Object[] {"", "", "", ""});
            
        case 3:
            return new ConfigMessage();
            
        case 4:
            return new ConfigMessageBuilder(null);
            
        case 5:
            return DEFAULT_INSTANCE;
            
        case 1:
        default:
            return null;
        }
    }



    static final ConfigMessage DEFAULT_INSTANCE;

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setEnabled(ConfigMessage message, boolean enabled) {
        // OR-ing keeps bits already set, so calling setEnabled then setRetryCount leaves bitField
        // at 5.
        message.bitField |= 1;
        message.enabled = enabled;
    }

    static void setVerbose(ConfigMessage message, boolean verbose) {
        message.bitField |= 2;
        message.verbose = verbose;
    }

    static void setRetryCount(ConfigMessage message, int retryCount) {
        message.bitField |= 4;
        message.retryCount = retryCount;
    }

    static {
        // The default instance must exist and be registered before newBuilder or dynamicMethod can
        // return it.
        DEFAULT_INSTANCE = new ConfigMessage();
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }
}
