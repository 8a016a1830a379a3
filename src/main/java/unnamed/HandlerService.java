package unnamed;

// The service type that ServiceRegistry looks up with ServiceLoader.
public interface HandlerService
{
}
