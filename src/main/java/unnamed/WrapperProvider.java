package unnamed;

public final class WrapperProvider implements Provider2
{
    private final InstanceSource provider;
    
    public WrapperProvider(final InstanceSource provider)
    {
        this.provider = provider;
    }
    
    @Override
    public final Object get() {
        return new Wrapper((Message2)this.provider.get());
    }
}
