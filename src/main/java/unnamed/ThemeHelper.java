/*
 * Maps the saved theme value to AppCompat's default night mode, which applies to every activity in
 * the process. String.valueOf turns null into the text "null", so a missing preference reaches the
 * default branch instead of throwing in the string switch.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeHelper {

    private ThemeHelper() {
    }

    // "light" and "dark" as named; any other value follows the system.
    public static void applyTheme(String mode) {
        switch (String.valueOf(mode)) {
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
