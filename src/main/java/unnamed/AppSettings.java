/*
 * Abstract base whose subclasses supply settings plus request, network and storage info.
 */
package unnamed;

public abstract class AppSettings extends SettingsBase
{
    public abstract Settings getSettings();

    public abstract RequestInfo getRequestInfo();

    public abstract NetworkInfo getNetworkInfo();

    public abstract StorageInfo getStorageInfo();
}
