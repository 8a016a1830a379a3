/*
 * Contract for building extractors for a media uri, given a raw map whose key and value types are
 * unchecked.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory
{
    Extractor[] createExtractors(Uri uri, Map map);
}
