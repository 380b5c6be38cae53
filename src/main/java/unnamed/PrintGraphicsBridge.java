/*
 * Translates a PostScript-style Painter command stream (paths, transforms, gsave/grestore, text,
 * images and gradients) into calls on a render engine made by a RenderFactory, and writes each
 * page through a PageWriter. Calls must come in order: writeHeader starts the PageRecord job,
 * beginPage opens a writer for each accepted page, drawing calls follow, endPage closes the page,
 * and finish ends the job and releases fonts. All drawing goes through graphicsState; gsave pushes
 * it and continues on a copy. Font faces come from a static catalog shared by bridges of the same
 * driver class. Image data streams to a temporary file between drawImage, writeHex and endImage.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;

/**
 * Output is gated by isSuppressed. In preview mode, or on pages the destination rejects, most
 * painting and style-setting calls return early, while transforms and path building still run.
 */
public class PrintGraphicsBridge extends Painter {
   /**
    * Stretches grid spacing and line-width margins in drawGrid's diagonal mode, where lines run at
    * 45 degrees.
    */
   private static final double sqrtTwo = Math.sqrt(2.0);
   /**
    * Read by getFontRegistry under the class lock, which runs LazyInitTask itself while this is
    * still null.
    */
   static FontCatalog2 catalog;
   /**
    * init starts its background load only while this is false; nothing in this class sets it.
    */
   static boolean initialised;
   /**
    * Built on the first getSharedFontCache call and reused after that; createTextRun reads
    * encoding tables from it.
    */
   private static FontCache sharedFontCache = null;
   /**
    * Maps a font name to a substitute name. The static block fills it, and resetDownloads applies
    * it to the face array through substituteFont.
    */
   private static HashMap fontSubstitutions = new HashMap();
   /**
    * Maps a style name to the face whose glyphs splitTextRuns uses for the characters that face
    * covers.
    */
   private static HashMap cjkSubstitutions = new HashMap();
   /**
    * Created by writeHeader. beginPage asks it for each page writer and finish ends it, so
    * writeHeader must come before the first page.
    */
   private PageRecord printJob;
   /**
    * Set only when beginPage accepts a page and reset to null by endPage, so painting with it is
    * guarded by isSuppressed.
    */
   private PageWriter pageWriter;
   /**
    * Padding that writeHex writes after every full image row. It is null when the encoder needs no
    * padding or the image goes out as it is. A new array is zero-filled, so the padding bytes are
    * zeros.
    */
   private byte[] imageBuffer;
   /**
    * Bytes still missing from the current image row; it counts down in writeHex and resets to
    * rowBytes at each row end.
    */
   private int rowBytesLeft;
   /**
    * Bytes per image row before padding, set by drawImage to three bytes per source pixel.
    */
   private int rowBytes;
   /**
    * writeHeader resets it to 0, and it rises for each page that is not a suppressed layout pass.
    * It is the page number handed to the destination filter.
    */
   private int pageCount;
   /**
    * Whether the current page was accepted; when false, isSuppressed is also true.
    */
   private boolean pageActive;
   /**
    * Text colour parked by saveFont and put back by restoreFont together with savedFont.
    */
   private int savedColor;
   /**
    * Named states stored by saveGstate, with the map created on first use.
    */
   private Map savedStates;
   /**
    * Point recorded by markCurrentPoint for returnToMark; returnToMark dereferences it, so it
    * needs a mark first.
    */
   private Point savedPoint;
   /**
    * Replaced on every drawImage; writeHex and endImage read it, so a drawImage must come before
    * them.
    */
   private ImageOutputState imageState;
   /**
    * Holds the states pushed by gsave; the top entry is the state grestore brings back.
    */
   private final Stack stateStack = new Stack();
   /**
    * The single slot for saveMatrix and restoreMatrix, used by the arc and quadrant helpers. A
    * second saveMatrix before restoreMatrix overwrites it.
    */
   private final Matrix2D savedMatrixA = new Matrix2D();
   /**
    * A separate single slot for saveCenterMatrix and restoreCenterMatrix, so it survives the arc
    * helpers' use of savedMatrixA.
    */
   private final Matrix2D savedMatrixB = new Matrix2D();
   /**
    * Font taken off the state by saveFont; restoreFont does nothing while this is null.
    */
   private FontInstance savedFont = null;
   /**
    * Grouper looked up for this bridge's driver class; its faces array is the one this bridge
    * reads and edits.
    */
   private final FontFaceGrouper fontConfig;
   /**
    * The same array object as fontConfig.faces, so substituteFont writes through to the grouper,
    * and finish releases these faces for every user of that grouper.
    */
   private final FontEntry[] fonts;
   /** The catalog's shared face array, from which every driver's faces are grouped. */
   private final FontEntry[] catalogIndex;
   /**
    * Creates every engine object this class uses: font requests, fonts, colours, shadings, text
    * elements and the print job.
    */
   private final RenderFactory engineFactory;
   /**
    * Supplies the configured paper size in beginPage and is attached as the job's callback in
    * writeHeader.
    */
   private final JobCallback jobSettings;
   /**
    * Current drawing state: matrix, path, line settings, font and text colour. gsave, grestore,
    * saveGstate and restoreGstate replace this object rather than edit it.
    */
   private PageGraphicsState graphicsState;
   /**
    * Clip save stack for clipSave and clipRestore. It belongs to the bridge, so every state copy
    * made by gsave shares it.
    */
   private final Stack clipStack;
   private final Path pathCollector;

   /**
    * Builds the per-driver font state before any page exists; getFontRegistry may load the catalog
    * on this thread first.
    */
   public PrintGraphicsBridge(RenderFactory factory, JobCallback jobSettings) {
      // The registry is keyed by the driver's class, so bridges for the same driver share one
      // FontFaceGrouper and its faces array.
      FontCatalog2 registry = getFontRegistry();
      // Needs a registry entry for the driver's class; without one, reading faces below throws
      // NullPointerException.
      this.fontConfig = (FontFaceGrouper)registry.get(factory.getDriver().getClass());
      this.catalogIndex = registry.getDescriptors();
      this.fonts = this.fontConfig.faces;
      FontEntry[] entries = this.fonts;
      int count = entries.length;

      // Each FontFallbackSelector face is handed the factory through setPrinterCapabilities; other
      // face types need nothing here.
      for (int index = 0; index < count; index++) {
         FontEntry entry = entries[index];
         if (entry instanceof FontFallbackSelector) {
            ((FontFallbackSelector)entry).setPrinterCapabilities(factory);
         }
      }

      this.engineFactory = factory;
      this.jobSettings = jobSettings;
      // The starting state is built from the factory; gsave later duplicates it with the copy
      // constructor.
      this.graphicsState = new PageGraphicsState(factory);
      this.clipStack = new Stack();
      this.pathCollector = new Path();
   }

   // Gives a font without face metrics the metrics of its substitute.
   private void substituteFont(String fontName, String substituteName) {
      // -1 means not found yet. Each index keeps the first case-insensitive match, so a later
      // duplicate name is ignored.
      int fontIndex = -1;
      int substituteIndex = -1;

      for (int index = 0; index < this.fonts.length; index++) {
         FontEntry entry = this.fonts[index];
         if (fontIndex == -1 && entry.baseName.compareToIgnoreCase(fontName) == 0) {
            fontIndex = index;
         }

         if (substituteIndex == -1 && entry.baseName.compareToIgnoreCase(substituteName) == 0) {
            substituteIndex = index;
         }

         // Stops once both names are found; if either name is absent, nothing changes.
         if (fontIndex != -1 && substituteIndex != -1) {
            break;
         }
      }

      if (fontIndex != -1 && substituteIndex != -1) {
         FontEntry font = this.fonts[fontIndex];
         // Only a face with no face info of its own is patched, and only from a substitute that
         // has face info. For example, when resetDownloads passes a pair whose first face lacks
         // face info, that face gets the second face's weights, bounding box and flags but keeps
         // its own baseName.
         if (font.encoding == null) {
            FontEntry substitute = this.fonts[substituteIndex];
            if (substitute.encoding != null) {
               FontFaceInfo faceInfo = new FontFaceInfo(
                  font.baseName,
                  substitute.encoding.weight,
                  substitute.encoding.weightBold,
                  substitute.encoding.weightItalic,
                  substitute.encoding.weightBoldItalic,
                  substitute.encoding.weightFixed,
                  substitute.encoding.fontBBox,
                  substitute.encoding.isSymbolic,
                  substitute.encoding.isItalic,
                  substitute.encoding.family
               );
               // The slot gets a new FontEntry built from the old one, with cached data and flags
               // reset so nothing derived from the old metrics is reused. this.fonts is the
               // FontFaceGrouper's own array, so every user of that grouper sees the replacement.
               font = new FontEntry(font);
               font.regularMetrics = null;
               font.boldMetrics = null;
               font.italicMetrics = null;
               font.boldItalicMetrics = null;
               font.weight = 0;
               font.dirty = false;
               font.encoding = faceInfo;
               this.fonts[fontIndex] = font;
            }
         }
      }
   }

   /**
    * Gives the offset of the first grid line from the local origin, so that lines fall on
    * multiples of spacing in the outer coordinates. Java's % keeps the sign of -origin, hence the
    * correction. Origin 25, spacing 10, margin 1: -25 % 10 is -5, and adding 10 gives 5. Origin
    * 31, spacing 10, margin 2: -1 becomes 9, and since 9 >= 8 the line moves back to -1, so a line
    * whose width reaches into the area is still drawn.
    */
   private static double wrapOffset(double origin, int spacing, double margin) {
      double offset = -origin % spacing;
      if (offset < 0.0) {
         offset += spacing;
      }

      return offset >= spacing - margin ? offset - spacing : offset;
   }

   /**
    * Horizontal scale that stretches the engine font's advance to the style's own width: a style
    * width of 12 over an engine sum of 10 gives 1.2. drawText applies it per character when the
    * two widths disagree.
    */
   private float measureTextWidth(TextStyle2 style, String text, FontInstance font) throws ParseException2 {
      float measured = (float)style.measureText(text, false);
      float summed = this.sumCharWidths(style, text, font);
      return measured / summed;
   }

   /**
    * Gives an index into BorderNames.fontNames, which therefore needs at least 6 entries. Pitch wins
    * over style: pitch 1 gives 4 and pitch 2 gives 5. Otherwise italic alone gives 0, bold alone
    * 3, neither 1, and bold italic keeps 2.
    */
   private int classifyBorder(FontFaceInfo faceInfo) {
      int index = 2;
      if (faceInfo.family == 1) {
         index = 4;
      } else if (faceInfo.family == 2) {
         index = 5;
      } else if (faceInfo.isSymbolic) {
         if (!faceInfo.isItalic) {
            index = 0;
         }
      } else if (faceInfo.isItalic) {
         index = 3;
      } else {
         index = 1;
      }

      return index;
   }

   /**
    * How far the engine font's summed width drifts from the style's width, truncated to whole
    * units. drawText draws each character separately when this exceeds 3. A style width of 100
    * against a sum of 104.6 gives 4.
    */
   private int measureCharDelta(TextRun2 anchor, String text, FontInstance font) throws ParseException2 {
      float measured = (float)anchor.style.measureText(text, false);
      float summed = this.sumCharWidths(anchor.style, text, font);
      float delta = Math.abs(summed - measured);
      return (int)delta;
   }

   /**
    * Builds a text transform that mirrors and rotates about (centerX, centerY) and then applies
    * the current matrix, so the pivot stays fixed. drawText pivots at the current point with no
    * mirroring; drawImage pivots at the centre of the image bounds and mirrors according to the
    * image flags.
    */
   private Matrix2D buildTextMatrix(double angle, boolean flipX, boolean flipY, double centerX, double centerY) {
      Matrix2D matrix = new Matrix2D(1.0, 0.0, 0.0, 1.0, -centerX, -centerY);
      if (flipX) {
         matrix.scale(-1.0, 1.0, true);
      }

      if (flipY) {
         matrix.scale(1.0, -1.0, true);
      }

      matrix.rotate(angle, true);
      matrix.translate(centerX, centerY, true);
      matrix.concat(this.graphicsState.matrix);
      return matrix;
   }

   /**
    * Builds a width table for the target charset from the source font's widths. Each target code
    * is mapped back into the source charset and its width is looked up there. Codes at or past
    * source.extraCount reuse the last width: with extraCount 256, a mapped code 300 takes
    * ranges[255]. The counts and extraCount come from target, and extraRanges is dropped.
    */
   private FontHeader remapEncoding(FontHeader source, TextRecord sourceCharset, FontHeader target, TextRecord targetCharset) {
      FontHeader result = source.copy();
      result.countA = target.countA;
      result.countB = target.countB;
      result.countC = target.countC;
      result.countD = target.countD;
      result.extraCount = target.extraCount;
      result.ranges = new short[target.ranges.length];
      // Holds one target character code per width slot; each code is mapped back to a source index
      // below.
      int[] codes = CharMapper.mapCodes(targetCharset, target.ranges.length);

      for (int index = 0; index < codes.length; index++) {
         int mapped = CharMapper.mapChar(sourceCharset, (char)codes[index]);
         short width;
         if (mapped < source.extraCount) {
            width = source.ranges[mapped];
         } else {
            width = source.ranges[source.extraCount - 1];
         }

         result.ranges[index] = width;
      }

      result.extraRanges = null;
      return result;
   }

   // Splits the text into runs of characters that the substitute CJK font does or does not cover.
   private Vector splitTextRuns(TextRun2 anchor, GraphicsColor color, boolean outlined, Matrix2D matrix) throws ParseException2 {
      Vector runs = new Vector();
      TextStyle2 style = anchor.style;
      String text = anchor.text;
      // A style without a CJK substitute goes out as a single element in the current font.
      String substituteName = (String)cjkSubstitutions.get(style.name);
      if (substituteName != null) {
         FontEntry substitute = this.findFont(substituteName, 1);
         TextRecord charset = substitute.getRegularGlyphs();
         // Widths are remapped once for the whole text and shared by every run in the substitute
         // font.
         FontHeader params = this.remapEncoding(style.metrics, style.glyphMap, substitute.getRegularMetrics(), charset);
         // mapChar returns 0 for characters missing from the substitute's charset. The text needs
         // at least one character, since charAt(0) throws on an empty string. A coverage pattern
         // of N, N, Y, Y, N gives three elements: two characters in the current font, two in the
         // substitute font, then one in the current font.
         boolean inRun = CharMapper.mapChar(charset, text.charAt(0)) != 0;
         int runLength = 1;
         int runStart = 0;

         for (int index = 1; index < text.length(); index++) {
            boolean covered = CharMapper.mapChar(charset, text.charAt(index)) != 0;
            if (covered == inRun) {
               runLength++;
            } else {
               // A change of coverage closes the run. Covered runs get a substitute-font instance;
               // the others keep the font set by createTextElement.
               TextElement2 element = this.createTextElement(text.substring(runStart, runStart + runLength), color, matrix);
               if (inRun) {
                  FontInstance font = this.createTextRun(
                     style.name,
                     params,
                     charset,
                     substitute.encoding,
                     style.bold,
                     style.italic,
                     this.getFontStyleFlags(style),
                     style.baseline,
                     style.lineWeight,
                     this.getScaledFontSize(style)
                  );
                  element.setFont(font);
               }

               runs.add(element);
               // The next run starts at the character that broke this one, with length 1 for that
               // character.
               runStart += runLength;
               runLength = 1;
               inRun = !inRun;
            }
         }

         // Emits the run still open when the loop ends.
         if (runLength > 0) {
            TextElement2 element = this.createTextElement(text.substring(runStart, runStart + runLength), color, matrix);
            if (inRun) {
               FontInstance font = this.createTextRun(
                  style.name,
                  params,
                  charset,
                  substitute.encoding,
                  style.bold,
                  style.italic,
                  this.getFontStyleFlags(style),
                  style.baseline,
                  style.lineWeight,
                  this.getScaledFontSize(style)
               );
               element.setFont(font);
            }

            runs.add(element);
         }
      } else {
         TextElement2 element = this.createTextElement(text, color, matrix);
         runs.add(element);
      }

      return runs;
   }

   /**
    * Regular text uses faceInfo.weight. Bold uses weightBold and bold italic weightBoldItalic, and if that
    * is not positive the size becomes size * 20 * sizeScale + size, so size 400 with sizeScale
    * 0.05 gives 800. Faces with family 1 or 2 always use weightFixed.
    */
   private FontInstance createTextRun(String familyName, FontHeader params, TextRecord charset, FontFaceInfo faceInfo, boolean bold, boolean italic, short styleFlags, double sizeScale, int italicAngle, float pointSize) throws ParseException2 {
      // The label comes from classifyBorder's slot looked up in BorderNames.
      String encodingName = this.borderTypeName(faceInfo);
      short baseSize = faceInfo.weight;
      int size;
      if (bold) {
         size = faceInfo.weightBold;
         if (italic) {
            size = faceInfo.weightBoldItalic;
         }

         if (size <= 0) {
            size = (int)((double)baseSize * (20.0 * sizeScale)) + baseSize;
         }
      } else {
         size = baseSize;
      }

      // Faces that classifyBorder puts in slot 4 or 5 take weightFixed, whatever bold or italic
      // was asked for.
      int styleIndex = this.classifyBorder(faceInfo);
      if (styleIndex == 4 || styleIndex == 5) {
         size = faceInfo.weightFixed;
      }

      // fontBBox is read as left, bottom, right, top and turned into an origin plus a size: [-100,
      // -200, 900, 800] gives a 1000 by 1000 box at (-100, -200). Without fontBBox, the request
      // carries a null box.
      BoundingBox bounds = null;
      if (faceInfo.fontBBox != null) {
         float width = faceInfo.fontBBox[2] - faceInfo.fontBBox[0];
         float height = faceInfo.fontBBox[3] - faceInfo.fontBBox[1];
         bounds = new BoundingBox(faceInfo.fontBBox[0], faceInfo.fontBBox[1], width, height);
      }

      // Non-CID charsets have their encoding loaded once into the shared CodeTable slot for their
      // encodingId, and later fonts with that id reuse it.
      if (!charset.label.equals("CID")) {
         short encodingId = charset.extra;
         if (CodeTable.CODES[encodingId].keys == null) {
            String encodingKey = "Encoding" + (int)encodingId;
            CodeTable.CODES[encodingId].keys = getSharedFontCache().getIntMetrics(encodingKey);
         }
      }

      // The glyph source carries the remapped widths, the charset and the chosen size.
      FontGlyphSource subset = new FontGlyphSource(params, charset, size, standardGlyphNames);
      FontRequest request = this.engineFactory.createFontRequest();
      request.writeText(familyName);
      // Rendering kind 6, a face that the widths and cmap of the pen describe, read through its
      // cmap (decoration 2).
      request.writeHint((byte)2);
      request.writeMode((byte)6);
      request.writePen(subset);
      request.writeLabel(encodingName);
      request.writeFont(bounds);
      request.writeDepth(size);
      request.writeArc(styleFlags, (float)sizeScale, italicAngle);
      this.applyFontFlags(request, params);
      FontInstance font;
      // A failed load is logged and gives null. resolveFont then tries loadFallbackFont, while
      // splitTextRuns passes the null font to its element as it is.
      try {
         font = this.engineFactory.loadFont(request);
      } catch (EndOfDataException e) {
         Log2.error(e);
         font = null;
      }

      // Sets the stem width to the point size from getScaledFontSize, as setFont and rescaleFont
      // do.
      if (font != null) {
         font.setStemWidth(pointSize);
      }

      return font;
   }

   /**
    * Every element starts at the current point with the state's font and the given fill and
    * transform; splitTextRuns may replace the font afterwards.
    */
   private TextElement2 createTextElement(String text, GraphicsColor color, Matrix2D matrix) {
      Point point = this.graphicsState.getCurrentPoint();
      TextElement2 element = this.engineFactory.createBlackPaint();
      element.setFont(this.graphicsState.getFont());
      element.setFill(color);
      element.setTransform(matrix);
      element.setLocation((float)point.x, (float)point.y);
      element.setString(text);
      return element;
   }

   /**
    * Reuses an element for the next character and places it at the current point, which the
    * previous draw has already advanced.
    */
   private void setElementText(TextElement2 element, String text) {
      Point point = this.graphicsState.getCurrentPoint();
      element.setLocation((float)point.x, (float)point.y);
      element.setString(text);
   }

   private void drawTextElement(TextRun2 anchor, TextElement2 element) throws IOException, ParseException2 {
      // The advance comes from the style's measurement, not the engine font, so the text keeps the
      // layout's spacing even where engine glyph widths differ.
      double advance = anchor.style.measureText(element.getString(), false);
      this.graphicsState.fillText(element);
      // The element is filled into the state and written to the page writer before the current
      // point moves on by the advance along x.
      this.pageWriter.writeTo(element);
      this.graphicsState.advance(advance, 0.0);
   }

   private void drawTextElementEx(TextRun2 anchor, TextElement2 element, boolean outlined) throws ParseException2 {
      double advance = anchor.style.measureText(element.getString(), false);
      // The text goes into the path: outlines are stroked, other text is filled.
      this.graphicsState.addText(element, outlined);
      if (outlined) {
         this.graphicsState.paint(this.pageWriter);
      } else {
         this.graphicsState.fill(this.pageWriter, 1.0F);
      }
      this.graphicsState.advance(advance, 0.0);
   }

   /**
    * familyClass starts at 5 and is kept for flagA 4 and 5, and flagA 5 also sets transform flags
    * 2. The first offset is 0 when shiftY is 0, 1 when shiftY equals shiftX, and 2 otherwise.
    */
   private void applyFontFlags(FontRequest request, FontHeader params) {
      byte familyClass = 5;
      byte defaultPitch = 0;
      request.writeStyle((byte)0);
      // For flagA 2, familyClass comes from flagB: flagB 11 gives 2, flagB 4 gives 1, and flagB 1
      // gives 0. flagA 3 gives 4, and any unlisted flagA gives 0.
      switch (params.flagA) {
         case 2:
            switch (params.flagB) {
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 9:
               case 10:
               case 14:
               case 15:
                  familyClass = 1;
                  break;
               case 11:
               case 12:
               case 13:
                  familyClass = 2;
                  break;
               default:
                  familyClass = 0;
                  break;
            }
            break;
         case 3:
            familyClass = 4;
            break;
         case 4:
            break;
         case 5:
            request.writeStyle((byte)2);
            break;
         default:
            familyClass = 0;
            break;
      }

      // With shiftX 3 and shiftY 3 the pair written is (1, familyClass); with shiftY 0 it is (0,
      // familyClass).
      request.writeCodePair(params.shiftY != 0 ? (params.shiftY == params.shiftX ? (byte)1 : (byte)2) : defaultPitch, familyClass);
   }

   /**
    * Widths come in units of the metrics' scale and are scaled to the style's size. With size
    * 240 and scale 2048, a width of 1024 adds 120.
    */
   private float sumCharWidths(TextStyle2 style, String text, FontInstance font) {
      float total = 0.0F;
      short unitsPerEm = style.metrics.scale;
      // The metrics' scale must be non-zero; a float division by 0 here gives Infinity or NaN.
      float factor = (float)style.scaledSize() / unitsPerEm;

      for (int index = 0; index < text.length(); index++) {
         char character = text.charAt(index);
         float width = charWidth(font, character, unitsPerEm);
         total += width * factor;
      }

      return total;
   }

   /**
    * A glyph width in units of unitsPerEm: the font gives thousandths of an em, so 500 in a
    * 2048-unit font is 1024.
    */
   private static short charWidth(FontInstance font, char character, short unitsPerEm) {
      // Computed in float, then rounded to the nearest unit and narrowed to short.
      return (short)Math.round(font.getGlyphWidth(character) * unitsPerEm / 1000.0F);
   }

   private String borderTypeName(FontFaceInfo faceInfo) {
      int index = this.classifyBorder(faceInfo);
      return BorderNames.fontNames[index];
   }

   /**
    * Fills the rectangle from the local origin with the given colour and alpha, as drawImage's
    * backdrop. The fill happens on a gsave copy, so the colour and the rectangle path are gone
    * after grestore. Alpha is in 65536ths, so 32768 fills at half opacity.
    */
   private void drawBounded(int alpha, int color, int width, int height) {
      if (!this.isSuppressed()) {
         this.gsave();
         this.graphicsState.fillRect(0.0, 0.0, width, height);
         this.setRgbColor(color);
         this.fill(alpha);
         this.grestore();
      }
   }

   // Throws the cause wrapped in a ParseException2 without declaring it.
   static void wrapAndThrow(Throwable cause) {
      // The catch takes the ParseException2 just built and rethrows it through sneakyThrow, so
      // callers need not declare it. This method never returns normally.
      try {
         ParseException2 wrapped = new ParseException2();
         wrapped.initCause(cause);
         throw wrapped;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Starts loading the font catalog on a named background thread and returns without waiting for
    * it.
    */
   public static final void init() {
      if (!initialised) {
         (new Thread(new LazyInitTask(), "DriverDataStoreInitialiser")).start();
      }
   }

   /**
    * Asks the engine for a font by style name and metrics alone, in mode 0, with no face info or
    * glyph source. Load failures propagate to the caller.
    */
   private FontInstance loadFallbackFont(TextStyle2 style) throws EndOfDataException {
      FontHeader params = style.metrics;
      FontRequest request = this.engineFactory.createFontRequest();
      request.writeMode((byte)0);
      request.writeText(style.name);
      this.applyFontFlags(request, params);
      request.writeDepth(params.weight);
      request.writeScaleX(this.getScaledFontSize(style));
      request.writeHint((byte)2);
      request.writeArc(this.getFontStyleFlags(style), (float)style.baseline, style.lineWeight);
      return this.engineFactory.loadFont(request);
   }

   /**
    * Built once with the default resources and reused by every caller after that.
    */
   public static final FontCache getSharedFontCache() throws ParseException2 {
      if (sharedFontCache == null) {
         sharedFontCache = new FontCache(null, FontResources.getDefault());
      }

      return sharedFontCache;
   }

   private static final FontCatalog2 getFontRegistry() {
      // The null check and the load both happen under the class lock, so a concurrent caller waits
      // until the first load finishes before it checks.
      synchronized (PrintGraphicsBridge.class) {
         if (catalog == null) {
            // Loads the catalog here, on the caller's thread, when no start-up load has made it.
            new LazyInitTask().run();
         }
      }

      return catalog;
   }

   private void applySubstitutions() {
      // Applies each pair in the map's iteration order; substituteFont skips any pair whose names
      // are not among this driver's faces.
      for (String fontName : (Set<String>)fontSubstitutions.keySet()) {
         this.substituteFont(fontName, (String)fontSubstitutions.get(fontName));
      }
   }

   /**
    * Methods that paint check this first, since pageWriter only exists for accepted pages.
    */
   public boolean isSuppressed() {
      return this.suppressOutput || !this.pageActive;
   }

   /**
    * Engine point size: scaledSize divided by 20, times 0.795 when condensed. A scaledSize of 240
    * gives 12, or 9.54 condensed.
    */
   private float getScaledFontSize(TextStyle2 style) {
      float size = style.scaledSize() / 20.0F;
      return style.condensed ? (float)(size * 0.795) : size;
   }

   /**
    * Prefers a font built from the face info of the style's entry. When the entry has no face
    * info, or the engine rejects the font, it loads by name instead. Returns null, after logging,
    * when both attempts fail.
    */
   private FontInstance resolveFont(TextStyle2 style) throws ParseException2 {
      FontInstance font = null;
      FontFaceInfo faceInfo = style.loadFont().encoding;
      if (faceInfo != null) {
         font = this.createTextRun(
            style.name,
            style.metrics,
            style.glyphMap,
            faceInfo,
            style.bold,
            style.italic,
            this.getFontStyleFlags(style),
            style.baseline,
            style.lineWeight,
            this.getScaledFontSize(style)
         );
         if (font != null) {
            return font;
         }
      }

      try {
         font = this.loadFallbackFont(style);
      } catch (EndOfDataException e) {
         Log2.error(e);
      }

      return font;
   }

   @Override
   public void grestore() {
      // Discards the working copy and makes the state saved by the matching gsave current again,
      // undoing every change made since then.
      this.graphicsState = (PageGraphicsState)this.stateStack.pop();
   }

   /**
    * Finds the catalog face behind the engine font the style resolves to. It loads the font by
    * name, reads its family name, looks that name up, and keeps the face only if it is one of the
    * catalog's entries. Returns null, after logging, when loading fails.
    */
   public FontEntry findFontFor(TextStyle2 style, int styleIndex) {
      FontEntry entry;
      try {
         FontInstance font = this.loadFallbackFont(style);
         String familyName = font.getFamilyName();
         entry = this.findFont(familyName, styleIndex);
         // contains compares with equals, so the face must match an entry of the catalog array.
         entry = Arrays.asList(this.catalogIndex).contains(entry) ? entry : null;
      } catch (EndOfDataException e) {
         Log2.error(e);
         entry = null;
      }

      return entry;
   }

   @Override
   public void fillRect(double x, double y, double width, double height) {
      if (!this.isSuppressed()) {
         this.gsave();
         this.graphicsState.fillRect(x, y, width, height);
         this.fill(65536);
         this.grestore();
      }
   }

   @Override
   public void concatMatrix(double a, double b, double c, double d, double e, double f) {
      // Combines the given matrix with the current one in the same order rotate uses, and writes
      // the result back into the state's own matrix object.
      Matrix2D matrix = new Matrix2D(a, b, c, d, e, f);
      matrix.concat(this.graphicsState.matrix);
      this.graphicsState.matrix.setTransform(matrix);
   }

   @Override
   public void drawRect(
      double x, double y, double width, double height, double lineWidth, int lineColor, int fillColor
   ) {
      this.gsave();
      // -1 means no fill or no outline. Other colours lose their top byte, so 0x7F112233 becomes
      // 0x112233.
      if (fillColor != -1) {
         this.setRgbColor(fillColor & 16777215);
         this.fillRect(x, y, width, height);
      }

      if (lineColor != -1) {
         this.setLineWidth(lineWidth);
         this.setRgbColor(lineColor & 16777215);
         // The outline is forced solid at lineWidth; both changes vanish at the closing grestore.
         this.solidLine();
         this.strokeRect(x, y, width, height);
      }

      this.grestore();
   }

   @Override
   public void drawGrid(
      double x, double y, double width, double height, int spacing, boolean diagonal, boolean horizontal, boolean vertical
   ) {
      // The translation goes into the current matrix and is not undone here, so it stays for later
      // drawing unless the caller saved the state.
      this.graphicsState.matrix.translate(x, y, false);
      if (!diagonal) {
         // Lines within half a line width plus one half of the edges still count. With y 25,
         // spacing 10 and lineWidth 1, the margin is 1 and horizontal lines fall at local 5, 15,
         // 25 and so on while below height + 1.
         double margin = (this.graphicsState.lineWidth + 1.0) / 2.0;
         if (horizontal) {
            double limit = height + margin;

            for (double position = wrapOffset(y, spacing, margin); position < limit; position += spacing) {
               this.moveTo(0, MathUtil.roundToInt(position), false);
               this.lineTo(MathUtil.roundToInt(width), MathUtil.roundToInt(position));
            }
         }

         if (vertical) {
            double limit = width + margin;

            for (double position = wrapOffset(x, spacing, margin); position < limit; position += spacing) {
               this.moveTo(MathUtil.roundToInt(position), 0, false);
               this.lineTo(MathUtil.roundToInt(position), MathUtil.roundToInt(height));
            }
         }
      } else {
         // For lines at 45 degrees, the gap measured along an axis is the spacing stretched by
         // root 2: spacing 10 gives 14.
         int diagonalSpacing = (int)Math.round(spacing * sqrtTwo);
         double lineWidth = this.graphicsState.lineWidth;
         // A lineWidth of 2 gives ceil(1.414), which is 2.
         int margin = (int)Math.ceil(sqrtTwo * lineWidth / 2.0);
         // A 45-degree line's intercept must sweep across width + height to cover the whole box,
         // plus room for the line width.
         double limit = width + height + margin + lineWidth;
         double start = -lineWidth;
         if (horizontal) {
            // Each line joins (start, position) to (position, start), a slope of -1 through the
            // box. Using wrapOffset on x + y keeps lines aligned across adjacent boxes.
            for (double position = wrapOffset(x + y, diagonalSpacing, margin) + lineWidth; position < limit; position += diagonalSpacing) {
               this.moveTo(MathUtil.roundToInt(start), MathUtil.roundToInt(position), false);
               this.lineTo(MathUtil.roundToInt(position), MathUtil.roundToInt(start));
            }
         }

         if (vertical) {
            double bottom = height + lineWidth;

            // The other diagonal runs from (start, height - position) to (position, bottom) and is
            // aligned on x - y - height.
            for (double position = wrapOffset(x - y - height, diagonalSpacing, margin) + lineWidth; position < limit; position += diagonalSpacing) {
               this.moveTo(MathUtil.roundToInt(start), MathUtil.roundToInt(height - position), false);
               this.lineTo(MathUtil.roundToInt(position), MathUtil.roundToInt(bottom));
            }
         }
      }

      // All the lines form one path that is stroked once; nothing is drawn while output is
      // suppressed.
      this.stroke();
   }

   @Override
   public void drawBorders(
      double x, double y, double width, double height, BorderSegment[] borders, int lineColor, int fillColor, int fillPattern
   ) throws ParseException2 {
      Point origin = new Point(x, y);
      if (lineColor != -1) {
         // Masked to 0xFFFFFF only after the -1 check, so -1 still means no colour.
         lineColor &= 16777215;
      }

      if (fillColor != -1) {
         fillColor &= 16777215;
      }

      // Shading is drawn only when there is a fill or a line colour.
      if (lineColor != -1 || fillColor != -1) {
         double boxX = origin.x;
         double boxY = origin.y;
         double boxWidth = width;
         double boxHeight = height;
         // A border counts only if present, with type > 0 and colorIndex != -1. The fill box is inset
         // by half of borders[1] and borders[3] across and by all of borders[0] at the top. Widths
         // 2, 4 and 3 on a 100 by 50 box give x + 1, width 97, y + 3 and height 47.
         if (borders != null) {
            if (borders[1] != null && borders[1].type > 0 && borders[1].colorIndex != -1) {
               boxX += borders[1].width / 2.0;
               boxWidth = width - borders[1].width / 2.0;
            }

            if (borders[3] != null && borders[3].type > 0 && borders[3].colorIndex != -1) {
               boxWidth -= borders[3].width / 2.0;
            }

            if (borders[0] != null && borders[0].type > 0 && borders[0].colorIndex != -1) {
               boxY += borders[0].width;
               boxHeight = height - borders[0].width;
            }
         }

         BorderDrawer.drawShading(this, boxX, boxY, boxWidth, boxHeight, fillColor, lineColor, fillPattern);
      }

      if (borders != null) {
         // Borders are drawn inside a gsave, so their colours and widths do not leak into the
         // caller's state.
         this.gsave();
         // Each side gets its two neighbours so it can fit the corners. Only present segments with
         // type > 0 and colorIndex != -1 are drawn.
         if (borders[0] != null && borders[0].type > 0 && borders[0].colorIndex != -1) {
            borders[0].layoutHorizontalTop(x, y, height, width, borders[1], borders[3], this);
         }

         if (borders[1] != null && borders[1].type > 0 && borders[1].colorIndex != -1) {
            borders[1].layoutVerticalRight(x, y, height, width, borders[0], borders[2], this);
         }

         if (borders[2] != null && borders[2].type > 0 && borders[2].colorIndex != -1) {
            borders[2].layoutHorizontalBottom(x, y, height, width, borders[1], borders[3], this);
         }

         if (borders[3] != null && borders[3].type > 0 && borders[3].colorIndex != -1) {
            borders[3].layoutVerticalLeft(x, y, height, width, borders[0], borders[2], this);
         }

         // Entries 4 and 5 are optional and only counted, but indices 0 to 3 must exist.
         if (borders.length > 4 && borders[4] != null && borders[4].type > 0 && borders[4].colorIndex != -1) {
            borders[4].recordUse();
         }

         if (borders.length > 5 && borders[5] != null && borders[5].type > 0 && borders[5].colorIndex != -1) {
            borders[5].recordUse();
         }

         this.grestore();
      }
   }

   @Override
   public void drawWavyLine(int startX, int endX, int y, double thickness, double amplitude) {
      if (!this.isSuppressed()) {
         // Each wave is 24 units long after a 12-unit lead-in, and the leftover fraction draws a
         // shorter last segment. From 0 to 100 with amplitude 6 there are 3 waves and a remainder
         // of 16/24. The segments are (12, -3), (24, 6), (24, -6), (24, 6) and then (16, -4),
         // ending at x 100.
         int waves = (endX - startX - 12) / 24;
         float remainder = (endX - startX - 12 - waves * 24) / 24.0F;
         // Starts a fresh path; offset appends relative lines, as rlineTo does.
         this.graphicsState.newPath();
         this.moveTo(startX, y, false);
         this.graphicsState.offset(12.0, -((int)(amplitude / 2.0)));
         int step = (int)amplitude;

         for (int index = 0; index < waves; index++) {
            this.graphicsState.offset(24.0, step);
            step = -step;
         }

         // The final partial segment continues the zigzag, with its direction set by whether the
         // wave count is even.
         double lastStep = waves % 2 == 0 ? -amplitude : amplitude;
         this.graphicsState.offset((int)(24.0F * remainder), -((int)(remainder * lastStep)));
         // paint strokes the path, as in stroke().
         this.graphicsState.paint(this.pageWriter);
      }
   }

   @Override
   public void arc(int x, int y, int radius, int startAngle, int endAngle) {
      this.graphicsState.arc(x, y, radius, startAngle, endAngle);
   }

   @Override
   public void rcurveTo(int x1, int y1, int x2, int y2, int x3, int y3) {
      this.graphicsState.curveToRelative(x1, y1, x2, y2, x3, y3);
   }

   @Override
   public void arcByBox(int left, int top, int right, int bottom, int startX, int startY, int endX, int endY) {
      // Draws an elliptical arc of the bounding box as a circular arc with radius half the width,
      // with y scaled by -ratio. The centre's y is divided by -ratio so that scaling brings it
      // back to centerY. For box (0, 0, 200, 100): ratio 0.5, centre (100, 50), radius 100 and
      // scaled centre y -100. Start point (200, 50) gives angle 0, and (100, 0) gives atan2(100,
      // 0), which is 90 degrees.
      double ratio = (double)(bottom - top) / (double)(right - left);
      int centerX = (left + right) / 2;
      int centerY = (top + bottom) / 2;
      int radius = (right - left) / 2;
      int scaledY = (int)((double)(-centerY) / ratio);
      // The y offset is negated and divided by ratio to match the flipped, squashed space, and the
      // angle is truncated to whole degrees.
      int startAngle = (int)Math.toDegrees(Math.atan2(-((double)(startY - centerY)) / ratio, (double)(startX - centerX)));
      int endAngle = (int)Math.toDegrees(Math.atan2(-((double)(endY - centerY)) / ratio, (double)(endX - centerX)));
      // A zero-width box draws nothing. The matrix goes through the single savedMatrixA slot, so
      // this must not run between another saveMatrix and its restoreMatrix.
      if (left != right) {
         this.saveMatrix();
         this.scale(1.0, -ratio);
         this.arc(centerX, scaledY, radius, startAngle, endAngle);
         this.restoreMatrix();
      }
   }

   @Override
   public void drawImage(int x, int y, PatternImage image, DrawingShape shape, boolean reserved, boolean withAlpha) {
      ImageOptions fillStyle = null;
      // Each image gets a fresh state. enabled is set only for scaled images whose fill style has
      // fillType 1 or 2, and in endImage it decides whether paintScaledImage is used.
      this.imageState = new ImageOutputState();
      boolean fillEnabled;
      int fillColor;
      int fillAlpha;
      // Without a shape fill style, the image gets no backdrop and full alpha 65536.
      if (shape != null && shape.fillStyle != null) {
         fillStyle = shape.fillStyle;
         fillEnabled = fillStyle.isFillEnabled();
         fillAlpha = fillStyle.fillOpacity;
         fillColor = fillStyle.fillColor;
         if (image.useOpacity && (fillStyle.fillType == 1 || fillStyle.fillType == 2)) {
            this.imageState.enabled = true;
            this.imageState.srcWidth = image.srcWidth;
            this.imageState.srcHeight = image.srcHeight;
         }
      } else {
         fillEnabled = false;
         fillColor = 0;
         fillAlpha = 65536;
      }

      // Paired with the grestore() at the end of endImage. Every beginImage must be followed by
      // endImage, or the state stack keeps an extra entry.
      this.gsave();
      // Images with useOpacity only get the aspect correction below; no clip or backdrop is set up
      // for them here.
      if (image.useOpacity) {
         if (!this.imageState.enabled && fillStyle != null) {
            double widthRatio = (double)image.srcWidth / image.boundsWidth;
            double heightRatio = (double)image.srcHeight / image.boundsHeight;
            switch (fillStyle.gradientSpread) {
               case 8:
                  // Spread 8 corrects the aspect when the source-to-display ratios differ by
                  // more than 0.01. A 200 by 300 source shown as 100 by 100 gives widthRatio 2 and
                  // heightRatio 3, so y is scaled by 1.5.
                  if (heightRatio - widthRatio > 0.01) {
                     this.translate(0, -1);
                     this.scale(1.0, heightRatio / widthRatio);
                     break;
                  }

                  if (widthRatio - heightRatio > 0.01) {
                     this.scale(widthRatio / heightRatio, 1.0);
                  }
                  break;
               default:
                  break;
            }
         }
      } else if (image.rotation == 0) {
         // For an unrotated image: mirrors about the centre of the bounds, moves to the image's
         // min corner, clips to the bounds and, when a fill is enabled, paints the backdrop before
         // scaling by maxX and maxY.
         this.graphicsState.matrix.setTransform(this.buildTextMatrix(image.rotation, image.isEid(), image.isDid(), image.boundsWidth / 2, image.boundsHeight / 2));
         this.graphicsState.matrix.translate(image.minX, image.minY, true);
         this.clipRect((double)(x - image.minX), (double)(y - image.minY), (double)image.boundsWidth, (double)image.boundsHeight);
         if (fillEnabled && !image.useOpacity) {
            this.drawBounded(fillAlpha, fillColor, image.boundsWidth, image.boundsHeight);
         }

         this.graphicsState.matrix.scale(image.maxX, image.maxY, false);
      } else {
         // For a rotated image: clips to the shape through endPoint1, controlPoint1_1,
         // controlPoint2_1 and startPoint1, then rotates about anchorPoint1, paints any backdrop
         // and scales, negating one axis for each flip flag.
         this.newPath();
         this.moveTo(image.endPoint1.roundedX(), image.endPoint1.roundedY(), false);
         this.lineTo(image.controlPoint1_1.roundedX(), image.controlPoint1_1.roundedY());
         this.lineTo(image.controlPoint2_1.roundedX(), image.controlPoint2_1.roundedY());
         this.lineTo(image.startPoint1.roundedX(), image.startPoint1.roundedY());
         this.closePath();
         this.clip();
         this.translate(MathUtil.roundToInt(image.anchorPoint1.x), MathUtil.roundToInt(image.anchorPoint1.y));
         this.rotate((double)image.rotation);
         if (fillEnabled && !image.useOpacity) {
            this.drawBounded(fillAlpha, fillColor, image.boundsWidth, image.boundsHeight);
         }

         this.scale(image.isEid() ? (double)-image.maxX : image.maxX, image.isDid() ? (double)-image.maxY : image.maxY);
      }

      // Temporary files are only opened when output is not suppressed; availableSpace gives -1
      // when no slot is free.
      if (!this.isSuppressed()) {
         this.imageState.index = FileFacade.availableSpace();
         if (this.imageState.index != -1) {
            this.imageState.output = FileFacade.openOutput(this.imageState.index);
            // A slot that fails to open is deleted and marked unused. output stays null, so
            // writeHex and endImage skip the image.
            if (this.imageState.output == null) {
               FileFacade.delete(this.imageState.index);
               this.imageState.index = -1;
            }
         }

         // Cleared for each image, so padding from a previous image is never applied.
         this.imageBuffer = null;
         // Only JPEG data (format 201) without alpha is passed on as it is.
         if ((image.imageFormat != 201 || withAlpha) && this.imageState.output != null) {
            // 32 bits per pixel with alpha, 24 without.
            int bitsPerPixel = withAlpha ? 32 : 24;
            ImageEncoder encoder;

            try {
               encoder = new ImageEncoder(image.srcWidth, image.srcHeight, bitsPerPixel, false, true);
            } catch (UnsupportedEncodingException e) {
               // wrapAndThrow never returns, so encoder is never null below.
               wrapAndThrow(e);
               encoder = null;
            }

            ByteBuffer header = encoder.getBuffer();

            try {
               // The encoder's header goes into the file before any pixel data arrives from
               // writeHex.
               this.imageState.output.write(header.array());
            } catch (IOException e) {
               wrapAndThrow(e);
            }

            // Rows need padding bytes appended as the pixel data is written.
            int paddingLength = encoder.getPadding();
            if (paddingLength > 0) {
               this.imageBuffer = new byte[paddingLength];
               // A source width of 5 gives 15 bytes per row, each row followed by paddingLength
               // zero bytes.
               this.rowBytes = image.srcWidth * 3;
               this.rowBytesLeft = this.rowBytes;
            }
         }
      }
   }

   @Override
   public void moveTo(int x, int y, boolean relative) {
      this.graphicsState.moveTo(x, y);
      // Unlike pathMoveTo and moveToArcStart, this also updates curX and curY.
      this.curX = x;
      this.curY = y;
   }

   @Override
   public void writeEncoding(LookupEntry target, String name) {
   }

   // Font downloads, metrics dictionaries and raw code are PostScript output; the engine draws
   // with its own fonts, so these do nothing here.
   @Override
   public void writeMetricsDict(String fontName, LookupEntry target, TextStyle2 style, boolean cidWidths) {
   }

   @Override
   protected void convertFonts(FontEntry entry) {
   }

   @Override
   public void downloadFonts(FontEntry entry) {
   }

   @Override
   public void downloadFont(TextStyle2 style) {
   }

   @Override
   public void writeRaw(String code) {
   }

   @Override
   public void updateFlags(RenderFlags flags) {
      // Cleared on every call, whatever it held before.
      flags.strikethrough = false;
   }

   @Override
   public void shadeRadial(Point center, double innerRadius, double outerRadius, int startColor, int endColor, boolean extend) {
      // Paints the current path with a shading built from the centre and outer radius. This
      // happens on a gsave copy, so the state's path and colour return afterwards.
      if (!this.isSuppressed()) {
         this.gsave();
         GraphicsColor gradient = this.engineFactory.createLinearShading(ColorConverter.convert(startColor), ColorConverter.convert(endColor), (float)center.x, (float)center.y, (float)outerRadius, extend);
         this.graphicsState.paintWith(this.pageWriter, gradient);
         this.grestore();
      }
   }

   @Override
   public void strokeLine(Point start, Point end) {
      // Works on graphicsState directly, so unlike drawLine it leaves curX and curY unchanged.
      this.graphicsState.moveTo(MathUtil.roundToInt(start.x), MathUtil.roundToInt(start.y));
      this.graphicsState.lineTo(MathUtil.roundToInt(end.x), MathUtil.roundToInt(end.y));
      this.stroke();
   }

   @Override
   public void shadeAxial(Point start, Point end, int startColor, int endColor, boolean extend) {
      // Paints the current path with a gradient from start to end on a gsave copy; both colours go
      // through ColorConverter, as solid colours do.
      if (!this.isSuppressed()) {
         this.gsave();
         GraphicsColor gradient = this.engineFactory.createShadedArea(ColorConverter.convert(startColor), ColorConverter.convert(endColor), (float)start.x, (float)start.y, (float)end.x, (float)end.y, extend);
         this.graphicsState.paintWith(this.pageWriter, gradient);
         this.grestore();
      }
   }

   @Override
   public void drawLine(Point start, Point end, boolean isolated) {
      // With isolated true, grestore undoes the line's path and state changes; with false, they
      // stay in the current state.
      if (isolated) {
         this.gsave();
      }

      // moveTo also sets curX and curY to the rounded start point.
      this.moveTo(MathUtil.roundToInt(start.x), MathUtil.roundToInt(start.y), false);
      this.lineTo(MathUtil.roundToInt(end.x), MathUtil.roundToInt(end.y));
      this.stroke();
      if (isolated) {
         this.grestore();
      }
   }

   @Override
   public void prepareText(TextRun2 anchor) {
   }

   @Override
   public void drawText(TextRun2 anchor, int flags, boolean restorePoint, double angle) throws ParseException2 {
      if (!this.isSuppressed()) {
         boolean outlined;
         // An outlined call with restorePoint true becomes a plain outlined pass. Because
         // restorePoint is cleared, the shadow branch below only marks the point, and the font is
         // not restored at the end.
         if (anchor.style.outline && restorePoint) {
            restorePoint = false;
            outlined = true;
         } else {
            outlined = false;
         }

         // Shadowed text comes in two calls. The first, with restorePoint false, records the start
         // point. The second returns to it, suspends the font and sets underlined (the flag the
         // PostScript painter marks its second pass with) so this block is
         // not entered again until the end of the call clears it.
         if (anchor.style.shadow && !anchor.style.underlined) {
            if (restorePoint) {
               this.returnToMark();
               this.saveFont();
               anchor.style.underlined = true;
               this.rescaleFont(anchor.style);
            } else {
               this.markCurrentPoint();
            }
         }

         try {
            // Text takes the state's colour, as set by setRgbColor or fillPattern.
            GraphicsColor color = this.engineFactory.createSolidColor(this.graphicsState.fontColor);
            Point point = this.graphicsState.getCurrentPoint();
            // The text matrix pivots on the current point, so angle rotates the text about its
            // starting point.
            Matrix2D matrix = this.buildTextMatrix(angle, false, false, point.x, point.y);
            Vector runs = this.splitTextRuns(anchor, color, outlined, matrix);

            for (TextElement2 element : (Vector<TextElement2>)runs) {
               String text = element.getString();
               // Each run is checked against its own font, which may be the CJK substitute.
               int delta = this.measureCharDelta(anchor, text, element.getFont());
               boolean drawn = false;
               // Large width differences are corrected by scaling each character on its own.
               if (delta > 3) {
                  for (int index = 0; index != text.length(); index++) {
                     String character = text.substring(index, index + 1);
                     // Each character gets its own x scale, so its glyph fills exactly the style's
                     // width. A style width of 10 over an engine width of 8 scales by 1.25 at the
                     // current point, before the text matrix applies.
                     float widthScale = this.measureTextWidth(anchor.style, character, element.getFont());
                     Point position = this.graphicsState.getCurrentPoint();
                     Matrix2D charMatrix = new Matrix2D((double)widthScale, 0.0, 0.0, 1.0, position.x, position.y);
                     charMatrix.concat(matrix);
                     element.setTransform(charMatrix);
                     element.setPadding(0, 0);
                     element.setString(character);
                     if (anchor.style.outline) {
                        this.drawTextElementEx(anchor, element, outlined);
                     } else {
                        this.drawTextElement(anchor, element);
                     }
                  }

                  drawn = true;
               }

               // With letter spacing set, multi-character runs are drawn one character at a time,
               // each at the point where the previous advance left off.
               if (!drawn && text.length() > 1 && anchor.style.spacing != 0) {
                  for (int index = 0; index != text.length(); index++) {
                     this.setElementText(element, text.substring(index, index + 1));
                     if (anchor.style.outline) {
                        this.drawTextElementEx(anchor, element, outlined);
                     } else {
                        this.drawTextElement(anchor, element);
                     }
                  }

                  drawn = true;
               }

               // Otherwise the run is drawn in one go.
               if (!drawn) {
                  if (anchor.style.outline) {
                     this.drawTextElementEx(anchor, element, outlined);
                  } else {
                     this.drawTextElement(anchor, element);
                  }
               }
            }

            runs.clear();
         } catch (IOException e) {
            wrapAndThrow(e);
         } catch (PrinterException e) {
            // A PrinterException is only logged, but it ends the loop, so the remaining runs are
            // skipped; the shadow restore below still runs.
            Log2.error(e);
         }

         // Only the second shadow call restores the font suspended above and clears underlined
         // again.
         if (anchor.style.shadow && restorePoint) {
            this.restoreFont();
            anchor.style.underlined = false;
         }
      }
   }

   @Override
   public void endPage(DocumentContext previewState) {
      // Ends only pages that were opened, meaning not a suppressed layout pass and accepted. The
      // font is parked first, and the next beginPage restores it on the new page.
      if ((!this.suppressOutput || !previewState.layoutPass) && this.pageActive) {
         this.saveFont();

         try {
            this.pageWriter.end();
         } catch (IOException e) {
            wrapAndThrow(e);
         }
      }

      // Cleared in every case, so the writer of an ended page is never reused.
      this.pageWriter = null;
   }

   @Override
   public void beginPage(DocumentContext previewState, double height, double width) {
      short configuredPaperId = this.jobSettings.getPaperSize();
      int paperId;
      // 0 and -1 both mean no paper is configured. In that case the best paper is picked from the
      // page size, with the short side given first, so orientation plays no part in the choice.
      if (configuredPaperId != 0 && configuredPaperId != -1) {
         Log2.info(String.format("Paper ID %d in job settings", Integer.valueOf(configuredPaperId)));
         paperId = configuredPaperId;
      } else {
         paperId = Measure.findBestPaper(Math.min(width, height), Math.max(width, height), 4);
         Log2.info(String.format("Paper ID %d selected for %g x %g", Integer.valueOf(paperId), Double.valueOf(width), Double.valueOf(height)));
      }

      // A fixed resolution of 1440 on both axes.
      SizeF resolution = new SizeF(1440.0F, 1440.0F);
      // Reset for every page, suppressed or not, so transforms never carry over from one page to
      // the next.
      this.graphicsState.matrix.reset();
      if (!this.suppressOutput || !previewState.layoutPass) {
         // Puts back the font that the previous endPage parked; the first page has none.
         if (this.pageCount >= 1) {
            this.restoreFont();
         }

         // Counted before the destination check, so the page numbers passed to isAllowed start
         // at 1.
         this.pageCount++;
         PrintDestination destination = (PrintDestination)this.printJob.getOptions().getPayload();
         if (destination != null) {
            // The destination can skip pages by number; without a destination, every page is
            // accepted.
            this.pageActive = destination.isAllowed(this.pageCount);
         } else {
            this.pageActive = true;
         }

         if (this.pageActive) {
            SizeF pageSize = new SizeF((float)width, (float)height);
            SizeF margins = new SizeF(0.0F, 0.0F);
            // width < height is passed as the orientation flag, and the page size is used for both
            // size arguments, with zero margins.
            this.pageWriter = this.printJob
               .createPage(
                  (short)paperId, width < height, resolution, pageSize, pageSize, margins, 0
               );
            // Centres the content on the writer's page: a writer 12240 wide for a page 12000 wide
            // gives an offset of 120.
            double offsetX = (this.pageWriter.getWidth() - width) / 2.0;
            double offsetY = (this.pageWriter.getHeight() - height) / 2.0;
            this.graphicsState.matrix.translate(offsetX, offsetY, false);

            try {
               this.pageWriter.start();
            } catch (IOException e) {
               wrapAndThrow(e);
            }
         }
      }

      // These run for every page, so size and position follow the layout even when nothing is
      // printed.
      this.pageWidth = MathUtil.roundToInt(width);
      this.pageHeight = MathUtil.roundToInt(height);
      this.curX = previewState.writer.curX;
      this.curY = previewState.writer.curY;
   }

   @Override
   public void writeHex(byte[] data, int length, boolean last) {
      int offset = 0;
      // Needs an earlier drawImage to create imageState; with no open output, the data is dropped.
      if (this.imageState.output != null) {
         try {
            if (this.imageBuffer != null) {
               // Appends the row padding after each complete row.
               while (length >= this.rowBytesLeft) {
                  this.imageState.output.write(data, offset, this.rowBytesLeft);
                  this.imageState.output.write(this.imageBuffer);
                  offset += this.rowBytesLeft;
                  length -= this.rowBytesLeft;
                  this.rowBytesLeft = this.rowBytes;
               }

               // With 15-byte rows and chunks of 20 bytes, the first chunk writes 15 bytes plus
               // padding and then 5 more, leaving 10 to go. The second writes those 10 plus
               // padding and then 10 more, leaving 5.
               if (length > 0) {
                  this.imageState.output.write(data, offset, length);
                  this.rowBytesLeft -= length;
               }
            } else {
               // Without padding, the data goes out as given.
               this.imageState.output.write(data, 0, length);
            }
         } catch (IOException e) {
            wrapAndThrow(e);
         }
      }
   }

   @Override
   public void setDash(int[] pattern, int phase) {
      // Skipped while suppressed, so dash changes made then never reach the state.
      if (!this.isSuppressed()) {
         this.graphicsState.setDash(pattern, phase);
      }
   }

   public short getCharWidth(TextStyle2 style, char character) throws ParseException2 {
      // Resolves the engine font on every call, then converts its width to the metrics' units
      // through charWidth.
      return charWidth(this.resolveFont(style), character, style.metrics.scale);
   }

   public void finish() throws IOException {
      // The job ends first. Then each face in the shared array releases its fonts, which other
      // bridges for the same driver also see.
      if (this.printJob != null) {
         this.printJob.end();
      }

      FontEntry[] entries = this.fonts;
      int count = entries.length;

      for (int index = 0; index < count; index++) {
         FontEntry entry = entries[index];
         entry.releaseFonts();
      }
   }

   @Override
   public void strokeRect(double x, double y, double width, double height) {
      if (!this.isSuppressed()) {
         this.gsave();
         this.graphicsState.fillRect(x, y, width, height);
         this.stroke();
         this.grestore();
      }
   }

   @Override
   public void fillPattern(int color, double fontScale) {
      this.graphicsState.fontColor = ColorConverter.convert(color);
      this.graphicsState.fontScale = fontScale;
   }

   @Override
   public void arcn(int x, int y, int radius, int startAngle, int endAngle) {
      this.graphicsState.arcReverse(x, y, radius, startAngle, endAngle);
   }

   @Override
   public void curveTo(int x1, int y1, int x2, int y2, int x3, int y3) {
      this.graphicsState.curveTo(x1, y1, x2, y2, x3, y3);
   }

   @Override
   public void arcByBoxWithMove(int left, int top, int right, int bottom, int startX, int startY, int endX, int endY) {
      // Uses the same mapping as arcByBox, but first moves to the arc's start under the scaled
      // matrix, so no line joins it to the previous point. For box (0, 0, 200, 100) starting at
      // (200, 50), angle 0 gives (200, -100), which the y scale of -0.5 brings back to (200, 50).
      double ratio = (double)(bottom - top) / (double)(right - left);
      int centerX = (left + right) / 2;
      int centerY = (top + bottom) / 2;
      int radius = (right - left) / 2;
      int scaledY = (int)((double)(-centerY) / ratio);
      int startAngle = (int)Math.toDegrees(Math.atan2(-((double)(startY - centerY)) / ratio, (double)(startX - centerX)));
      int endAngle = (int)Math.toDegrees(Math.atan2(-((double)(endY - centerY)) / ratio, (double)(endX - centerX)));
      int arcStartX = (int)((double)radius * Math.cos(Math.toRadians((double)startAngle))) + centerX;
      int arcStartY = (int)((double)radius * Math.sin(Math.toRadians((double)startAngle))) + scaledY;
      if (left != right) {
         this.saveMatrix();
         this.scale(1.0, -ratio);
         this.rawMoveTo(arcStartX, arcStartY);
         this.arc(centerX, scaledY, radius, startAngle, endAngle);
         this.restoreMatrix();
      }
   }

   @Override
   public void flushPage(DocumentContext previewState) {
   }

   @Override
   public void setFont(TextStyle2 style) throws ParseException2 {
      // A FontFallbackSelector face may supply its own engine font. Otherwise, or when that gives
      // null, resolveFont builds one. A null result is still set, which leaves the state without a
      // font.
      FontEntry entry = style.loadFont();
      FontInstance font;
      if (entry != null && entry instanceof FontFallbackSelector) {
         font = ((FontFallbackSelector)entry).renderPrintEngine(style);
      } else {
         font = null;
      }

      if (font == null) {
         font = this.resolveFont(style);
      }

      if (font != null) {
         font.setStemWidth(this.getScaledFontSize(style));
      }
      this.graphicsState.setFont(font);
   }

   @Override
   public String metricsDictName(TextStyle2 style) {
      // Returns null, since this output has no metrics dictionaries.
      return null;
   }

   @Override
   public void clipRect(double x, double y, double width, double height) {
      // Intersects the clip with the rectangle, then clears the path so the rectangle is never
      // painted later.
      this.graphicsState.fillRect(x, y, width, height);
      this.clip();
      this.graphicsState.newPath();
   }

   @Override
   public void arct(int x1, int y1, int x2, int y2, int radius) {
      this.graphicsState.arcTangent(x1, y1, x2, y2, radius);
   }

   @Override
   public void arcByAngles(int x, int y, int radiusX, int radiusY, int startAngle, int sweepAngle) {
      // Angles arrive in 65536ths of a degree; integer division cuts them to whole degrees, which
      // are then negated, so 90 * 65536 gives -90 degrees. The ellipse is drawn as a circle of
      // radiusX with y scaled by -ratio, and each angle is converted into that space. With radiusX
      // 100, radiusY 50 and start 90, sin -1 divided by 0.5 is -2, and atan2(2, 0) gives 90 again.
      double ratio = (double)radiusY / (double)radiusX;
      int scaledY = (int)((double)(-y) / ratio);
      double startRadians = Math.toRadians((double)(-(startAngle / 65536)));
      double endRadians = Math.toRadians((double)(-(sweepAngle / 65536))) + startRadians;
      double startCos = Math.cos(startRadians);
      double startSin = Math.sin(startRadians) / ratio;
      double endCos = Math.cos(endRadians);
      double endSin = Math.sin(endRadians) / ratio;
      double startDegrees = Math.toDegrees(Math.atan2(-startSin, startCos));
      double endDegrees = Math.toDegrees(Math.atan2(-endSin, endCos));
      // Rounded to two places before truncation, so a result like 89.99999 becomes 90 rather than
      // 89.
      startDegrees = MathUtil.roundToPlaces(startDegrees, 2);
      endDegrees = MathUtil.roundToPlaces(endDegrees, 2);
      int start = (int)startDegrees;
      int end = (int)endDegrees;
      // A zero radiusX draws nothing; a negative sweep goes through arcn, any other sweep through
      // arc.
      if (radiusX != 0) {
         this.saveMatrix();
         this.scale(1.0, -ratio);
         if (sweepAngle < 0) {
            this.arcn(x, scaledY, radiusX, start, end);
         } else {
            this.arc(x, scaledY, radiusX, start, end);
         }

         this.restoreMatrix();
      }
   }

   @Override
   public void arcnByBox(int left, int top, int right, int bottom, int startX, int startY, int endX, int endY) {
      // Uses the same mapping as arcByBox but draws with arcn, with angles rounded to two places
      // before truncation.
      double ratio = (double)(bottom - top) / (double)(right - left);
      int centerX = (left + right) / 2;
      int centerY = (top + bottom) / 2;
      int radius = (right - left) / 2;
      int scaledY = (int)((double)(-centerY) / ratio);
      double startDegrees = Math.toDegrees(Math.atan2(-((double)(startY - centerY)) / ratio, (double)(startX - centerX)));
      double endDegrees = Math.toDegrees(Math.atan2(-((double)(endY - centerY)) / ratio, (double)(endX - centerX)));
      startDegrees = MathUtil.roundToPlaces(startDegrees, 2);
      endDegrees = MathUtil.roundToPlaces(endDegrees, 2);
      int start = (int)startDegrees;
      int end = (int)endDegrees;
      if (left != right) {
         this.saveMatrix();
         this.scale(1.0, -ratio);
         this.arcn(centerX, scaledY, radius, start, end);
         this.restoreMatrix();
      }
   }

   @Override
   public void closePath() {
      this.graphicsState.closePath();
   }

   @Override
   public void comment(String text) {
      if (this.isSuppressed()) {
      }
   }

   @Override
   public void arcByAnglesWithMove(int x, int y, int radiusX, int radiusY, int startAngle, int sweepAngle) {
      // Works like arcByAngles but moves to the arc start first, and its angles are truncated
      // without the two-place rounding.
      double ratio = (double)radiusY / (double)radiusX;
      int scaledY = (int)((double)(-y) / ratio);
      double startRadians = Math.toRadians((double)(-(startAngle / 65536)));
      double endRadians = Math.toRadians((double)(-(sweepAngle / 65536))) + startRadians;
      double startCos = Math.cos(startRadians);
      double startSin = Math.sin(startRadians) / ratio;
      double endCos = Math.cos(endRadians);
      double endSin = Math.sin(endRadians) / ratio;
      double startDegrees = Math.toDegrees(Math.atan2(-startSin, startCos));
      double endDegrees = Math.toDegrees(Math.atan2(-endSin, endCos));
      int start = (int)startDegrees;
      int end = (int)endDegrees;
      int arcStartX = (int)((double)radiusX * Math.cos(Math.toRadians((double)start))) + x;
      int arcStartY = (int)((double)radiusX * Math.sin(Math.toRadians((double)start))) + scaledY;
      if (radiusX != 0) {
         this.saveMatrix();
         this.scale(1.0, -ratio);
         this.rawMoveTo(arcStartX, arcStartY);
         if (sweepAngle < 0) {
            this.arcn(x, scaledY, radiusX, start, end);
         } else {
            this.arc(x, scaledY, radiusX, start, end);
         }

         this.restoreMatrix();
      }
   }

   @Override
   public void arcnByBoxWithMove(int left, int top, int right, int bottom, int startX, int startY, int endX, int endY) {
      // Works like arcnByBox but first moves to the arc's start point.
      double ratio = (double)(bottom - top) / (double)(right - left);
      int centerX = (left + right) / 2;
      int centerY = (top + bottom) / 2;
      int radius = (right - left) / 2;
      int scaledY = (int)((double)(-centerY) / ratio);
      double startDegrees = Math.toDegrees(Math.atan2(-((double)(startY - centerY)) / ratio, (double)(startX - centerX)));
      double endDegrees = Math.toDegrees(Math.atan2(-((double)(endY - centerY)) / ratio, (double)(endX - centerX)));
      startDegrees = MathUtil.roundToPlaces(startDegrees, 2);
      endDegrees = MathUtil.roundToPlaces(endDegrees, 2);
      int start = (int)startDegrees;
      int end = (int)endDegrees;
      int arcStartX = (int)((double)radius * Math.cos(Math.toRadians((double)start))) + centerX;
      int arcStartY = (int)((double)radius * Math.sin(Math.toRadians((double)start))) + scaledY;
      if (left != right) {
         this.saveMatrix();
         this.scale(1.0, -ratio);
         this.rawMoveTo(arcStartX, arcStartY);
         this.arcn(centerX, scaledY, radius, start, end);
         this.restoreMatrix();
      }
   }

   @Override
   public void writeHeader() {
      // Must run before the first beginPage, which asks this job for page writers; it also resets
      // the page count.
      this.printJob = this.engineFactory.createFontEngine();
      this.printJob.setCallback(this.jobSettings);

      try {
         this.printJob.start();
      } catch (IOException e) {
         wrapAndThrow(e);
      }

      this.pageCount = 0;
   }

   @Override
   public void setRgbColor(int color) {
      this.graphicsState.fontColor = ColorConverter.convert(color);
      // A plain colour resets any scale that fillPattern may have set.
      this.graphicsState.fontScale = 1.0;
   }

   @Override
   public void resetDownloads() {
      // Substitutions run first, then every shared CodeTable entry is marked as not needing a
      // reset.
      this.applySubstitutions();
      if (CodeTable.CODES != null) {
         for (int index = 0; index < CodeTable.CODES.length; index++) {
            CodeTable.CODES[index].hidden = false;
         }
      }
   }

   public void rescaleFont(TextStyle2 style) {
      // Rescales the current font to the style's size; drawText uses it when shadowed text
      // switches to its second pass.
      FontInstance font = this.graphicsState.getFont();
      if (font != null) {
         font.setStemWidth(this.getScaledFontSize(style));
      }
   }

   @Override
   public void writeColor(int mode) {
   }

   @Override
   public void endImage() {
      // Nothing is painted without an open output, but the grestore below still pairs with
      // drawImage's gsave.
      if (this.imageState.output != null) {
         try {
            FileFacade.setFlag(this.imageState.index, false);
            this.imageState.output = null;
            // The output reference is dropped first, and the engine then receives the file through
            // its file URL.
            String fileUrl = FileFacade.toFileUrl(this.imageState.index);
            ResourceUri uri = new ResourceUri(fileUrl);
            // Scaled painting uses the source size kept by drawImage. Otherwise the image fills
            // the unit square, which drawImage's scaling has already sized to the image.
            if (this.imageState.enabled) {
               this.graphicsState.paintScaledImage(this.pageWriter, this.imageState.srcWidth, this.imageState.srcHeight, uri);
            } else {
               this.graphicsState.fillRect(0.0, 0.0, 1.0, 1.0);
               this.graphicsState.paintImage(this.pageWriter, uri);
            }
         } catch (IllegalArgumentException e) {
            // A rejected image is logged, and its path is cleared.
            Log2.error(e);
            this.graphicsState.newPath();
         } catch (IOException e) {
            wrapAndThrow(e);
         } finally {
            // The temporary file is deleted whether painting worked or not.
            FileFacade.delete(this.imageState.index);
            this.imageState.index = -1;
         }
      }

      this.grestore();
   }

   @Override
   protected void finalize() throws Throwable {
      try {
         // Releases a temporary image slot still held when the bridge is collected: a slot with an
         // open output is flagged, and one without is deleted.
         if (this.imageState != null && this.imageState.index != -1) {
            if (this.imageState.output != null) {
               FileFacade.setFlag(this.imageState.index, true);
            } else {
               FileFacade.delete(this.imageState.index);
            }

            this.imageState = null;
         }
      } finally {
         super.finalize();
      }
   }

   @Override
   public void setLineCap(int cap) {
      if (!this.isSuppressed()) {
         this.graphicsState.setCap(cap);
      }
   }

   @Override
   public int getFontCount() {
      return this.fonts != null ? this.fonts.length : 0;
   }

   @Override
   public void setLineWidth(double lineWidth) {
      // Unlike the dash, cap and join setters, this runs even while output is suppressed.
      this.graphicsState.lineWidth = lineWidth;
   }

   @Override
   public boolean hasDownloadedFonts(TextStyle2 style) {
      // Reports whether the state has a font, whatever the style asks for.
      return this.graphicsState.getFont() != null;
   }

   @Override
   public void setLineJoin(int join) {
      if (!this.isSuppressed()) {
         this.graphicsState.setJoin(join);
      }
   }

   @Override
   public void saveFont() {
      // Parks the font and colour and leaves the state without a font until restoreFont.
      this.savedFont = this.graphicsState.getFont();
      this.graphicsState.setFont((FontInstance)null);
      this.savedColor = this.graphicsState.fontColor;
   }

   @Override
   public void fill(int alpha) {
      if (!this.isSuppressed()) {
         // Alpha is in 65536ths: 65536 paints opaque and 16384 at a quarter.
         this.graphicsState.fill(this.pageWriter, (float)alpha / 65536.0F);
      }
   }

   @Override
   public void saveGstate(String name) {
      if (this.savedStates == null) {
         this.savedStates = new HashMap();
      }

      // The stored object stays unchanged while drawing continues on a copy; if a name is used
      // twice, only the later state is kept.
      this.savedStates.put(name, this.graphicsState);
      this.graphicsState = new PageGraphicsState(this.graphicsState);
   }

   @Override
   public void restoreFont() {
      if (this.savedFont != null) {
         // savedFont is not cleared, so each restore puts back the same font.
         this.graphicsState.setFont(this.savedFont);
         this.graphicsState.fontColor = this.savedColor;
      }
   }

   @Override
   public void circle(int radius) {
      Point center = this.graphicsState.getCurrentPoint();
      // Draws a full circle around the current point and closes it.
      this.graphicsState.arc(center.x, center.y, radius, 0, 360);
      this.graphicsState.closePath();
   }

   @Override
   public void restoreGstate(String name) {
      if (this.savedStates != null && this.savedStates.containsKey(name)) {
         PageGraphicsState saved = (PageGraphicsState)this.savedStates.get(name);
         // A copy becomes current, so the stored state can be restored any number of times;
         // unknown names are ignored.
         this.graphicsState = new PageGraphicsState(saved);
      }
   }

   @Override
   public void newPath() {
      this.graphicsState.newPath();
   }

   @Override
   public void clipToPaper() {
   }

   @Override
   public void lineTo(int x, int y) {
      this.graphicsState.lineTo(x, y);
      // Keeps curX and curY in step with the path, as moveTo does.
      this.curX = x;
      this.curY = y;
   }

   @Override
   public void setSuppressed(boolean previewMode) {
      // While set, isSuppressed is true, yet beginPage and endPage still open and end pages unless
      // the context is a layout pass.
      this.suppressOutput = previewMode;
   }

   @Override
   public void clip() {
      this.graphicsState.clip();
   }

   @Override
   public void rmoveTo(int dx, int dy) {
      // advance moves the current point relatively without drawing, whereas rlineTo uses offset,
      // which appends a line.
      this.graphicsState.advance((double)dx, (double)dy);
   }

   @Override
   public void clipSave() {
      // Clip saves go on the bridge's clipStack, apart from the stack gsave uses.
      this.graphicsState.save(this.clipStack);
   }

   @Override
   public void rlineTo(int dx, int dy) {
      this.graphicsState.offset((double)dx, (double)dy);
   }

   @Override
   public void clipRestore() {
      this.graphicsState.restore(this.clipStack);
   }

   @Override
   public void pathMoveTo(int x, int y) {
      this.graphicsState.moveTo(x, y);
   }

   @Override
   public void clipPath() {
      this.graphicsState.clip();
   }

   @Override
   public void rawMoveTo(int x, int y) {
      // Same as pathMoveTo; the arc helpers use it to reach an arc's start.
      this.graphicsState.moveTo(x, y);
   }

   @Override
   public void markCurrentPoint() {
      Point current = this.graphicsState.getCurrentPoint();
      // Kept as a copy, so later path changes cannot alter it.
      this.savedPoint = new Point(current.x, current.y);
   }

   @Override
   public void pathLineTo(int x, int y) {
      this.graphicsState.lineTo(x, y);
   }

   @Override
   public void returnToMark() {
      // The coordinates are truncated to int, and curX and curY follow them.
      this.moveTo((int)this.savedPoint.x, (int)this.savedPoint.y, false);
   }

   @Override
   public void quadrantX(int x, int y) {
      // Draws a quarter ellipse from the current point to (x, y), leaving horizontally and
      // arriving vertically, as a circular arct under a y scale. From (0, 0) to (100, 50): radius
      // 100 and ratio 0.5, so the corner is (100, 0) and the end (100, 100) in scaled space, which
      // becomes (100, 50) after scaling. A zero radius just moves.
      Point position = this.currentPoint();
      this.curX = (int)position.x;
      this.curY = (int)position.y;
      int radius = Math.abs(x - this.curX);
      if (radius == 0) {
         this.pathMoveTo(x, y);
      } else {
         double ratio = Math.abs((double)(y - this.curY) / radius);
         boolean scaled = false;
         // The matrix is saved and scaled only when the ellipse is not a circle, using the single
         // savedMatrixA slot.
         if (ratio != 1.0) {
            this.saveMatrix();
            this.scale(1.0, ratio);
            scaled = true;
         }

         int startY = (int)((double)this.curY / ratio);
         int endY = (int)((double)y / ratio);
         this.arct(x, startY, x, endY, radius);
         if (scaled) {
            this.restoreMatrix();
         }
      }
   }

   @Override
   public void moveToOrigin() {
      this.graphicsState.moveTo(0.0, 0.0);
   }

   @Override
   public void rotate(double angle) {
      Matrix2D matrix = new Matrix2D();
      matrix.rotate(angle, false);
      matrix.concat(this.graphicsState.matrix);
      this.graphicsState.matrix.setTransform(matrix);
   }

   @Override
   public void quadrantY(int x, int y) {
      // Mirrors quadrantX: leaves vertically, arrives horizontally, and scales x instead of y.
      Point position = this.currentPoint();
      this.curX = (int)position.x;
      this.curY = (int)position.y;
      int radius = Math.abs(y - this.curY);
      if (radius == 0) {
         this.pathMoveTo(x, y);
      } else {
         double ratio = Math.abs((double)(x - this.curX) / radius);
         boolean scaled = false;
         if (ratio != 1.0) {
            this.saveMatrix();
            this.scale(ratio, 1.0);
            scaled = true;
         }

         int startX = (int)((double)this.curX / ratio);
         int endX = (int)((double)x / ratio);
         this.arct(startX, y, endX, y, radius);
         if (scaled) {
            this.restoreMatrix();
         }
      }
   }

   @Override
   public void scale(double scaleX, double scaleY) {
      this.graphicsState.matrix.scale(scaleX, scaleY, false);
   }

   @Override
   public Point currentPoint() {
      Point current = this.graphicsState.getCurrentPoint();
      // With no current point, it warns and uses the path's start point; either way it returns a
      // copy.
      if (current == null) {
         Log2.warning("nocurrentpoint in getDrawPosition");
         current = this.graphicsState.getStartPoint();
      }

      return new Point(current.x, current.y);
   }

   @Override
   public void rotateToward(int dx, int dy) {
      // Rotates so the x axis points along (dx, dy): (1, 1) gives 45 degrees.
      this.rotate(Math.toDegrees(Math.atan2((double)dy, (double)dx)));
   }

   @Override
   public FontEntry fontAt(int index) {
      // Indices past the end give null.
      return index < this.getFontCount() ? this.fonts[index] : null;
   }

   @Override
   public void solidLine() {
      if (!this.isSuppressed()) {
         // A null pattern turns dashing off.
         this.graphicsState.setDash((int[])null, 0);
      }
   }

   @Override
   public void translate(int dx, int dy) {
      this.graphicsState.matrix.translate((double)dx, (double)dy, false);
   }

   @Override
   public void stroke() {
      if (!this.isSuppressed()) {
         this.graphicsState.paint(this.pageWriter);
      }
   }

   public short getFontStyleFlags(TextStyle2 style) {
      // These flags go into every font request, through createTextRun, loadFallbackFont and
      // resolveFont.
      return style.bold ? (short)(style.italic ? 33 : 32) : (short)(style.italic ? 1 : 64);
   }

   @Override
   public void saveMatrix() {
      // Only one matrix fits here; a second saveMatrix overwrites the first.
      this.savedMatrixA.setTransform(this.graphicsState.matrix);
   }

   @Override
   public void saveCenterMatrix() {
      this.savedMatrixB.setTransform(this.graphicsState.matrix);
   }

   @Override
   public void restoreMatrix() {
      // Copies the values back into the state's own matrix object.
      this.graphicsState.matrix.setTransform(this.savedMatrixA);
   }

   @Override
   public void restoreCenterMatrix() {
      this.graphicsState.matrix.setTransform(this.savedMatrixB);
   }

   @Override
   public void gsave() {
      // The pushed state stays unchanged while drawing continues on a copy. Each grestore() must
      // match a gsave(), and an extra grestore() throws EmptyStackException.
      this.stateStack.push(this.graphicsState);
      this.graphicsState = new PageGraphicsState(this.graphicsState);
   }

   /**
    * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves
    * through here undeclared. The return type lets callers write throw sneakyThrow(x).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      // Each keyed font gets its value's metrics at resetDownloads if it has none of its own. The
      // two CJK entries map style names to faces for splitTextRuns.
      fontSubstitutions.put("Bookman-Old-Style", "Book-Antiqua");
      fontSubstitutions.put("Century-Gothic", "Arial-Narrow");
      fontSubstitutions.put("Century-Schoolbook", "Cambria");
      fontSubstitutions.put("Palatino-Linotype", "Constantia");
      cjkSubstitutions.put("MS-PMincho", "Cambria");
      cjkSubstitutions.put("MS-PGothic", "Calibri");
   }
}
