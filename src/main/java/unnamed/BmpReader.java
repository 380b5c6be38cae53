/*
 * Decodes a bitmap image stream. decodeStream validates the file header and chooses a DIB header
 * reader from the header's declared size. It then copies the width, height, component count and
 * bit depth into the codec fields and reads a palette whose size depends on that depth. The fields
 * header, info and topDown hold this parsed state, and createStream later reads rows from the
 * header's data offset. getSupportedColorSpaces and getSupportedBitDepths work from the
 * transformType and sourceBitDepth that decoding sets, so decodeStream must run before they
 * describe the image.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BmpReader extends ImageCodec
{
	static final byte[] signature = { 66, 77 };
	FileHeader2 header;
	ByteTable info;
	boolean topDown;

	public BmpReader()
	{
		super((byte)5, "0ECC2CC8-4B49-4dfc-A42F-48DA8D2AA455");
	}

	/**
	 * This package-private constructor decodes at once, so header and info are already filled in
	 * when it returns.
	 */
	BmpReader(DataStream source)
	{
		super((byte)5, "0ECC2CC8-4B49-4dfc-A42F-48DA8D2AA455");
		decodeStream(source);
	}

	/**
	 * Reads the DIB header from the stream.
	 */
	private void readDibHeader()
	{
		// When the file header fails validation, nothing is read and info is left unset.
		if (header.isValid())
		{
			try
			{
				// The first long value is taken as the header size, and that size selects the
				// reader. For example, a value of 40 builds an InfoHeader.
				switch((int)source.readLong())
				{
					case 12:
						info = new ByteTable(source);
						break;

						// these header sizes share one reader
					case 40:
					case 56:
					case 60:
						info = new InfoHeader(source, (byte)2);
						break;

					case 108:
						info = new FileHeaderReader(source);
						break;
					case 124:
						info = new SkippingReader(source);
						break;
					// Any other size throws an unchecked exception that none of the catch blocks
					// below handles, so it reaches the caller.
					default:
						throw new UnsupportedOperationException();
				}
			}
			catch (DataFormatException2 dataException)
			{
				Logger2.logException(dataException);
			}
			catch (IOException e)
			{
				Logger2.logException(e);
			}
			catch (FormatException2 e)
			{
				Logger2.logException(e);
			}
		}
	}

	/**
	 * Reads the color palette.
	 */
	private void readPalette()
	{
		// The count starts as the declared length and is then bounded by the bit depth held in
		// reserved. A 1-bit image always gets 2 entries. At 4 bits a declared count of 0 or above
		// 16 becomes 16, so 20 becomes 16 and 10 stays 10. At 8 bits the same rule uses 256. Any
		// other depth reads no palette.
		int count = (int)info.declaredLength;

		switch (info.reserved)
		{
			case 1:
				count = 2;
				break;
			case 4:
				if (count == 0 || count > 16) count = 16;
				break;
			case 8:
				if (count == 0 || count > 256) count = 256;
				break;
			default:
				count = 0;
				break;
		}
		
		
		  if (count != 0)
		  {
		  try
		  {
		  	
		  	// Entries are read as one long each, in order; a failed read ends the loop and leaves
		  	// the remaining entries at zero.
		  	info.values = new long[count];
		  	for (int i = 0; i < info.values.length; i++)
		  		info.values[i] = source.readLong();
		  }
		  
		  catch (DataFormatException2 dataException)
		  {
		  }
		  catch (IOException e)
		  {
		  }
		  catch (FormatException2 e) { }
		  }
	}

	/**
	 * Checks if the stream contains a valid BMP file header.
	 */
	public final static boolean checkSignature(DataStream source)
	{
		// The position is saved so the probe can rewind and leave the stream where the caller had
		// it.
		long position = source.getPosition();
		// Little-endian order is set before the header is parsed, and it stays set after the
		// rewind.
		source.setLittleEndian(true);

		boolean match = new FileHeader2(source).isValid();

		try {
			source.seek(position, 0);
		}
		catch (FormatException2 ioe) {
			Logger2.logException(ioe);
		}

		return match;
	}

	
	 @Override
	 public String[] getSupportedColorSpaces() { String[] returnValue =
	 rgbColorSpace;
	
	 // Transform types 0 to 2 offer the gray and RGB spaces, type 3 offers the palette spaces, and
	 // any other type keeps the RGB default. The first offered space is also stored as the current
	 // colorSpace.
	 switch (this.transformType) { case 0: case 1: case 2: returnValue =
	 grayRgbColorSpaces; break; case 3: returnValue = palColorSpaces; break; }
	 
	 this.colorSpace = returnValue[0]; return(returnValue); }
	 
	 @Override
	 public int[] getSupportedBitDepths() { int[] returnValue = supportedBitDepths;
	 
	  // A source depth of 8 or less that differs from the first supported depth is offered first,
	  // ahead of that default. For example, a 4-bit source yields {4, supportedBitDepths[0]}.
	  if ( (sourceBitDepth!=
	  returnValue[0])&&(sourceBitDepth <=8)) returnValue = new int[] {sourceBitDepth, supportedBitDepths[0]};
	 
	 this.bitDepth = sourceBitDepth; return(returnValue); }
	 

	@Override
	final protected void decodeStream(DataStream source)
	{
		this.source = source;
		this.opened = true;

		getSource();
		source.setLittleEndian(true);
		// sourceLength records the stream position at the moment decoding starts.
		sourceLength = source.getPosition();
		header = new FileHeader2(source);

		// read the DIB header
		readDibHeader();
		// Sizes are stored signed. Their absolute values become the dimensions, and the sign of
		// the height is kept separately in topDown.
		this.width = Math.abs((int)info.creationTime);
		this.height = Math.abs((int)info.modificationTime);
		this.componentCount = info.flags;
		this.sourceBitDepth = info.reserved;
		this.topDown = (info.modificationTime>0);
		// A 1-bit source uses transform type 0, and every other depth uses type 4.
		if (info.reserved == 1)
		{
			this.transformType = 0;
		}
		else
		{
			this.transformType = 4;
		}
			readPalette();

		reopen();
	}

	/**
	 * Returns a special object to read from the stream.
	 */
	@Override
	protected InputStream createStream(boolean decompress)
	{
		// Each call builds a new row reader over getSource, starting at the header's data offset.
		return(new BitmapRowReader(this, getSource(), this.header.getDataOffset()));
	}

	
	 
}
