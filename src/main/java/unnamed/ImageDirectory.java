/*
 * Decodes a sequence whose first three children are fixed parts and whose later children are
 * tagged wrappers, which the constructor unwraps by tag. Tag 3 octets are decoded again as a
 * UrlSequence, tag 10 octets become a DocumentSource, and tag 11 is replaced by its wrapped value;
 * other tags stay wrapped. The constructor records the slot of each kind, and the getters read
 * those slots, with 0 meaning absent.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sequence whose optional entries from index 3 on are decoded according to
 * their tag.
 * 
 */

public class ImageDirectory extends SequenceNode implements SequenceParts {

	private int dataIndex;

	private int extraIndex;

	private int blobIndex;

	public ImageDirectory(AsnDecoder decoder, InputStream content, int count) throws IOException {

		super(decoder, content, count);
		int countEntries = size();

		// Slots 0 to 2 hold the fixed parts, so a recorded index is always at least 3 and 0 can
		// mean "not found"; if a tag repeats, the later slot wins.
		if (countEntries > 3) {

			for (int ii = 3; ii < size(); ++ii) {

				WrappedStreamPart wrapper = (WrappedStreamPart) getChild(ii);
				int tag = wrapper.getTag().getTag();

				switch (tag) {

				case 3:

					// Wrap some data.
					byte[] data = ((OctetString) wrapper.getWrapped()).byteValue();
					ByteArrayInputStream bais = new ByteArrayInputStream(data);

					setChild(ii, new UrlSequence(decoder, bais, data.length));
					blobIndex = ii;
					break;
				case 10:
					setChild(ii, new DocumentSource(((OctetString) wrapper.getWrapped()).byteValue()));
					dataIndex = ii;
					break;
				case 11:
					setChild(ii, wrapper.getWrapped());
					extraIndex = ii;
					break;
				default:
					break;
				}
			}
		}
	}

	public final DocumentSource getDataItem() {
		DocumentSource retval = null;
		if (dataIndex != 0) {
			retval = (DocumentSource) getChild(dataIndex);
		}
		return retval;
	}

	@Override
	public final AsnTag getTag() {
		return new AsnTag(1, true, 24);
	}

	@Override
	public final EnumeratedValue getFirstPart() {
		return (EnumeratedValue) getChild(0);
	}

	@Override
	public final BinaryTextData getSecondPart() {
		// The second and third parts are built again from their raw octets on each call.
		return new BinaryTextData( //
				((OctetString) this.getChild(1)).byteValue());
	}

	@Override
	public final DocumentSource getThirdPart() {
		return new DocumentSource(((OctetString) this.getChild(2)).byteValue());
	}

	@Override
	public final UrlSequence getOptionalPart() {
		UrlSequence retval = null;

		if (blobIndex != 0) {

			retval = (UrlSequence) getChild(blobIndex);
		}
		return retval;
	}
}
