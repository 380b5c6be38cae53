/*
 * Turns an embedded picture record (a blip) into drawing shapes on a ReplayBuffer, either as one
 * picture fill or by replaying metafile records. One constructor finds the image bytes inside a
 * BinaryReader2 record by skipping a header whose length depends on the signature. The other takes
 * a raw byte array and classifies it by its first four bytes. renderBlip copies the bytes,
 * inflates them when the header marks them compressed, and then either fills the target shape with
 * them or replays them: parseWmfRecords for type 3, or parseEmfHeader, which runs parseEmfRecords
 * twice (a bounds pass, then a drawing pass), for type 2. Records update the shared pen, brush,
 * font, mapping and GraphicsState fields, which the add* helpers read when they build shapes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class MetafileBlip
{
	/**
	 * Bit mask tested by logLevelFor; when bit 1 is set, the per-record tracing is logged at level
	 * 2, otherwise at level 0.
	 */
	private static int logFlags = 0;
	/**
	 * Holds at most one entry, because cacheInstance clears the table before each put.
	 */
	private static Hashtable blipCache = new Hashtable();

	/**
	 * Target shape width, set at the start of renderBlip's replay branch before any record is
	 * parsed; every scale and map function multiplies by it.
	 */
	private int destWidth;
	/**
	 * Logical window size: WMF records set it from SETWINDOWEXT, and parseEmfHeader sets it from
	 * the header bounds. It is the divisor in scaleX, PATBLT, STRETCHDIB and STRETCHDIBITS, so
	 * zero makes those divisions throw.
	 */
	private int windowWidth;
	private int windowHeight;
	/**
	 * False during the EMF bounds pass. In that pass the add* helpers return at once and mapX/mapY
	 * only widen minX..maxY. parseWmfRecords sets it to true because WMF has no bounds pass.
	 */
	private boolean rendering;
	/**
	 * Charset byte of the most recently created font record, not of the selected font; the text
	 * records use it to choose how to decode their bytes.
	 */
	private int charset;
	/**
	 * Frame rectangle from the EMF header, kept in the field order the header is read in by
	 * parseEmfHeader.
	 */
	private int frameLeft;
	private int frameRight;
	private int frameBottom;
	private int frameTop;
	/**
	 * Frame origin converted with the header's size ratios; mapX/mapY subtract it before scaling.
	 */
	private long frameOriginX;
	private long frameOriginY;
	/**
	 * Frame extent in the same units as frameOriginX/Y; mapX, mapY and scaleFontSize divide by it
	 * to reach destWidth/destHeight.
	 */
	private float frameScaleX;
	private float frameScaleY;

//EMF file bounds
	private int boundsLeft;
	private int boundsTop;
	private int boundsRight;
	private int boundsBottom;

	/**
	 * WMF object table. selectObject fills it in creation order and reuses freed indices, and
	 * SELECTOBJECT records address it by index.
	 */
	private Vector objectTable;
	/**
	 * Indices released by WMF DELETEOBJECT; selectObject takes the lowest one that is below the
	 * table size.
	 */
	private Vector freeSlots;
	/**
	 * Current brush. The draw code reads width as the style (1 skips filling), height as the fill
	 * colour, and data with offset/length (bitmap height/width) as a pattern bitmap.
	 */
	ByteChunk2 brush;
	/**
	 * Current pen. width is compared against the null style 5, height is passed as the line
	 * colour, and index becomes the line width of each shape.
	 */
	MetafilePen pen;
	/**
	 * Font applied by drawText; initDefaults and restoreDefaults replace it at the start of each
	 * replay.
	 */
	Font font;
	private int bgColor;
	/**
	 * Set by EMF SETTEXTALIGN; drawText treats the value 24 specially by lifting the text box by
	 * the font ascent.
	 */
	private int textAlign;
	private int windowExtX;
	/**
	 * maxY - minY from the EMF bounds pass; the divisor in the fallback branches of mapY and
	 * scaleFontSize.
	 */
	private int srcHeight;  //unscaled
	private int srcWidth;
	private int windowExtY;
	private int textColor;
	private boolean hasTransform;
	private String fontName;
	/**
	 * Set by EMF record 0x4B and cleared by ENDPATH; while both it and inPath are set, POLYGON16
	 * draws nothing.
	 */
	private boolean pathFilled;
	private int destHeight;
	private double scaleRatio;
	/**
	 * Offset of the first image byte inside source; renderBlip copies imageSize bytes from here.
	 */
	private int imageOffset = 0;
	/**
	 * 0 for an unrecognised record type; otherwise record type minus 0xF018 in the reader
	 * constructor, or 2, 3 or 5 in the byte-array constructor. renderBlip replays 3 as WMF and 2
	 * as EMF.
	 */
	int blipType = 1;
	/**
	 * Only set by the reader constructor, for the signatures that carry the compression header.
	 */
	private boolean compressed = false;
	/**
	 * WMF window origin, subtracted by scaleX/scaleY. The EMF records also write it, but mapX/mapY
	 * read the origin from state instead.
	 */
	private int originX = 0;
	private int originY = 0;
	private int viewportOriginX = 0;
	private int viewportOriginY = 0;
	private int viewportExtX = 0;
	private int viewportExtY = 0;
	/**
	 * Default text height; EXTCREATEFONTINDIRECTW and CREATEFONTINDIRECT overwrite it with each
	 * new font's scaled height.
	 */
	private int textSize = 32;
	/**
	 * Coordinate bounds collected by mapX/mapY in the EMF bounds pass. They start at 0, so the
	 * collected range always includes 0.
	 */
	private int minX = 0;
	private int maxX = 0;
	private int minY = 0;
	private int maxY = 0;
	/**
	 * Current graphics state. EMF mapping reads windowExt, viewport, transform and mapMode from
	 * it, and WMF uses only its clip rectangle. WMF RESTOREDC can set it to null, after which
	 * clipping is skipped.
	 */
	private GraphicsState state = null;
	/**
	 * True between EMF BEGINPATH and ENDPATH; MOVETOEX and LINETO then add points to the path
	 * builder instead of drawing lines.
	 */
	private boolean inPath = false;
	/**
	 * EMF map mode. mapX/mapY use the copy held in state; 1 and 8 have dedicated mapping branches,
	 * and any other value maps linearly from the collected bounds.
	 */
	private int mapMode = 1;
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;
	/**
	 * Output sink that receives every shape, paragraph, text run and group this class produces.
	 */
	private ReplayBuffer context;
	/**
	 * Twelve-bit signature from the record header, or a value chosen by the byte-array
	 * constructor. It fixes the header layout and whether renderBlip replays records or draws a
	 * picture.
	 */
	private int blipSignature;
	/**
	 * Null for instances built from a byte array; renderBlip only copies from it when it is
	 * non-null.
	 */
	private BinaryReader2 source;
	/**
	 * Number of image bytes, which may be compressed. It is negative when the header skips past
	 * the record end, and renderBlip rejects that.
	 */
	private int imageSize;
	/**
	 * Declared inflated length; renderBlip allocates exactly this many bytes and demands that
	 * inflation fill them.
	 */
	private int uncompressedSize;
	/**
	 * Compression byte from the header; renderBlip only inflates when it is 0.
	 */
	private int compressionType;
	private int filterType;
	/**
	 * Image bytes copied by renderBlip, or the array given to the constructor.
	 * readDib/decodeBitmapBits replace it with decoded 3-byte pixels, which addBitmap and pattern
	 * brushes then pick up.
	 */
	private byte[] buf;

	/**
	 * Returns null when nothing is cached for o. Otherwise it builds a fresh instance from the
	 * cached buf and context through the byte-array constructor, so the type is re-derived from
	 * the bytes and no parse state is carried over.
	 */
	public static MetafileBlip copyFor(Object o)
	{
		MetafileBlip mfb = (MetafileBlip)blipCache.get(o);
		if (mfb != null)
		{
			mfb = new MetafileBlip(mfb.buf, mfb.context);
		}
		return mfb;
	}

	public static void clearCache()
	{
		// Replaces the table rather than clearing it, so callers still holding the old table keep
		// their entries.
		blipCache = new Hashtable();
	}

	/**
	 * Instances of types 3 and 2 are never cached. Any other type drops the previous entry and
	 * becomes the only one, keyed by owner.
	 */
	public static void cacheInstance(Object owner, MetafileBlip blip)
	{
		int type = blip.blipType;
		if (type != 3 && type != 2)
		{
			blipCache.clear();
			blipCache.put(owner, blip);
		}
	}

	/**
	 * Parses the blip record at ptr: the packed header word, the body size, fixed 16-byte blocks
	 * whose presence depends on type and signature, and a per-signature prefix. It leaves
	 * imageOffset/imageSize pointing at the image bytes without copying them.
	 */
	MetafileBlip(BinaryReader2 src, ReplayBuffer c, int ptr)
	{
		context = c;
		// The first int packs the signature in bits 4..15 and the record type in the upper 16
		// bits; e.g. 0xF01A3D40 gives signature 0x3D4 and type 0xF01A, so blipType becomes 2.
		int type              = src.getInt(ptr);
		int i = ptr + 4;
		blipSignature = (type >> 4) & 0xFFF;
		type = (type >> 16) & 0xFFFF;
		// An out-of-range type returns early with source still null and imageSize 0, so no image
		// bytes are ever located.
		if ( (type >= 0xF018) && (type <= 0xF117) )
		{
			blipType = (type - 0xF018);
		}
		else
		{
			DebugLog2.logMessage(1, "Wrong record type creating Blip\n");
			blipType = 0;
			return;
		}
		int size = src.getInt(i);
		i += 4;
		// The body size counts from just after the size field, so eptr marks the end of the
		// record.
		int eptr = i + size;
		// One 16-byte block always follows the size field.
		i += 16;
		boolean withUID1 = (blipType == 1) || (blipType == 0);
		boolean withUID2 = (blipSignature == 0);
		// A second 16-byte block is skipped when exactly one of the two conditions holds; e.g.
		// blipType 1 with signature 0x216 skips it, while blipType 1 with signature 0 does not.
		if ( (withUID1 && !withUID2) || (!withUID1 && withUID2) )
			i += 16;
		// These signatures carry one further 16-byte block before their per-signature prefix.
		if ((blipSignature == 0x6E3) || (blipSignature == 0x46B) || (blipSignature == 0x46B) ||
				(blipSignature == 0x3D5) || (blipSignature == 0x217) || (blipSignature == 0x6E5) ||
				(blipSignature == 0x543) || (blipSignature == 0x7A9))
		{
			i += 16;
		}

		// Moves i to the first image byte. The compressed-metafile signatures read a 34-byte
		// header, the other listed ones skip 1 or 17 bytes, and an unknown signature leaves i
		// unchanged after logging.
		switch (blipSignature)
		{
			case 0x216:
			case 0x217:
			case 0x3D4:
			case 0x3D5:
			case 0x542:
			case 0x543:
			{
				compressed = true;
				// Header layout: uncompressed size (4), bounds rectangle (16), size in EMUs (8),
				// compressed size (4), compression byte, filter byte; only the first and the two
				// bytes are kept.
				uncompressedSize = src.getInt(i);
				i += 4;
				DebugLog2.log(logLevelFor(1), "uncompressed size: %d\n", uncompressedSize);
				DebugLog2.log(logLevelFor(1), "drawing bounds: (%d, %d) - (%d, %d)\n", src.getInt(i), src.getInt(i+4),
						src.getInt(i+8), src.getInt(i+12));
				i += 16;
				DebugLog2.log(logLevelFor(1), "drawing size in EMUs: w=%d, h=%d", src.getInt(i), src.getInt(i+4));
				// 914400 EMUs make one inch, so these values are inches and serve only the log;
				// e.g. 1828800 gives 2.0.
				float sizeXEMU = src.getInt(i)   / 914400f;
				float sizeYEMU = src.getInt(i+4) / 914400f;
				DebugLog2.log(logLevelFor(1), "(%f in x ", sizeXEMU);
				DebugLog2.log(logLevelFor(1), "%f in)\n", sizeYEMU);
				i += 8;
				DebugLog2.log(logLevelFor(1), "compressed size: %d\n", src.getInt(i));
				i += 4;
				DebugLog2.logMessage(logLevelFor(1), "MSOBLIPCOMPRESSION: ");
				// Only 0 leads to inflation in renderBlip; any other value leaves the bytes as
				// they are.
				compressionType = src.readByte(i);
				switch(compressionType)
				{
					case 0x00: DebugLog2.logMessage(logLevelFor(1), "msocompressionDeflate\n"); break;
					case 0xFE: DebugLog2.logMessage(logLevelFor(1), "msocompressionNone\n"); break;
					case 0xFF: DebugLog2.logMessage(logLevelFor(1), "msocompressionTest\n"); break;
					default:   DebugLog2.log(logLevelFor(1), "%d - ILLEGAL!!!\n", src.readByte(i)); break;
				}
				i++;
				DebugLog2.logMessage(logLevelFor(1), "MSOBLIPFILTER: ");
				filterType = src.readByte(i);
				switch(filterType)
				{
					case 0x00: DebugLog2.logMessage(logLevelFor(1), "msofilterAdaptive\n"); break;
					case 0xFE: DebugLog2.logMessage(logLevelFor(1), "msofilterNone\n"); break;
					case 0xFF: DebugLog2.logMessage(logLevelFor(1), "msofilterTest\n"); break;
					default:   DebugLog2.log(logLevelFor(1), "%d - ILLEGAL!!!\n", src.readByte(i)); break;
				}
				i++;
				break;
			}
			case 0x46A:
			case 0x46B:
			case 0x6E0:
			case 0x6E2:
			case 0x6E3:
			case 0x6E4:
			case 0x6E5:
			case 0x7A8:
			case 0x7A9:
			{
				i++;
				break;
			}
			case 0x6E1:
			{
				i += 17;
				break;
			}
			default:
				DebugLog2.log(2, "!!! wrong BLIP signature %x - don't know where the bitmap starts!\n", blipSignature);
		}
		source = src;
		imageOffset = i;
		// Counts the bytes from the image start to the record end; the compressed size logged
		// above is not used for this.
		imageSize = eptr - i;
		DebugLog2.log(logLevelFor(1), "  New BLIP location=0x%x size=%d type=%d signature=0x%x\n", imageOffset, imageSize, blipType, blipSignature);
	}

	/**
	 * Wraps an in-memory image and picks its type from the little-endian first int. Two values
	 * give WMF handling (type 3, signature 0x216), 1 gives EMF (type 2, signature 0x3D4), and
	 * anything else is drawn as a picture (type 5). The array must hold at least four bytes.
	 */
	public MetafileBlip(byte[] data, ReplayBuffer c)
	{
		context = c;
		buf = data;
		imageSize = data.length;
		source = null;
		compressed = false;
		int sig = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8) | ((data[2] & 0xFF) << 16) | ((data[3] & 0xFF) << 24);
		// 0x216 and 0x3D4 are signatures that renderBlip replays rather than drawing as a picture.
		if ( (sig == 0x9AC6CDD7) || (sig == 0x00090001))
		{
			blipType = 3;
			blipSignature = 0x216;
		}
		else if (sig == 0x00000001)
		{
			blipType = 2;
			blipSignature = 0x3D4;
		}
		else
		{
			blipType = 5;
			blipSignature = 0x46A;
		}
	}

	/**
	 * Maps one logFlags bit to a log level; e.g. with logFlags 0 every call returns 0.
	 */
	private int logLevelFor(int bitField)
	{
		return ( (logFlags & bitField) != 0 ? 2 : 0);
	}

	/**
	 * Resets brush, pen and font to black defaults; both parse entry points call it before reading
	 * records, so earlier replays leave nothing behind.
	 */
	private void initDefaults()
	{
		brush = new ByteChunk2(0, 0x000000);
		pen   = new MetafilePen(0, 0x000000);
		font = new Font();
		font.faceName = "TimesNewRoman";
		font.textSize = 32;
	}

	/**
	 * Replaces four full-width face names with the ASCII names in the comments; any other name is
	 * left as it is. fontName must be non-null.
	 */
	private void normalizeFontName()
	{
		if (fontName.equals("\uFF2D\uFF33 \uFF30\u30B4\u30B7\u30C3\u30AF")) //MS PGothic
		{
			fontName = "MS PGothic";
		}
		if (fontName.equals("\uFF2D\uFF33 \u30B4\u30B7\u30C3\u30AF")) //MS Gothic
		{
			fontName = "MS Gothic";
		}
		if (fontName.equals("\uFF2D\uFF33 \u660E\u671D")) //MS Mincho
		{
			fontName = "MS Mincho";
		}
		if (fontName.equals("\uFF2D\uFF33 \uFF30\u660E\u671D")) //MS PMincho
		{
			fontName = "MS PMincho";
		}
	}

	// pie given in absolute coordinates inside the whole drawing frame
	private void addWmfPie(int left, int top, int right, int bottom, int x1, int y1, int x2, int y2,
			int fillColor, int lineColor, boolean fill)
		throws ParseException2
	{
		if (!rendering)
		{
			return;
		}
		// Uses one geometry segment for the outline, or three when the brush fills, adding the two
		// closing segments at indices 1 and 2 below.
		int boxes = 1; /*BS_NULL mode*/
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			boxes = 3;
		}
		// The shape spans the whole target frame, so the four point pairs stay in the same
		// absolute units as every other shape: bounding box first, then the two radial end points.
		DrawingShape shape = new DrawingShape();
		shape.setLeft(0);
		shape.setTop(0);
		shape.setRight(destWidth);
		shape.setBottom(destHeight);
		shape.type = 0;
		CustomGeometry geom = shape.customGeometry;
		geom.segmentTypes = new short[boxes];
		geom.segmentCount = boxes;
		geom.segmentParams = new short[boxes];
		geom.vertices = new int[8];
		geom.vertexCount = 8;
		geom.geoRight = destWidth;
		geom.geoBottom = destHeight;
		geom.vertices[0] = left;
		geom.vertices[1] = top;
		geom.vertices[2] = right;
		geom.vertices[3] = bottom;
		geom.vertices[4] = x1;
		geom.vertices[5] = y1;
		geom.vertices[6] = x2;
		geom.vertices[7] = y2;
		// This segment takes all four point pairs; the fill segments added below take none.
		geom.segmentTypes[0] = 23;
		geom.segmentParams[0] = 1;
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			shape.fillStyle.fillColor = fillColor;
			shape.fillStyle.setFillEnabled(true);
			geom.segmentTypes[1] = 3;
			geom.segmentTypes[2] = 4;
		}
		else
		{
			shape.fillStyle.setFillEnabled(false);
		}
		if (pen.width == 5/*PS_NULL mode*/)
		{
			shape.lineStyle.hidden = true;
		}
		else
		{
			shape.lineStyle.hidden = false;
			shape.lineStyle.color = lineColor;
		}
		LayoutHandler newshape = new LayoutHandler(shape);
		// Each emitted shape is followed by addPageBreak, the same pairing used by every add*
		// helper.
		context.addShape(newshape);
		context.addPageBreak();
	}

	/**
	 * Builds a type-3 shape over the box for WMF ELLIPSE. It behaves like addRectangle, including
	 * dropping boxes whose left exceeds right or top exceeds bottom, which the caller gets no
	 * notice of.
	 */
	private void addColoredRect(int l, int t, int r, int b, int fillColor, int lineColor, boolean fill, boolean outline)
		throws ParseException2
	{
		if (!rendering)
		{
			return;
		}
		DrawingShape shape = new DrawingShape();
		DebugLog2.log(2, "fillcolor %x\n", fillColor);
		shape.type = 3;
		shape.textNoWrap = true;
		shape.fillStyle.setFillEnabled(false);
		shape.setLeft(l);
		shape.setRight(r);
		shape.setTop(t);
		shape.setBottom(b);
		// The outline is hidden when the caller asks for none or the pen has the null style.
		if ( (!outline) || (pen.width == 5/*PS_NULL mode*/) )
		{
			shape.lineStyle.hidden = true;
		}
		else
		{
			shape.lineStyle.hidden = false;
			shape.lineStyle.color = lineColor;
		}
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			if (shape.fillStyle == null)
			{
				shape.fillStyle = new ImageOptions();
			}
			shape.fillStyle.fillColor = fillColor;
			shape.fillStyle.setFillEnabled(true);
			if (brush.data != null)
			{
				shape.fillStyle.fillType = 1;
				// For a pattern brush, offset and length hold the bitmap height and width recorded
				// by readDib, which attachBitmap uses as the source size.
				attachBitmap(shape, brush.offset, brush.length);
			}
		}
		// pen.index is 9525 for every EMF pen, and 635 per scaled logical width unit for WMF pens.
		shape.lineStyle.lineWidth = pen.index;
		LayoutHandler newshape = new LayoutHandler(shape);

		DebugLog2.logMessage(2, ">DrawingItem [EMF]\n");
		if ((l > r) || (t > b))
		{
			DebugLog2.logMessage(logLevelFor(1), "rectangle - bad geometry, not sending it to layout\n");
		}
		else
		{
			context.addShape(newshape);
			context.addPageBreak();
		}
	}

	/**
	 * Emits a text box at (x, y) in the current font and text colour. The box width comes from
	 * context.getNumericValue(text), and its height is textSize * 20 / 2; e.g. textSize 12 gives
	 * 120. With a clip rectangle, the start is pulled inside it, the extent is recomputed and
	 * trimmed, and any change turns wrapping back on.
	 */
	private void drawText(int x, int y, String text, Vector22 clipTop, Vector22 clipBottom)
		throws ParseException2
	{
		if (!rendering)
		{
			return;
		}
		CellAlignment para = null;
		TextStyle2 run = new TextStyle2(context.context);
		run.context = context.context;
		run.name = font.faceName;
		run.rawSize = font.textSize;
		run.color = textColor;
		run.bold = font.bold;
		// The run must be applied before the shape is added so that getAscent below and the text
		// added later use this font.
		context.applyStyle(run);
		DrawingShape shape = new DrawingShape();
		shape.type           = 1;
		shape.textNoWrap     = true;
		shape.lineStyle.hidden = true;
		shape.fillStyle.setFillEnabled(false);
		// Rotation is stored shifted left by 16; e.g. orientation 90 gives 270 << 16 = 17694720.
		shape.setRotation ((360 - font.orientation) << 16);
		shape.textAutoFit    = false;
		shape.setLeft(x);
		shape.setRight(MathUtil.roundToInt(shape.getLeft(0) + context.getNumericValue(text)));
		shape.setTop(y);
		shape.setBottom(shape.getTop(0) + (font.textSize * 20)/2);
		if (clipTop != null)
		{
//Start point cannot be higher than clipregion's top
			if (shape.getTop(0) < clipTop.y)
			{
				shape.setTop((int)clipTop.y);
				shape.textNoWrap = false;
			}
//Start point cannot be lower than clipregion's bottom
			if (shape.getTop(0) > clipBottom.y)
			{
				shape.setTop((int)clipBottom.y);
				shape.textNoWrap = false;
			}
//Start point cannot be left of clipregion's left
			if (shape.getLeft(0) < clipTop.x)
			{
				shape.setLeft((int)clipTop.x);
				shape.textNoWrap = false;
			}
//Start point cannot be right of clipregion's right
			if (shape.getLeft(0) > clipBottom.x)
			{
				shape.setLeft((int)clipBottom.x);
				shape.textNoWrap = false;
			}
//Reset the text extent to account for the new left and top
			shape.setRight(MathUtil.roundToInt(shape.getLeft(0) + context.getNumericValue(text)));
			shape.setBottom(shape.getTop(0) + (font.textSize * 20)/2);
//Clip the text extent to the clip region
			if (shape.getBottom(0) > clipBottom.y)
			{
				shape.setBottom((int)clipBottom.y);
				shape.textNoWrap = false;
			}
			if (shape.getRight(0) > clipBottom.x)
			{
				shape.setRight((int)clipBottom.x);
				shape.textNoWrap = false;
			}
		}
		// Alignment 24 moves the box up by the font ascent, then restores the height.
		if (textAlign == 24)
		{
			shape.setTop(MathUtil.roundToInt(shape.getTop(0) - run.getAscent()));
			shape.setBottom(shape.getTop(0) + (font.textSize * 20)/2);
		}
		int textangle = font.orientation;
		if ( (context.isBidi()) &&
			(textangle >= 45) && (textangle < 135) ||
			(textangle >= 225) && (textangle < 315) )
		{
			shape.setRight(shape.getLeft(0) + 1);
			shape.setBottom(shape.getTop(0) + 1);
		}
		// Zero insets keep the text exactly at the computed start point.
		shape.textLeftInset  = 0;
		shape.textRightInset = 0;
		shape.textTopInset   = 0;
		shape.textBottomInset= 0;

		LayoutHandler newshape = new LayoutHandler(shape);
		DebugLog2.logMessage(2, ">DrawingItem [EMF]\n");
		// The calls that follow must stay in this order: shape, paragraph via addHyperlink, text,
		// addBookmark, addPageBreak, with matching indent steps of +4 and -4.
		context.addShape(newshape);
		DebugLog2.addIndent(2, 4);
		para = new CellAlignment();
		para.atLeastHeight = true;
		DebugLog2.logMessage(2, ">Para [EMF]\n");
		context.addHyperlink(para);
		DebugLog2.addIndent(2, 4);
		DebugLog2.log(2, "[%s]\n", text);
		// Text is only added when the font has no extraData, but the surrounding paragraph and
		// shape are still emitted.
		if (font.extraData == null)
		{
			context.addText(text, run);
		}
		DebugLog2.addIndent(2, -4);
		context.addBookmark();
		DebugLog2.addIndent(2, -4);
		context.addPageBreak();
	}

	/**
	 * Reverses the order of 3-byte pixels in [start, end) without reversing the bytes inside a
	 * pixel; e.g. start 0, end 9 swaps pixels 0 and 2 and leaves pixel 1 in place.
	 */
	private void flipScanlines(int start, int end, byte b[])
	{
		int left = start;
		int right = end - 3;
		while (left < right)
		{
			for (int i = 0; i < 3; i++)
			{
				byte b0 = b[right + i];
				b[right + i] = b[left + i];
				b[left + i] = b0;
			}
			right -= 3;
			left += 3;
		}
	}

	/**
	 * Stores an object in the lowest freed index below the table size, otherwise appends it. E.g.
	 * size 5 and freeSlots [3, 1] stores at 1 and removes one occurrence of 1, so a duplicate
	 * freed index stays available.
	 */
	private void selectObject(ObjectSlot objectSlot)
	{
		int count = objectTable.size();
		int slot = count;
		int freeCount = freeSlots.size();
		if (freeCount > 0)
		{
			for (int i=0; i < freeCount; i++)
			{
				int free = ( (Integer)freeSlots.elementAt(i) ).intValue();
				if (free < slot)
				{
					slot = free;
				}
			}
		}
		if (slot != count)
		{
			objectTable.setElementAt(objectSlot, slot);
			freeSlots.remove(new Integer(slot));
		}
		else
		{
			objectTable.addElement(objectSlot);
		}
	}

	/**
	 * Sets brush and pen to the stock entries at 0x80000004 and 0x80000007, so addStockObjects
	 * must fill the table first.
	 */
	private void restoreDefaults(Hashtable objects)
	{
		brush = (ByteChunk2)objects.get(new Long(0x80000004));
		pen = (MetafilePen)objects.get(new Long(0x80000007));
		font = new Font(32, "Arial");
	}

	/**
	 * Expands uncompressed DIB rows into buf as 3 bytes per pixel, writing each palette int low
	 * byte first. The row stride is bitmapsize / height, as computed by readDib. flipEachLine
	 * mirrors each row and flipRows reverses the row order. Depths other than 1, 4, 8, 16 and 24
	 * leave buf unchanged.
	 */
	private void decodeBitmapBits(BinaryReader2 reader, int bitmapDepth, int bitmapsize, int paletteLocation,
			int startLocation, int height, int width, int colours, boolean flipEachLine, boolean flipRows, boolean setAddresses)
	{
		byte[] data = new byte[height * width * 3];
		switch (bitmapDepth)
		{
			case 1:
			{
				int[] allColours = new int[2];
				for (int j = 0; j < 2; j++)
				{
					allColours[j] = reader.getInt(j * 4 + paletteLocation);
				}
				// E.g. width 10 and stride 4 give padBits 22, p 2 and lastBits 6. Two bytes are
				// read per row: 8 pixels from the first and 2 from the second, where the loop
				// stops at bit 6.
				int rs = bitmapsize / height;
				int padBits = rs * 8 - width;
				int p = padBits / 8;
				int lastBits = padBits - p * 8;
				int ps = 0;
				int ds = 0;
				int ends = rs - p;
				// ps/ends are byte offsets of the current row's pixel bytes; after each row they
				// jump past the p pad bytes to the next row.
				for (int j = 0; j < height; j++)
				{
					for (int k = ps; k < ends; k++)
					{
						int index = reader.readByte(startLocation + k) & 0xFF;
						for (int col = 7; col >= 0; col--)
						{
							int lc = allColours[(index >> col) & 1];
							data[ds++] = (byte)(lc & 0xFF);
							data[ds++] = (byte)((lc >> 8) & 0xFF);
							data[ds++] = (byte)((lc >> 16) & 0xFF);
							if ((k == ends - 1) && (col == lastBits))
								break;
						}
					}
					if (flipEachLine)
					{
						flipScanlines(j * width * 3, (j + 1) * width * 3, data);
					}
					ps = ends + p;
					ends = ps + rs - p;
				}
				buf = data;
			}			break;
			case 4:
			{
				// A colour count of 0 means a full palette: 16 entries here, 256 for 8-bit.
				if (colours == 0)
					colours = 16;
				int[] allColours = new int[colours];
				for (int j = 0; j < colours; j++)
				{
					allColours[j] = reader.getInt(j * 4 + paletteLocation);
				}
				int rs = bitmapsize / height;
				// Two pixels per byte, high nibble first; e.g. width 8 and stride 4 give pad 0 and
				// four bytes per row.
				int pad = rs - (width / 2);
				int ds = 0;
				int ends = rs - pad;
				int ps = 0;
				for (int j = 0; j < height; j++)
				{
					for (int k = ps; k < ends; k++)
					{
						int index = reader.readByte(startLocation + k) & 0xFF;
						int lc = allColours[(index >> 4) & 0xF];
						int hc = allColours[(index & 0xF)];
						data[ds++] = (byte)(lc & 0xFF);
						data[ds++] = (byte)((lc >> 8) & 0xFF);
						data[ds++] = (byte)((lc >> 16) & 0xFF);
						data[ds++] = (byte)(hc & 0xFF);
						data[ds++] = (byte)((hc >> 8) & 0xFF);
						data[ds++] = (byte)((hc >> 16) & 0xFF);
					}
					if (flipEachLine)
					{
						flipScanlines(j * width * 3, (j + 1) * width * 3, data);
					}
					ps = ends + pad;
					ends = ps + rs - pad;
				}
				buf = data;
			}			break;
			case 8:
			{
				if (colours == 0)
					colours = 256;
				int[] allColours = new int[colours];
				for (int j = 0; j < colours; j++)
				{
					allColours[j] = reader.getInt(j * 4 + paletteLocation);
				}
				int rs = bitmapsize / height;
				int pad = rs - width;
				int ds = 0;
				int ends = rs - pad;
				int ps = 0;
				for (int j = 0; j < height; j++)
				{
					for (int k = ps; k < ends; k++)
					{
						int lc = allColours[reader.readByte(startLocation + k) & 0xFF];
						data[ds++] = (byte)(lc & 0xFF);
						data[ds++] = (byte)((lc >> 8) & 0xFF);
						data[ds++] = (byte)((lc >> 16) & 0xFF);
					}
					if (flipEachLine)
					{
						flipScanlines(j * width * 3, (j + 1) * width * 3, data);
					}
					ps = ends + pad;
					ends = ps + rs - pad;
				}
				buf = data;
			}			break;
			case 16:
			{
				int pad = (bitmapsize / height) - (width * 2);
				int ends = width * 2;
				int ds = 0;
				int ps = 0;
				for (int j = 0; j < height; j++)
				{
					for (; ps < ends; ps += 2)
					{
						// Each 16-bit pixel holds three 5-bit fields, lowest first, each shifted
						// up to 8 bits; e.g. 0x7FFF gives 0xF8 for all three bytes.
						int lc = reader.readUnsignedShort(startLocation + ps);
						data[ds++] = (byte)((lc & 0x1F) << 3);
						data[ds++] = (byte)(((lc >> 5) & 0x1F) << 3);
						data[ds++] = (byte)(((lc >> 10) & 0x1F) << 3);
					}
					ps = ends + pad;
					ends = width * 2 + ps;
				}
				buf = data;
			}			break;
			case 24:
			{
				// 24-bit rows are copied byte for byte, so their byte order passes through
				// unchanged.
				int pad = (bitmapsize / height) - (width * 3);
				int id = 0;
				int startIndex = 0;
				int endIndex = width * 3;
				for (int j = 0; j < height; j++)
				{
					for (int k = startIndex; k < endIndex; k++)
					{
						data[id++] = (byte)reader.readByte(startLocation + k);
					}
					if (flipEachLine)
					{
						flipScanlines(j * width * 3, (j + 1) * width * 3, data);
					}
					startIndex = endIndex + pad;
					endIndex = width * 3 + startIndex;
				}
				buf = data;
			}			break;
			default:
				break;
		}
		// Swaps whole rows from both ends through one temporary row until the pointers meet; the
		// middle row of an odd height stays put.
		if (flipRows)
		{
			int lineSize = width * 3;
			byte[] lineBuffer = new byte[lineSize];
			int top = 0;
			int bottom = (height - 1) * lineSize;
			while (bottom > top)
			{
				System.arraycopy(buf, bottom, lineBuffer, 0, lineSize);
				System.arraycopy(buf, top, buf, bottom, lineSize);
				System.arraycopy(lineBuffer, 0, buf, top, lineSize);
				bottom -= lineSize;
				top += lineSize;
			}
		}
	}

	/**
	 * Builds one custom-geometry shape from cnt 16-bit point pairs: MOVETO for the first, LINETO
	 * for the rest, plus two closing segments when filling. WMF callers pass emfCoords false and
	 * use scaleX/scaleY, while EMF uses mapX/mapY. In the EMF bounds pass it only feeds points to
	 * mapX/mapY.
	 */
	private void addPolyline16(BinaryReader2 reader, int offset, int cnt, int lineColor, int fillColor, boolean emfCoords,
		boolean fill)
		throws ParseException2
	{
		if (!rendering)
		{
			if (emfCoords)
			{
				for (int j = 0; j < cnt; j++)
				{
					mapX(toShort(reader.readUnsignedShort(offset)));
					mapY(toShort(reader.readUnsignedShort(offset + 2)));
					offset += 4;
				}
			}
			return;
		}
		if (cnt == 0)
			return;
		int commandCount = cnt;
		// Filling adds two segments after the cnt point segments; their parameters stay 0.
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			commandCount = cnt + 2;
		}
		DrawingShape shape = new DrawingShape();
		shape.setLeft(0);
		shape.setTop(0);
		shape.setRight(destWidth);
		shape.setBottom(destHeight);
		shape.type = 0;
		shape.lineStyle.hidden = false;
		shape.lineStyle.color = lineColor;
		CustomGeometry geom = shape.customGeometry;
		geom.segmentTypes = new short[commandCount];
		geom.segmentCount = commandCount;
		geom.segmentParams = new short[commandCount];
		geom.vertices = new int[cnt * 2];
		geom.vertexCount = cnt * 2;
		geom.geoRight = destWidth;
		geom.geoBottom = destHeight;
		int pointIndex = 0;
		int commandIndex = 0;
		for (int j = 0; j < cnt; j++)
		{
			int x;
			int y;
			if (!emfCoords)
			{
				// Points are signed 16-bit values; toShort restores the sign from the unsigned
				// read.
				x = scaleX(toShort(reader.readUnsignedShort(offset)));
				y = scaleY(toShort(reader.readUnsignedShort(offset + 2)));
			}
			else
			{
				x = mapX(toShort(reader.readUnsignedShort(offset)));
				y = mapY(toShort(reader.readUnsignedShort(offset + 2)));
			}
			if (j == 0)
				geom.segmentTypes[commandIndex] = 2; //MOVETO
			else
				geom.segmentTypes[commandIndex] = 0; //LINETO
			geom.segmentParams[commandIndex] = 1;
			commandIndex++;
			geom.vertices[pointIndex++] = x;
			geom.vertices[pointIndex++] = y;
			offset += 4;
		}
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			shape.fillStyle.fillColor = fillColor;
			shape.fillStyle.setFillEnabled(true);
			geom.segmentTypes[commandIndex] = 3;
			geom.segmentTypes[commandIndex + 1] = 4;
			if (brush.data != null)
			{
				shape.fillStyle.fillType = 1;
				attachBitmap(shape, brush.offset, brush.length);
			}
			DebugLog2.log(logLevelFor(1), "drawPoly16 filltype=%d, color=0x%x\n", shape.fillStyle.fillType, shape.fillStyle.fillColor);
		}
		else
		{
			shape.fillStyle.setFillEnabled(false);
		}
		// A null-style pen hides the outline but the fill still draws.
		if (pen.width == 5/*PS_NULL mode*/)
		{
			shape.lineStyle.hidden = true;
		}
		shape.lineStyle.lineWidth = pen.index;
		LayoutHandler ic = new LayoutHandler(shape);
		context.addShape(ic);
		context.addPageBreak();
	}

	/**
	 * Builds one bezier shape whose first vertex is the current position (off_x, off_y), followed
	 * by cnt control points. Segments are MOVETO, one BEZIERTO covering cnt / 3 curves, and two
	 * closing segments when filling; e.g. cnt 6 gives two curves.
	 */
	private void addPolyBezier16(BinaryReader2 reader, int offset, int cnt, int lineColor, int fillColor, boolean emfCoords,
		boolean fill, int off_x, int off_y)
		throws ParseException2
	{
		if (!rendering)
		{
			if (emfCoords)
			{
				for (int j = 0; j < cnt; j++)
				{
					mapX(toShort(reader.readUnsignedShort(offset)));
					mapY(toShort(reader.readUnsignedShort(offset + 2)));
					offset += 4;
				}
			}
			return;
		}
		if (cnt == 0)
			return;
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			int commandCount = cnt + 2;
		}
		DrawingShape shape = new DrawingShape();
		shape.setLeft(0);
		shape.setTop(0);
		shape.setRight(destWidth);
		shape.setBottom(destHeight);
		shape.type = 0;
		shape.lineStyle.hidden = false;
		shape.lineStyle.color = lineColor;
		CustomGeometry geom = shape.customGeometry;
		geom.segmentCount = 4;
		geom.segmentTypes = new short[geom.segmentCount];
		geom.segmentParams = new short[geom.segmentCount];
		// Two extra slots hold the starting current position ahead of the cnt record points.
		geom.vertexCount = cnt * 2 + 2;
		geom.vertices = new int[geom.vertexCount];
		geom.geoRight = destWidth;
		geom.geoBottom = destHeight;
		int pointIndex = 0;
		int commandIndex = 0;
		for (int j = 0; j < cnt; j++)
		{
			int x;
			int y;
			if (!emfCoords)
			{
				x = scaleX(toShort(reader.readUnsignedShort(offset)));
				y = scaleY(toShort(reader.readUnsignedShort(offset + 2)));
			}
			else
			{
				x = mapX(toShort(reader.readUnsignedShort(offset)));
				y = mapY(toShort(reader.readUnsignedShort(offset + 2)));
			}
			if (j == 0)
			{
				// the curve starts at the current position
				geom.vertices[pointIndex++] = off_x;
				geom.vertices[pointIndex++] = off_y;
				geom.vertices[pointIndex++] = x;
				geom.vertices[pointIndex++] = y;
				offset += 4;
			}
			else
			{
				geom.vertices[pointIndex++] = x;
				geom.vertices[pointIndex++] = y;
				offset += 4;
			}
			if (j == 0)
			{
				geom.segmentTypes[commandIndex] = 2; //MOVETO
				geom.segmentParams[commandIndex] = 1;
				commandIndex++;
			}
			else if (j == 1)
			{
				geom.segmentTypes[commandIndex] = 1; //BEZIERTO
				geom.segmentParams[commandIndex] = (short)(cnt / 3);
				commandIndex++;
			}
		}
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			shape.fillStyle.fillColor = fillColor;
			shape.fillStyle.setFillEnabled(true);
			geom.segmentTypes[commandIndex] = 3;
			geom.segmentParams[commandIndex] = 1;
			commandIndex++;
			geom.segmentTypes[commandIndex] = 4;
			geom.segmentParams[commandIndex] = 1;
			if (brush.data != null)
			{
				shape.fillStyle.fillType = 1;
				attachBitmap(shape, brush.offset, brush.length);
			}
			DebugLog2.log(logLevelFor(1), "drawPolyBezier16 filltype=%d, color=0x%x\n", shape.fillStyle.fillType, shape.fillStyle.fillColor);
		}
		else
		{
			shape.fillStyle.setFillEnabled(false);
			// Without fill, segmentCount drops from 4 to the segments actually written, normally
			// MOVETO and BEZIERTO.
			geom.segmentCount = commandIndex;
		}
		// The outline is also hidden when both the pen's width and height fields are 0.
		if ( (pen.width == 5/*PS_NULL mode*/) || ((pen.width == 0) && (pen.height == 0)) )
		{
			shape.lineStyle.hidden = true;
		}
		shape.lineStyle.lineWidth = pen.index;
		LayoutHandler ic = new LayoutHandler(shape);
		context.addShape(ic);
		context.addPageBreak();
	}

	/**
	 * Replays EMF records from offset until the END record, advancing by each record's byte size;
	 * reaching size first throws. Objects live in a table keyed by Long index, seeded with stock
	 * objects. SAVEDC/RESTOREDC keep one saved state, not a stack. x0/y0 track the current
	 * position for LINETO and bezier records.
	 */
	private void parseEmfRecords(BinaryReader2 reader, int offset, int size, ColorAdjuster mcb)
		throws ParseException2
	{
		int pos = offset;
		// Both passes start from a fresh state and stock objects, so the bounds pass cannot leave
		// mapping changes behind for the drawing pass.
		state = new GraphicsState();
		GraphicsState savedGS = new GraphicsState();
		scaleX = 1.0f;
		scaleY = 1.0f;
		Hashtable objects = new Hashtable();
		addStockObjects(objects);
		restoreDefaults(objects);
		PolyBuilder pB = null;
		int y0 = 0;
		int x0 = 0;
		while (true)
		{
			if (pos >= size)
			{
				throw new ParseException2("EMF missing end record");
			}

			int recordType = reader.readUnsignedShort(pos);
			int recordSize = reader.getInt(pos + 4);
			// A zero or negative size would stop pos from advancing; END is exempt because the
			// loop exits right after it.
			if (recordSize <= 0 && recordType != 0x0E)
			{
				throw new ParseException2("Invalid EMF record size");
			}
			DebugLog2.log(logLevelFor(1), "%d EMF record type=0x%x(" + emfRecordName(recordType) + ") size=%d\n", pos, recordType, recordSize);
			switch(recordType)
			{
				case 0x06:
				{
					toShort(reader.getInt(pos + 8));
					toShort(reader.getInt(pos + 12));
					toShort(reader.getInt(pos + 16));
					toShort(reader.getInt(pos + 20));
					DebugLog2.log(2, ">%d lines [EMF POLYGON16]\n", reader.getInt(pos + 24) - 1);
					break;
				}
				case 0x09: // SETWINDOWEXTEX
				{
					int nX = reader.getInt(pos + 8);
					int nY = reader.getInt(pos + 12);
					// The x extent is made positive, while y keeps its sign and therefore its
					// direction.
					windowExtX = Math.abs(nX);
					windowExtY = nY;
					state.windowExt.x = windowExtX;
					state.windowExt.y = windowExtY;
					DebugLog2.log(logLevelFor(1), "Window extent x/y=%d/%d\n", nX, nY);
					break;
				}
				case 0x0A: // SETWINDOWORGEX
				{
					originX = reader.getInt(pos + 8);
					originY = reader.getInt(pos + 12);
					state.windowOrigin.x = originX;
					state.windowOrigin.y = originY;
					DebugLog2.log(logLevelFor(1), "Window origin x/y=%d/%d\n", originX, originY);
					break;
				}
				case 0x0B: // SETVIEWPORTEXTEX
				{
					viewportExtX = reader.getInt(pos + 8);
					viewportExtY = reader.getInt(pos + 12);
					state.viewportExt.x = viewportExtX;
					state.viewportExt.y = viewportExtY;
					DebugLog2.log(logLevelFor(1), "Viewport extent x/y=%d/%d\n", viewportExtX, viewportExtY);
					break;
				}
				case 0x0C: // SETVIEWPORTORGEX
				{
					viewportOriginX = reader.getInt(pos + 8);
					viewportOriginY = reader.getInt(pos + 12);
					state.viewportOrigin.x = viewportOriginX;
					state.viewportOrigin.y = viewportOriginY;
					DebugLog2.log(logLevelFor(1), "Viewport origin x/y=%d/%d\n", viewportOriginX, viewportOriginY);
					break;
				}
				case 0x0E: // END
				{
					break;
				}
				case 0x11: // SETMAPMODE
				{
					mapMode = reader.getInt(pos + 8);
					state.mapMode = mapMode;
					DebugLog2.log(logLevelFor(1), "Map mode=%d\n", reader.getInt(pos + 8));
					break;
				}
				case 0x13: // SETPOLYFILLMODE
				{
					reader.getInt(pos + 8);
					DebugLog2.log(logLevelFor(1), "polyFill mode=%d\n", reader.getInt(pos + 8));
					break;
				}
				case 0x16: // SETTEXTALIGN
				{
					textAlign = reader.getInt(pos + 8);
					DebugLog2.log(logLevelFor(1), "Text Alignment=0x%x\n", textAlign);
					break;
				}
				case 0x18: // SETTEXTCOLOR
				{
					textColor = reader.getInt(pos + 8);
					DebugLog2.log(logLevelFor(1), "Text color=0x%x\n", textColor);
					break;
				}
				case 0x19: // SETBKCOLOR
				{
					bgColor = reader.getInt(pos + 8);
					DebugLog2.log(logLevelFor(1), "BG color=0x%x\n", bgColor);
					break;
				}
				case 0x1B: // MOVETOEX
				{
					// In the bounds pass these calls only widen the coordinate range; in the
					// drawing pass they convert to target units.
					x0 = mapX(reader.getInt(pos + 8));
					y0 = mapY(reader.getInt(pos + 12));
					if (rendering && inPath)
					{
						pB.addPoint(new int[]{x0, y0}, (short)2);
					}
					break;
				}
				case 0x20:
				{
					int xNum = reader.getInt(pos + 8);
					int xDenom = reader.getInt(pos + 12);
					int yNum = reader.getInt(pos + 16);
					int yDenom = reader.getInt(pos + 20);
					// Only mode 8 scales the window extents by the two ratios, using integer
					// division; e.g. extent 1000 with 1/2 becomes 500. A zero denominator throws
					// ArithmeticException.
					if (mapMode == 8)
					{
						windowExtX = xNum * windowExtX / xDenom;
						windowExtY = windowExtY * yNum / yDenom;
						state.windowExt = new Vector22(windowExtX, windowExtY);
					}
					break;
				}
				case 0x21: // SAVEDC
				{
					// Only one level is kept: each SAVEDC overwrites the previous copy, and
					// RESTOREDC returns to the latest one.
					savedGS = GraphicsState.copy(state);
					break;
				}
				case 0x22: // RESTOREDC
				{
					reader.getInt(pos + 8);
					state = GraphicsState.copy(savedGS);
					break;
				}
				case 0x23:
				{
					// The six ints are raw float bits, reinterpreted by hexToFloat, and they
					// replace the whole transform.
					float eM11 = hexToFloat(reader.getInt(pos + 8));
					float eM12 = hexToFloat(reader.getInt(pos + 12));
					float eM21 = hexToFloat(reader.getInt(pos + 16));
					float eM22 = hexToFloat(reader.getInt(pos + 20));
					float eDx = hexToFloat(reader.getInt(pos + 24));
					float eDy = hexToFloat(reader.getInt(pos + 28));
					state.transform = new Matrix2(eM11, eM12, eM21, eM22, eDx, eDy);
					break;
				}
				case 0x24:
				{
					float eM11 = hexToFloat(reader.getInt(pos + 8));
					float eM12 = hexToFloat(reader.getInt(pos + 12));
					float eM21 = hexToFloat(reader.getInt(pos + 16));
					float eM22 = hexToFloat(reader.getInt(pos + 20));
					float eDx = hexToFloat(reader.getInt(pos + 24));
					float eDy = hexToFloat(reader.getInt(pos + 28));
					Matrix2 csb1 = new Matrix2(eM11, eM12, eM21, eM22, eDx, eDy);
					int j = reader.getInt(pos + 32);
					int transformedX = (int)(windowExtX * eM11 + windowExtY * eM21 + eDx);
					int transformedY = (int)(windowExtX * eM12 + windowExtY * eM22 + eDy);
					hasTransform = true;
					// Mode 1 resets to identity, 2 pre-concatenates, 3 post-concatenates, 4
					// replaces; any other mode leaves the transform as it is.
					if (j == 1)
					{
						state.transform = new Matrix2();
					}
					else if (j == 2)
					{
						state.transform.preConcat(csb1);
					}
					else if (j == 3)
					{
						state.transform.postConcat(csb1);
					}
					else if (j == 4)
					{
						state.transform = new Matrix2(eM11, eM12, eM21, eM22, eDx, eDy);
					}
					break;
				}
				case 0x25: // SELECTOBJECT
				{
					long index = reader.getInt(pos + 8) & 0xFFFFFFFF;
					// Unknown indices, including ones removed by DELETEOBJECT, are ignored; a
					// found object gets this instance through attachTo.
					ObjectSlot obj = (ObjectSlot)objects.get(new Long(index));
					if (obj != null)
					{
						obj.attachTo(this);
					}
					DebugLog2.log(logLevelFor(1), "select %x\n", (int)index);
					break;
				}
				case 0x26: // CREATEPEN
				{
					long index = reader.getInt(pos + 8);
					int nStyle = reader.getInt(pos + 12);
					int penColor = reader.getInt(pos + 24);
					if (mcb.isAdjusted())
					{
						penColor = mcb.adjustColor(penColor);
					}
					MetafilePen e1 = new MetafilePen(nStyle, penColor);
					// The colour is copied into height because the draw calls pass pen.height as
					// the line colour.
					e1.height = penColor;
					e1.index = 9525;
					objects.put(new Long(index), e1);
					DebugLog2.log(logLevelFor(1), "Pen style %x\n", nStyle);
					break;
				}
				case 0x27: // CREATEBRUSHINDIRECT
				{
					long index = reader.getInt(pos + 8);
					int brushStyle = reader.getInt(pos + 12);
					int brushColor = reader.getInt(pos + 16);
					if (mcb.isAdjusted())
					{
						brushColor = mcb.adjustColor(brushColor);
					}
					ByteChunk2 m1 = new ByteChunk2(brushStyle, brushColor);
					objects.put(new Long(index), m1);
					DebugLog2.log(logLevelFor(1), "Brush color %x\n", brushColor);
					break;
				}
				case 0x28: // DELETEOBJECT
				{
					long index = reader.getInt(pos + 8) & 0xFFFFFFFF;
					// Any index can be removed, stock entries included, after which selecting it
					// does nothing.
					objects.remove(new Long(index));
					break;
				}
				case 0x2B: // RECTANGLE
				{
					addRectangle(mapX(reader.getInt(pos + 8)), mapY(reader.getInt(pos + 12)), mapX(reader.getInt(pos + 16)), mapY(reader.getInt(pos + 20)),
							brush.height, pen.height, true, true);
					break;
				}
				case 0x2F:
				{
					addEmfPie(mapX(reader.getInt(pos + 8)), mapY(reader.getInt(pos + 12)), mapX(reader.getInt(pos + 16)), mapY(reader.getInt(pos + 20)),
							mapX(reader.getInt(pos + 24)), mapY(reader.getInt(pos + 28)), mapX(reader.getInt(pos + 32)),
							mapY(reader.getInt(pos + 36)), brush.height, pen.height, true);
					break;
				}
				case 0x36: // LINETO
				{
					int nX = reader.getInt(pos + 8);
					int nY = reader.getInt(pos + 12);
					DebugLog2.log(logLevelFor(1), "Lineto x/y=%d/%d\n", nX, nY);
					nX = mapX(nX);
					nY = mapY(nY);
					if (rendering && inPath)
					{
						pB.addPoint(new int[]{nX, nY}, (short)0);
					}
					else
						addLine(x0, y0, nX, nY, pen.height);
					x0 = nX;
					y0 = nY;
					break;
				}
				case 0x3B: // BEGINPATH
				{
					inPath = true;
					pB = new PolyBuilder();
					break;
				}
				case 0x3C: // ENDPATH
				{
					inPath = false;
					pathFilled = false;
					break;
				}
				case 0x3D: // CLOSEFIGURE
				{
					break;
				}
				case 0x3E: // FILLPATH
				{
					if (rendering)
					{
						pB.writePolygon(brush, pen, true, context, destWidth, destHeight);
					}
					pB = null;
					break;
				}
				case 0x4B:
				{
					pathFilled = true;
					break;
				}
				case 0x4D: // STRETCHBLT
				{
					reader.getInt(pos + 8);
					reader.getInt(pos + 12);
					reader.getInt(pos + 16);
					reader.getInt(pos + 20);
					int left = mapX(reader.getInt(pos + 24));
					int top = mapY(reader.getInt(pos + 28));
					// Width and height are mapped from the far corner minus the mapped near
					// corner, so they follow the same transform as the position.
					int width = mapX(reader.getInt(pos + 24) + reader.getInt(pos + 32)) - left;
					int height = mapY(reader.getInt(pos + 28) + reader.getInt(pos + 36)) - top;
					long rop = reader.getInt(pos + 40) & 0xFFFFFFFF;
					mapX(reader.getInt(pos + 44));
					mapY(reader.getInt(pos + 48));
					double xformM11 = reader.getInt(pos + 52);
					double xformM12 = reader.getInt(pos + 56);
					double xformM21 = reader.getInt(pos + 60);
					double xformM22 = reader.getInt(pos + 64);
					double xformDx = reader.getInt(pos + 68);
					double xformDy = reader.getInt(pos + 72);
					reader.getInt(pos + 76);
					reader.getInt(pos + 80);
					reader.getInt(pos + 84);
					reader.getInt(pos + 88);
					reader.getInt(pos + 92);
					reader.getInt(pos + 96);
					mapX(reader.getInt(pos + 100));
					mapY(reader.getInt(pos + 104));
					new Vector22(0, 0);
					if (rendering)
					{
						// Only this raster operation is drawn, as a filled rectangle without
						// outline; any other is logged and counted in metafileTypes[0].
						if (rop == 15728673L)
						{
							addRectangle(left, top, left + width, height + top, brush.height, pen.height, true, false);
							break;
						}
						DebugLog2.log(2, "!!! Unimplemented EMF record 0x%x(" + emfRecordName(recordType) + ") size=%d\n", recordType, recordSize);
						BlipStore.metafileTypes[0]++;
					}
					break;
				}
				case 0x51: // STRETCHDIBITS
				{
					int left = reader.getInt(pos + 8);
					int top = reader.getInt(pos + 12);
					int right = reader.getInt(pos + 16);
					int bottom = reader.getInt(pos + 20);
					int xDest = reader.getInt(pos + 24);
					int yDest = reader.getInt(pos + 28);
					reader.getInt(pos + 32);
					reader.getInt(pos + 36);
					int cxSrc = reader.getInt(pos + 40);
					int cySrc = reader.getInt(pos + 44);
					int offBmiSrc = reader.getInt(pos + 48);
					reader.getInt(pos + 52);
					int offBitsSrc = reader.getInt(pos + 56);
					reader.getInt(pos + 60);
					int usageSrc = reader.getInt(pos + 64);
					reader.getInt(pos + 68);
					int cxDest = reader.getInt(pos + 72);
					int cyDest = reader.getInt(pos + 76);
					boolean isFlippedY = false;
					boolean isFlippedX = false;
					// A flip shows up as source and destination extents of opposite sign, or as a
					// negative diagonal entry in the current transform.
					if ( ((cySrc > 0) && (cyDest < 0)) || ((cySrc < 0) && (cyDest > 0)) )
					{
						isFlippedY = true;
					}
					if ( ((cxSrc > 0) && (cxDest < 0)) || ((cxSrc < 0) && (cxDest > 0)) )
					{
						isFlippedX = true;
					}
					if (state.transform.m11 < 0.0f)
						isFlippedY = true;
					if (state.transform.m00 < 0.0f)
						isFlippedX = true;
					// A flipped axis moves the destination corner to the other edge; e.g. xDest
					// 100 with cxDest -50 gives destX 50.
					int destX = isFlippedX ? xDest + cxDest : xDest;
					int destY = isFlippedY ? yDest + cyDest : yDest;
					// The size comes from the record's bounds scaled by target/window size, with a
					// floor of 1; its sign is dropped by Math.abs when passed to addBitmap.
					int scaledWidth = (right - left) * destWidth / windowWidth;
					int scaledHeight = (top - bottom) * destHeight / windowHeight;
					int nHeight = scaledHeight == 0 ? 1 : scaledHeight;
					int nWidth = scaledWidth == 0 ? 1 : scaledWidth;
					int nX = mapX(destX);
					int nY = mapY(destY);
					if (rendering)
					{
						// readDib decodes into buf, which addBitmap then places; the bitmap
						// offsets are relative to the record start.
						if (readDib(reader, pos + offBmiSrc, pos + offBitsSrc, null, usageSrc, null, isFlippedY, isFlippedX, true))
						{
							addBitmap(cySrc, cxSrc, Math.abs(nHeight), Math.abs(nWidth), nX, nY);
						}
						else
						{
							DebugLog2.logMessage(2, "DIBitmap Read Failed");
						}
					}
					break;
				}
				case 0x52: // EXTCREATEFONTINDIRECTW
				{
					long index = reader.getInt(pos + 8);
					textSize = reader.getInt(pos + 12);
					int orientation = reader.getInt(pos + 24) / 10;
					int weight = reader.getInt(pos + 28);
					charset = reader.readByte(pos + 35);
					// A negative height is used as its magnitude, and zero becomes 20.
					if (textSize <= 0)
					{
						if (textSize < 0)
						{
							textSize = -textSize;
						}
						else
						{
							textSize = 20;
						}
					}
					// Only the drawing pass scales the height to target units and divides by 10;
					// the bounds pass stores the raw value.
					if (rendering)
					{
						textSize = scaleFontSize(textSize);
						textSize /= 10;
					}
					fontName = reader.readWideCString(pos + 40);
					normalizeFontName();
					Font fi = new Font();
					fi.faceName = fontName;
					fi.charset = charset;
					fi.textSize = textSize;
					fi.bold = (weight >= 700);
					fi.orientation = orientation;
					objects.put(new Long(index), fi);
					DebugLog2.log(logLevelFor(1), "EMF font size=%d name=" + fontName + "\n", textSize);
					break;
				}
				case 0x53: // EXTTEXTOUTA
				{
					int nX =  reader.getInt(pos + 36);
					int nY =  reader.getInt(pos + 40);
					nX = mapX(nX);
					nY = mapY(nY);
					int cch = reader.getInt(pos + 44);
					// The character count must fit both the record and the buffer after the
					// 76-byte fixed part.
					if ((cch < 0) || (cch > recordSize - 76) || (cch > size - pos - 76))
					{
						throw new ParseException2("Invalid EXTTEXTOUTA length");
					}
					byte data[] = new byte[cch];
					for (int i=0; i < cch; i++)
					{
						data[i] = (byte)reader.readByte(pos + 76 + i);
					}
					String text;
					// 0x80 is decoded as Shift_JIS and 0 or 2 as single-byte text; any other
					// charset draws an empty string.
					if (charset == 0x80)
					{
						text = new String(data, java.nio.charset.Charset.forName("Shift_JIS"));
					}
					else if (charset == 0 || charset == 2)
					{
						text = reader.readCStringLimited(pos + 76, cch);
					}
					else
					{
						DebugLog2.logMessage(1, "!!! Unsupported charset; skipping...\n");
						text = "";
					}
					DebugLog2.log(logLevelFor(1), "EMF String **%s** ", text);
					DebugLog2.log(logLevelFor(1), "x/y=%d/%d\n", nX, nY);
					drawText(nX, nY, text, null, null);
					break;
				}
				case 0x54: // EXTTEXTOUTW
				{
					long recordLength = reader.getInt(pos + 4);
					reader.getInt(pos + 24);
					hexToFloat(reader.getInt(pos + 28));
					hexToFloat(reader.getInt(pos + 32));
					int nX =  reader.getInt(pos + 36);
					int nY =  reader.getInt(pos + 40);
					nX = mapX(nX);
					nY = mapY(nY);
					int cch = reader.getInt(pos + 44);
					long off_dx = reader.getInt(pos + 72);
					String text = reader.readWideStringLimited(pos + 76, cch);
					DebugLog2.log(logLevelFor(1), "EMF String **%s** ", text);
					DebugLog2.log(logLevelFor(1), "x/y=%d/%d\n", nX, nY);
					drawText(nX, nY, text, null, null);
					break;
				}
				case 0x56: // POLYGON16
				{
					reader.getInt(pos + 8);
					reader.getInt(pos + 12);
					reader.getInt(pos + 16);
					reader.getInt(pos + 20);
					int pts = reader.getInt(pos + 24);
					// Inside a path marked by record 0x4B, the polygon is not drawn here.
					if (!inPath || !pathFilled)
					{
						addPolyline16(reader, pos + 28, pts, pen.height, brush.height, true, true);
					}
					DebugLog2.log(2, ">%d lines [EMF POLYGON16]\n", pts - 1);
					break;
				}
				case 0x57:
				{
					reader.getInt(pos + 8);
					reader.getInt(pos + 12);
					reader.getInt(pos + 16);
					reader.getInt(pos + 20);
					int pts = reader.getInt(pos + 24);
					// Same point layout as POLYGON16, drawn without fill.
					addPolyline16(reader, pos + 28, pts, pen.height, brush.height, true, false);
					DebugLog2.log(2, ">%d lines [EMF POLYGON16]\n", pts - 1);
					break;
				}
				case 0x58:
				{
					reader.getInt(pos + 8);
					reader.getInt(pos + 12);
					reader.getInt(pos + 16);
					reader.getInt(pos + 20);
					int pts = reader.getInt(pos + 24);
					// The bezier starts from the current position x0/y0, which this record does
					// not update.
					addPolyBezier16(reader, pos + 28, pts, pen.height, brush.height, true, true, x0, y0);
					DebugLog2.log(2, ">%d lines [EMF POLYGON16]\n", pts - 1);
					break;
				}
				case 0x5B: // POLYPOLYGON16
				{
					int count = reader.getInt(pos + 24);
					int ptCount = reader.getInt(pos + 28);
					int i = pos + 32;
					int ps = i + (4 * count);
					// Polygon point counts follow the 32-byte fixed part, and the points come
					// after all the counts; each polygon is emitted as its own filled shape.
					for (int j = 0; j < count; j++)
					{
						int nCount = reader.getInt(i);
						addPolyline16(reader, ps, nCount, pen.height, brush.height, true, true);
						ps += nCount * 4;
						i += 4;
					}
					DebugLog2.log(2, ">%d lines [EMF POLYPOLYGON16]\n", ptCount);
					// The points must end exactly at the record end; e.g. two polygons of 3 and 4
					// points end at pos + 32 + 8 + 28 = pos + 68.
					if (ps != pos + recordSize)
					{
						throw new ParseException2("Invalid POLYPOLYGON16 length");
					}
					break;
				}
				case 0x5E: // CREATEDIBPATTERNBRUSHPT
				{
					long index = reader.getInt(pos + 8);
					int usage = reader.getInt(pos + 12);
					int offBmi = reader.getInt(pos + 16);
					reader.getInt(pos + 20);
					int offBits = reader.getInt(pos + 24);
					reader.getInt(pos + 28);
					ByteChunk2 patternBrush = new ByteChunk2();
					// The decoded pixels are left in buf; the brush keeps that array with width 6,
					// so later replacements of buf do not change it.
					readDib(reader, pos + offBmi, pos + offBits, null, usage, patternBrush, false, false, true);
					patternBrush.width = 6;
					patternBrush.data = buf;
					objects.put(new Long(index), patternBrush);
					break;
				}
				default:
					DebugLog2.log(2, "!!! Unimplemented EMF record 0x%x(" + emfRecordName(recordType) + ") size=%d\n", recordType, recordSize);
					BlipStore.metafileTypes[0]++;
			}
			// The END record also advances pos before the loop exits.
			pos += recordSize;
			if (recordType == 0x0E) // END
				break;
		}
	}

	/**
	 * Replays WMF records from the start of the buffer, skipping an extra 22-byte header when the
	 * first int is 0x9AC6CDD7. Record sizes are in 16-bit words and parameters begin at offset 6,
	 * usually in reverse order (y before x; bottom, right, top, left). There is no bounds pass;
	 * reaching length without END throws.
	 */
	private void parseWmfRecords(BinaryReader2 reader, int length, ColorAdjuster mcb)
		throws ParseException2
	{
		objectTable = new Vector();
		freeSlots = new Vector();
		initDefaults();
		int pos = 0;
		if (reader.getInt(0) == 0x9AC6CDD7)
			pos = 22;
		reader.readUnsignedShort(pos +  0);
		reader.readUnsignedShort(pos +  2);
		int version = reader.readUnsignedShort(pos +  4);
		reader.getInt(pos +  6);
		int noOfObjects = reader.readUnsignedShort(pos + 10);
		reader.getInt(pos + 12);
		reader.readUnsignedShort(pos + 16);
		DebugLog2.log(logLevelFor(1), "Metafile header version=0x%x numObj=%d\n", version, noOfObjects);
		pos += 18;
		int lastx = 0;
		int lasty = 0;
		int lineColor = 0;
		int indent = DebugLog2.indents[2];
		state = new GraphicsState();
		GraphicsState savedGS = new GraphicsState();
		rendering = true;
		while (pos < length)
		{
			int recordSize = reader.getInt(pos);
			int recordType = reader.readUnsignedShort(pos + 4);
			// A zero or negative size would not advance pos; END is exempt because the method
			// returns right after it.
			if (recordSize <= 0 && recordType != 0x00)
			{
				throw new ParseException2("Invalid metafile record size");
			}
			DebugLog2.log(logLevelFor(1), "%d Metafile record type=0x%x(" + wmfRecordName(recordType) + ") size=%d\n", pos, recordType, recordSize);
			switch(recordType)
			{
				case 0x00: // END
					break;
				case 0x1E: // SAVEDC
					// Only the clip rectangle is saved, one level deep; with no state, savedGS
					// becomes null, so a later RESTOREDC also clears state.
					if (state != null)
					{
						if (state.clipTopLeft != null)
						{
							savedGS.clipTopLeft = (Vector22)(state.clipTopLeft.copyAsObject());
							savedGS.clipBottomRight = (Vector22)(state.clipBottomRight.copyAsObject());
						}
						else
						{
							savedGS.clipTopLeft = null;
							savedGS.clipBottomRight = null;
						}
					}
					else
					{
						savedGS = null;
					}
					break;
				case 0x0F7:
				case 0x1F9:
				case 0x6FF: // CREATEREGION
					// A placeholder keeps the object table indices aligned with the record stream,
					// so later SELECTOBJECT indices still match.
					selectObject(new UnsupportedSlot());
					DebugLog2.log(2, "!!! Unimplemented Metafile record 0x%x(" + wmfRecordName(recordType) + ") size=%d\n", recordType, recordSize);
					BlipStore.metafileTypes[0]++;
					break;
				case 0x102: // SETBKMODE
				{
					int bgMode = reader.readUnsignedShort(pos + 6);
					DebugLog2.log(logLevelFor(1), "Background mode=0x%x\n", bgMode);
					break;
				}
				case 0x103: // SETMAPMODE
				{
					int wmfMapMode = reader.readUnsignedShort(pos + 6);
					// Only modes 1 and 8 are accepted; any other aborts the whole replay.
					if ((wmfMapMode != 1) && (wmfMapMode != 8))
					{
						throw new ParseException2("Can only handle map mode Anisotrophic");
					}
					break;
				}
				case 0x104: // SETROP2
				{
					int rop2 = reader.readUnsignedShort(pos + 6);
					DebugLog2.log(logLevelFor(1), "(SETROP2) Foreground mode=0x%x\n", rop2);
					break;
				}
				case 0x105: // SETRELABS
				case 0x12C:
				case 0x234:
				case 0x412: // SCALEVIEWPORTEXT
				case 0x415: // EXCLUDECLIPRECT
					DebugLog2.log(2, "!!! Unimplemented Metafile record 0x%x(" + wmfRecordName(recordType) + ") size=%d\n", recordType, recordSize);
					BlipStore.metafileTypes[0]++;
					break;
				case 0x106: // SETPOLYFILLMODE
					reader.readUnsignedShort(pos + 6);
					break;
				case 0x107: // SETSTRETCHBLTMODE
					reader.readUnsignedShort(pos + 6);
					break;
				case 0x127: // RESTOREDC
					if (savedGS != null)
					{
						if (savedGS.clipTopLeft != null)
						{
							state.clipTopLeft = (Vector22)(savedGS.clipTopLeft.copyAsObject());
							state.clipBottomRight = (Vector22)(savedGS.clipBottomRight.copyAsObject());
						}
						else
						{
							state.clipTopLeft = null;
							state.clipBottomRight = null;
						}
					}
					else
					{
						// Once state is null, clip records and clipped text silently skip clipping
						// for the rest of the replay.
						state = null;
					}
					break;
				case 0x12D: // SELECTOBJECT
				{
					int objectIndex = reader.readUnsignedShort(pos + 6);
					// An index outside the table throws from Vector.elementAt.
					selectObjectAt(objectIndex);
					DebugLog2.log(logLevelFor(1), "Selected Object=%s\n", objectIndex);
					break;
				}
				case 0x12E: // SETTEXTALIGN
				{
					int alignMode = reader.readUnsignedShort(pos + 6);
					DebugLog2.log(logLevelFor(1), "Text align mode=0x%x\n", alignMode);
					break;
				}
				case 0x142:
				{
					int brushStyle = reader.readUnsignedShort(pos + 6);
					int usage = reader.readUnsignedShort(pos + 8);
					ByteChunk2 patternBrush = new ByteChunk2();
					// setAddresses false makes readDib locate the pixel bits after the header and
					// palette.
					readDib(reader, pos + 10, 0, null, usage, patternBrush, false, false, false);
					patternBrush.width = brushStyle;
					patternBrush.data = buf;
					selectObject(patternBrush);
					break;
				}
				case 0x1F0: // DELETEOBJECT
				{
					int index = reader.readUnsignedShort(pos + 6);
					// The slot is only marked free; the object stays in the table until
					// selectObject reuses the index.
					freeSlots.addElement(new Integer(index));
					break;
				}
				case 0x201: // SETBKCOLOR
				{
					int color = reader.getInt(pos + 6);
					DebugLog2.log(logLevelFor(1), "Background color=0x%x\n", color);
					break;
				}
				case 0x209: // SETTEXTCOLOR
					textColor = reader.getInt(pos + 6);
					DebugLog2.log(logLevelFor(1), "Text color=0x%x\n", textColor);
					break;
				case 0x20A: // SETTEXTJUSTIFICATION
					break;
				case 0x20B: // SETWINDOWORG
					// Y is stored before X in this record.
					originY = toShort(reader.readUnsignedShort(pos + 6));
					originX = toShort(reader.readUnsignedShort(pos + 8));
					DebugLog2.log(logLevelFor(1), "Window origin x/y=%d/%d\n", originX, originY);
					break;
				case 0x20C: // SETWINDOWEXT
					windowWidth  = toShort(reader.readUnsignedShort(pos + 8));
					windowHeight = toShort(reader.readUnsignedShort(pos + 6));
					DebugLog2.log(logLevelFor(1), "Window extent x/y=%d/%d\n", windowWidth, windowHeight);
					break;
				case 0x213: // LINETO
				{
					int y = toShort(reader.readUnsignedShort(pos + 6));
					int x = toShort(reader.readUnsignedShort(pos + 8));
					DebugLog2.log(logLevelFor(1), "Lineto from x/y=%d/%d to x/y=%d/%d ", lastx, lasty, x, y);
					DebugLog2.log(logLevelFor(1), "color=%x\n", lineColor);
					int nX = scaleX(x);
					int nY = scaleY(y);
					// lastx/lasty are already in target units, so only the new end point is
					// scaled.
					addLine(lastx, lasty, nX, nY, pen.height);
					lasty = nY;
					lastx = nX;
					break;
				}
				case 0x214: // MOVETO
				{
					int y = toShort(reader.readUnsignedShort(pos + 6));
					int nX = scaleX(toShort(reader.readUnsignedShort(pos + 8)));
					int nY = scaleY(y);
					DebugLog2.log(logLevelFor(1), "MoveTo x/y=%d/%x\n", nX, nY);
					lasty = nY;
					lastx = nX;
					break;
				}
				case 0x2FA: // CREATEPENINDIRECT
				{
					int nStyle = reader.readUnsignedShort(pos + 6);
					int nWidth = toShort(reader.readUnsignedShort(pos + 8));
					// The pen width is scaled from logical to target units, then 635 per unit,
					// with 635 as the minimum; e.g. width 2, destWidth 1000, windowWidth 500 gives
					// 4, then 2540.
					if (windowWidth > 0)
					{
						nWidth = nWidth * destWidth / windowWidth;
					}
					lineColor = reader.getInt(pos + 12);
					if (mcb.isAdjusted())
					{
						lineColor = mcb.adjustColor(lineColor);
					}
					MetafilePen e1 = new MetafilePen(nStyle, lineColor);
					e1.index = nWidth == 0 ? 635 : nWidth * 635;
					selectObject(e1);
					break;
				}
				case 0x2FB: // CREATEFONTINDIRECT
				{
					textSize = toShort(reader.readUnsignedShort(pos + 6));
					int orient = toShort(reader.readUnsignedShort(pos + 12)) / 10;
					int weight = reader.readUnsignedShort(pos + 14);
					if (recordSize >= 19)
					{
						charset = reader.readByte(pos + 19);
					}
					// Height is scaled to target units, then times 2/20; e.g. 200 with destHeight
					// 5000 and windowHeight 1000 gives 1000, then 100.
					if (windowHeight > 0)
					{
						textSize = destHeight * textSize / windowHeight;
						textSize = textSize * 2 / 20;
					}
					if (textSize < 0)
					{
						textSize = -textSize;
					}
					// The face name follows the 18 bytes of font fields.
					fontName = reader.readCString(pos + 6 + 18);
					Font fi = new Font();
					fi.textSize = textSize;
					fi.faceName = fontName;
					fi.charset = charset;
					fi.bold = (weight >= 700);
					fi.orientation = orient;
					// Created objects are stored, not made current; they take effect only when a
					// later SELECTOBJECT picks their index.
					selectObject(fi);
					DebugLog2.log(logLevelFor(1), "Font=%s\n", fontName);
					break;
				}
				case 0x2FC: // CREATEBRUSHINDIRECT
				{
					int brushStyle = reader.readUnsignedShort(pos + 6);
					int brushColor = reader.getInt(pos + 8);
					if (mcb.isAdjusted())
					{
						brushColor = mcb.adjustColor(brushColor);
					}
					selectObject(new ByteChunk2(brushStyle, brushColor));
					DebugLog2.log(2, ">%x brushColor\n", brushColor);
					break;
				}
				case 0x324: // POLYGON
				{
					int pts = reader.readUnsignedShort(pos + 6);
					addPolyline16(reader, pos + 8, pts, pen.height, brush.height, false, true);
					DebugLog2.log(2, ">%d lines [metafile polygon]\n", pts - 1);
					break;
				}
				case 0x325: // POLYLINE
				{
					int pts = reader.readUnsignedShort(pos + 6);
					// Polylines pass fill colour 0 and fill false, so only the outline is drawn.
					addPolyline16(reader, pos + 8, pts, pen.height, 0, false, false);
					DebugLog2.log(2, ">%d lines [metafile polyline]\n", pts - 1);
					break;
				}
				case 0x416: // INTERSECTCLIPRECT
				{
					int b = scaleY(toShort(reader.readUnsignedShort(pos + 6)));
					int r = scaleX(toShort(reader.readUnsignedShort(pos + 8)));
					int t = scaleY(toShort(reader.readUnsignedShort(pos + 10)));
					int l = scaleX(toShort(reader.readUnsignedShort(pos + 12)));
					DebugLog2.log(logLevelFor(1), "Rectangle BRTL=%d/%d/%d/%d\n", b, r, t, l);
					setClipRect(l, t, r, b);
					break;
				}
				case 0x418: // ELLIPSE
				{
					int b = scaleY(toShort(reader.readUnsignedShort(pos + 6)));
					int r = scaleX(toShort(reader.readUnsignedShort(pos + 8)));
					int t = scaleY(toShort(reader.readUnsignedShort(pos + 10)));
					// The ellipse is drawn as a type-3 shape over its bounding box.
					addColoredRect(scaleX(toShort(reader.readUnsignedShort(pos + 12))), t, r, b, brush.height, pen.height, true, true);
					break;
				}
				case 0x41B: // RECTANGLE
				{
					int b = scaleY(toShort(reader.readUnsignedShort(pos + 6)));
					int r = scaleX(toShort(reader.readUnsignedShort(pos + 8)));
					int t = scaleY(toShort(reader.readUnsignedShort(pos + 10)));
					int l = scaleX(toShort(reader.readUnsignedShort(pos + 12)));
					addRectangle(l, t, r, b, brush.height, pen.height, true, true);
					DebugLog2.log(logLevelFor(1), "Rectangle BRTL=%d/%d/%d/%d\n", b, r, t, l);
					break;
				}
				case 0x521: // TEXTOUT
				{
					int cch = reader.readUnsignedShort(pos + 6);
					// The text is only read and counted; nothing is drawn for this record.
					String text = reader.readCStringLimited(pos + 8, cch);
					int coordPos = cch + (pos + 8);
					int y = reader.readUnsignedShort(coordPos);
					int x = reader.readUnsignedShort(coordPos + 2);
					DebugLog2.log(logLevelFor(1), "Text x/y=%d/%d ", x, y);
					DebugLog2.log(logLevelFor(1), "text=%s\n", text);
					BlipStore.metafileTypes[4]++;
					break;
				}
				case 0x538: // POLYPOLYGON
				{
					int count = reader.readUnsignedShort(pos + 6);
					// Point counts follow the polygon count, and the points begin after all of
					// them.
					int ps = pos + 8 + count * 2;
					for (int j = 0; j < count; j++)
					{
						int nCount = reader.readUnsignedShort(pos + 8 + j * 2);
						DebugLog2.logMessage(logLevelFor(1), "Polygon:");
						addPolyline16(reader, ps, nCount, pen.height, brush.height, false, true);
						ps += nCount * 4;
					}
					// The points must end exactly at the record end, which is measured in words.
					if (ps != recordSize * 2 + pos)
					{
						throw new ParseException2("blip record size mismatch");
					}
					break;
				}
				case 0x61C:
				{
					// The first two parameters are read and ignored; the box follows in bottom,
					// right, top, left order.
					toShort(reader.readUnsignedShort(pos + 6));
					toShort(reader.readUnsignedShort(pos + 8));
					int b = scaleY(toShort(reader.readUnsignedShort(pos + 10)));
					int r = scaleX(toShort(reader.readUnsignedShort(pos + 12)));
					int t = scaleY(toShort(reader.readUnsignedShort(pos + 14)));
					int l = scaleX(toShort(reader.readUnsignedShort(pos + 16)));
					addRoundRect(l, t, r, b, brush.height, pen.height, true, true);
					DebugLog2.log(logLevelFor(1), "Rectangle BRTL=%d/%d/%d/%d\n", b, r, t, l);
					break;
				}
				case 0x61D: // PATBLT
				{
					reader.getInt(pos + 6);
					// Sizes are scaled by target/window ratio; a zero window size throws
					// ArithmeticException.
					int h = destHeight * reader.readUnsignedShort(pos + 10) / windowHeight;
					int w = destWidth * reader.readUnsignedShort(pos + 12) / windowWidth;
					int t = scaleY(reader.readUnsignedShort(pos + 14));
					int l = scaleX(reader.readUnsignedShort(pos + 16));
					addRectangle(l, t, w + l, t + h, brush.height, pen.height, true, true);
					break;
				}
				case 0x626: // ESCAPE
				{
					int escape = reader.readUnsignedShort(pos + 6);
					DebugLog2.log(logLevelFor(1), "META_ESCAPE 0x%x\n", escape);
					break;
				}
				case 0x81A:
				{
					// toShort keeps the low 16 bits of each int read, giving the signed parameters
					// in the order radial 2 (y, x), radial 1 (y, x), then bottom, right, top,
					// left.
					int yRadial2 = scaleY(toShort(reader.getInt(pos + 6)));
					int xRadial2 = scaleX(toShort(reader.getInt(pos + 8)));
					int yRadial1 = scaleY(toShort(reader.getInt(pos + 10)));
					int xRadial1 = scaleX(toShort(reader.getInt(pos + 12)));
					int b = scaleY(toShort(reader.getInt(pos + 14)));
					int r = scaleX(toShort(reader.getInt(pos + 16)));
					int t = scaleY(toShort(reader.getInt(pos + 18)));
					addWmfPie(scaleX(toShort(reader.getInt(pos + 20))), t, r, b, xRadial1, yRadial1, xRadial2, yRadial2, brush.height, pen.height, true);
					break;
				}
				case 0xA32: // EXTTEXTOUT
				{
					int y = toShort(reader.readUnsignedShort(pos + 6));
					int x = toShort(reader.readUnsignedShort(pos + 8));
					int cch = reader.readUnsignedShort(pos + 10);
					int nRtOptions = reader.readUnsignedShort(pos + 12);
					int rectLeft;
					int rectTop = 0;
					int rectRight = 0;
					int rectBottom = 0;
					int tblpInx = pos + 14;
					// Bit value 4 requests clipping, but clipping only applies when a clip
					// rectangle is stored; either option bit 2 or 4 means an 8-byte rectangle
					// precedes the text.
					boolean clipped = ((nRtOptions >> 2) & 1) == 1;
					if ((nRtOptions & 6) != 0)
					{
						rectLeft = toShort(reader.readUnsignedShort(tblpInx));
						rectTop = toShort(reader.readUnsignedShort(tblpInx + 2));
						rectRight = toShort(reader.readUnsignedShort(tblpInx + 4));
						rectBottom = toShort(reader.readUnsignedShort(tblpInx + 6));
						tblpInx += 8;
					}
					else
					{
						rectLeft = 0;
					}
					Vector22 clipTop;
					Vector22 clipBottom;
					if (clipped && state != null && state.clipTopLeft != null)
					{
						clipTop = (Vector22)state.clipTopLeft.copyAsObject();
						clipBottom = (Vector22)state.clipBottomRight.copyAsObject();
					}
					else
					{
						clipTop = null;
						clipBottom = null;
					}
					String text;
					// Charset 128 is decoded as Shift_JIS, 0 or 2 as single-byte text, and any
					// other charset draws an empty string.
					if (charset != 0 && charset != 2)
					{
						if (charset == 128)
						{
							byte textBytes[] = new byte[cch];
							reader.copyBytesTo(tblpInx, textBytes, 0, cch);
							text = new String(textBytes, java.nio.charset.Charset.forName("Shift_JIS"));
						}
						else
						{
							DebugLog2.logMessage(1, "!!! Unsupported charset; skipping...\n");
							text = "";
						}
					}
					else
					{
						text = reader.readCStringLimited(tblpInx, cch);
					}
					int nX = scaleX(x);
					int nY = scaleY(y);
					DebugLog2.log(logLevelFor(1), "Text x/y=%d/%d opts=0x%x ", nX, nY, nRtOptions);
					DebugLog2.log(logLevelFor(1), "Rect=%d/%d/%d/%d ", rectLeft, rectTop, rectRight, rectBottom);
					DebugLog2.log(logLevelFor(1), ">>%s\n", text);
					if (fontName == null)
					{
						fontName = "Arial";
					}
					drawText(nX, nY, text, clipTop, clipBottom);
					BlipStore.metafileTypes[4]++;
					break;
				}
				case 0xF43: // STRETCHDIB
				{
					int rop = reader.getInt(pos + 6);
					int colorUsage = reader.readUnsignedShort(pos + 10);
					int sHeight = toShort(reader.readUnsignedShort(pos + 12));
					int sWidth = toShort(reader.readUnsignedShort(pos + 14));
					int ySrc = toShort(reader.readUnsignedShort(pos + 16));
					int xSrc = toShort(reader.readUnsignedShort(pos + 18));
					int dHeight = toShort(reader.readUnsignedShort(pos + 20));
					int dWidth = toShort(reader.readUnsignedShort(pos + 22));
					boolean hasFlipY = false;
					boolean hasFlipX = false;
					if ( ((sHeight > 0) && (dHeight < 0)) || ((sHeight < 0) && (dHeight > 0)) )
					{
						hasFlipY = true;
					}
					if ( ((sWidth > 0) && (dWidth < 0)) || ((sWidth < 0) && (dWidth > 0)) )
					{
						hasFlipX = true;
					}
					if (windowHeight <= 0)
					{
						throw new ParseException2("Bogus Blip windowHeight");
					}
					// Sizes are scaled by target/window ratio; e.g. destHeight 2000, dHeight -300
					// and windowHeight 1000 give 600.
					int nHeight = destHeight * Math.abs(dHeight) / windowHeight;
					if (windowWidth <= 0)
					{
						throw new ParseException2("Bogus Blip windowWidth");
					}
					int nWidth = destWidth * Math.abs(dWidth) / windowWidth;
					int yDst = toShort(reader.readUnsignedShort(pos + 24));
					int xDst = toShort(reader.readUnsignedShort(pos + 26));
					// A flipped axis moves the destination corner to the other edge, as in the EMF
					// variant.
					if (hasFlipX)
					{
						xDst += dWidth;
					}
					if (hasFlipY)
					{
						yDst += dHeight;
					}
					int nX = scaleX(xDst);
					int nY = scaleY(yDst);
					// The DIB header starts at offset 28, and its bits are found after the header
					// and palette.
					if (readDib(reader, pos + 28, 0, null, colorUsage, null, hasFlipY, hasFlipX, false))
					{
						addBitmap(sHeight, sWidth, nHeight, nWidth, nX, nY);
					}
					else
					{
						DebugLog2.logMessage(2, "DIBitmap Read Failed");
					}
					DebugLog2.log(2, "DIBitmap op=0x%x colorUsage=%d\n", rop, colorUsage);
					DebugLog2.log(2, "    srcHW=%d/%d srcXY=%d/%d", srcHeight, srcWidth, xSrc, ySrc);
					DebugLog2.log(2, "    destHW=%d/%d destXY=%d/%d", nHeight, nWidth, xDst, yDst);
					DebugLog2.log(2, "    %d bytes of data\n", recordSize * 2 - 28);
					break;
				}
				default:
					DebugLog2.log(2, "!!! Unimplemented Metafile record 0x%x(" + wmfRecordName(recordType) + ") size=%d\n", recordType, recordSize);
					BlipStore.metafileTypes[0]++;
			}
			// The record size counts 16-bit words, so it is doubled to get the byte advance.
			pos = recordSize * 2 + pos;
			if (recordType == 0x00)
			{
				DebugLog2.setIndent(2, indent);
				return;
			}
		}
		throw new ParseException2("Metafile missing end record");
	}

	/**
	 * Attaches brush.data as the picture fill of a shape, sized to the shape's bounds; the caller
	 * passes brush.offset/length as source height and width.
	 */
	private void attachBitmap(DrawingShape shape, int srcHeight, int srcWidth)
	{
		int rectHeight = shape.getBottom(0) - shape.getTop(0);
		int rectWidth = shape.getRight(0) - shape.getLeft(0);

		PatternImage image = new PatternImage(shape);
		image.flags = brush.data.length;
		image.srcHeight = srcHeight;
		image.srcWidth = srcWidth;
		image.boundsHeight = rectHeight;
		image.boundsWidth = rectWidth;
		image.components = 3;
		image.bitsPerComponent = 8;
		image.isDib = true;
		shape.pictureFill = image;
		shape.pictureFill.data = brush.data;
		shape.pictureFill.boundsHeight = shape.getBottom(0) - shape.getTop(0);
		shape.pictureFill.boundsWidth = shape.getRight(0) - shape.getLeft(0);
	}

	/**
	 * Returns false when there is no clip or no overlap; edges that only touch count as no
	 * overlap. Otherwise it writes the overlap into l1/l2; e.g. clip (0,0)-(100,100) and rect
	 * (50,50)-(150,150) give (50,50)-(100,100).
	 */
	private boolean intersectsClip(double l, double t, double r, double b, Vector22 l1, Vector22 l2)
	{
		if (state == null || state.clipTopLeft == null)
		{
			return false;
		}
		boolean result = false;
		if ( !(l >= state.clipBottomRight.x) && !(t >= state.clipBottomRight.y) &&
			 !(r <= state.clipTopLeft.x) && !(b <= state.clipTopLeft.y) )
		{
			double newTop  = Math.max(t, state.clipTopLeft.y);
			double newLeft = Math.max(l, state.clipTopLeft.x);
			double newRight = Math.min(r, state.clipBottomRight.x);
			double newBottom = Math.min(b, state.clipBottomRight.y);
			l1.x = newLeft;
			l1.y = newTop;
			l2.x = newRight;
			l2.y = newBottom;
			result = true;
		}
		return result;
	}

	/**
	 * Reads a bitmap info header at pos and, when the format is supported, decodes the pixels into
	 * buf through decodeBitmapBits. Supported means: header size not 12, not 32-bit, colour usage
	 * 0, no compression, and sizes that pass the overflow check. It returns false and leaves buf
	 * alone otherwise. b receives the height and width when given.
	 */
	private boolean readDib(BinaryReader2 reader, int pos, int bitsOffset,
			Vector22 resultSize, int colorUsage, ByteChunk2 b,
			boolean flipVertical, boolean flipHorizontal, boolean setAddresses)
	{
		// size of BMIHeader structure - normally 40
		int headerSize = reader.getInt(pos);
		// get bitmap width and height (pixels)
		int bitmapwidth = reader.getInt(pos + 4);
		int bitmapheight = reader.getInt(pos + 8);
		// A negative height marks rows that need reversing, whatever the caller asked.
		boolean flipAxis = bitmapheight < 0 ? true : flipVertical;
		// biPlanes
		int planes = reader.readUnsignedShort(pos + 12);
		// biBitCount - bitmap depth = log2 (number of colours)
		int bitmappixelwidth = reader.readUnsignedShort(pos + 14);
		// biCompression
		int compression = reader.getInt(pos + 16);
		// biXPelsPerMeter
		reader.getInt(pos + 20);
		// biClrUsed - number of colours used
		int numColours = reader.getInt(pos + 32);
		// biClrImportant - number of important colours
		reader.getInt(pos + 36);

		// Each row is rounded up to a multiple of 32 bits; e.g. width 10 at 24 bits gives 271 &
		// ~31 = 256 bits = 32 bytes, times 5 rows is 160.
		int imageSize = ((planes * bitmapwidth * bitmappixelwidth + 31) & ~0x1F) / 8 * Math.abs(bitmapheight);
		long bitsSize = (((long)planes * bitmapwidth * bitmappixelwidth + 31) & ~0x1FL) / 8 * Math.abs((long)bitmapheight);
		long pixelBytes = Math.abs((long)bitmapheight) * Math.abs((long)bitmapwidth) * 3L;
		// Comparing the int and long results catches overflow; the height must be nonzero, and the
		// RGB output must fit an int-sized array.
		boolean sizesValid = (bitmapheight != 0) && (bitsSize == imageSize) && (pixelBytes <= Integer.MAX_VALUE);
		int paletteLocation = pos + headerSize;
		int s;
		// Without explicit addresses, the bits follow the palette: right after the header for 16
		// and 24 bits, after 2^depth entries when the colour count is 0 (e.g. 1024 bytes for 8
		// bits), else after the stated count.
		if (!setAddresses)
		{
			if ((bitmappixelwidth == 16) || (bitmappixelwidth == 24))
			{
				s = paletteLocation;
			}
			else if (numColours == 0)
			{
				s = (int)(paletteLocation + Math.pow(2.0, bitmappixelwidth) * 4.0);
			}
			else
			{
				s = numColours * 4 + paletteLocation;
			}
		}
		else
			s = bitsOffset;
		if (resultSize != null)
		{
			resultSize.x = bitmapwidth;
			resultSize.y = bitmapheight;
		}
		if (b != null)
		{
			// offset carries the signed height and length the width; attachBitmap reads them as
			// the source size.
			b.offset = bitmapheight;
			b.length = bitmapwidth;
		}

		boolean result;
		if ((headerSize != 12) && (bitmappixelwidth != 32) && (colorUsage == 0) && (compression == 0) && sizesValid)
		{
			decodeBitmapBits(reader,
			bitmappixelwidth,
			imageSize,
			paletteLocation,
			s,
			Math.abs(bitmapheight),
			Math.abs(bitmapwidth),
			numColours,
			flipHorizontal,
			flipAxis,
			setAddresses
			);
			result = true;
		}
		else
		{
			BlipStore.metafileTypes[5]++;
			result = false;
		}
		return result;
	}

	// pie given relative to its own bounding box
	private void addEmfPie(int l, int t, int r, int b, int x1, int y1, int x2, int y2, int fillColor, int lineColor, boolean fill)
		throws ParseException2
	{
		if (!rendering)
		{
			return;
		}
		// Unlike addWmfPie, the geometry is local to the pie's own box; e.g. box
		// (100,200)-(300,400) with point (150,250) stores (50,50).
		int boxes = 1; /*BS_NULL mode*/
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			boxes = 3;
		}
		DrawingShape shape = new DrawingShape();
		shape.setLeft(l);
		shape.setTop(t);
		shape.setRight(r);
		shape.setBottom(b);
		shape.type = 0;
		CustomGeometry geom = shape.customGeometry;
		geom.segmentTypes = new short[boxes];
		geom.segmentCount = boxes;
		geom.segmentParams = new short[boxes];
		geom.vertices = new int[8];
		geom.vertexCount = 8;
		geom.geoLeft = 0;
		geom.geoTop = 0;
		geom.geoRight = (r - l);
		geom.geoBottom = (b - t);
		geom.vertices[0] = 0;
		geom.vertices[1] = 0;
		geom.vertices[2] = (r - l);
		geom.vertices[3] = (b - t);
		geom.vertices[4] = (x1 - l);
		geom.vertices[5] = (y1 - t);
		geom.vertices[6] = (x2 - l);
		geom.vertices[7] = (y2 - t);
		geom.segmentTypes[0] = 22;
		geom.segmentParams[0] = 1;
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			shape.fillStyle.fillColor = fillColor;
			shape.fillStyle.setFillEnabled(true);
			geom.segmentTypes[1] = 3;
			geom.segmentTypes[2] = 4;
		}
		else
		{
			shape.fillStyle.setFillEnabled(false);
		}
		if (pen.width == 5/*PS_NULL mode*/)
		{
			shape.lineStyle.hidden = true;
		}
		else
		{
			shape.lineStyle.hidden = false;
			shape.lineStyle.color = lineColor;
		}
		LayoutHandler newshape = new LayoutHandler(shape);
		context.addShape(newshape);
		context.addPageBreak();
	}

	/**
	 * Builds a type-1 rectangle shape with optional outline and fill, including a pattern bitmap
	 * fill. Boxes with left > right or top > bottom are dropped. It serves EMF RECTANGLE and
	 * STRETCHBLT and WMF RECTANGLE and PATBLT.
	 */
	private void addRectangle(int l, int t, int r, int b, int fillColor, int lineColor, boolean fill, boolean outline)
		throws ParseException2
	{
		if (!rendering)
		{
			return;
		}
		DrawingShape shape = new DrawingShape();
		DebugLog2.log(2, "fillcolor %x\n", fillColor);
		shape.type = 1;
		shape.textNoWrap = true;
		shape.fillStyle.setFillEnabled(false);
		shape.setLeft(l);
		shape.setRight(r);
		shape.setTop(t);
		shape.setBottom(b);
		if ( (!outline) || (pen.width == 5/*PS_NULL mode*/) )
		{
			shape.lineStyle.hidden = true;
		}
		else
		{
			shape.lineStyle.hidden = false;
			shape.lineStyle.color = lineColor;
		}
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			if (shape.fillStyle == null)
			{
				shape.fillStyle = new ImageOptions();
			}
			shape.fillStyle.fillColor = fillColor;
			shape.fillStyle.setFillEnabled(true);
			if (brush.data != null)
			{
				shape.fillStyle.fillType = 1;
				attachBitmap(shape, brush.offset, brush.length);
			}
		}
		shape.lineStyle.lineWidth = pen.index;
		LayoutHandler newshape = new LayoutHandler(shape);

		DebugLog2.logMessage(2, ">DrawingItem [EMF]\n");
		if ((l > r) || (t > b))
		{
			DebugLog2.logMessage(logLevelFor(1), "rectangle - bad geometry, not sending it to layout\n");
		}
		else
		{
			context.addShape(newshape);
			context.addPageBreak();
		}
	}

	/**
	 * Seeds the EMF object table at indices 0x80000000..0x80000008: brushes from white through
	 * greys (0xC0C0C0, 0x808080, 0x404040) to black, a style-1 brush, then white, black and
	 * style-5 pens.
	 */
	private void addStockObjects(Hashtable objects)
	{
		ByteChunk2 bs = new ByteChunk2(0, 16777215);
		ByteChunk2 bs1 = new ByteChunk2(0, 12632256);
		ByteChunk2 bs2 = new ByteChunk2(0, 8421504);
		ByteChunk2 bs3 = new ByteChunk2(0, 4210752);
		ByteChunk2 bs4 = new ByteChunk2(0, 0);
		ByteChunk2 bs5 = new ByteChunk2(1, 16777215);
		MetafilePen e1 = new MetafilePen(0, 16777215);
		MetafilePen e2 = new MetafilePen(0, 0);
		MetafilePen e3 = new MetafilePen(5, 16777215);
		objects.put(new Long(0x80000000), bs);
		objects.put(new Long(0x80000001), bs1);
		objects.put(new Long(0x80000002), bs2);
		objects.put(new Long(0x80000003), bs3);
		objects.put(new Long(0x80000004), bs4);
		objects.put(new Long(0x80000005), bs5);
		objects.put(new Long(0x80000006), e1);
		objects.put(new Long(0x80000007), e2);
		objects.put(new Long(0x80000008), e3);
	}

	/**
	 * Reads the EMF header: bounds set windowWidth/Height, and the frame and the four size ints at
	 * 72..84 give frameOrigin and frameScale. For example, frame width 21000, lw1 1920 and lw2 320
	 * give frameScaleX 21000 * 1920 / 32000 = 1260. It then validates the signature and runs the
	 * two record passes.
	 */
	private void parseEmfHeader(BinaryReader2 reader, int length, ColorAdjuster mcb)
		throws ParseException2
	{
		initDefaults();
		reader.getInt(0);
		// This is the header record's own size, so replay begins at the next record.
		int initialPos = reader.getInt(4);
		boundsLeft     = reader.getInt(8);
		boundsTop      = reader.getInt(12);
		boundsRight    = reader.getInt(16);
		boundsBottom   = reader.getInt(20);
		frameLeft      = reader.getInt(24);
		frameBottom    = reader.getInt(28);
		frameRight     = reader.getInt(32);
		frameTop       = reader.getInt(36);
		int signature2 = reader.getInt(40);
		long lw1 = reader.getInt(72);
		long lh1 = reader.getInt(76);
		long lw2 = reader.getInt(80);
		long lh2 = reader.getInt(84);
		// Integer division of two longs; a zero lh2 or lw2 throws ArithmeticException here or
		// below.
		scaleRatio     = lh1 / lh2;

		int l0 = (frameRight - frameLeft);
		int t0 = (frameTop - frameBottom);
		frameScaleX     = l0 * lw1 / (100L * lw2);
		frameScaleY     = t0 * lh1 / (100L * lh2);
		frameOriginX = lw1 * frameLeft / (lw2 * 100L);
		frameOriginY = frameBottom * lh1 / (100L * lh2);
		DebugLog2.log(logLevelFor(1), "Frame l/r/w=%d/%d/%d width=%d in\n", frameLeft, frameRight, l0, (int)(l0 / 100 / 25.4));
		windowWidth       = boundsRight - boundsLeft;
		windowHeight      = boundsBottom - boundsTop;
		// The signature is checked after the header arithmetic but before any record is read.
		if (signature2 != 0x464D4520)
		{
			throw new ParseException2("Wrong EMF signature");
		}
		// first pass only collects the coordinate bounds, second pass renders
		rendering = false;
		parseEmfRecords(reader, initialPos, length, mcb);
		// minX..maxY are not reset here, so they keep any values from an earlier replay on this
		// instance.
		srcWidth  = (maxX - minX);
		srcHeight = (maxY - minY);
		rendering = true;
		parseEmfRecords(reader, initialPos, length, mcb);
	}

	/**
	 * Same as addRectangle but with shape type 2; used for the WMF record 0x61C.
	 */
	private void addRoundRect(int l, int t, int r, int b, int fillColor, int lineColor, boolean fill, boolean outline)
		throws ParseException2
	{
		if (!rendering)
		{
			return;
		}
		DrawingShape shape = new DrawingShape();
		DebugLog2.log(2, "fillcolor %x\n", fillColor);
		shape.type = 2;
		shape.textNoWrap = true;
		shape.fillStyle.setFillEnabled(false);
		shape.setLeft(l);
		shape.setRight(r);
		shape.setTop(t);
		shape.setBottom(b);
		if ( (!outline) || (pen.width == 5/*PS_NULL mode*/) )
		{
			shape.lineStyle.hidden = true;
		}
		else
		{
			shape.lineStyle.hidden = false;
			shape.lineStyle.color = lineColor;
		}
		if ( (fill) && (brush.width != 1/*BS_NULL mode*/) )
		{
			if (shape.fillStyle == null)
			{
				shape.fillStyle = new ImageOptions();
			}
			shape.fillStyle.fillColor = fillColor;
			shape.fillStyle.setFillEnabled(true);
			if (brush.data != null)
			{
				shape.fillStyle.fillType = 1;
				attachBitmap(shape, brush.offset, brush.length);
			}
		}
		shape.lineStyle.lineWidth = pen.index;
		LayoutHandler newshape = new LayoutHandler(shape);

		DebugLog2.logMessage(2, ">DrawingItem [EMF]\n");
		if ((l > r) || (t > b))
		{
			DebugLog2.logMessage(logLevelFor(1), "rectangle - bad geometry, not sending it to layout\n");
		}
		else
		{
			context.addShape(newshape);
			context.addPageBreak();
		}
	}

	/**
	 * Emits a line as a box spanning both end points, with flip flags keeping the direction; e.g.
	 * (100,50) to (20,80) gives left 20, right 100, flipHorizontal, top 50, bottom 80.
	 */
	private void addLine(int x1, int y1, int x2, int y2, int lineColor)
		throws ParseException2
	{
		if (!rendering)
		{
			return;
		}
		DrawingShape shape = new DrawingShape();
		shape.type = 20;
		if (x1 <= x2)
		{
			shape.setLeft(x1);
			shape.setRight(x2);
		}
		else
		{
			shape.setLeft(x2);
			shape.setRight(x1);
			shape.flipHorizontal = true;
		}
		if (y1 <= y2)
		{
			shape.setTop(y1);
			shape.setBottom(y2);
		}
		else
		{
			shape.setTop(y2);
			shape.setBottom(y1);
			shape.flipVertical = true;
		}
		shape.lineStyle.hidden = false;
		shape.lineStyle.lineWidth = pen.index;
		if (pen.width == 5/*PS_NULL mode*/)
		{
			shape.lineStyle.hidden = true;
		}
		shape.lineStyle.color = lineColor;
		LayoutHandler newshape = new LayoutHandler(shape);
		context.addShape(newshape);
		context.addPageBreak();
	}

	/**
	 * Places buf, which holds decoded 3-byte pixels, as a type-75 picture at (x, y) with the given
	 * bounds. It does not check rendering, so callers must.
	 */
	private void addBitmap(int srcHeight, int srcWidth, int boundsHeight, int boundsWidth, int x, int y)
		throws ParseException2
	{
		int size    = srcHeight * srcWidth * 3;
		DrawingShape shape = new DrawingShape();
		shape.type                = 75;
		shape.textNoWrap          = true;
		shape.lineStyle.hidden    = true;
		shape.fillStyle.setFillEnabled(false);
		shape.setLeft(x);
		shape.setRight(shape.getLeft(0) + boundsWidth);
		shape.setTop(y);
		shape.setBottom(shape.getTop(0) + boundsHeight);
		PatternImage image = new PatternImage(shape);
		image.data     = buf;
		image.flags = buf.length;
		image.srcHeight    = srcHeight;
		image.srcWidth     = srcWidth;
		image.boundsHeight = boundsHeight;
		image.boundsWidth  = boundsWidth;
		image.components   = 3;
		image.bitsPerComponent= 8;
		image.isDib        = true;
		shape.pictureFill = image;
		LayoutHandler newshape = new LayoutHandler(shape);
		DebugLog2.log(2, ">Shape [Blip.convert()] type=%d", shape.type);
		DebugLog2.log(2, "LTRB=%d/%d/%d/%d\n", shape.getLeft(0), shape.getTop(0), shape.getRight(0), shape.getBottom(0));
		context.addShape(newshape);
		context.addPageBreak();
	}

	/**
	 * The first clip is stored as given; later ones are intersected with it. No overlap leaves a
	 * zero-size clip at (left, top). Nothing happens when state is null.
	 */
	private void setClipRect(int left, int top, int right, int bottom)
	{
		if (state != null)
		{
			if (state.clipTopLeft == null)
			{
				state.clipTopLeft = new Vector22(left, top);
				state.clipBottomRight = new Vector22(right, bottom);
			}
			else
			{
				Vector22 newTopLeft = new Vector22(0,0);
				Vector22 newBottomRight = new Vector22(0,0);
				if (intersectsClip(left, top, right, bottom, newTopLeft, newBottomRight))
				{
					state.clipTopLeft = (Vector22)newTopLeft.copyAsObject();
					state.clipBottomRight = (Vector22)newBottomRight.copyAsObject();
				}
				else
				{
					state.clipTopLeft = new Vector22(left, top);
					state.clipBottomRight = new Vector22(left, top);
				}
			}
		}
	}

	/**
	 * Sign-extends the low 16 bits; e.g. 0xFFFE gives -2 and 0x7FFF stays 32767.
	 */
	private int toShort(int i)
	{
		return (short)i;
	}

	/**
	 * Hands the object at index to attachTo; an index outside the table throws from
	 * Vector.elementAt.
	 */
	private void selectObjectAt(int index)
	{
		objectTable.size();
		ObjectSlot obj = (ObjectSlot)(objectTable.elementAt(index));
		obj.attachTo(this);
	}

	/**
	 * WMF mapping with integer math; e.g. destWidth 6000, windowWidth 1000, originX 100 and coord
	 * 600 give 3000.
	 */
	private int scaleX(int coord)
	{
		return destWidth * (coord - originX) / windowWidth;
	}

	private int scaleY(int coord)
	{
		return destHeight * (coord - originY) / windowHeight;
	}

	/**
	 * In the bounds pass it returns coord unchanged and widens minX/maxX. In the drawing pass,
	 * mode 8 with nonzero extents applies the transform's x scale and offset, window to viewport,
	 * frame origin and frame scale; mode 1 skips window/viewport; any other mode maps linearly
	 * from the bounds.
	 */
	private int mapX(int coord)
	{
		int resultX = coord;
		if (!rendering)
		{
			if (coord < minX)
			{
				minX = coord;
			}
			if (coord > maxX)
			{
				maxX = coord;
			}
		}
		else
		{
			int mapMode = state.mapMode;
			int windowExtX = (int)state.windowExt.x;
			int windowExtY = (int)state.windowExt.y;
			int viewportExtX = (int)state.viewportExt.x;
			int viewportExtY = (int)state.viewportExt.y;
			int originX = (int)state.windowOrigin.x;
			int originY = (int)state.windowOrigin.y;
			int viewportOriginX = (int)state.viewportOrigin.x;
			int viewportOriginY = (int)state.viewportOrigin.y;
			if ( (windowExtX != 0) && (viewportExtX != 0) && (mapMode == 8) )
			{
				double x = (double)(coord * state.transform.m00 + state.transform.tx);
				x = (viewportExtX) * (x - originX) / windowExtX + viewportOriginX;
				x -= frameOriginX;
				resultX = (int)(x * destWidth / frameScaleX);
			}
			else if (mapMode == 1)
			{
				// E.g. scale 1, offset 0, coord 500, frameOriginX 100, destWidth 1000 and
				// frameScaleX 2000 give 400 * 1000 / 2000 = 200.
				double x = (double)(coord * state.transform.m00 + state.transform.tx);
				x -= frameOriginX;
				resultX = (int)(x * destWidth / frameScaleX);
			}
			else
			{
				// The coordinate equal to minX maps to 0 without dividing; other coordinates
				// divide by srcWidth, which throws when it is 0.
				if ((coord - minX) == 0)
					resultX = 0;
				else
					resultX = destWidth * (coord - minX) / srcWidth;
			}
		}
		return resultX;
	}

	/**
	 * Same three cases as mapX, using the transform's y scale m11 and offset ty, the y extents and
	 * origins, frameOriginY, frameScaleY and srcHeight.
	 */
	private int mapY(int coord)
	{
		int resultY = coord;
		if (!rendering)
		{
			if (coord < minY)
			{
				minY = coord;
			}
			if (coord > maxY)
			{
				maxY = coord;
			}
		}
		else
		{
			int mapMode = state.mapMode;
			int windowExtX = (int)state.windowExt.x;
			int windowExtY = (int)state.windowExt.y;
			int viewportExtX = (int)state.viewportExt.x;
			int viewportExtY = (int)state.viewportExt.y;
			int originX = (int)state.windowOrigin.x;
			int originY = (int)state.windowOrigin.y;
			int viewportOriginX = (int)state.viewportOrigin.x;
			int viewportOriginY = (int)state.viewportOrigin.y;

			if ( (windowExtY != 0) && (viewportExtY != 0) && (mapMode == 8) )
			{
				double y = (double)(coord * state.transform.m11 + state.transform.ty);
				y = (viewportExtY) * (y - originY) / windowExtY +  viewportOriginY;
				y -= frameOriginY;
				resultY = (int)(y * destHeight / frameScaleY);
			}
			else if (mapMode == 1)
			{
				double y = (double)(coord * state.transform.m11 + state.transform.ty);
				y -= frameOriginY;
				resultY = (int)(y * destHeight / frameScaleY);
			}
			else
			{
				if ((coord - minY) == 0)
					resultY = 0;
				else
					resultY = destHeight * (coord - minY) / srcHeight;
			}
		}
		return resultY;
	}

	/**
	 * Reinterprets the 32-bit pattern as a float through a hex round trip; e.g. 0x3F800000 gives
	 * 1.0f.
	 */
	private float hexToFloat(long hex)
	{
		String phex = Integer.toHexString( new Long(hex).intValue());
		return Float.intBitsToFloat( new Long( Long.parseLong(phex, 16)).intValue() );
	}

	/**
	 * Converts a font height with mapY's scaling but without origins. In mode 8 the extent ratio
	 * is integer-divided before m11 applies. E.g. mode 1, height 120, m11 1, destHeight 1000 and
	 * frameScaleY 2000 give 60, which the caller divides by 10.
	 */
	private int scaleFontSize(int fontFileSize)
	{
		int mapMode = state.mapMode;
		int windowExtX = (int)state.windowExt.x;
		int windowExtY = (int)state.windowExt.y;
		int viewportExtX = (int)state.viewportExt.x;
		int viewportExtY = (int)state.viewportExt.y;
		int originX = (int)state.windowOrigin.x;
		int originY = (int)state.windowOrigin.y;
		int viewportOriginX = (int)state.viewportOrigin.x;
		int viewportOriginY = (int)state.viewportOrigin.y;
		int fontScaledSize;
		if ( (windowExtY != 0) && (viewportExtY != 0) && (mapMode == 8) )
		{
			fontScaledSize = (int)((double)(fontFileSize * viewportExtY / windowExtY * state.transform.m11)
				* destHeight / frameScaleY);
		}
		else if (mapMode == 1)
		{
			fontScaledSize = (int)((double)(fontFileSize * state.transform.m11) * destHeight / frameScaleY);
		}
		else
		{
			if ((fontFileSize - minY) == 0)
				fontScaledSize = 0;
			else
				fontScaledSize = destHeight * (fontFileSize) / srcHeight;
		}
		return fontScaledSize;
	}

	/**
	 * Gives a record name for log lines only; unknown opcodes give UNKNOWN.
	 */
	private String wmfRecordName(int opcode)
	{
		String recordName = "UNKNOWN";

		switch (opcode)
		{
			case 0x00: recordName = "END"; break;
			case 0x1E: recordName = "SAVEDC"; break;
			case 0x0102: recordName = "SETBKMODE"; break;
			case 0x0103: recordName = "SETMAPMODE"; break;
			case 0x0104: recordName = "SETROP2"; break;
			case 0x0105: recordName = "SETRELABS"; break;
			case 0x0106: recordName = "SETPOLYFILLMODE"; break;
			case 0x0107: recordName = "SETSTRETCHBLTMODE"; break;
			case 0x0108: recordName = "SETTEXTCHAREXTRA"; break;
			case 0x0127: recordName = "RESTOREDC"; break;
			case 0x012D: recordName = "SELECTOBJECT"; break;
			case 0x012E: recordName = "SETTEXTALIGN"; break;
			case 0x01F0: recordName = "DELETEOBJECT"; break;
			case 0x0201: recordName = "SETBKCOLOR"; break;
			case 0x0209: recordName = "SETTEXTCOLOR"; break;
			case 0x020A: recordName = "SETTEXTJUSTIFICATION"; break;
			case 0x020B: recordName = "SETWINDOWORG"; break;
			case 0x020C: recordName = "SETWINDOWEXT"; break;
			case 0x0213: recordName = "LINETO"; break;
			case 0x0214: recordName = "MOVETO"; break;
			case 0x02FA: recordName = "CREATEPENINDIRECT"; break;
			case 0x02FB: recordName = "CREATEFONTINDIRECT"; break;
			case 0x02FC: recordName = "CREATEBRUSHINDIRECT"; break;
			case 0x0324: recordName = "POLYGON"; break;
			case 0x0325: recordName = "POLYLINE"; break;
			case 0x0412: recordName = "SCALEVIEWPORTEXT"; break;
			case 0x0415: recordName = "EXCLUDECLIPRECT"; break;
			case 0x0416: recordName = "INTERSECTCLIPRECT"; break;
			case 0x0418: recordName = "ELLIPSE"; break;
			case 0x041B: recordName = "RECTANGLE"; break;
			case 0x0521: recordName = "TEXTOUT"; break;
			case 0x0538: recordName = "POLYPOLYGON"; break;
			case 0x061D: recordName = "PATBLT"; break;
			case 0x0626: recordName = "ESCAPE"; break;
			case 0x06FF: recordName = "CREATEREGION"; break;
			case 0x0A32: recordName = "EXTTEXTOUT"; break;
			case 0x0F43: recordName = "STRETCHDIB"; break;
			default: break;
		}
		return recordName;
	}

	/**
	 * EMF counterpart of wmfRecordName, also used only in log text.
	 */
	private String emfRecordName(int type)
	{
		String recordName = "UNKNOWN";
		switch (type)
		{
			case 1: recordName = "HEADER"; break;
			case 9: recordName = "SETWINDOWEXTEX"; break;
			case 10: recordName = "SETWINDOWORGEX"; break;
			case 11: recordName = "SETVIEWPORTEXTEX"; break;
			case 12: recordName = "SETVIEWPORTORGEX"; break;
			case 13: recordName = "SETBRUSHORGEX"; break;
			case 14: recordName = "END"; break;
			case 17: recordName = "SETMAPMODE"; break;
			case 18: recordName = "SETMETARGN"; break;
			case 19: recordName = "SETPOLYFILLMODE"; break;
			case 20: recordName = "SETROP2"; break;
			case 21: recordName = "SETSTRETCHBLTMODE"; break;
			case 22: recordName = "SETTEXTALIGN"; break;
			case 24: recordName = "SETTEXTCOLOR"; break;
			case 25: recordName = "SETBKCOLOR"; break;
			case 27: recordName = "MOVETOEX"; break;
			case 29: recordName = "EXCLUDECLIPRECT"; break;
			case 30: recordName = "INTERSECTCLIPRECT"; break;
			case 33: recordName = "SAVEDC"; break;
			case 34: recordName = "RESTOREDC"; break;
			case 37: recordName = "SELECTOBJECT"; break;
			case 38: recordName = "CREATEPEN"; break;
			case 39: recordName = "CREATEBRUSHINDIRECT"; break;
			case 40: recordName = "DELETEOBJECT"; break;
			case 43: recordName = "RECTANGLE"; break;
			case 54: recordName = "LINETO"; break;
			case 59: recordName = "BEGINPATH"; break;
			case 60: recordName = "ENDPATH"; break;
			case 61: recordName = "CLOSEFIGURE"; break;
			case 62: recordName = "FILLPATH"; break;
			case 70: recordName = "COMMENT";  break;
			case 76: recordName = "BITBLT"; break;
			case 77: recordName = "STRETCHBLT"; break;
			case 81: recordName = "STRETCHDIBITS"; break;
			case 82: recordName = "EXTCREATEFONTINDIRECTW"; break;
			case 83: recordName = "EXTTEXTOUTA";  break;
			case 84: recordName = "EXTTEXTOUTW";  break;
			case 86: recordName = "POLYGON16"; break;
			case 91: recordName = "POLYPOLYGON16"; break;
			case 94: recordName = "CREATEDIBPATTERNBRUSHPT"; break;
			default: break;
		}
		return recordName;
	}

	/**
	 * Copies the image bytes, inflates them if needed and sets destWidth/Height from the target
	 * shape. Most blips become a picture fill of c.style. WMF/EMF signatures are replayed inside a
	 * group instead, wrapped in optional fill shapes. Returns false only for a picture blip with
	 * render false; throws on bad sizes or a failed inflate.
	 */
	boolean renderBlip(TextRunState c, boolean render)
		throws ParseException2
	{
		DrawingShape fillShape = null;
		if (source != null)
		{
			if (imageSize < 0)
			{
				throw new ParseException2("Invalid blip size");
			}
			// The bytes are copied afresh on each call, replacing any decoded pixels left in buf
			// by a previous replay.
			buf = new byte[imageSize];
			for (int i = 0; i < imageSize; i++)
			{
				buf[i] = (byte)source.readByte(imageOffset + i);
			}
		}

		byte psdatas[] = null;
		if (compressed && compressionType == 0)
		{
			// deflate cannot expand its input by more than a factor of 1032
			if ((uncompressedSize < 0) || ((long)uncompressedSize > (long)imageSize * 1032L))
			{
				throw new ParseException2("Uncompressed size mismatch");
			}
			psdatas = new byte[uncompressedSize];
			int result = 0;
			// Both paths must produce exactly uncompressedSize bytes;
			// AppSettings.useStreamInflater picks which one runs.
			if (!AppSettings.useStreamInflater)
			{
				Inflater inflater = new Inflater();
				inflater.setInput(buf, 0, imageSize);
				try
				{
					result = inflater.inflate(psdatas);
				}
				catch (DataFormatException e)
				{
					throw new ParseException2(e.toString());
				}
				finally
				{
					inflater.end();
				}
			}
			else
			{
				try
				{
					InflatingInputStream zIn = new InflatingInputStream(new ByteArrayInputStream(buf));
					for (result = 0; result < uncompressedSize; result++)
					{
						int z = zIn.read();
						// An early end of stream leaves result short, which the size check below
						// rejects.
						if (z < 0)
							break;
						psdatas[result] = (byte)z;
					}
					zIn.close();
				}
				catch(IOException e)
				{
					throw new ParseException2(e.toString());
				}
			}
			if (result != uncompressedSize)
			{
				throw new ParseException2("Uncompressed size mismatch");
			}
		}
		// Must be set before replay because every scale and map function divides or multiplies by
		// these.
		destWidth = c.style.getRight(0) - c.style.getLeft(0);
		destHeight = c.style.getBottom(0) - c.style.getTop(0);
		int indent = DebugLog2.indents[2];
		// Replay is chosen for type 3 with 0x216/0x217, type 2 with 0x3D4, or signature 0x3D5 of
		// any type; everything else is drawn as a picture.
		boolean drawAsPicture = !((blipType == 3) && ( (blipSignature == 0x216) || (blipSignature == 0x217) ));
		drawAsPicture = !( ((blipType == 2) && (blipSignature == 0x3D4)) || (blipSignature == 0x3D5) ) && drawAsPicture;
		if (drawAsPicture)
		{
			PatternImage pi = new PatternImage(c.style);
			pi.data = buf;
			pi.flags = buf.length;
			c.style.pictureFill = pi;
			if (!render)
			{
				return false;
			}
			LayoutHandler newshape = new LayoutHandler(c.style);
			DebugLog2.log(2, ">Shape [Blip.convert()] type=%d blipNum=%d ", c.style.type, c.ownerId);
			DebugLog2.log(2, "LTRB=%d/%d/%d/%d\n", c.style.getLeft(0), c.style.getTop(0), c.style.getRight(0), c.style.getBottom(0));
			context.addShape(newshape);
			if (c.style.isWordArt())
			{
				c.style.writeWordArtText(context);
			}
			context.addPageBreak();
		}
		else
		{
			GroupShape group = new GroupShape(c.style);
			DebugLog2.logMessage(2, ">Group for blip [Blip.convert()]\n");
			group.groupLeft   = 0;
			group.groupTop    = 0;
			group.groupRight  = destWidth;
			group.groupBottom = destHeight;
			// The group spans the whole target frame, in the same units as the shapes emitted by
			// the add* helpers.
			context.addComment(group);
			DebugLog2.setIndent(2, indent + 4);
			LayoutHandler newshape;
			if (c.style.fillStyle.isFillEnabled())
			{
				new DrawingShape();
				fillShape = c.style.copyShape();
				fillShape.setLeft(0);
				fillShape.setTop(0);
				fillShape.setRight(destWidth);
				fillShape.setBottom(destHeight);
				int fillType = c.style.fillStyle.fillType;
				// With tile mode on and a fill type other than 1..3, a plain copy of the fill is
				// emitted first.
				if ( (c.style.fillStyle.tileMode) &&
					 (fillType != 1) &&
					 (fillType != 2) &&
					 (fillType != 3) )
				{
					new DrawingShape();
					DrawingShape fs = fillShape.copyShape();
					LayoutHandler fillItem = new LayoutHandler(fs);
					context.addShape(fillItem);
					if (c.style.isWordArt())
					{
						c.style.writeWordArtText(context);
					}
					context.addPageBreak();
				}
				// Type-11 fill is emitted before the records and type 12 after them, so the
				// replayed shapes sit between the two.
				fillShape.fillStyle.fillType = 11;
				newshape = new LayoutHandler(fillShape);
				// Opacity is in 1/65536 units; e.g. 0x8000 logs 50% transparency.
				DebugLog2.log(2, ">WMF/EMF Fill; color=0x%x transparency=%d%%\n", fillShape.fillStyle.fillColor,
						100 - (int)(100.0 * fillShape.fillStyle.fillOpacity / 65536.0 + 0.5));
				context.addShape(newshape);
				if (c.style.isWordArt())
				{
					c.style.writeWordArtText(context);
				}
				context.addPageBreak();
			}
			else
			{
				// Without a fill, the target gets an opaque white fill of type 0 and no closing
				// shape is emitted, since newshape stays null.
				c.style.fillStyle.setFillEnabled(true);
				c.style.fillStyle.fillType = 0;
				c.style.fillStyle.fillColor = 0x00FFFFFF;
				c.style.fillStyle.fillOpacity = 0x10000;
				newshape = null;
			}
			if (psdatas == null)
			{
				psdatas = buf;
			}
			ByteArraySource bas = new ByteArraySource(psdatas);
			// Other blip types reaching this branch emit only the group and any fill shapes.
			if (blipType == 3)
			{
				parseWmfRecords(bas, psdatas.length, c.style.colorAdjuster);
			}
			else if (blipType == 2)
			{
				parseEmfHeader(bas, psdatas.length, c.style.colorAdjuster);
			}
			if ( (c.style.fillStyle.isFillEnabled()) && (fillShape != null) && (newshape != null) )
			{
				DrawingShape bs = fillShape.copyShape();
				bs.fillStyle.fillType = 12;
				LayoutHandler bitmapItem = new LayoutHandler(bs);
				context.addShape(bitmapItem);
				context.addPageBreak();
			}
			DebugLog2.setIndent(2, indent);
			// Closes the group opened by addComment above.
			context.addLineBreak();
		}
		return true;
	}

	/**
	 * Renders the blip into the given shape with drawing enabled.
	 */
	public void renderShape(DrawingShape shape)
		throws ParseException2
	{
		renderBlip(new TextRunState(shape), true);
	}
}
