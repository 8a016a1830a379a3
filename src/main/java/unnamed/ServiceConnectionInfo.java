/*
 * Holds what a service connection needs: a callback, a binder provider, a component name and a
 * pending intent. All fields are final and set once by the constructor. The getters hand back the
 * stored values, except the binder, which comes from the provider.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnectionInfo
{
    private final Object lock = new Object();
    private final ServiceCallback callback;
    private final BinderProvider binderHolder;
    private final ComponentName componentName;
    private final PendingIntent pendingIntent;

    ServiceConnectionInfo(ServiceCallback callback, BinderProvider binderHolder, ComponentName componentName, PendingIntent pendingIntent)
    {
        this.callback = callback;
        this.binderHolder = binderHolder;
        this.componentName = componentName;
        this.pendingIntent = pendingIntent;
    }

    IBinder getBinder()
    {
        // The provider is asked on every call; no binder is cached here.
        return binderHolder.asBinder();
    }

    ComponentName getComponentName()
    {
        return componentName;
    }

    PendingIntent getPendingIntent()
    {
        return pendingIntent;
    }
}
