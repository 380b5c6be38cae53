/*
 * Turns PrintDriver drawing calls into page records: path, image and text calls become clip setup,
 * pen or brush selection and path operations on a per-page EmfPageWriter, while the CanvasRenderer
 * in pathState tracks the transform, current point, fill mode and current clip. The calls must
 * come in order: beginDocument stores the job and creates the BlockWriter, beginPage builds a
 * fresh writer and state and recomputes the print attributes, the writeTo methods draw, and
 * endDocument passes the current page writer and attributes to the BlockWriter. Every filled or
 * stroked shape goes through fillPathList first, which rewrites the clip only when it differs from
 * the one pathState already holds. Font data is read once from two bundled resources and the
 * TrueType files of the font folders into static arrays that all instances share, guarded by the
 * class lock.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class EmfDriver extends PrintDriver {

    public EmfDriver() {
    }

    //<editor-fold defaultstate="collapsed" desc="Declarations">
    public static FontInfo2[] fontMetrics;
    /**
     * Static and loaded once by loadFontMetrics; fontMetrics holds each entry's record at the same
     * index, so the two arrays stay parallel.
     */
    public static MetricsHolder[] fontEntries;
    /**
     * Per-instance adapters indexed like fontEntries, filled lazily by createRenderer; every
     * prepareFonts call replaces it with a new, empty array.
     */
    public CharSource[] fontCache;
    private BlockWriter documentWriter;
    /**
     * Replaced on every beginPage, so endDocument writes whichever page writer is current.
     */
    EmfPageWriter pathPainter;
    private PageRecord printJob;
    /**
     * Kept across pages and swapped only when a page's computed attributes are not equal to it.
     */
    private DeviceModeInfo printAttributes;
    /**
     * Replaced on every beginPage and bound to that page's pathPainter, so per-page drawing state
     * never carries over.
     */
    public CanvasRenderer pathState = new CanvasRenderer();

    // </editor-fold>
    private static ShapeCollection withClipPath(ShapeCollection clip, ImageObject source) {
        // Works on a copy of clip, or on a new list when clip is null, so the caller's collection
        // is left unchanged; the source container's region, if any, gets the image transform set
        // on it and is appended.
        ShapeCollection result;
        if (clip != null) {
            result = clip.clone();
        } else {
            result = ShapeCollections.create();
        }
        RowLayout clipPath = source.getContainer().traceBright();
        if (clipPath != null) {
            clipPath.setExtra(source.buildTransform());
            result.addShape(clipPath);
        }
        return result;
    }

    /**
     * Creates a copy of the clip shapes of the source with the added Matrix2D
     * transformation. Returns null if the source has no clip shapes.
     *
     * @return the transformed copy of the source clip
     */
    static final ShapeCollection cloneClipped(Fillable source, Matrix2D matrix) {
        // When matrix is null the source's own collection is returned as is, not a copy; only the
        // matrix case clones before adding.
        ShapeCollection result = source.getClipShapes();
        if (result != null && matrix != null) {
            result = result.clone();
            result.addPicture(matrix);
        }
        return result;
    }

    private static final DeviceModeInfo createPrintAttributes(PageRecord job, PageWriter page) {
        DeviceModeInfo attributes = new DeviceModeInfo();
        fillPrintAttributes(job, page, attributes);
        return attributes;
    }

    private RowLayout addImageClip(
            ShapeCollection clip, ImageObject imageGuide, PhotoDecoder source) {
        // Turns the decoder's pixels into a region, places it with the image's transform and
        // appends it to clip, so later drawing is limited to that shape.
        RowLayout imageClip = PhotoDecoder.traceBlackRuns(source);
        imageClip.setExtra(imageGuide.buildTransform());
        clip.addShape(imageClip);
        return imageClip;
    }

    private void setImageSize(ImageObject container, ImageObject usecase) {
        // Merges the two containers into one decoder, stores it on container and resets the bounds
        // to the merged size at origin 0,0.
        PhotoDecoder split = PhotoDecoder.combine(container.getContainer(),
                usecase.getContainer());
        container.setContainer(split);
        Resolution viewPort = split.getResolution();
        container.setBounds(new Bounds(
                0, 0, viewPort.width, viewPort.height));
    }

    private void drawClipped(PathBuilder target, ShapeCollection clip)
            throws IOException {
        // Appends the target's outline, mapped by the target's resolved matrix, to clip and then
        // applies the whole list with the clip reset first; clip itself is changed.
        clip.addGroup(toShapeList(target.getBounds(),
                StyleUtil.resolveColor(target,
                        target.getBounds())));
        fillPathList(clip, true);
    }

    private void drawImage(
            PathBuilder target, ImageObject source, ShapeCollection clip)
            throws IOException {
        // A start point that is an ImageObject is used as the image to draw, and the given source
        // then either masks it or is merged into it; any other start point only becomes the brush.
        GraphicsColor startPoint = target.getStartPoint();
        ShapeCollection result;
        if (clip != null) {
            result = clip.clone();
        } else {
            result = ShapeCollections.create();
        }
        Matrix2D imageMatrix;
        if (startPoint instanceof ImageObject) {
            imageMatrix = StyleUtil.resolveColor(target, startPoint);
            ImageObject mask = (ImageObject) startPoint;
            PhotoDecoder maskSource = source.getContainer();
            // A 1-bit source becomes a clip region, so it masks the start-point image; deeper
            // sources are merged into that image's container instead.
            if (maskSource.getBitDepth() == 1) {
                addImageClip(result, source, maskSource);
            } else {
                setImageSize((ImageObject) startPoint, source);
            }
            // From here on the start-point image is the one drawn, with the source used only as
            // mask or merged data.
            source = mask;
        } else {
            // Selects the start point as the brush and derives the image matrix from a GlyphPath
            // carrying the target transform and the source image.
            pathState.drawShape(startPoint, startPoint.getColorType());
            GlyphPath glyphPath = new GlyphPath();
            glyphPath.setTransform(target.getTransform());
            glyphPath.setImage(source);
            imageMatrix = StyleUtil.resolveColor(glyphPath,
                    glyphPath.getStartPoint());
        }
        // The clip, including the target outline, has to be in place before the blit so the image
        // is cut to the path.
        drawClipped(target, result);
        drawImageWithTransform(source, imageMatrix);
    }

    private void drawPathStroke(PathBuilder target, PathSegment stroke)
            throws IOException {
        if (stroke == null) {
            return;
        }
        GraphicsColor ink = stroke.getPattern();
        // Color types 0 and 4 stroke with a pen made from the stroke; type 3 treats the ink as an
        // ImageObject and paints it through the outline.
        switch (ink.getColorType()) {
            case 0:
            case 4: {
                pathState.drawObject(stroke);
                ShapeCollection shapes = cloneClipped(target, target.getTransform());
                fillPathList(shapes, true);
                drawGlyphPath(target.getBounds(),
                        StyleUtil.resolveColor(target, target.getBounds()));
                pathPainter.strokePath();
            }
            break;
            // Sets the target clip with a reset, then adds the outline in a second list without a
            // reset, so the image blit is limited to both.
            case 3: {
                fillPathList(cloneClipped(target, target.getTransform()), true);
                ShapeCollection img = ShapeCollections.create();
                img.addGroup(toShapeList(target.getBounds(),
                        StyleUtil.resolveColor(target,
                                target.getBounds())));
                fillPathList(img, false);
                drawImageWithTransform((ImageObject) ink, StyleUtil.resolveColor(target, ink));
            }
            break;
            default:
                // Types other than 0, 3 and 4 are rejected here, so new stroke color types need a
                // case.
                throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    private void drawPath(PathBuilder target, GraphicsColor pathColor)
            throws IOException {
        if (pathColor == null) {
            return;
        }
        // Type 0 and 4 become a brush and a plain fill; 1 and 2 are gradient kinds filled under a
        // clip; 3 is a bitmap.
        switch (pathColor.getColorType()) {
            case 0:
            case 4: {
                pathState.drawShape(pathColor, target.getPathType());
                ShapeCollection shapes = cloneClipped(target, target.getTransform());
                fillPathList(shapes, true);
                drawGlyphPath(target.getBounds(),
                        StyleUtil.resolveColor(target, target.getBounds()));
                pathPainter.fillPath();
            }
            break;
            case 1:
            case 2:
                Matrix2D cct = target.getTransform();
                ShapeCollection shapes = cloneClipped(target, cct);
                if (shapes == null) {
                    shapes = ShapeCollections.create();
                } else if (cct == null) {
                    shapes = shapes.clone();
                }
                drawClipped(target, shapes);
                Transform matrix = target.createTransform((Matrix2D) null);
                Matrix2D clipMatrix = new Matrix2D(cct);
                // Combines the target transform with the bounds' own transform, so the gradient is
                // placed in the same space as the outline.
                clipMatrix.multiply(target.getBounds().getTransform());
                if (pathColor.getColorType() == 1) {
                    renderGradient((GradientSpec) pathColor, matrix, clipMatrix);
                } else {
                    renderRadial((RadiusShape) pathColor, matrix, clipMatrix);
                }
                break;
            // The clip is taken from the target; drawBitmap adds the image's own region and the
            // outline before blitting.
            case 3: {
                drawBitmap(target, (ImageObject) pathColor,
                        cloneClipped(target, target.getTransform()));
            }
            break;
            default:
                throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    private static final void fillPrintAttributes(PageRecord job, PageWriter page,
            DeviceModeInfo attributes) {
        // Copies job options and page geometry into attributes; the page dimensions are swapped
        // according to orientation.
        JobCallback options = job.getOptions();
        attributes.setCollate(options.isLocked());
        // Depth option 1 maps to 2, 2 maps to 3, and any other value maps to 1.
        attributes.setDuplex((short) ((options.getDepth() == 1)
                ? 2
                : ((options.getDepth() == 2) ? 3 : 1)));
        attributes.setCopies(options.getCount());
        boolean portrait = page.isVisible();
        attributes.setOrientation(portrait);
        int pageHeight;
        int pageWidth;
        // Example: when page.isVisible() is true and the page measures 2100 wide by 2970 high, the
        // page size is set as (2100, 2970); otherwise it is set as (2970, 2100).
        if (portrait) {
            pageHeight = page.getWidth(1);
            pageWidth = page.getHeight(1);
        } else {
            pageHeight = page.getHeight(1);
            pageWidth = page.getWidth(1);
        }
        attributes.setPaperDimensions(pageHeight, pageWidth);
        attributes.setColor(options.isVisible());
        attributes.setPrintQuality(-3);
        // Size option 2 maps to 3; every other value maps to 1.
        attributes.setMediaType((short) ((options.getSize() == 2)
                ? 3
                : 1));
        attributes.setPaperSource((short) 7);
    }

    private void renderText(TextElement2 text, PartWriter renderer)
            throws IOException {
        // Splits the text into a chunk through CharReader with this driver, then lets the item
        // writer send each item to the given painter.
        Vector cursor = CharReader.splitText(text, this);
        ItemListWriter records = new ItemListWriter(cursor);
        records.writeItems(renderer);
    }

    private void renderWithStroke(
            TextElement2 text, PathSegment stroke, GraphicsColor textColor)
            throws IOException {
        if (text == null) {
            return;
        }
        // Without a stroke only the fill is drawn; with one, ShapeFillPainter gets both stroke and
        // color, even a null color.
        if (stroke == null) {
            renderImage(text, textColor);
        } else {
            renderText(text, new ShapeFillPainter(this, text, stroke, textColor));
        }
    }

    private void renderImage(TextElement2 text, GraphicsColor textColor)
            throws IOException {
        // Text with no fill color draws nothing here.
        if (text == null || textColor == null) {
            return;
        }
        renderText(text, new TaggedValueEncoder(this, text, textColor));
    }

    private boolean tryFastFill(
            PathBuilder target, GraphicsColor colorProvider, PathSegment stroke)
            throws IOException {
        // Applies only when both fill and stroke pattern are color type 0; anything else takes the
        // separate fill and stroke path in writeTo.
        if ((colorProvider == null) || colorProvider.getColorType() != 0
                || (stroke == null) || stroke.getPattern().getColorType() != 0) {
            return false;
        }
        ShapeCollection shapes = cloneClipped(target, target.getTransform());
        fillPathList(shapes, true);
        drawGlyphPath(target.getBounds(),
                StyleUtil.resolveColor(target, target.getBounds()));
        // Pen and brush are chosen after the clip and outline are written but before commitPath,
        // so a single strokeAndFillPath uses both.
        pathState.drawShape(colorProvider, target.getPathType());
        pathState.drawObject(stroke);
        commitPath();
        return true;
    }

    private void drawBitmap(
            PathBuilder target, ImageObject colorProvider, ShapeCollection shapes)
            throws IOException {
        // The clip combines the given shapes, the image's container region and the target outline,
        // in that order.
        drawClipped(target, withClipPath(shapes, colorProvider));
        drawImageWithTransform(colorProvider,
                StyleUtil.resolveColor(target, colorProvider));
    }

    private void drawRect(BoundingBox rect) throws IOException {
        // Example: x=2, y=3, width 4, height 5 gives the points (2,3), (6,3), (6,8), (2,8) and
        // back to (2,3), using the current point for the axis that stays fixed.
        moveTo(rect.getLeft(), rect.getTop());
        horizontalLineTo(rect.getLeft() + rect.getWidth());
        verticalLineTo(rect.getTop() + rect.getHeight());
        horizontalLineTo(rect.getLeft());
        lineTo(rect.getLeft(), rect.getTop());
    }

    private void endPath() throws IOException {
        // Closes the path on the writer and ends it in pathState so the two stay in step.
        pathPainter.closePath();
        pathState.endPath();
    }

    private void flushState() {
        pathPainter.getOutput().flush();
    }

    private void commitPath() throws IOException {
        // Strokes and fills the path with the currently selected pen and brush at once.
        pathPainter.strokeAndFillPath();
    }

    private void strokePath() throws IOException {
        // Despite its name this does not stroke: it makes the path just ended part of the clip,
        // with mode 1.
        pathPainter.selectClipPath(1);
    }

    /**
     * Loads the font entries and builds their metrics records once.
     */
    public static final void loadFontMetrics() {

        // The class lock lets concurrent drivers share one load; each array is built only while it
        // is still null.
        synchronized (EmfDriver.class) {
            if (fontEntries == null) {
                fontEntries = readFontEntries();
            }
            // fontMetrics stays null when no entries could be read.
            if (fontMetrics == null && fontEntries != null) {
                fontMetrics = new FontInfo2[fontEntries.length];
                for (int i = 0; i < fontEntries.length; i++) {
                    fontMetrics[i] = fontEntries[i].getRecord();
                }
            }
        }
    }

    private static final MetricsHolder[] readFontEntries() {
        // Each record pairs one FontAttributes record from the first stream with the next int from
        // the second, so both resources must list fonts in the same order.
        ArrayList items = new ArrayList();
        final InputStream dataStream
                = EmfDriver.class.getResourceAsStream("/com/syveza/wfm/attrib.dat");
        final InputStream reader
                = EmfDriver.class.getResourceAsStream("/com/syveza/wfm/metrics.off");
        try {
            final DataReader input = new DataReader(reader);

            // The loop has no exit of its own; an EOFException from either stream is the normal
            // end.
            while (true) {
                final FontAttributes info = FontAttributes.read(dataStream);
                final int position = input.readInt();
                items.add(new MetricsHolder(info, position));
            }
        } catch (EOFException e) {
        } catch (IOException t) {
            // Other read errors are logged, and the entries read up to that point are still
            // returned.
            Log.logThrowable(t);
        } finally {
            // Both streams are closed separately, so a failure closing one does not skip the
            // other.
            try {
                dataStream.close();
            } catch (IOException e) {
            }

            try {
                reader.close();
            } catch (IOException e) {
            }
        }

        // then the TrueType fonts of the font folders that PrintFontInitializer gave DriverLoader
        for (FontFile3 font : FontFile3.findFonts(false)) {
            items.add(new MetricsHolder(font, -1));
        }
        return (MetricsHolder[]) items.toArray(
                new MetricsHolder[items.size()]);
    }

    /**
     * Returns a value indicating whether the print driver supports the
     * requested operation.
     *
     * @return true if the operation is supported; otherwise false.
     *
     * @see PrintDriver
     */
    @Override
    public boolean supports(int operation) {
        // Only operation 0 is reported as supported.
        switch (operation) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void end() throws IOException {
        // aborted comes from the superclass; once set, every entry point refuses to continue.
        if (aborted) {
            throw new IOException("Aborted");
        }

        // Writes the current page writer with the print attributes, flushes its output, then ends
        // the renderer's page when one exists.
        documentWriter.writeNode(pathPainter, null, printAttributes, true);
        flushState();
        if (renderer != null) {
            renderer.endPage();
        }
    }

    @Override
    protected void curveTo(
            float x0, float y0, float x2, float y2, float x3, float y3) throws IOException {
        // Hands the six coordinates to pathState.curveTo, adding a curve to the path under
        // construction; no matrix is changed.
        pathState.curveTo(x0, y0, x2, y2, x3, y3);
    }

    final void fillPathList(ShapeCollection shapes, boolean reset)
            throws IOException {
        // A null list resets the clip unless pathState already reports null as its clip; an
        // unchanged list writes nothing, which avoids re-emitting the same clip for each shape.
        if (shapes == null && !pathState.isCurrentClip(shapes)) {
            pathPainter.clipToPageBounds();
            pathState.setClip(null);
        } else if (!pathState.isCurrentClip(shapes)) {
            if (reset) {
                pathPainter.clipToPageBounds();
            }
            // The list is recorded as the current clip before any shape is written.
            pathState.setClip(shapes);
            pathState.resetPath();
            pathState.setFillMode((byte) 1);

            try {
                Iterator iterator = shapes.iterator();
                while (iterator.hasNext()) {
                    Object shape = iterator.next();
                    // Each path is drawn in its own transform, ended and made part of the clip.
                    if (shape instanceof Path) {
                        Path path = (Path) shape;
                        pathState.setTransform(path.getTransform());
                        renderPath(path);
                        endPath();
                        strokePath();
                    } else if (shape instanceof RowLayout) {
                        RowLayout region = (RowLayout) shape;
                        pathState.setTransform(region.getExtra());
                        Vector<Bounds> list = region.getCompleted();
                        Vector<EntryInfo> regions = new Vector<EntryInfo>();
                        for (int i = 0; i < list.size(); i++) {
                            Bounds r = list.elementAt(i);
                            float[] pts = new float[4];
                            pts[0] = r.left;
                            pts[1] = r.top;
                            pts[2] = r.left + r.width;
                            pts[3] = r.top + r.height;
                            pathState.transformPoints(pts);
                            regions.add(new EntryInfo((int) pts[0], (int) pts[1],
                                    (int) pts[2], (int) pts[3]));
                        }
                        pathPainter.addRegion(1, regions);
                    } else if (shape instanceof BoundingBox) {
                        BoundingBox rect = (BoundingBox) shape;
                        pathState.setTransform(rect.getTransform());
                        beforePath();
                        drawRect(rect);
                        endPath();
                        strokePath();
                    }
                }
            } catch (OfficeException e) {
                Log.logThrowable(e);
            }
        }
    }

    final void drawImageWithTransform(ImageObject image, Matrix2D matrix)
            throws IOException {
        // The container is always closed and the world transform reset afterwards, even when
        // nothing is drawn.
        PhotoDecoder container = image.getContainer();
        Bounds r = image.getCropBoundsValue();

        pathState.setTransform(null);

        try {
            // Without crop bounds no bitmap is written.
            if (r != null) {
                Matrix2D rectXForm = new Matrix2D(r.width, 0, 0, r.height, r.left, r.top);
                rectXForm.multiply(matrix);

                // If there's a rotation then the image has to be rotated
                // using the transform.
                float angles[] = new float[1];
                float[] offset = new float[2];
                float[] pos = new float[2];

                rectXForm.decompose(pos, offset, angles);

                // A rotation is written as a world transform and removed from rectXForm, so the
                // blit rectangle stays aligned with the axes.
                if (angles[0] != 0) {
                    Matrix2D xForm = new Matrix2D();
                    xForm.rotate(angles[0], true);
                    pathPainter.setTransform(xForm);
                    rectXForm.rotate(-angles[0], true);
                }

                // Now get the bounds of the image and write the BitBltObject
                float[] bounds = new float[4];
                // The box from 0,0 to 1,1 goes through rectXForm and then the device mapping,
                // giving the destination rectangle in integer device units.
                bounds[2] = 1;
                bounds[3] = 1;

                // Use a rect to get the bounds on the image.
                rectXForm.transformBounds(bounds);
                pathState.transformPoints(bounds);

                EntryInfo rectangle = new EntryInfo((int) bounds[0],
                        (int) bounds[1], (int) bounds[2], (int) bounds[3]);

                pathPainter.addImage(container, rectangle, 13369376);
            }
        } finally {
            // The world transform is reset even when none was set, so a rotation never carries
            // over to later drawing.
            if (container != null) {
                container.close();
            }

            // remove transform...
            pathPainter.setTransform(new Matrix2D()); // unity
        }
    }

    @Override
    public void writeTo(PathBuilder target) throws IOException {

        if (aborted) {
            throw new IOException("Aborted");
        }

        // Before we start we need to reset some state.
        pathState.setBlendMode(2);
        pathState.setTransform(null);

        // A target with an empty outline draws nothing.
        if (target.isEmpty()) {
            return;
        }

        GraphicsColor colorProvider = target.getStartPoint();
        final PathSegment stroke = target.getLastSegment();
        GraphicsColor imageGuide = null;
        // The image branch is considered only when the target also has a start point.
        if (colorProvider != null) {
            imageGuide = target.getCurrentPoint();
        }

        // The image is drawn first and then the optional stroke on top.
        if (imageGuide != null) {
            drawImage(target, (ImageObject) imageGuide,
                    cloneClipped(target, target.getTransform()));
            drawPathStroke(target, stroke);
        } else if (tryFastFill(target, colorProvider, stroke)) {
            // do nothing..
        } else {
            // Fill and stroke are drawn as two separate operations, each setting up its own clip.
            drawPath(target, colorProvider);
            drawPathStroke(target, stroke);
        }
    }

    void drawGlyphPath(Path path, Matrix2D matrix) throws IOException {
        try {
            // Fill mode and transform come from the arguments; a failure while appending is logged
            // and the path is not ended.
            pathState.setFillMode(path.getFillType());

            pathState.setTransform(matrix);

            renderPath(path);
            endPath();
        } catch (OfficeException e) {
            Log.logThrowable(e);
        }
    }

    @Override
    public void writePage(PageWriter page) throws IOException {
        if (aborted) {
            throw new IOException("Aborted");
        }

        if (renderer != null) {
            renderer.startPage(null);
        }

        // Each page gets a new writer and state, so any clip or transform from the last page is
        // dropped.
        pathPainter = new EmfPageWriter();

        pathState = new CanvasRenderer();
        pathState.setTarget(pathPainter);

        final GlyphEntry res = ((Renderer3) page).getPageInfo();
        // The width used depends on orientation; the height and DPI are the same in both cases.
        if (page.isVisible()) {
            pathState.setViewport(res.left, res.kind,
                    horizontalDpi, verticalDpi);
        } else {
            pathState.setViewport(res.right, res.kind,
                    horizontalDpi, verticalDpi);
        }

        pathPainter.resetState();

        // write out path list to reset state...
        fillPathList(null, true);

        // Uses the job stored by beginDocument, so beginDocument must run first.
        final DeviceModeInfo attributes = createPrintAttributes(printJob, page);
        // Equal attributes keep the old instance.
        if (!attributes.equals(printAttributes)) {
            printAttributes = attributes;
        }
    }

    @Override
    public void writeJob(PageRecord processor) throws IOException {
        if (aborted) {
            throw new IOException("Aborted");
        }

        if (renderer != null) {
            renderer.beginJobWithName(processor.getName(),
                    "NT EMF 1.008", null);
        }

        // documentWriter writes through the same renderer, which may be null.
        documentWriter = new BlockWriter(renderer,
                processor.getName(),
                null);
        printJob = processor;
    }

    @Override
    public void writeTo(TextElement2 text) throws IOException {
        if (aborted) {
            throw new IOException("Aborted");
        }
        GraphicsColor colorProvider = null;
        PathSegment border = null;

        if (text != null) {
            // Fill and bounds are read only for non-null text; the bounds act as the border
            // stroke.
            colorProvider = text.getFill();
            border = text.getBounds();
        }

        // Text with neither fill nor border draws nothing.
        if (colorProvider == null && border == null) {
            return;
        }

        renderWithStroke(text, border, colorProvider);
    }

    @Override
    public FontInstance createFontInstance(FontRequest font)
            throws EndOfDataException {
        final FontSpec fontDescription = (FontSpec) font;

        // Loads the shared font data if needed; this also replaces fontCache with a new, empty
        // array.
        prepareFonts();

        // A nonzero rendering mode needs codeRanges.
        if (fontDescription.rendering != 0
                && fontDescription.codeRanges == null) {
            throw new IllegalArgumentException();
        }

        CharSource adapter = null;

        final int index = fontDescription.glyphIndex;
        // An index past the font table ends with EndOfDataException.
        if (index >= fontCache.length) {
            throw new EndOfDataException();
        } else {
            adapter = fontCache[index];
            // The adapter is built on first use and cached at the same index.
            if (adapter == null) {
                adapter = new FontMetricsAdapter(fontEntries[index], index);
                fontCache[index] = adapter;
            }
        }

        // The TextFont gets the adapter and the metrics record at the same index.
        final TextFont tf = new TextFont(this, adapter,
                fontDescription, fontMetrics[index]);

        return tf;
    }

    @Override
    public void flush() throws IOException {
        // Ends the renderer's document when one exists.
        if (aborted) {
            throw new IOException("Aborted");
        }
        if (renderer != null) {
            renderer.endDocument();
        }
    }

    @Override
    protected void horizontalLineTo(float x) throws IOException {
        // Keeps the current y, so the segment runs horizontally.
        float y = pathState.currentPosition().y;
        lineTo(x, y);
    }

    @Override
    protected final void fillSegments(Collection plan) throws IOException {
        // Every item must be a ColorShape; each glyph is filled with a solid brush in its color,
        // under its own transform.
        Iterator iterator = plan.iterator();
        while (iterator.hasNext()) {
            ColorShape item = (ColorShape) iterator.next();
            StrokeSpec brush = new StrokeSpec(item.getColor());
            pathState.drawShape(brush, (byte) 0);
            Path glyph = toPath(item.getPath());

            drawGlyphPath(glyph, glyph.getTransform());
            pathPainter.fillPath();
        }
    }

    @Override
    public void close() {
        // fontEntries is static, so clearing here clears the metrics of every instance; the array
        // itself stays, so loadFontMetrics does not reload it.
        super.close();
        if (fontEntries != null) {
            for (MetricsHolder e : fontEntries) {
                e.clearMetrics();
            }
        }
    }

    @Override
    protected void closePath() throws IOException {
        // Unlike endPath, this closes the current figure on the writer before ending the path in
        // pathState.
        pathPainter.closeFigure();
        pathState.endPath();
    }

    @Override
    protected Graphics2 createMapper() {
        return new EmfItemSet();
    }

    @Override
    protected void verticalLineTo(float y) throws IOException {
        // Keeps the current x, so the segment runs vertically.
        float x = pathState.currentPosition().x;
        lineTo(x, y);
    }

    @Override
    public FontInfo2[] getFonts() {
        // Ensures the static metrics are loaded before they are returned.
        prepareFonts();
        return fontMetrics;
    }

    @Override
    public boolean isReversed() {
        return false;
    }

    @Override
    protected void lineTo(float x, float y) throws IOException {
        pathState.lineTo(x, y);
    }

    @Override
    protected void moveTo(float x, float y) throws IOException {
        pathState.moveTo(x, y);
    }

    public final void prepareFonts() {
        synchronized (EmfDriver.class) {
            loadFontMetrics();
            // Runs under the class lock, so fontEntries is non-null here unless loading read
            // nothing.
            fontCache = new CharSource[fontEntries.length];
        }
    }

    @Override
    protected Point2D currentPoint() {
        return pathState.currentPosition();
    }

    @Override
    protected void beforePath() throws IOException {
        pathPainter.beginPath();
    }

    @Override
    public CharReader createFontProgram() {
        // The scale is the resolution divided by 72; for example, a resolution of 144 gives a
        // factor of 2.
        return new CanvasCharReader(pathState, getX() / 72f);
    }
}
