/*
 * Builds drawing objects for a DocumentBuilder driver (solid and opaque colours, strokes,
 * gradients, images and GlyphPath paths) and resolves font requests to lists of the driver's face
 * indices. A font request goes through loadFont, which clones and validates it by rendering kind
 * and looks it up in fontCache. On a miss, loadFont fills the shared fontRecord through
 * buildFontDesc and ranks the driver's faces with sortFontsByMatch. The face list is read from the
 * driver once, lazily, and merged with the alias entries from CreatorInfo. The closed flag links
 * close and abort: after close, abort no longer flushes the driver.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

public class RenderFactory implements RenderSource {
    /**
     * Never null, because the constructor throws NullPointerException otherwise, so every method
     * can dereference it without a check.
     */
    private final DocumentBuilder driver;
    private boolean closed;
    /**
     * One description object is reused by every buildFontDesc call, so each call overwrites what
     * the previous caller got back; a caller must finish with it before asking again.
     */
    private final FontInfo3 fontRecord = new FontInfo3();
    /**
     * Null until loadFontFaces first runs; after that it holds the driver's faces, whose stored
     * indices are rewritten by every sortFontsByMatch call.
     */
    private FontInfo2[] fontFaces;
    /**
     * Keyed by cloned FontSpec objects and compared with FontKeyComparator rather than equals;
     * each value is the IdArrayPair computed for that request.
     */
    private final TreeMap fontCache = new TreeMap(new FontKeyComparator());

    @Override
    public final ShapeCollection createDefaultState() {
        return ShapeCollections.create();
    }

    /**
     * If createSolidColor fails, the error is logged and the element is returned with no fill, so
     * callers never see the exception.
     */
    public final TextElement2 createPaint(int color) {
        TextElement2 text = new GlyphText();
        try {
            text.setFill(createSolidColor(color));
        } catch (PrinterException e) {
            Log.logThrowable(e);
        }
        return text;
    }

    @Override
    public final GraphicsColor createSolidColor(int color) throws PrinterException {
        SolidColor solidColor = SolidColor.create((byte) 0);
        ((StrokeSpec) solidColor).setColor(color);
        return solidColor;
    }

    @Override
    public final ShapeCollection wrapState(ShapeCollection state) {
        return state.clone();
    }

    /**
     * The line style is attached first, then lineTo(x, y) and quadTo(w, h) are applied to the same
     * builder in that order.
     */
    public final PathBuilder createPlacedRun(float x, float y, float w, float h, float lineWidth, int color) throws PrinterException {
        PathBuilder path = createWithStyle(createLineStyle(lineWidth, color));
        path.lineTo(x, y);
        path.quadTo(w, h);
        return path;
    }

    @Override
    public final PathBuilder createFilledShape(GraphicsColor texture, PathSegment segment) {
        PathBuilder path = createTexture(texture);
        path.addSegment(segment);
        return path;
    }

    /**
     * Fills fontRecord in place and returns that same object, with a 1000-unit em. With glyphIndex
     * 300, a driver dpi of 300 and height 12, realHeight is 1.0 and the divisor is 12/72 ≈ 0.167,
     * so pixelHeight and pixelWidth both become 6000. The callers here pass glyphIndex 0, which
     * makes both zero.
     */
    final FontInfo3 buildFontDesc(String name, String familyName, byte variant, byte charSet, byte pitchFamily, short flags, int glyphIndex, int weight, float height) {
        fontRecord.setFamily(variant);
        fontRecord.name = name;
        fontRecord.familyName = familyName;
        fontRecord.charSet = charSet;
        fontRecord.pitchFamily = pitchFamily;
        fontRecord.flags = flags;
        fontRecord.emHeight = 1000;
        float realHeight = ((float) glyphIndex) / driver.getX();
        float dpi = height / 72.0f;
        fontRecord.pixelHeight = (int) ((realHeight * ((float) fontRecord.emHeight)) / dpi);
        fontRecord.unitsPerEm = fontRecord.emHeight;
        fontRecord.pixelWidth = (short) ((int) ((((float) fontRecord.emHeight) * realHeight) / dpi));
        // Weights outside 0..1000 are stored as -1; for example 1200 becomes -1 while 700 is kept.
        if (weight < 0 || weight > 1000) {
            fontRecord.weight = -1;
        } else {
            fontRecord.weight = (short) weight;
        }
        if (fontRecord.name != null) {
            String name2 = fontRecord.name;
            // strip subset prefixes such as "ABCDEF+"
            while (fontRecord.name.contains("+")) {
                fontRecord.name = fontRecord.name.substring(fontRecord.name.indexOf(43) + 1);
            }
            // Dashes become spaces only after the prefix loop, so "ABCDEF+Arial-Bold" ends as
            // "Arial Bold"; name2 keeps the input only for the log line.
            fontRecord.name = fontRecord.name.replace("-", " ");
            if (Log.isInfoEnabled()) {
                Log.logInfo("Patched name: " + name2 + " to: " + fontRecord.name);
            }
        }
        // Family names get the same prefix stripping and dash replacement, without logging.
        if (fontRecord.familyName != null) {
            while (fontRecord.familyName.contains("+")) {
                fontRecord.familyName = fontRecord.familyName.substring(fontRecord.familyName.indexOf(43) + 1);
            }
            fontRecord.familyName = fontRecord.familyName.replace("-", " ");
        }
        return fontRecord;
    }

    @Override
    public final PathSegment createIndexedImage(float lineWidth, int color, int capStyle, int lineJoin, int[] some, int great) throws PrinterException {
        SolidColor pattern = SolidColor.create((byte) 0);
        ((StrokeSpec) pattern).setColor(color);
        PathSegment style = new BasicStroke();
        style.setPattern(pattern);
        style.setLineWidth(lineWidth);
        style.setCapStyle(capStyle);
        style.setLineJoin(lineJoin);
        style.setDashArray(some, great);
        return style;
    }

    @Override
    public final GraphicsColor createPath(float x, float y, Matrix2D matrix, Vector bitmapData) {
        // The point record is built from the raw vector and then given the matrix before it is
        // returned.
        PointArrayRecord object = new PointArrayRecord(x, y, bitmapData);
        object.setTransform(matrix);
        return object;
    }

    public GraphicsColor createShadedArea(int color1, int color2, float x1, float x2, float y1, float y2, boolean isCheckedOverlaps) {
        GradientSpec object = new GradientSpec();
        object.setColors(color1, color2);
        object.setRect(x1, x2, y1, y2);
        object.setVisible(isCheckedOverlaps);
        return object;
    }

    public GraphicsColor createLinearShading(int color1, int color2, float xMin, float xMax, float yMax, boolean isCheckedOverlaps) {
        RadiusShape style = new RadiusShape();
        style.setColors(color1, color2);
        style.setCenter(xMin, xMax, yMax);
        style.setVisible(isCheckedOverlaps);
        return style;
    }

    @Override
    public final GraphicsColor createFromSource(ByteReader byteReader, BoundingBox rect) {
        ImageObject image = new ImageObject(byteReader);
        image.setCropRect(rect);
        return image;
    }

    public final GraphicsColor createFromBitmap(PhotoDecoder photoDecoder, BoundingBox rect) {
        // Both image builders wrap their source in an ImageObject cropped to rect; they differ
        // only in the source type.
        ImageObject image = new ImageObject(photoDecoder);
        image.setCropRect(rect);
        return image;
    }

    /**
     * The driver is flushed only while still open, so a call after close never reaches the closed
     * driver; flush errors are logged, not thrown.
     */
    public final void abort() {
        if (Log.isWarnEnabled()) {
            Log.logDebug(String.format("Aborting (closed = %s)", Boolean.toString(this.closed)));
        }
        if (!this.closed) {
            try {
                this.driver.flush();
            } catch (IOException e) {
                Log.logThrowable(e);
            }
        }
    }

    public final FontInstance loadFont(FontRequest fontReq) throws EndOfDataException {
        // Cloning keeps the glyphIndex and codeRanges written below off the caller's object, and
        // keeps the object stored as a cache key separate from the caller's.
        FontSpec controller = (FontSpec) ((FontSpec) fontReq).clone();
        int[] fontIndices = null;
        // Rendering 0 matches on the full descriptor. Kinds 2, 3 and 4 are validated and computed
        // only when the driver does not report support for them; otherwise codeRanges stays null.
        // Kind 6 always computes. Any other value throws IllegalArgumentException.
        switch (controller.rendering) {
            case 0:
                // Cache hit: the stored best face is restored as glyphIndex and its index list is
                // reused.
                IdArrayPair pair = (IdArrayPair) this.fontCache.get(controller);
                if (pair != null) {
                    controller.glyphIndex = pair.id;
                    fontIndices = pair.values;
                    break;
                }
                // On a miss the list holds the ranked faces after the best one, and the best one
                // becomes glyphIndex through cacheFontIndices.
                pair = selectFontIndices(buildFontDesc(controller.name, controller.familyName, controller.variant, controller.charSet, controller.pitchFamily, controller.flags, 0, controller.weight, controller.stretch));
                cacheFontIndices(controller, pair);
                fontIndices = pair.values;
                break;
            case 2:
                if (controller.name == null || controller.decoration == 1) {
                    throw new IllegalArgumentException();
                } else if (!this.driver.supports(2)) {
                    fontIndices = getFontIndices(controller, false);
                    break;
                }
                break;
            case 3:
                // Kind 3 needs decoration 1 and non-null hints, children, transform and metrics;
                // if any is missing it throws before the cache is touched.
                if (controller.name == null || controller.decoration != 1 || controller.hints == null || controller.children == null || controller.transform == null || controller.metrics == null) {
                    throw new IllegalArgumentException();
                } else if (!this.driver.supports(3)) {
                    fontIndices = getFontIndices(controller, false);
                    break;
                }
                break;
            case 4:
                if (controller.name == null || controller.decoration == 2) {
                    throw new IllegalArgumentException();
                } else if (!this.driver.supports(4)) {
                    fontIndices = getFontIndices(controller, false);
                    break;
                }
                break;
            case 6:
                // Kind 6 needs decoration 2 with encoding, psName and metrics set; the true flag
                // makes findFontIndices rank by the encoding's face weight (getGlyphCount) instead
                // of the request weight.
                if (controller.name == null || controller.decoration != 2 || controller.encoding == null || controller.psName == null || controller.metrics == null) {
                    throw new IllegalArgumentException();
                } else {
                    fontIndices = getFontIndices(controller, true);
                    break;
                }
            default:
                throw new IllegalArgumentException();
        }
        // Null here means the driver handles this rendering kind itself.
        controller.codeRanges = fontIndices;
        FontInstance font = this.driver.createFontInstance(controller);
        // stretch serves both as the descriptor height during matching and as the stem width of
        // the created font.
        font.setStemWidth(controller.stretch);
        return font;
    }

    /**
     * Unlike selectFontIndices, the id is the best face and the array still includes it at
     * position 0. The descriptor uses fixed variant 1, charset 0, pitch 0 and flags 64. Kind 0 is
     * refused because it goes through selectFontIndices.
     */
    private IdArrayPair findFontIndices(FontSpec spec, boolean bold) {
        if (spec.rendering == 0) {
            throw new IllegalArgumentException();
        }
        SortedSet<FontInfo2> fc = sortFontsByMatch(buildFontDesc(spec.name, spec.familyName, (byte) 1, (byte) 0, (byte) 0, (short) 64, 0, bold ? spec.encoding.getGlyphCount() : spec.weight, spec.stretch));
        Iterator<FontInfo2> itr = fc.iterator();
        int[] fontIndices = new int[fc.size()];
        int i = 0;
        while (itr.hasNext()) {
            fontIndices[i] = itr.next().getIndex();
            i++;
        }
        return new IdArrayPair(fontIndices.length > 0 ? fontIndices[0] : 0, fontIndices);
    }

    /**
     * Writes the chosen face into glyphIndex and stores the pair under the cloned spec, so a miss
     * and a later hit leave the spec in the same state.
     */
    private void cacheFontIndices(FontSpec controller, IdArrayPair pair) {
        controller.glyphIndex = pair.id;
        this.fontCache.put(controller, pair);
    }

    /**
     * Returns the union of both lists minus any entry equal to name ignoring case, de-duplicated
     * and sorted in the TreeSet's natural order. For example, name "Arial" with names1 {"arial",
     * "Helv"} and names2 {"Helv", "Swiss"} gives {"Helv", "Swiss"}.
     */
    private static final String[] mergeFamilyNames(String name, String[] names1, String[] names2) {
        TreeSet<String> tmp = new TreeSet();
        if (names1 != null) {
            for (String str : names1) {
                if (!name.equalsIgnoreCase(str)) {
                    tmp.add(str);
                }
            }
        }
        if (names2 != null) {
            int length = names2.length;
            for (int i = 0; i < length; i++) {
                String str2 = names2[i];
                if (!name.equalsIgnoreCase(str2)) {
                    tmp.add(str2);
                }
            }
        }
        return tmp.toArray(new String[tmp.size()]);
    }

    /**
     * Cache lookup for kinds 2, 3, 4 and 6: a hit restores glyphIndex from the stored pair, and a
     * miss computes the ranking and caches it.
     */
    private int[] getFontIndices(FontSpec controller, boolean isBold) {
        IdArrayPair pair = (IdArrayPair) this.fontCache.get(controller);
        if (pair != null) {
            controller.glyphIndex = pair.id;
            return pair.values;
        }
        pair = findFontIndices(controller, isBold);
        cacheFontIndices(controller, pair);
        return pair.values;
    }

    /**
     * The body runs once, since fontFaces stays non-null afterwards. Every alias entry is compared
     * with every face. A match on the face name merges into names, a match on the family merges
     * into alternate names, and either match adds the entry's codes to that face's info.
     */
    private void loadFontFaces() {
        if (this.fontFaces == null && this.driver != null) {
            boolean added;
            this.fontFaces = this.driver.getFonts();
            FontAliasEntry[] auxFormats = CreatorInfo.getAuxFormats();
            if (!(auxFormats == null || auxFormats.length <= 0 || this.fontFaces == null)) {
                if (this.fontFaces.length > 0) {
                    for (int i = 0; i < this.fontFaces.length; i++) {
                        FontInfo3 fd = this.fontFaces[i].getFontInfo();
                        for (int j = 0; j < auxFormats.length; j++) {
                            String newName = auxFormats[j].getFontName();
                            if (newName != null) {
                                added = false;
                                if (fd.name.equals(newName)) {
                                    this.fontFaces[i].setNames(mergeFamilyNames(newName, this.fontFaces[i].getNames(), auxFormats[j].getNames()));
                                    added = true;
                                }
                                if (fd.familyName.equals(newName)) {
                                    this.fontFaces[i].setAltNames(mergeFamilyNames(newName, this.fontFaces[i].getAltNames(), auxFormats[j].getAltNames()));
                                    added = true;
                                }
                                if (added) {
                                    fd.addCodes(auxFormats[j].getCodes());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same stroke construction as createIndexedImage, but cap, join and dash are left at their
     * defaults.
     */
    public PathSegment createLineStyle(float width, int color) throws PrinterException {
        SolidColor pattern = SolidColor.create((byte) 0);
        ((StrokeSpec) pattern).setColor(color);
        PathSegment style = new BasicStroke();
        style.setPattern(pattern);
        style.setLineWidth(width);
        return style;
    }

    public ShapeCollection createPattern(ShapeList strings) {
        ShapeCollection state = ShapeCollections.create();
        state.addGroup(strings);
        return state;
    }

    public final PathBuilder createFromPage(Bounds pageInfo) {
        return createFromPath(new BoundingBox(pageInfo));
    }

    @Override
    public final PathBuilder createTexture(GraphicsColor pattern) {
        GlyphPath path = new GlyphPath();
        path.moveTo(pattern);
        return path;
    }

    @Override
    public final GraphicsColor createOpaqueColor(int color, float opacity) throws PrinterException {
        GraphicsColor object = createSolidColor(color);
        ((StrokeSpec) object).setOpacity(opacity);
        return object;
    }

    public final void close() {
        if (!this.closed) {
            this.driver.close();
            this.closed = true;
        }
    }

    /**
     * Each face is stamped with its position in fontFaces before insertion, so getIndex on the
     * sorted results points back into the driver's list. Faces that FontMatchComparator ranks as
     * equal collapse into one entry, so the set can be smaller than fontFaces.
     */
    final SortedSet sortFontsByMatch(FontInfo3 desc) {
        loadFontFaces();
        TreeSet<FontInfo2> fc = new TreeSet(new FontMatchComparator(desc, CreatorInfo.getLogSink()));
        FontInfo2[] fontInfoArr = this.fontFaces;
        int length = fontInfoArr != null ? fontInfoArr.length : 0;
        int i = 0;
        int i2 = 0;
        while (i2 < length) {
            FontInfo2 fontInformation = fontInfoArr[i2];
            fontInformation.setIndex(i);
            fc.add(fontInformation);
            i2++;
            i++;
        }
        return fc;
    }

    public final PathBuilder createWithStyle(PathSegment style) {
        PathBuilder path = newTextFrame();
        path.addSegment(style);
        return path;
    }

    /**
     * The rectangle of the box as a closed path, from its left/top corner clockwise.
     */
    public final PathBuilder createFromPath(BoundingBox line) {
        PathBuilder path = newTextFrame();
        path.moveTo(line.getLeft(), line.getTop());
        path.lineTo(line.getRight(), line.getTop());
        path.lineTo(line.getRight(), line.getBottom());
        path.lineTo(line.getLeft(), line.getBottom());
        path.closePath();
        return path;
    }

    public RenderFactory(DocumentBuilder driver) {
        if (driver != null) {
            this.driver = driver;
            return;
        }
        throw new NullPointerException("null driver");
    }

    public final ShapeCollection createLayer(BoundingBox rect) {
        ShapeCollection state = ShapeCollections.create();
        state.addConnector(rect);
        return state;
    }

    public final DocumentBuilder getDriver() {
        return this.driver;
    }

    public PageRecord createFontEngine() {
        // Each call makes a new job on the same driver.
        return new PageRecord(this.driver);
    }

    public final TextElement2 createBlackPaint() {
        return createPaint(0);
    }

    public final FontRequest createFontRequest() {
        return new FontSpec();
    }

    /**
     * The first face in match order becomes the id, and the array holds only the remaining faces:
     * with ranked indices 4, 0, 2 the pair is (4, [0, 2]).
     */
    public final IdArrayPair selectFontIndices(FontInfo3 desc) {
        SortedSet<FontInfo2> fc = sortFontsByMatch(desc);
        Iterator<FontInfo2> fi = fc.iterator();
        int firstFace = fi.hasNext() ? fi.next().getIndex() : 0;
        int[] otherFaces = new int[Math.max(fc.size() - 1, 0)];
        int i = 0;
        while (fi.hasNext()) {
            otherFaces[i] = fi.next().getIndex();
            i++;
        }
        return new IdArrayPair(firstFace, otherFaces);
    }

    /**
     * Ranks the driver's faces against a face that the font engine found on the device, as the
     * fallback selector asks for each of its slots, with the descriptor that findFontIndices
     * uses: the best face is the id and the others follow in match order.
     */
    public final IdSequence findIndex(FontMetrics face) {
        String name = face.postScriptName != null ? face.postScriptName : face.fullName;
        IdArrayPair pair = selectFontIndices(buildFontDesc(name, face.familyName, (byte) 1, (byte) 0, (byte) 0, (short) 64, 0, face.weight, 0.0f));
        return new IdSequence(pair.id, pair.values);
    }

    @Override
    public final PathBuilder newTextFrame() {
        return new GlyphPath();
    }
}
