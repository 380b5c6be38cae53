package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sequence whose elements from index 3 on are decoded according to their tag.
 */
public class ThreeBlockSection extends Sequence implements PartProvider {
	
    private int stream1Index;
    private int stream2Index;
    private int stream3Index;

	/**
	 * Elements 0 to 2 are fixed: the zip package, the part URI bytes and the content type bytes.
	 * From index 3, tag 3 is re-parsed as a UrlSequence, tag 0x0a becomes an DocumentSource, and tag
	 * 0x0b is replaced by its content. Other tags stay as read. When a tag repeats, the last index
	 * wins.
	 */
	public ThreeBlockSection(AsnDecoder pkg,InputStream stream, int size)
            throws IOException {
    	super(pkg,stream,size );
		if (this.size() > 3) {
			for (int i=3;i < size(); i++) {
				WrappedStreamPart block = (WrappedStreamPart) getElement(i);
				switch (block.getTag().getTag()) {
					case 0x00000003:
						byte[] blockValue=((OctetString) block.getWrapped()).byteValue();
						ByteArrayInputStream byteArrayInputStream=new ByteArrayInputStream(blockValue);
                        setElement(i, new UrlSequence(pkg,byteArrayInputStream,blockValue.length));
                        this.stream1Index = i;
						break;
                    case 0x0000000a:
                        setElement(i, new DocumentSource(((OctetString) block.getWrapped()).byteValue()));
                        this.stream2Index = i;
						break;
                    case 0x0000000b:
                        setElement(i, block.getWrapped());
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
	public final AsnTag getTag() {
		return new AsnTag(1, true, 0x18);
	}

	@Override
	public final EnumeratedValue getStyleSource() {
		return (EnumeratedValue)getElement(0);
	}

	@Override
	public final PartUri getSettingsSource() {
		return new PartUri(((OctetString) getElement(1)).byteValue());
	}

	@Override
	public final DocumentSource getThemeSource() {
		return new DocumentSource(((OctetString) getElement(2)).byteValue());
	}

	@Override
	public final UrlSequence getNumberingSource() {
		// Index 0 means absent. This is safe because tagged blocks start at index 3.
		return(this.stream1Index != 0) ? (UrlSequence) getElement(this.stream1Index) : null;
	}

    public final DocumentSource getStream2()
    {
        return this.stream2Index != 0 ? (DocumentSource) getElement(this.stream2Index) : null;
    }

}
