/*
 * Mutable holder for one period's ids, window index, and duration and offset in microseconds. set
 * overwrites every field at once and returns this, so one object can be reused across lookups and
 * each call leaves no earlier value behind.
 */
package unnamed;

public final class PeriodInfo
{
    Object id;
    Object uid;
    int windowIndex;
    long durationUs;
    long positionInWindowUs;
    PeriodDefaults adState;
    boolean isPlaceholder;

    public PeriodInfo set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
            PeriodDefaults adState, boolean isPlaceholder)
    {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adState = adState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
