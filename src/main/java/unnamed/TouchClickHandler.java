/*
 * Adapts a WebViewBridge to TouchListener. Layout and other info are passed through, touches go to
 * the bridge with no view, and clicks fire on the parent view only when a known key is in the
 * bridge's view map.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class TouchClickHandler implements TouchListener {
    final WebViewBridge delegate;
    final ViewGroup parentView;

    TouchClickHandler(WebViewBridge bridge, ViewGroup parent) {
        parentView = parent;
        delegate = bridge;
    }

    @Override
    public final JSONObject getLayoutInfo() {
        return delegate.getLayoutInfo();
    }

    @Override
    public final JSONObject getOtherInfo() {
        return delegate.getOtherInfo();
    }

    @Override
    public final void handleTouch(MotionEvent event)
    {
        // The bridge receives null as the touched view.
        delegate.onTouch(null, event);
    }

    // Forwards a click to the bridge once any of the known keys is present in its view map.
    @Override
    public final void dispatchClickIfMatched()
    {
        List keys = ClickKeys.KEYS;
        Map map = delegate.getViewMap();
        // A null map means no click is sent.
        if(map != null)
        {
            // Keys are checked in ClickKeys order and the loop stops at the first hit, so onClick
            // fires at most once per call: with keys [a, b] and only b mapped, one click is sent.
            for(int i = 0; i < keys.size(); i++)
                if(map.get(keys.get(i)) != null)
                {
                    delegate.onClick(parentView);
                    return;
                }

        }
    }
}
