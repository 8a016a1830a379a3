/*
 * One shared instance with no fields, which PeriodInfo can hold as its ad state; the private
 * constructor allows no other.
 */
package unnamed;

// The ad state of a period.
public final class PeriodDefaults
{
    public static final PeriodDefaults DEFAULT = new PeriodDefaults();

    private PeriodDefaults()
    {
    }
}
