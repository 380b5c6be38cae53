/*
 * Turns rendered page bands into a stream of printer commands on the inherited listener.
 * writeShape maps the frame index through sizeMap to a paper index, works out margins, canvas and
 * frame size, writes the job header and allocates the per-row buffers. drawImage then reads each
 * row from the renderer, trims trailing white pixels and writes one record per row, either raw RGB
 * or run-length packed, whichever is shorter. finish writes the closing sequence. writeShape must
 * run before drawImage because beginPage clears the row buffers, and all output is skipped once
 * closed is set.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

public class GifEncoder extends AbstractRasterReader {
	
	/**
	 * Count of drawImage bands finished since the last writeShape, which resets it to zero.
	 */
	private int frameCount;
	/**
	 * Rows emitted since writeShape; each row record carries it, and drawImage subtracts it from
	 * the frame height to limit how many rows remain.
	 */
	private int rowCount;
	private int offsetX;
	private int totalHeight;
	private IntArrayView scanline;
	private byte[] packedLine;
	/**
	 * Starts at the size of PAGE_SIZES entry 1; writeShape overwrites it for every shape.
	 */
	private final ImageHeader canvasSize = new ImageHeader (PaperSizes2.PAGE_SIZES [1] .width, PaperSizes2.PAGE_SIZES [1] .height);
	private final ImageHeader frameSize = new ImageHeader ();
	private final Insets margins = new Insets ();
	/**
	 * Per-instance three-byte scratch area reused for every pixel that is written out.
	 */
	private final byte[] pixelBytes = new byte [3];
	/**
	 * Static, so every instance shares it; writeRecord and writeShape change its fields.
	 */
	private static final ColorPalette header = new ColorPalette ();
	// maps a page format id to the paper size index
	private static final HashMap sizeMap = new HashMap ();
	private static final byte[] whitePixel = new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0xff};
	
	/**
	 * Stores the low 24 bits high byte first, so 0x123456 becomes {0x12, 0x34, 0x56}.
	 */
	private static void putRgb24 (byte[] rgb, int value) {
		rgb [2] = (byte) (value & 0x000000ff);
		rgb [1] = (byte) ((value >> 8) & 0x000000ff);
		rgb [0] = (byte) (value >> 16);
	}
	
	private static void putMapping (int left, int right) {
		sizeMap.put (new Integer (left), new Integer (right));
	}
	
	/**
	 * Returns one plus the number of pixels from offset that equal value, so for [A, A, A, B] with
	 * offset 1 and value A it gives 3. When offset is the last index it returns 1 without looking
	 * at that pixel.
	 */
	private int countRun (IntArrayView rgb, int count, int offset, int value) {
		
		int length = 1;
		if (offset + 1 < count) {
			while (offset < count) {
				if (value != rgb.colorAt (offset)) {
					break;
				}
				length++;
				offset++;
			}
		}
		return (length);
	}
	
	// Packs a scanline into runs: a control byte (1 - n for n repeated pixels, n - 1 for n literal pixels) followed by RGB triplets
	private int encodeScanline (IntArrayView rgb, byte[] buffer, int count) {
		
		// Example of the result: 100 pixels of one colour pack into 4 bytes, control 1 - 100
		// followed by one RGB triplet.
		int run;
		int offset;
		int walker;
		int start;
		int end;
		int last;
		int index;
		boolean repeating;
		last = rgb.colorAt (0);
		// A single pixel is written as control byte 0 followed by the colour's bytes from low to
		// high; a buffer under 4 bytes is reported as fully used.
		if (count <= 1) {
			if (4 <= buffer.length) {
				buffer [0] = 0;
				buffer [1] = (byte) (last & 0x000000ff);
				buffer [2] = (byte) ((last >> 8) & 0x000000ff);
				buffer [3] = (byte) (last >> 16);
				offset = 4;
			} else {
				offset = buffer.length;
			}
			return (offset);
		}
		offset = 0;
		index = 0;
		while (index < count) {
			run = countRun (rgb, count, index + 1, last);
			// With no repeat at the current pixel, the run becomes a literal stretch of pixels
			// that each differ from the one before.
			if (run == 1) {
				run = countDistinct (rgb, count, index + 1, last);
				repeating = false;
			} else {
				repeating = true;
			}
			// index moves past the whole run before it is written, so the literal branch recovers
			// each chunk's first pixel as index - run.
			index += run;
			if (repeating != false) {
				putRgb24 (pixelBytes, last);
				while (run > 0) {
					// On overflow, offset becomes the buffer length and index becomes count, which
					// ends both loops and reports the buffer as full.
					if (offset + 4 > buffer.length) {
						offset = buffer.length;
						index = count;
						break;
					}
					// 0x81 is the signed byte -127, that is 1 - 128, so a run of 300 is written as
					// -127, -127, then 1 - 44 = -43.
					if (run > 128) {
						buffer [offset++] = (byte) 0x81;
						run -= 128;
					} else {
						buffer [offset++] = (byte) (1 - run);
						run = 0;
					}
					System.arraycopy (pixelBytes, 0, buffer, offset, pixelBytes.length);
					offset += pixelBytes.length;
				}
			} else {
				while (run > 0) {
					// A literal chunk needs one control byte plus three bytes for each of up to
					// 128 pixels.
					if (offset + 1 + 3 * Math.min (run, 128) > buffer.length) {
						offset = buffer.length;
						index = count;
						break;
					}
					// Example: run 200 ending with index 250 gives a first chunk of pixels 50 to
					// 177 with control 127, then 178 to 249 with control 71.
					start = index - run;
					if (run > 128) {
						buffer [offset++] = 127;
						run -= 128;
						end = start + 128;
					} else {
						buffer [offset++] = (byte) (run - 1);
						end = index;
						run = 0;
					}
					walker = start;
					while (walker < end) {
						putRgb24 (pixelBytes, rgb.colorAt (walker));
						System.arraycopy (pixelBytes, 0, buffer, offset, pixelBytes.length);
						offset += pixelBytes.length;
						walker += 1;
					}
				}
			}
			// Picks up the pixel that starts the next run; at the end of the row the old value is
			// kept.
			last = index < count ? rgb.colorAt (index) : last;
		}
		return (offset);
	}
	
	/**
	 * mirror 1 gives negative margins and any other value gives 42 on every side; a few PAGE_SIZES
	 * indexes get wider or taller values.
	 */
	private static void setMarginsFor (int sizeIndex, int mirror, Insets margins) {
		
		if (mirror == 1) {
			margins.top = -42;
			margins.left = -36;
			margins.bottom = -70;
			margins.right = -36;
			if (sizeIndex == 61 || sizeIndex == 62 || sizeIndex == 66 || sizeIndex == 67 || sizeIndex == 68) {
				margins.right = -48;
				margins.left = -48;
			}
		} else {
			margins.top = margins.left = margins.bottom = margins.right = 42;
			if (sizeIndex == 16 || sizeIndex == 61 || sizeIndex == 62) {
				margins.bottom = 43;
			}
			if (sizeIndex == 61) {
				margins.right = 43;
			}
			if (sizeIndex == 22) {
				margins.bottom = 438;
			}
			if (sizeIndex == 23) {
				margins.bottom = 339;
			}
		}
	}
	
	private void writeHeader (ImageHeader size, Insets margins, ImageHeader image) throws IOException {
		
		// Writes a fixed command sequence, then the shared header fields one byte each, palette
		// size as two bytes high first with the palette after it when that size is positive,
		// canvas size as 32-bit big-endian values, top and left margins as 16-bit values, image
		// size as 32-bit values, a zero byte and the interlace flag.
		if (! closed) {
			listener.write (PrinterCommands.jobHeader);
			listener.write (PrinterCommands.resetCommand);
			listener.write (PrinterCommands.printerModeB);
			listener.write (PrinterCommands.statusRequest);
			listener.write (PrinterCommands.statusBlockA);
			listener.write (PrinterCommands.deviceQuery);
			listener.writeByte ((byte) 3);
			listener.write (PrinterCommands.statusBlockB);
			listener.write (PrinterCommands.formFeedA);
			listener.write (PrinterCommands.printerModeA);
			listener.write (PrinterCommands.setQueryA);
			listener.writeByte ((byte) (header.transparentIndex & 0x000000ff));
			listener.writeByte ((byte) (header.pixelAspect & 0x000000ff));
			listener.writeByte ((byte) (header.sortFlag & 0x000000ff));
			listener.writeByte ((byte) (header.width & 0x000000ff));
			listener.writeByte ((byte) (header.height & 0x000000ff));
			listener.writeByte ((byte) (header.depth & 0x000000ff));
			listener.writeByte ((byte) (header.colorCount & 0x000000ff));
			listener.writeByte ((byte) ((header.paletteSize >> 8) & 0x000000ff));
			listener.writeByte ((byte) (header.paletteSize & 0x000000ff));
			if (header.paletteSize > 0) {
				listener.write (header.paletteBytes, header.paletteSize);
			}
			listener.write (PrinterCommands.setQueryB);
			listener.writeByte ((byte) (size.width >> 24));
			listener.writeByte ((byte) (size.width >> 16));
			listener.writeByte ((byte) (size.width >> 8));
			listener.writeByte ((byte) (size.width & 0x000000ff));
			listener.writeByte ((byte) (size.height >> 24));
			listener.writeByte ((byte) (size.height >> 16));
			listener.writeByte ((byte) (size.height >> 8));
			listener.writeByte ((byte) (size.height & 0x000000ff));
			listener.writeByte ((byte) (margins.top >> 8));
			listener.writeByte ((byte) (margins.top & 0x000000ff));
			listener.writeByte ((byte) (margins.left >> 8));
			listener.writeByte ((byte) (margins.left & 0x000000ff));
			listener.writeByte ((byte) (image.width >> 24));
			listener.writeByte ((byte) (image.width >> 16));
			listener.writeByte ((byte) (image.width >> 8));
			listener.writeByte ((byte) (image.width & 0x000000ff));
			listener.writeByte ((byte) (image.height >> 24));
			listener.writeByte ((byte) (image.height >> 16));
			listener.writeByte ((byte) (image.height >> 8));
			listener.writeByte ((byte) (image.height & 0x000000ff));
			listener.writeByte ((byte) 0);
			listener.writeByte ((byte) header.interlaceFlag);
			listener.write (PrinterCommands.statusPrintA);
		}
	}
	
	/**
	 * Counts pixels from offset while each differs from its predecessor, starting from value. For
	 * [A, B, C, C] with offset 1 and value A it returns 3, so the second C starts the next run.
	 */
	private int countDistinct (IntArrayView rgb, int count, int offset, int value) {
		
		int last = value;
		int length;
		int copy;
		length = 1;
		while (offset < count) {
			copy = offset + 1;
			value = rgb.colorAt (offset);
			if (value == last) {
				break;
			}
			offset = copy;
			length++;
			last = value;
		}
		return (length);
	}
	
	private final void writeFrameHeader (int recordLength, boolean isEncoded) throws IOException {
		
		if (! closed) {
			// Adds the seven bytes of offset, row, flag and payload-length fields written below; a
			// 300-byte payload gives 307.
			recordLength += 7;
			listener.write (PrinterCommands.deviceReset);
			// The total length goes out low byte first as 32 bits, while the fields after it are
			// 16-bit high byte first.
			listener.writeByte ((byte) (recordLength & 0x000000ff));
			listener.writeByte ((byte) ((recordLength >> 8) & 0x000000ff));
			listener.writeByte ((byte) ((recordLength >> 16) & 0x000000ff));
			listener.writeByte ((byte) ((recordLength >> 24) & 0x000000ff));
			listener.write (PrinterCommands.endJobB);
			listener.writeByte ((byte) ((offsetX >> 8) & 0x000000ff));
			listener.writeByte ((byte) (offsetX & 0x000000ff));
			listener.writeByte ((byte) ((rowCount >> 8) & 0x000000ff));
			listener.writeByte ((byte) (rowCount & 0x000000ff));
			if (isEncoded) {
				listener.writeByte ((byte) 1);
			} else {
				listener.writeByte ((byte) 0);
			}
			listener.writeByte ((byte) ((recordLength - 7 >> 8) & 0x000000ff));
			listener.writeByte ((byte) ((recordLength - 7) & 0x000000ff));
		}
	}
	
	@Override
	public void finish () throws IOException {
		
		// Closing commands are sent only while open, but super.finish always runs.
		if (! closed) {
			listener.write (PrinterCommands.endPageA, PrinterCommands.endPageA.length);
			listener.write (PrinterCommands.endPageB, PrinterCommands.endPageB.length);
			listener.write (PrinterCommands.printerModeB, PrinterCommands.printerModeB.length);
			listener.write (PrinterCommands.endJobA, PrinterCommands.endJobA.length);
			listener.write (PrinterCommands.formFeedA, PrinterCommands.formFeedA.length);
			listener.write (PrinterCommands.resetCommand, PrinterCommands.resetCommand.length);
		}
		super.finish ();
	}
	
	@Override
	public void drawImage (Renderer2 graphics, Resolution pageSize, int rowHeight, int drawMode, boolean isClipped) throws IOException {
		
		super.drawImage (graphics, pageSize, rowHeight, drawMode, isClipped);
		if (rowHeight == 0) {
			// Width and height are capped by both the page band and what is left of the frame. For
			// example, frame height 3300 with rowCount 3200 and band height 200 gives 100 rows,
			// and rows beyond the frame are dropped.
			int width = frameSize.width - offsetX;
			if (pageSize.width < width) {
				width = pageSize.width;
			}
			int height = frameSize.height - rowCount;
			if (pageSize.height < height) {
				height = pageSize.height;
			}
			// When isClipped is false, each row is sent as a single white pixel in a raw 3-byte
			// record.
			if (isClipped) {
				if (width > 0 && height > 0) {
					boolean isEncoded;
					for (int i = 0; i < height && ! closed; i++) {
						// Fills scanline.data with pageSize.width pixels of row i; scanline was
						// sized from the layout width in writeShape.
						graphics.getPixels (scanline.data, 0, pageSize.width, i);
						int j = width - 1;
						if (header.colorCount == 1) {
							throw new UnsupportedOperationException ();
						}
						// skip trailing white pixels
						while (scanline.colorAt (j) == 0xffffff && --j >= 0) {
						}
						// An all-white row ends the loop with j = -1 and is still sent as one
						// pixel; otherwise j becomes the count of pixels up to the last non-white
						// one.
						if (j < 0) {
							j = 1;
						} else {
							j += 1;
						}
						// Raw size is three bytes per pixel. Packing is tried only for more than
						// 10 pixels and is kept only when strictly smaller.
						int roi = j * 3;
						int encoded;
						isEncoded = false;
						if (j > 10 && (encoded = encodeScanline (scanline, packedLine, j)) < roi) {
							roi = encoded;
							isEncoded = true;
						}
						writeFrameHeader (roi, isEncoded);
						if (! closed) {
							if (isEncoded) {
								listener.write (packedLine, roi);
							} else {
								for (int offset = 0; offset < j; offset++) {
									putRgb24 (pixelBytes, scanline.colorAt (offset));
									listener.write (pixelBytes);
								}
							}
						}
						rowCount++;
					}
				}
			} else {
				for (int i = 0; i < height && ! closed; i++) {
					writeFrameHeader (3, false);
					listener.write (whitePixel);
					rowCount++;
				}
			}
			frameCount++;
			totalHeight += pageSize.height;
		} else {
			// Any nonzero rowHeight is rejected.
			if (rowHeight == 1) {
				throw new UnsupportedOperationException ();
			}
			throw new UnsupportedOperationException ();
		}
	}
	
	@Override
	Collection getPageIds () {
		// Returns the map's own key set of frame indexes.
		return (sizeMap.keySet ());
	}
	
	@Override
	public void writeRecord (PageRecord doc) throws IOException {
		
		super.writeRecord (doc);
		// Options size 2 sets the shared transparentIndex to 6 and every other size sets it to 0.
		switch (currentEntry.getOptions ().getSize ()) {
			case 2:
				header.transparentIndex = 6;
				break;
			default:
				header.transparentIndex = 0;
				break;
		}
	}
	
	@Override
	public void writeShape (LayoutBounds layout) throws IOException {
		
		super.writeShape (layout);
		frameCount = 0;
		// Distances from the frame's region to each page edge, rounded, which are then raised
		// below to at least the margins.
		Insets bounds = new Insets (currentFrame.region.left, currentFrame.region.top, Math.round (currentFrame.size.width - (currentFrame.region.left + currentFrame.region.width)), Math.round (currentFrame.size.height - (currentFrame.region.top + currentFrame.region.height)));
		// A frame index missing from sizeMap gives null and fails on unboxing; the mapped value
		// is a PAGE_SIZES index, or -1 for a paper that has none.
		Integer pageNumber = (Integer) sizeMap.get (new Integer (currentFrame.index));
		// header.bitsPerPixel carries the mapped PAGE_SIZES index here, and backgroundIndex is
		// passed as the mirror flag.
		header.bitsPerPixel = pageNumber.intValue ();
		applyMargins (header.bitsPerPixel, header.backgroundIndex, margins);
		bounds.left = Math.max (bounds.left, margins.left);
		bounds.top = Math.max (bounds.top, margins.top);
		bounds.right = Math.max (bounds.right, margins.right);
		bounds.bottom = Math.max (bounds.bottom, margins.bottom);
		rowCount = 0;
		offsetX = 0;
		if (header.bitsPerPixel >= 0) {
			canvasSize.width = PaperSizes2.PAGE_SIZES [header.bitsPerPixel] .width;
			canvasSize.height = PaperSizes2.PAGE_SIZES [header.bitsPerPixel] .height;
		} else {
			// A paper that has no entry (-1: ids 37 and 28) takes the frame's own size.
			canvasSize.width = Math.round (currentFrame.size.width);
			canvasSize.height = Math.round (currentFrame.size.height);
		}
		switch (header.backgroundIndex) {
			case 0:
			case 1:
			case 3:
				// Example: a 5100 by 6600 canvas with 42 on every side gives a 5016 by 6516 frame.
				frameSize.width = canvasSize.width - bounds.left - bounds.right;
				frameSize.height = canvasSize.height - bounds.top - bounds.bottom;
				writeHeader (canvasSize, bounds, frameSize);
				pageNumber = new Integer (layout.region.width);
				// packedLine holds exactly the raw size of a full-width row, so packing that would
				// need more than raw size reports overflow.
				scanline = new IntArrayView (new int[pageNumber.intValue ()], pageNumber.intValue ());
				packedLine = new byte[pageNumber.intValue () * 3];
				break;
			default:
				// Any other backgroundIndex stops the shape.
				throw new UnsupportedOperationException ();
		}
	}
	
	@Override
	public void beginPage () throws IOException {
		
		// Clears the row buffers, so drawImage needs a fresh writeShape after each beginPage.
		scanline = null;
		packedLine = null;
		super.beginPage ();
	}
	
	/**
	 * The margins are filled in before the throw for mirror 1, so the caller's Insets change even
	 * then.
	 */
	public void applyMargins (int sizeIndex, int mirror, Insets margins) {
		
		setMarginsFor (sizeIndex, mirror, margins);
		if (mirror == 1) {
			throw new UnsupportedOperationException ();
		}
	}
	
	static {
		// Keys are frame indexes and values are PAGE_SIZES indexes; keys 13 and 34 share index 5.
		putMapping (7, 6);
		putMapping (1, 1);
		putMapping (5, 2);
		putMapping (4, 64);
		putMapping (11, 3);
		putMapping (9, 0);
		putMapping (8, 62);
		putMapping (13, 5);
		putMapping (12, 63);
		putMapping (43, 16);
		putMapping (69, 17);
		putMapping (37, -1);
		putMapping (20, 29);
		putMapping (27, 31);
		putMapping (28, -1);
		putMapping (34, 5);
	}
}
