/*
 * Starts outside screens from the given context: the system battery usage summary, a mail composer
 * addressed from a string resource, or a web page from another. Each method starts an implicit
 * intent at once; if no app handles it, startActivity throws ActivityNotFoundException, which is
 * not caught here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evvivan.amperemeter.R;

public final class AppActions {

    private final Context context;

    public AppActions(Context context) {
        this.context = context;
    }

    // Opens the system's battery usage screen.
    public void runHeaderAction() {
        context.startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
    }

    public void sendFeedback() {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email))));
    }

    public void openPrivacyPolicy() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))));
    }
}
