// Stand-in for the Mobile Ads SDK's ad listener, which no registry here serves.
package unnamed;

public abstract class AdEventListener {

    public void onLoaded() {
    }

    public void onLoadFailed(AdLoadError error) {
    }
}
