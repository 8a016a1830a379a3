package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory2
    implements ExtractorSetFactory
{
    public static final ExtractorsFactory2 INSTANCE = new ExtractorsFactory2();

    @Override
    public final Extractor2[] createExtractors(Uri uri, Map map)
    {
        int i = Constants.DEFAULT_VALUE;
        int j = Constants3.DEFAULT_VALUE;
        return (new Extractor2[] {
            new Extractor3(0), new Extractor4(0), new Extractor5(0, null)
        });
    }

    private ExtractorsFactory2()
    {
    }
}
