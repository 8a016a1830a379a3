/*
 * Contract that reports layout and other info as JSON and a raw map of views, and takes touch
 * events and clicks together with the view involved.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

import org.json.JSONObject;

public interface WebViewBridge
{
    JSONObject getLayoutInfo();

    JSONObject getOtherInfo();

    void onTouch(View view, MotionEvent event);

    Map getViewMap();

    void onClick(View view);
}
