/*
 * Exposes a response's headers as a map, where one name may carry several values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface HttpResponse
{
    // Header name to its values.
    Map<String, List<String>> getHeaders();
}
