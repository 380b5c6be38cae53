/*
 * Decodes a GIF image. setSource checks the signature and version, reads the screen flags and any
 * global colour table, and reads one frame through GifReader. loadFrame copies that frame's size,
 * colour table, data blocks, interlace flag and buffer size into fields that openStream uses
 * later, so setSource must run first. Pixel bytes then pass from the block decoders through LZW
 * decompression and optional de-interlacing, and are unpacked when a pixel has fewer than eight
 * bits.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class GifDecoder extends PhotoDecoder {

	private static final byte[] GIF_MAGIC= { 'G', 'I', 'F' };

	private static final byte[] GIF87A= { '8', '7', 'a' };

	private static final byte[] GIF89A= { '8', '9', 'a' };

	public GifDecoder() {
		super ( (byte)4, "BE1DC1FE-2CCD-444e-90C6-29A45B478456" );
	}

	GifDecoder ( final ByteReader reader ) throws ImageReadException {
		super ( (byte)4, "BE1DC1FE-2CCD-444e-90C6-29A45B478456" );
		setSource ( reader );
	}

	/**
	 * Splits interleaved RGB triples into one array per component: for 6 source bytes, src[3],
	 * src[4] and src[5] become palette[0][1], [1][1] and [2][1]. Bytes beyond a multiple of
	 * three are ignored, and a null table fails.
	 */
	private void readColorTable ( final byte[] src ) throws ImageReadException {
		if ( src == null )
			throw new ImageReadException ( "Missing colour table data" );
		palette= new int [ 3 ] [ src.length / 3 ];
		int index= 0;
		for ( int count= src.length / 3, i= 0; i < count; i++ )
			for ( int j= 0; j < 3; index++, j++ )
				palette [ j ] [ i ]= src [ index ] & 0xFF;
		paletteSize= src.length / 3;
	}

	/**
	 * Seeks back to the position that readLong returned before probing, so a later decode starts
	 * where the probe began; a failed seek is only logged.
	 */
	public static final boolean isGif ( final ByteReader reader ) {
		final long pos= reader.readLong ();
		final boolean isGif= hasGifSignature ( reader );
		try {
			reader.seekTo ( pos, 0 );
		} catch ( final TableIndexException ex ) {
			Log.logThrowable ( ex );
		}
		return isGif;
	}

	private static boolean hasGifSignature ( final ByteReader reader ) {
		try {
			final byte[] header= new byte [ GIF_MAGIC.length ];
			reader.readFully ( header );
			boolean matches= true;
			for ( int select= 0; select < header.length; select++ ) {
				if ( header [ select ] != GIF_MAGIC [ select ] ) {
					matches= false;
					break;
				}
			}
			// Each version byte may match either the 87a or the 89a form at its position. End of
			// input returns false without logging; other read errors are logged and also return
			// false.
			if ( matches ) {
				final byte[] versionBytes= new byte [ GIF87A.length ];
				reader.readFully ( versionBytes );
				for ( int select= 0; select < GIF87A.length; select++ ) {
					if ( versionBytes [ select ] != GIF87A [ select ] ) {
						if ( versionBytes [ select ] != GIF89A [ select ] )
							return false;
					}
				}
			}
			return matches;
		} catch ( final EOFException ex ) {
		} catch ( final IOException ex ) {
			Log.logThrowable ( ex );
		} catch ( final TableIndexException ex ) {
			Log.logThrowable ( ex );
		}
		return false;
	}

	private byte[] headerBuffer= new byte [ GIF_MAGIC.length ];

	private byte[] versionBuffer= new byte [ GIF87A.length ];

	private boolean hasGlobalTable= false;

	private int colorCount= 0;

	private byte[] globalColorTable= null;

	private Vector frames= new Vector ();

	private boolean interlaced= false;

	private Vector blockDecoders= null;

	private int bufferSize;

	/**
	 * When the frame's flag is set, its own table and bit depth are used. Otherwise the header's
	 * table and depth stay in effect, and a missing table fails in readColorTable.
	 */
	private void loadFrame ( final int nr ) throws ImageReadException {
		if ( nr < 0 || nr > frames.size () )
			throw new IllegalArgumentException ( "GIF Image request out of range" );
		final GifReader map= (GifReader)frames.elementAt ( nr );
		width= map.getWidth ();
		height= map.getHeight ();
		colorType= 3;
		componentCount= 1;
		if ( map.isGlobalColorFlag () ) {
			bitDepth= map.getColorTableBits ();
			readColorTable ( map.getColorTable () );
		} else
			readColorTable ( globalColorTable );
		blockDecoders= map.getExtensions ();
		interlaced= map.isInterlaceFlag ();
		bufferSize= map.getVersion ();
	}

	private void resetDecoders () {
		if ( blockDecoders != null ) {
			for ( int index= 0; index < blockDecoders.size (); index++ ) {
				final DataBlock decoder= (DataBlock)blockDecoders.elementAt ( index );
				decoder.reset ();
			}
		}
	}

	private void readHeader ( final ByteReader reader ) throws ImageReadException {
		try {
			reader.seekTo ( dataOffset, 0 );
			reader.readFully ( headerBuffer );
			for ( int i= 0; i < headerBuffer.length; i++ ) {
				if ( headerBuffer [ i ] != GIF_MAGIC [ i ] )
					throw new ImageReadException ( "Image is not a GIF" );
			}
			reader.readFully ( versionBuffer );
			int nr;
			for ( nr= 0; nr < versionBuffer.length; nr++ ) {
				if ( versionBuffer [ nr ] != GIF87A [ nr ] )
					break;
			}
			// A version that is not exactly 87a must match 89a completely, or decoding stops.
			if ( nr < versionBuffer.length ) {
				for ( int i= 0; i < versionBuffer.length; i++ ) {
					if ( versionBuffer [ i ] != GIF89A [ i ] )
						throw new ImageReadException ( "Unsupported GIF version" );
				}
			}
			reader.readVarInt (); // (read) width;
			reader.readVarInt (); // (read) screenHeight;
			final byte flags= reader.readByte ();
			reader.readByte (); // (read) backColor;
			reader.readByte (); // (read) aspectRatio;
			hasGlobalTable= ( flags & 0x80 ) != 0;
			// For flags&7 = 2, nbits is 3 and colorCount is 8. The loop then runs on 2 and then 1,
			// giving bitDepth 4, so the depth is rounded up to 1, 2, 4 or 8.
			int nbits= ( flags & 0x7 ) + 1;
			colorCount= ( 1 << nbits ); // 2 up to 256
			bitDepth= 1;
			nbits--;
			while ( nbits > 0 ) {
				nbits= nbits >> 1;
				bitDepth <<= 1;
			}
			if ( hasGlobalTable ) {
				// The table is sized for the rounded depth, but only colorCount entries are read:
				// with 8 colours it holds 48 bytes, of which 24 are filled.
				globalColorTable= new byte [ ( 1 << bitDepth ) * 3 ];
				reader.readPartial ( globalColorTable, colorCount * 3 );
			}
			// End of input here leaves the frame list empty, which is reported as missing image
			// data.
			try {
				final GifReader frame= new GifReader ( reader );
				frames.addElement ( frame );
			} catch ( final EOFException ex ) {
			}
			if ( frames.size () == 0 )
				throw new ImageReadException ( "Missing image data" );
			loadFrame ( 0 );
		} catch ( final TableIndexException ex ) {
			Log.logThrowable ( ex );
			throw new ImageReadException ( "Unreadable GIF header" );
		} catch ( final EndOfDataException ex ) {
			Log.logThrowable ( ex );
			throw new ImageReadException ( "Truncated GIF header" );
		} catch ( final IOException ex ) {
			Log.logThrowable ( ex );
			throw new ImageReadException ( "GIF header IO exception" );
		}
	}

	@Override public String[] getChannelNames () {
		return CHANNELS_PAL;
	}

	@Override public int[] getBitsPerChannel () {
		if ( bitDepth == BITS_8 [ 0 ] || bitDepth > 8 ) {
			return BITS_8;
		}
		return new int [] { bitDepth, BITS_8 [ 0 ] };
	}

	@Override protected final void setSource ( final ByteReader reader ) throws ImageReadException {
		input= reader;
		opened= true;
		getInput ();
		reader.setSwapBytes ( true );
		dataOffset= reader.readLong ();
		readHeader ( reader );
		close ();
	}

	@Override protected InputStream openStream ( final boolean planar ) {
		// Each block decoder is reset before the stream is built, so every call starts from the
		// decoders' reset state.
		resetDecoders ();
		final BlockInputStream2 stream= new BlockInputStream2 ( blockDecoders );
		InputStream dataInput= new LzwInputStream ( stream, bufferSize );
		// The IOException is converted to ImageReadException so that the outer handler logs it.
		if ( interlaced )
			try {
				try {
					dataInput= new InterlacedInputStream ( dataInput, width, height );
				} catch ( final IOException ex ) {
					throw new ImageReadException ( "Interlace IO exception" );
				}
			} catch ( final ImageReadException ex ) {
				// fall back to the non-interlaced stream
				Log.logThrowable ( ex );
			}
		// PackedBitInputStream unpacks depths below 8 bits, using the row width.
		if ( bitDepth < 8 )
			return new PackedBitInputStream ( dataInput, bitDepth, width );
		return dataInput;
	}
}
