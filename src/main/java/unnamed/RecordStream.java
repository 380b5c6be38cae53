package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class RecordStream extends StreamSource
{
    public RecordStream(final ZipPackage zipPackage, final PartUri sourceUri, final ContentTypes contentTypes,
        final PackagePart part) {
        super(zipPackage, sourceUri, contentTypes, part);
    }
    
    public RecordStream(final AsnDecoder owner, final InputStream inputStream, int endian) throws IOException {
        super(owner, inputStream, endian);
    }
    
    @Override
    public final AsnTag getSettings() {
        return new AsnTag(1, true, 13);
    }
}
