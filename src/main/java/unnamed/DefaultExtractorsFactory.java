/*
 * Singleton factory that ignores the uri and map and returns a fresh array of three extractors,
 * each with flags 0, on every call.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory
    implements ExtractorsFactory
{
    public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map)
    {
        return new Extractor[] {
            new Extractor3(0), new Extractor4(0), new Extractor5(0, null)
        };
    }

    private DefaultExtractorsFactory()
    {
    }
}
