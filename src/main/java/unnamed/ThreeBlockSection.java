package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sequence whose elements from index 3 on are decoded according to their tag.
 */
public class ThreeBlockSection extends Sequence implements PackageSection {
	
    private int stream1Index;
    private int stream2Index;
    private int stream3Index;

	/**
	 * Elements 0 to 2 are fixed: the zip package, the part URI bytes and the content type bytes.
	 * From index 3, tag 3 is re-parsed as a UrlSequence, tag 0x0a becomes an IdentValue, and tag
	 * 0x0b is replaced by its content. Other tags stay as read. When a tag repeats, the last index
	 * wins.
	 */
	public ThreeBlockSection(PackageContext pkg,InputStream stream, int size)
            throws IOException {
    	super(pkg,stream,size );
		if (this.size() > 3) {
			for (int i=3;i < size(); i++) {
				WrappedStreamPart block = (WrappedStreamPart) getElement(i);
				switch (block.getHeader().getTag()) {
					case 0x00000003:
						byte[] blockValue=((ByteArrayStream) block.getContent()).byteValue();
						ByteArrayInputStream byteArrayInputStream=new ByteArrayInputStream(blockValue);
                        setElement(i, new UrlSequence(pkg,byteArrayInputStream,blockValue.length));
                        this.stream1Index = i;
						break;
                    case 0x0000000a:
                        setElement(i, new IdentValue(((ByteArrayStream) block.getContent()).byteValue()));
                        this.stream2Index = i;
						break;
                    case 0x0000000b:
                        setElement(i, block.getContent());
                        this.stream3Index = i;
						break;
				}
			}
		}
	}

	/**
	 * Returns a new object on each call.
	 */
	@Override
	public final DocumentFormatVersion getFormatVersion() {
		return new DocumentFormatVersion(1, true, 0x18);
	}

	@Override
	public final EnumeratedValue getZipPackage() {
		return (EnumeratedValue)getElement(0);
	}

	@Override
	public final PartUri getPartUri() {
		return new PartUri(((ByteArrayStream) getElement(1)).byteValue());
	}

	@Override
	public final DocumentSource getContentTypes() {
		return new DocumentSource(((ByteArrayStream) getElement(2)).byteValue());
	}

	@Override
	public final UrlSequence getStream1() {
		// Index 0 means absent. This is safe because tagged blocks start at index 3.
		return(this.stream1Index != 0) ? (UrlSequence) getElement(this.stream1Index) : null;
	}

    public final IdentValue getStream2()
    {
        return this.stream2Index != 0 ? (IdentValue) getElement(this.stream2Index) : null;
    }

}
