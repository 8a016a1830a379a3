/*
 * Fluent builder whose setters each call copyOnWrite first, so the shared default ConfigMessage
 * stays unchanged and only the builder's own copy is written; each setter then returns this for
 * chaining.
 */
package unnamed;

public final class ConfigMessageBuilder extends GeneratedBuilder implements MessageAccessor {

    public final ConfigMessageBuilder setEnabled(boolean enabled)
    {
        copyOnWrite();
        ConfigMessage.setEnabled((ConfigMessage)instance, enabled);
        return this;
    }

    public final ConfigMessageBuilder setVerbose(boolean verbose)
    {
        copyOnWrite();
        ConfigMessage.setVerbose((ConfigMessage)instance, verbose);
        return this;
    }

    public final ConfigMessageBuilder setRetryCount(int retryCount)
    {
        copyOnWrite();
        ConfigMessage.setRetryCount((ConfigMessage)instance, retryCount);
        return this;
    }

    /**
     * The token is ignored; every builder starts from ConfigMessage's default instance.
     */
    ConfigMessageBuilder(BuilderToken builderToken)
    {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
}
