/*
 * Collects HTTP responses and, when asked, reports the largest Content-Length value found among
 * them. Responses queue up through addResponse until getContentLength scans them. The running
 * maximum lasts across calls, so the result never goes down.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ContentLengthTracker
{
    private final ArrayList<HttpResponse> responses = new ArrayList<>();
    /**
     * Starts at 0, so a negative or absent header never lowers the result below 0.
     */
    private long maxContentLength;

    // Drains the queued responses and keeps the largest Content-Length header seen;
    // values that cannot be parsed are ignored.
    final long getContentLength()
    {
        for(Iterator<HttpResponse> iterator = responses.iterator(); iterator.hasNext();)
        {
            Iterator<Map.Entry<String, List<String>>> entries = iterator.next().getHeaders().entrySet().iterator();
            while(entries.hasNext()) 
            {
                Map.Entry<String, List<String>> entry = entries.next();
                try
                {
                    if("content-length".equalsIgnoreCase(entry.getKey()))
                    {
                        // Only the first value in the header list is read; an empty list throws
                        // and is swallowed like a bad number.
                        maxContentLength = Math.max(maxContentLength, Long.parseLong(entry.getValue().get(0)));
                    }
                }
                catch(RuntimeException ignored) { }
            }
            // Removing each response after it is scanned means a later call only reads new
            // responses: after a 120 response, a later 80 still returns 120.
            iterator.remove();
        }

        return maxContentLength;
    }

    final void addResponse(HttpResponse response)
    {
        responses.add(response);
    }
}
