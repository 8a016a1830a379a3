package unnamed;

public final class Constants
{
    public static final int DEFAULT_VALUE = 0;

    private Constants()
    {
    }
}
