/*
 * Holds a fixed list of view keys. The list throws UnsupportedOperationException on any change,
 * and the private constructor allows no instances.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ClickKeys
{
    // The view keys that count as a click.
    public static final List<String> KEYS = Collections.unmodifiableList(Arrays.asList("click", "call_to_action"));

    private ClickKeys()
    {
    }
}
