/*
 * Finds every HandlerService implementation through ServiceLoader once, when the class is first
 * initialized. It also forwards a throwable to the current thread's uncaught-exception handler
 * without throwing it.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

public abstract class ServiceRegistry
{
    /**
     * Loading uses HandlerService's own class loader, not the thread context loader.
     */
    private static final Collection services = Utils.toCollection(Utils.iterate(ServiceLoader.load(HandlerService.class, HandlerService.class.getClassLoader()).iterator()));

    public static final Collection getServices()
    {
        return services;
    }

    public static final void reportUncaught(Throwable throwable)
    {
        Thread thread = Thread.currentThread();
        // When no handler was set, Thread returns the thread's group, which then handles the
        // throwable.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }

}
