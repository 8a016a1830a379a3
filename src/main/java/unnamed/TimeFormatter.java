/*
 * Truncates both parts, so 5,399,999 ms gives 1h 29m; hours are not capped at 24, and 90,000,000
 * ms gives 25h 0m.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeFormatter {

    private TimeFormatter() {
    }

    // Hours and minutes: 5,400,000 ms gives "1h 30m".
    public static String format(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        return hours + "h " + minutes + "m";
    }
}
