package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ContentLengthTracker
{
    private final ArrayList responses = new ArrayList();
    private long maxContentLength;

    // Drains the queued responses and keeps the largest Content-Length header seen;
    // values that cannot be parsed are ignored.
    final long getContentLength()
    {
        for(Iterator iterator = responses.iterator(); iterator.hasNext();)
        {
            Iterator entries = ((HttpResponse)iterator.next()).getHeaders().entrySet().iterator();
            while(entries.hasNext()) 
            {
                java.util.Map.Entry entry = (java.util.Map.Entry)entries.next();
                try
                {
                    if("content-length".equalsIgnoreCase((String)entry.getKey()))
                    {
                        long l = Long.parseLong((String)((List)entry.getValue()).get(0));
                        maxContentLength = Math.max(maxContentLength, l);
                    }
                }
                catch(RuntimeException runtimeexception) { }
            }
            iterator.remove();
        }

        return maxContentLength;
    }

    final void addResponse(HttpResponse httpresponse)
    {
        responses.add(httpresponse);
    }
}
