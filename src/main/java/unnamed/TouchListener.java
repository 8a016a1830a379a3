/*
 * Contract that reports layout and other info as JSON, takes raw motion events and has a separate
 * call to dispatch a click.
 */
package unnamed;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface TouchListener
{
    JSONObject getLayoutInfo();

    JSONObject getOtherInfo();

    void handleTouch(MotionEvent event);

    void dispatchClickIfMatched();
}
