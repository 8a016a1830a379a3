package unnamed;

final class SkippableTimeline extends DelegatingTimeline {

    private final WindowInfo window = new WindowInfo();

    SkippableTimeline(TimelineSource source, MediaTimeline timeline) {
        super(timeline);
    }

    // Resets the period's values when its window is active, otherwise marks it as a placeholder.
    @Override
    public final PeriodInfo getPeriod(int i, PeriodInfo period, boolean flag)
    {
        MediaTimeline timeline = delegate;
        PeriodInfo result = timeline.getPeriod(i, period, flag);
        WindowInfo window = this.window;
        int windowIndex = result.windowIndex;
        if(delegate.getWindow(windowIndex, window, 0L).isActive())
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, 0L, PeriodDefaults.DEFAULT, true);
        else
            result.isPlaceholder = true;
        return result;
    }
}
