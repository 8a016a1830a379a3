/*
 * Looks up the main screen's views once, right after inflation, and holds them in final fields.
 * inflate builds the view tree, and the private constructor resolves the top-level views. The
 * nested binding then searches only inside the view with id content, so ids from the included
 * layout must sit under it. inflate does not attach the tree, so callers pass getRoot to
 * setContentView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.evvivan.amperemeter.R;
import com.google.android.material.tabs.TabLayout;

// The view binding of activity_main.xml, written by hand.
public final class ActivityMainBinding {

    // The binding of content_main.xml, included under the id content.
    public static final class ContentMainBinding {
        public final TextView tvBatteryPct;
        public final ImageView imgBattery;
        public final ImageView imgCharging;
        public final TextView tvChargeTime;
        public final TextView tvCurrentValue;
        public final TextView tvMinValue;
        public final TextView tvMaxValue;
        public final Button btnSettings;
        public final Button btnAction;

        /**
         * Every lookup is scoped to the included root, so a view with the same id elsewhere in
         * activity_main is never picked up here.
         */
        ContentMainBinding(View root) {
            tvBatteryPct = root.findViewById(R.id.tv_battery_pct);
            imgBattery = root.findViewById(R.id.img_battery);
            imgCharging = root.findViewById(R.id.img_charging);
            tvChargeTime = root.findViewById(R.id.tv_charge_time);
            tvCurrentValue = root.findViewById(R.id.tv_current_value);
            tvMinValue = root.findViewById(R.id.tv_min_value);
            tvMaxValue = root.findViewById(R.id.tv_max_value);
            btnSettings = root.findViewById(R.id.btn_settings);
            btnAction = root.findViewById(R.id.btn_action);
        }
    }

    private final LinearLayout root;
    public final ContentMainBinding content;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final FrameLayout adContainer;
    public final View bannerPlaceholder;

    /**
     * Each view is looked up once; a missing id leaves its field null, because findViewById
     * returns null rather than throwing.
     */
    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        // The view with id content is the search root for the nested binding, so it must exist;
        // otherwise the nested constructor has no view to search.
        content = new ContentMainBinding(root.findViewById(R.id.content));
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        adContainer = root.findViewById(R.id.ad_container);
        bannerPlaceholder = root.findViewById(R.id.banner_placeholder);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the tree is not attached anywhere yet; the cast requires the
        // root element of activity_main to be a LinearLayout.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
