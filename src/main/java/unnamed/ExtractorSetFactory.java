package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorSetFactory
{
    Extractor2[] createExtractors(Uri uri, Map map);
}
