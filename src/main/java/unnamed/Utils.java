/*
 * iterate wraps an iterator as an Iterable that hands out that same iterator every time, so it can
 * be looped over only once. toCollection copies any iterable into a new ArrayList, in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Utils
{
    private Utils()
    {
    }

    public static <T> Iterable<T> iterate(Iterator<T> iterator)
    {
        return () -> iterator;
    }

    public static <T> List<T> toCollection(Iterable<T> iterable)
    {
        List<T> list = new ArrayList<>();
        for (T element : iterable)
            list.add(element);
        return list;
    }
}
