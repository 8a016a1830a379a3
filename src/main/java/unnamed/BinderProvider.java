/*
 * Marker interface that adds no methods to IInterface, so implementers still owe asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface BinderProvider extends IInterface
{
}
