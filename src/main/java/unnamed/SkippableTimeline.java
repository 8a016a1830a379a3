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
        PeriodInfo result = delegate.getPeriod(i, period, flag);
        if(delegate.getWindow(result.windowIndex, window, 0L).isActive())
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, 0L, PeriodDefaults.DEFAULT, true);
        else
            result.isPlaceholder = true;
        return result;
    }
}
