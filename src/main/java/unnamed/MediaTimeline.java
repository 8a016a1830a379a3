/*
 * Abstract timeline that looks up a period or a window by index, each call taking an existing info
 * object to work with.
 */
package unnamed;

public abstract class MediaTimeline
{
    public abstract PeriodInfo getPeriod(int i, PeriodInfo period, boolean flag);

    public abstract WindowInfo getWindow(int i, WindowInfo window, long l);
}
