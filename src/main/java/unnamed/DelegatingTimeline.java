/*
 * Base for timelines that hand getPeriod and getWindow straight to a wrapped MediaTimeline, with
 * the same arguments, so subclasses override only what they change.
 */
package unnamed;

// Forwards to the timeline it wraps.
public abstract class DelegatingTimeline extends MediaTimeline
{
    protected final MediaTimeline delegate;

    protected DelegatingTimeline(MediaTimeline delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public PeriodInfo getPeriod(int i, PeriodInfo period, boolean flag)
    {
        return delegate.getPeriod(i, period, flag);
    }

    @Override
    public WindowInfo getWindow(int i, WindowInfo window, long l)
    {
        return delegate.getWindow(i, window, l);
    }
}
