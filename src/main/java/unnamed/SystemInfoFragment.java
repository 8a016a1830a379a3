/*
 * Builds its view once, in onCreateView, by inflating a TextView layout and filling a format
 * string with the maker, model, release name and SDK level. These values stay the same while the
 * process runs, so the text is never refreshed.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvivan.amperemeter.R;

// The device's manufacturer, model, Android version and API level.
public final class SystemInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a TextView. attachToRoot is false because the
        // pager adds the returned view itself.
        TextView view = (TextView) inflater.inflate(R.layout.fragment_system_info, container, false);
        view.setText(getString(R.string.system_values, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT));
        return view;
    }
}
