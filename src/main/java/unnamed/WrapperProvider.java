/*
 * Provider that wraps a Message2 in a new Wrapper each time it is asked.
 */
package unnamed;

import javax.inject.Provider;

public final class WrapperProvider implements Provider<Wrapper>
{
    private final Provider<Message2> provider;
    
    public WrapperProvider(final Provider<Message2> provider)
    {
        this.provider = provider;
    }
    
    @Override
    public final Wrapper get() {
        // The inner provider is called on every get, so each call builds a new Wrapper.
        return new Wrapper(this.provider.get());
    }
}
