/*
 * Reads a sequence element from a stream; each getIdentifier call returns a new AsnTag(1, true,
 * 0x13).
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class RecordStreamReader extends SequenceOfElement
{
	
	public RecordStreamReader(AsnDecoder message, InputStream is, int limit) throws IOException{
		super(message, is, limit);
	}

	@Override
	public final AsnTag getTag() {
		return new AsnTag(1, true, 0x13);
	}
}
