package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

public class TiffImageReader extends PhotoDecoder {
	long[][] stripOffsets;
	long[][] stripByteCounts;
	private int photometricType;
	private int chromaHSub;
	private int compression;
	private int chromaVSub;
	private int rowsPerStrip;
	private long t4Options;
	private long t6Options;
	private byte[] jpegTables;
	private int predictor;
	private TileLayout imageData;
	private int numBands;
	private boolean useYcc = false;

	public TiffImageReader() {
		super((byte) 3, "004A8607-0904-49c8-A831-6B1993EF6DE4");
	}

	TiffImageReader(ByteReader reader) throws ImageReadException {
		super((byte) 3, "004A8607-0904-49c8-A831-6B1993EF6DE4");
		this.setSource(reader);
	}

	private TiffField getRequiredField(final TiffDirectory directory,
			final int tag, final String fieldName) throws ImageReadException {
		TiffField field = directory.getEntry(tag);
		if (field == null)
			throw new ImageReadException("Missing tag: " + fieldName);
		return field;
	}

	private void readSampleFormat(final ByteReader reader,
			final TiffDirectory directory) throws ImageReadException {
		TiffField field = directory.getEntry(277);
		this.componentCount = field == null ? 1 : (int) field.getLongValue(0);

		field = directory.getEntry(284);
		char[] field0;
		if (field == null)
			field0 = new char[] { '\u0001' };
		else
			field0 = field.getChars();

		if (field0[0] != '\u0001' && this.componentCount != 1)
			throw new ImageReadException("Planar configuration "
					+ new Integer(field0[0]) + " not supported");
		field = directory.getEntry(258);
		if (field != null) {
			char[] values = field.getChars();

			for (int idx = 1; idx < values.length; ++idx)
				if (values[idx] != values[0])
					throw new ImageReadException("Inconsistent sample size");

			field0 = values;
		} else
			field0 = new char[] { '\u0001' };

		this.bitDepth = field0[0];
		field = directory.getEntry(339);
		char[] formats;
		int n;
		if (field != null) {
			char[] values = field.getChars();

			for (n = 1; n < values.length; ++n)
				if (values[n] != values[0])
					throw new ImageReadException("Inconsistent sample format");

			formats = values;
		} else
			formats = new char[] { '\u0001' };

		switch (this.bitDepth) {
		case 1:
		case 2:
		case 4:
		case 8:
			n = formats[0] == '\u0003' ? 0 : 1;
			break;
		case 16:
			n = formats[0] == '\u0003' ? 0 : -1;
			throw new ImageReadException("16 bit data not supported");
		case 32:
			throw new ImageReadException("Float / 32 bit data not supported");
		default:
			throw new ImageReadException("Sample size " + this.bitDepth
					+ " not supported");
		}

		if (n == 0)
			throw new ImageReadException("Bad data format");
	}

	private void readPhotometric(final ByteReader reader,
			final TiffDirectory directory) throws ImageReadException {
		TiffField field = directory.getEntry(259);
		this.compression = field == null ? 1 : field.getIntValue(0);
		field = this.getRequiredField(directory, 262, "Photometric Interpretation");
		this.photometricType = (int) field.getLongValue(0);
		this.colorType = -1;

		switch (this.photometricType) {
		case 0:
			this.inverted = true;
		case 1:
			if (this.bitDepth < 8 && this.componentCount == 1)
				this.colorType = 1;
			else if (this.bitDepth % 8 == 0)
				if (this.componentCount == 1)
					this.colorType = 1;
				else if (this.componentCount == 2)
					this.colorType = 2;
				else
					this.colorType = 7;

			if (this.colorType != 1 && this.colorType != 2)
				throw new ImageReadException("Greyscale data not supported");
			break;
		case 2:
			if (this.bitDepth % 8 != 0)
				throw new ImageReadException("Unsupported RGB sample size");

			if (this.componentCount == 3) {
				this.colorType = 4;
			} else if (this.componentCount == 4) {
				this.colorType = 5;
			} else {
				this.colorType = 7;
				throw new ImageReadException("Unsupported RGB sample count");
			}
			break;
		case 3:
			if (this.componentCount == 1
					&& (this.bitDepth == 2 || this.bitDepth == 4 || this.bitDepth == 8 || this.bitDepth == 16)) {
				this.colorType = 3;
				field = this.getRequiredField(directory, 320, "Colormap");
				if (field == null)
					throw new ImageReadException("Missing Colormap tag");

				char[] colormap = field.getChars();
				if (colormap == null)
					throw new ImageReadException("Missing RGB Palette");

				this.paletteSize = colormap.length / 3;
				if (this.paletteSize < 1 || this.paletteSize > 1 << this.bitDepth)
					throw new ImageReadException("Bad palette entry count");

				int[] dims = new int[] { 3, this.paletteSize };
				this.palette = (int[][]) Array.newInstance(Integer.TYPE, dims);
				if (this.palette == null)
					throw new ImageReadException(
							"RGB Palette too large for memory");

				int offset = 0;

				// scale the 16-bit colormap entries down to 8 bits per channel
				for (int channel = 0; channel < 3; ++channel) {
					for (int entry = 0; entry < this.paletteSize; ++entry) {
						int raw = colormap[offset] & '\uffff';
						this.palette[channel][entry] = raw * 255 / '\uffff';
						++offset;
					}
				}

				break;
			}

			if (this.componentCount != 1)
				throw new ImageReadException("Bad sample size for palette "
						+ this.componentCount);
			throw new ImageReadException("Unsupported pallete sample size "
					+ this.bitDepth);
		case 4:
			if (this.bitDepth == 1 && this.componentCount == 1)
				this.colorType = 0;

			throw new ImageReadException("Transparency mask not supported");
		case 6:
			field = directory.getEntry(530);
			if (field != null) {
				this.chromaHSub = field.getIntValue(0);
				this.chromaVSub = field.getIntValue(1);
			} else {
				this.chromaVSub = this.chromaHSub = 2;
			}

			if ((this.compression == 7 || this.compression == 6)
					&& this.bitDepth == 8 && this.componentCount == 3) {
				this.colorType = this.useYcc ? 4 : 8;
			} else if (this.chromaHSub * this.chromaVSub == 1) {
				this.colorType = 7;
			} else if (this.bitDepth == 8 && this.componentCount == 3) {
				this.colorType = 6;
			}

			if (this.colorType == 8)
				break;
			throw new ImageReadException("YCbCr images not supported");
		default:
			if (this.bitDepth % 8 == 0)
				this.colorType = 7;

			throw new ImageReadException("Photometric interpretation type "
					+ this.photometricType + " not supported");
		}

		if (this.colorType == -1)
			throw new ImageReadException("Unsupported image type");
	}

	private void readImageDimensions(final ByteReader reader,
			final TiffDirectory directory) throws ImageReadException {
		TiffField field = this.getRequiredField(directory, 256, "Image Width");
		this.width = (int) field.getLongValue(0);
		field = this.getRequiredField(directory, 257, "Image Length");
		this.height = (int) field.getLongValue(0);
		this.numBands = this.componentCount;
		this.imageData = new TileLayout(directory, this.width, this.height,
				this.compression, this.numBands, this.bitDepth);
		if (this.imageData.isMultiTile())
			throw new ImageReadException("Tiled images not supported");
		// RowsPerStrip; without it one strip holds the whole image
		TiffField field0 = directory.getEntry(278);
		if (field0 != null)
			this.rowsPerStrip = (int) field0.getLongValue(0);
		else
			this.rowsPerStrip = this.height;
		field0 = directory.getEntry(282);
		if (field0 != null)
			this.stripOffsets = field0.getLongMatrix();
		field0 = directory.getEntry(283);
		if (field0 != null)
			this.stripByteCounts = field0.getLongMatrix();
	}

	private void readCompression(final ByteReader reader,
			final TiffDirectory directory) throws ImageReadException {
		switch (this.compression) {
		case 1:
		case 32773:
			break;
		case 2:
		case 3:
		case 4:
			if (this.bitDepth != 1) {
				throw new ImageReadException("Unsupported fax sample size");
			} else {
				TiffField field = null;
				if (this.compression == 3) {
					field = directory.getEntry(292);
					if (field != null)
						this.t4Options = field.getLongValue(0);
					else
						this.t4Options = 0L;
				}

				if (this.compression == 4) {
					field = directory.getEntry(293);
					if (field != null)
						this.t6Options = field.getLongValue(0);
					else
						this.t6Options = 0L;
				}
			}
			break;
		case 5:
			TiffField field = directory.getEntry(317);
			if (field == null) {
				this.predictor = 1;
			} else {
				this.predictor = field.getIntValue(0);
				if (this.predictor != 1 && this.predictor != 2) {
					throw new ImageReadException(
							"Unsupported LZW predictor type");
				}

				if (this.predictor == 2 && this.bitDepth != 8) {
					throw new ImageReadException(
							"Unsupported sample size for LZW predictor 2 "
									+ this.bitDepth);
				}
			}
			break;
		case 6:
			throw new ImageReadException("Unsupported compression type JPEG_OLD");
		case 7:
			if (this.photometricType != 6) {
				throw new ImageReadException(
						"JPEG not supported for photometric type "
								+ this.photometricType);
			}

			if (this.imageData.isMultiTile()) {
				throw new ImageReadException(
						"JPEG is not supported for tiled images");
			}

			if (directory.hasTag(347))
				this.jpegTables = directory.getEntry(347).getBytes();
			break;
		case 32946:
			throw new ImageReadException("DEFLATE not supported yet");
		default:
			throw new ImageReadException("Unsupported compression type "
					+ this.compression);
		}
	}

	public static final boolean isTiff(final ByteReader reader) {
		long position = reader.readLong();
		boolean result = false;

		try {
			boolean valid;
			short byteOrder;
			if ((byteOrder = readByteOrder(reader)) != 19789
					&& byteOrder != 18761)
				valid = false;
			else
				valid = true;

			if (valid)
				valid = readTiffMagic(reader);

			if (valid) {
				seekFirstIfd(reader);
				if (readIfdOffset(reader) <= 0)
					valid = false;
			}
			result = valid;
		} catch (EOFException e) {
			// too short to be a TIFF file
		} catch (TableIndexException e) {
			Log.logThrowable(e);
		} catch (EndOfDataException e) {
			Log.logThrowable(e);
		} catch (IOException e) {
			Log.logThrowable(e);
		}

		try {
			reader.seekTo(position, 0);
		} catch (TableIndexException e) {
			Log.logThrowable(e);
		}

		return result;
	}

	private static final void seekFirstIfd(ByteReader reader)
			throws IOException, EndOfDataException {
		reader.seekTo(reader.readVarLong(), 0);
	}

	private static final int readIfdOffset(ByteReader reader)
			throws IOException, EndOfDataException {
		return reader.readVarInt();
	}

	private static final short readByteOrder(ByteReader reader)
			throws IOException, EndOfDataException {
		short byteOrder;
		if ((byteOrder = reader.readShort()) == 19789)
			reader.setSwapBytes(false);
		else if (byteOrder == 18761)
			reader.setSwapBytes(true);

		return byteOrder;
	}

	private static final boolean readTiffMagic(ByteReader reader)
			throws IOException, EndOfDataException {
		return reader.readShort() == 42;
	}

	private void parseHeader(ByteReader reader) throws ImageReadException {
		try {
			TiffDirectory directory = new TiffDirectory(reader, 0);
			this.readSampleFormat(reader, directory);
			this.readPhotometric(reader, directory);
			this.readImageDimensions(reader, directory);
			this.readCompression(reader, directory);
		} catch (TableIndexException | EndOfDataException | IOException e) {
			Log.logThrowable(e);
			this.close();
			throw new ImageReadException(e.toString());
		}

	}

	@Override
	public String[] getChannelNames() {
		String[] types = CHANNELS_RGB;
		switch (this.colorType) {
		case 1:
		case 2:
			types = CHANNELS_GRAY_RGB;
			break;
		case 3:
			types = CHANNELS_PAL;
			break;
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		}

		return types;
	}

	@Override
	public int[] getBitsPerChannel() {
		int[] formats = BITS_8;
		if (this.bitDepth != formats[0] && this.bitDepth <= 8)
			formats = new int[] { this.bitDepth, BITS_8[0] };

		return formats;
	}

	@Override
	protected final void setSource(ByteReader reader)
			throws ImageReadException {
		this.input = reader;
		this.opened = true;
		this.getInput();
		this.dataOffset = this.input.readLong();
		this.parseHeader(this.input);
		this.close();
	}

	@Override
	protected InputStream openStream(boolean decodeJpeg) {
		InputStream stream = null;
		TiffJpegStream decoder = null;

		try {
			StripInputStream source = new StripInputStream(this.imageData, this.getInput());
			switch (this.compression) {
			case 1:
				stream = source;
				break;
			case 2:
				stream = new CcittRleInputStream(source, this.rowsPerStrip);
				break;
			case 3:
				stream = new CcittT4InputStream(source, this.rowsPerStrip,
						this.t4Options);
				break;
			case 4:
				stream = new CcittT6InputStream(source, this.rowsPerStrip,
						this.t6Options);
				break;
			case 5:
				stream = new LzwInputStream(source, this.predictor,
						this.width, this.componentCount);
				break;
			case 7:
				decoder = new TiffJpegStream(source, this.jpegTables,
						this.chromaHSub, this.chromaVSub);
				if (codec != null && decodeJpeg) {
					int[] modes = codec.getEncodings();

					for (int index = 0; index != modes.length; ++index)
						if (modes[index] == 1)
							stream = codec.decode(decoder, false,
									this.colorType == 1
											|| this.colorSpace
													.equalsIgnoreCase("GRAY"));
				} else
					throw new ImageReadException(
							"Unsupported JPG in TIF compression type");
				break;
			case 32773:
				stream = new PackbitsInputStream(source);
				break;
			default:
				throw new ImageReadException("Unsupported compression type");
			}
		} catch (ImageReadException e) {
			Log.logThrowable(e);
		} catch (IllegalArgumentException e) {
			Log.logThrowable(e);
		}

		return stream;
	}
}
