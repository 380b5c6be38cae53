/*
 * A StreamSource whose constructors pass their arguments straight to the superclass, and whose
 * getTag builds a new AsnTag from 1, true and 5 on each call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ImageDecoderBase
	extends StreamSource
{

	public ImageDecoderBase(EnumeratedValue zp,PartUri partUri,DocumentSource types,UrlSequence part) {
		super(zp, partUri, types, part);
		}
	
	public ImageDecoderBase(AsnDecoder fac,InputStream srcstream,int expectsize)
		throws IOException
	{
		super(fac,srcstream,expectsize);
		}
	

	@Override
	public final AsnTag getTag() {
		return new AsnTag(
			1,
			true,
			5);
		}

	}
