/*
 * An older EmfDriver: writes each page as EMF records on an EmfWriter, with the clip, path, pen and
 * brush state kept by a PrintGraphicsContext, and hands the pages to the job's RecordWriter.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>Print renderer implementation, which writes pages as EMF records
 * for printing.</p>
 */
public class PrintRenderer extends BaseRenderer
{
    public static FontEntry[] fontDefs;
    public static MetricsLoader[] fontInfos;
    /**
     * Writer.
     */
    private RecordWriter printJob;
    /**
     * Writer.
     */
    EmfWriter emfOutput;
    /**
     * Holds the print job object.
     */
    private PageRecord pageSettings;
    /**
     * The device mode instance holding the parent mode/driver settings.
     */
    private DeviceModeInfo devMode;
    /**
     * The cached objects.
     */
    public FontFace[] cachedObjects;
    /**
     * The path and state object.
     */
    public PrintGraphicsContext pathState = new PrintGraphicsContext();

    /**
     * Make a clip state from the base paths combined with a picture.
     * @param basePath The vector path clip paths.
     * @param picture The picture to use as clipping information. 
     * @return The new clip paths.
     */
    private static ClipPath stateWithClip(
        ClipPath basePath, 
        PictureShape picture)
    {
        // The base clip is cloned, so adding the picture region never changes the caller's clip
        // path.
        ClipPath renderingState;
        if (basePath != null)
            renderingState = basePath.clone();
        else
            renderingState = new ClipPath();
        // A picture with no blank runs adds no region, and the result is then just the copy of the
        // base clip.
        PolygonShape pictureClip = picture.getContainer().getTransparencyMask();
        if (pictureClip != null)
        {
            pictureClip.setPlacement(
                picture.buildTransform());
            renderingState.add(pictureClip);
        }
        return renderingState;
    }
    
    /**
     * Make a clip paths from the base paths combined with an affine transform.
     * @param shape The base shape for clipping paths.
     * @param tfm The transform to add.
     * @return The paths object.
     */
    static final ClipPath stateWithTransform(
        StyleHolder shape, 
        AffineMatrix tfm)
    {
        ClipPath paths = shape.getStyle();
        if (paths != null && tfm != null)
        {
            // The shape's own style is cloned before transforming so that it is not modified. With
            // no transform, the shape's instance itself is returned.
            paths = paths.clone();
            paths.transform(tfm);
        }
        return paths;
    }

    /**
     * Generates device mode settings from a page.
     * @param jobSettings The page settings.
     * @param pageFormat The page format for the description.
     * @return The device mode information.
     */
    private static final DeviceModeInfo createDevMode(
        PageRecord jobSettings, 
        PageSurface pageFormat)
    {
        DeviceModeInfo returnValue = new DeviceModeInfo();
        configureDevMode(jobSettings, pageFormat, returnValue);
        return returnValue;
    }
    
    /**
     * Adds a pictureShape clip record. 
     * @param clipper The clipped pictureShape group.
     * @param picture The picture to clip to.
     * @param target The pictureShape container to clip against.
     * @return The created clip region.
     */
    private PolygonShape addPatternClip(
        ClipPath clipper, 
        PictureShape picture, 
        ImageCodec target)
    {
        // Used only for 1-bit images. Their runs become a clip region in place of drawn pixels.
        PolygonShape patternClip = ImageCodec.createMask(target);
        patternClip.setPlacement(picture.buildTransform());
        clipper.add(patternClip);
        return patternClip;
    }

    /**
     * Prepares a pictureShape to be drawn against a pattern or fill shape.
     * This method combines the image containers and then updates the
     * pictureShape content bounds to match the combined image size.
     * @param dest The path fill.
     * @param src The fill to draw.
     */
    private void initImageBounds(
        PictureShape dest,
        PictureShape src)
    {
        // After combining, the destination bounds are reset to the combined image size, starting
        // at origin 0,0.
        ImageCodec combined = ImageCodec.combine(
            dest.getContainer(), 
            src.getContainer());
        dest.setContainer(combined);
        ImageHeader fillHeader = combined.getDimensions();
        dest.setShape(
            new ClipRect(0, 0, fillHeader.width, fillHeader.height));
    }

    /**
     * The clip shape of a path under a transform: its rectangle when the path is one, else a copy
     * of the path; either carries the transform.
     */
    private static Object toClipShape(
        VectorPath path,
        AffineMatrix transform)
    {
        Rectangle rect = path.toRectangle();
        if (rect != null)
        {
            rect.setTransform(transform);
            return rect;
        }
        VectorPath copy = new VectorPath(path);
        copy.setTransform(transform);
        return copy;
    }

    /**
     * Adds the brush path to the clip paths and applies them.
     * @param brush The brush object.
     * @param paths the paths object.
     */
    private void paintWithState(
        Brush brush,
        ClipPath paths)
        throws IOException
    {
        paths.add(
            toClipShape(brush.getPath(), ResourceMerger.merge(brush, brush.getPath())));
        paintItems(paths, true);
    }
    
    /**
     * Draws a pictureShape that has specific clipping paths, linking the path bounds
     * to the pictureShape bounds.
     * @param brush The brush containing the path.
     * @param picture The pictureShape to draw.
     * @param clipPaths The paths to use when painting the pictureShape.
     * @throws IOException if their is a write error.
     */
    private void drawImageWithState(
        Brush brush,
        PictureShape picture,
        ClipPath clipPaths)
        throws IOException
    {
        FillPaint pathFill = brush.getFill();
        // Clone state for pictureShape and pattern.
        ClipPath imageState;
        // Cloned so that the pattern clip added below stays local to this image draw.
        if (clipPaths != null)
            imageState = clipPaths.clone();
        else
            imageState = new ClipPath();
        AffineMatrix fillTransform;
        if (pathFill instanceof PictureShape)
        {
            fillTransform = 
                ResourceMerger.merge(brush, pathFill);
            PictureShape patternFill = (PictureShape)pathFill;
            ImageCodec pictureShape = picture.getContainer();
            // set path transform and merge bounds.
            int depth = pictureShape.getBitDepth();
            // A 1-bit image is used as a clip mask. Any deeper image is merged into the pattern
            // fill, which is then drawn in its place.
            if (depth == 1)
                this.addPatternClip(imageState, picture, pictureShape);
            else
                this.initImageBounds(patternFill, picture);
            // Now make pictureShape and path match pattern.
            picture= patternFill;
        }
        else
        {
            // Apply the fill as the current state.
            this.pathState.applyState(pathFill, pathFill.getType());
            ShapeWrapper wrapper = new ShapeWrapper();
            wrapper.setTransform(brush.getTransform());
            wrapper.setFill(picture);
            fillTransform = 
                ResourceMerger.merge(wrapper, wrapper.getFill());
        }
        // The clip must be written before the image, because drawImage draws within the current
        // clip.
        this.paintWithState(brush, imageState);
        this.drawImage(picture, fillTransform);
    }

    /**
     * Paints a pen based stroked shape fill.  This method uses the brush properties
     * and attributes for clipping.
     * @param brush The brush to draw with.
     * @param attribs The brush attributes.
     * @throws IOException if their is an error writing.
     */
    private void drawPaintElement( 
        Brush brush,
        StrokeAttributes attribs)
        throws IOException
    {
        if (attribs != null)
        {
            FillPaint strokeFill = attribs.getPaint();
            // Types 0 and 4 are stroked as a path. Type 3 draws the picture clipped to the path
            // outline. Any other type throws an exception.
            switch (strokeFill.getType())
            {
                case 0:
                case 4:
                    pathState.drawShape(attribs);
                    this.paintItems(PrintRenderer.stateWithTransform(
                        brush, brush.getTransform()), true);
                    // draw the path.
                    this.drawPath(
                        brush.getPath(),
                        ResourceMerger.merge(
                        brush, brush.getPath()));
                    emfOutput.strokePath();
                    break;
                case 3:
                    paintItems(stateWithTransform(brush, brush.getTransform()), true);
                    // use path for restricting
                    ClipPath imagePath = new ClipPath();
                    imagePath.add(
                        toClipShape(brush.getPath(), ResourceMerger.merge(brush, brush.getPath())));
                    // Passes false so that this path is applied without first resetting to the
                    // page bounds.
                    paintItems(imagePath, false);
                    drawImage(
                        (PictureShape)strokeFill,
                        ResourceMerger.merge(brush, strokeFill));
                    break;
                default:
                    throw new UnsupportedOperationException("Not supported yet.");
            }
        }
    }
    
    /**
     * Fill a brush defined vector path.
     * @param brush The current brush.
     * @param brushFill The fill shape.
     * @throws IOException if there is an error writing.
     */
    private void fillPathShape( 
        Brush brush,
        FillPaint brushFill) throws IOException
    {
        if (brushFill != null)
        {
            byte fillStyle = brushFill.getType();
            // Types 0 and 4 fill the path directly. Types 1 and 2 clip to the path and then paint
            // a rectangle or circle fill over the untransformed bounds. Type 3 draws a picture.
            switch (fillStyle)
            {
                case 0:
                case 4:
                    pathState.applyState(brushFill, brush.getWindingRule());
                    paintItems(stateWithTransform(brush, brush.getTransform()), true);
                    drawPath(brush.getPath(),
                        ResourceMerger.merge(
                            brush, brush.getPath()));
                    emfOutput.fillPath();
                    break;
                case 1:
                case 2:
                {
                    AffineMatrix brushTransform = brush.getTransform();
                    ClipPath gradientState = stateWithTransform(brush, brushTransform);
                    paintWithState(brush,
                        gradientState != null ? gradientState.clone() : new ClipPath());
                    BoundingBox stateBounds = brush.getBounds((AffineMatrix)null);
                    AffineMatrix fillTransform = new AffineMatrix(brushTransform);
                    // The path transform is concatenated after the brush transform, so the fill
                    // uses the same space as the outline.
                    fillTransform.concatenate(brush.getPath().getTransform());
                    if (fillStyle == 1)
                    {
                        paintRectangleFill((RectangleRecord)brushFill, stateBounds, fillTransform);
                    }
                    else
                    {
                        paintCircleFill((CircleRecord)brushFill, stateBounds, fillTransform);
                    }
                }
                break;
                case 3:
                paintImageWithState(brush, (PictureShape)brushFill, stateWithTransform(brush, brush.getTransform()));
                break;
                default:
                    throw new UnsupportedOperationException("Not supported yet.");
            }
        }
    }
    
    /**
     * Copies the job's print options and the page size into the device mode.
     */
    private static final void configureDevMode(
        PageRecord jobSettings,
        PageSurface paper,
        DeviceModeInfo settings)
    {
        PrintItem printData = new PrintItemAdapter(jobSettings.getOptions());

        settings.setCollate(printData.isAutoRotate());
        // Maps the option value to a duplex mode: 1 gives 2, 2 gives 3, and anything else gives 1.
        settings.setDuplex(
            (short)((printData.getMarginLeft() == 1) ? 2 
                : ((printData.getMarginLeft() == 2) 
                ? 3 : 1)));
        settings.setCopies(printData.getMarginBottom());
        boolean portrait = paper.isVisible();
        settings.setOrientation(portrait);
        int pageWidth, pageHeight;
        // In landscape, width and height are swapped, so the device mode always receives the sizes
        // in the page's printed orientation.
        if (portrait)
        {
            pageWidth = paper.getWidth(1);
            pageHeight = paper.getHeight(1);
        }
        else
        {
            pageWidth = paper.getHeight(1);
            pageHeight = paper.getWidth(1);
        }
        settings.setPaperDimensions(pageWidth, pageHeight);
        settings.setColor(printData.isDuplex());
        settings.setPrintQuality(-3);
        settings.setMediaType((short)(printData.getMarginTop() == 2 
            ? 3 : 1));
        settings.setPaperSource((short)7);
    }

    private void writeDocument(
        TextRunItem element,
        ElementWriter paths)
        throws IOException
    {
        new ItemWriter(
            TextSegment.createSegments(element, this))
            .writeItems(paths);
    }

    /**
     * Draws a vector object into the document.
     * @param brush The brush for the rendering.
     * @param attribute The brush attributes for the render.
     * @param brushFill The fill attributes for the render.
     * @throws IOException if there is a write error.
     */
    private void renderWithFill(
        TextRunItem brush,
        StrokeAttributes attribute,
        FillPaint brushFill)
        throws IOException
    {
        if (brush != null)
        {
            // With no stroke, only the fill is written. renderElement also writes nothing when the
            // fill is null.
            if (attribute == null)
                renderElement(brush, brushFill);
            else
                writeDocument(brush,
                    new PaintedPath(this, brush, attribute, brushFill));
        }
    }

    /**
     * Draws a vector object into the document.
     * @param brush The brush for the rendering. 
     * @param brushFill The fill attributes for the render. 
     * @throws java.io.IOException if there is a write error.
     */
    private void renderElement(
        TextRunItem brush,
        FillPaint brushFill)
        throws IOException
    {
        if (brush != null && brushFill != null)
        {
            writeDocument(brush, new SwitchCaseWriter(this, brush, brushFill));
        }
    }

    /**
     * Optimization to avoid encoding/decoding solid fill paths.
     * Checks if the paths is a trivial paths (pen color, fill color), and
     * renders it accordingly.
     * @param brush the current brush.  Must not be null.
     * @param brushFill The fill shape.
     * @param attribute The attributes.
     * @return <CODE>true</CODE> if the paths was painted with the solid fill,
     * <CODE>false</CODE> otherwise.
     * @throws java.io.IOException if there is an error writing.
     */
    private boolean tryFastFill( 
        Brush brush,
        FillPaint brushFill,
        StrokeAttributes attribute)
        throws IOException
    {
        boolean returnValue = false;
        // The shortcut applies only when both fill and stroke are type 0. It then writes the path
        // once and strokes and fills it in a single record.
        if (brushFill != null 
            && brushFill.getType() == 0
            && attribute != null && 
                attribute.getPaint().getType() == 0)
        {
            // The clip and path are emitted before the fill and stroke state is applied, and
            // finishPage then paints with both.
            this.paintItems(stateWithTransform(
                brush, brush.getTransform()), true);
            this.drawPath(
                brush.getPath(),
                ResourceMerger.merge(
                brush, brush.getPath()));
            pathState.applyState(brushFill, brush.getWindingRule());
            pathState.drawShape(attribute);
            finishPage();
            returnValue = true;
        }
        return returnValue;
    }
    
    /**
     * Fills the current clip with a linear gradient from the paint's primary colour at its top
     * left corner to its secondary colour at its bottom right one, both placed by transform.
     * @param gradient The gradient paint.
     * @param bounds The untransformed bounds of the shape that is filled.
     * @param transform The transform of the gradient's points, or null.
     * @throws IOException if there is an error writing.
     */
    final void paintRectangleFill(
        RectangleRecord gradient,
        BoundingBox bounds,
        AffineMatrix transform)
        throws IOException
    {
        float[] points = new float[]
            {
                gradient.getLeft(), gradient.getTop(),
                gradient.getRight(), gradient.getBottom()
            };
        if (transform != null)
            transform.transformArrayInPlace(points);
        HatchSegmentBuilder builder = new HatchSegmentBuilder(
            toRectangle(bounds), colorCurve(gradient), 3);
        paintEntries(builder.computeHatchSegments(new PointF2(points[0], points[1]),
            new PointF2(points[2], points[3]), null, 1.0));
    }

    /**
     * Fills the current clip with a radial gradient from the paint's primary colour at the
     * circle's centre to its secondary colour at its radius, placed by transform.
     */
    final void paintCircleFill(
        CircleRecord gradient,
        BoundingBox bounds,
        AffineMatrix transform)
        throws IOException
    {
        ArcStrokeBuilder builder = new ArcStrokeBuilder(
            toRectangle(bounds), colorCurve(gradient), 3);
        PointF2 center = gradient.getCenter();
        paintEntries(builder.buildStroke(center, gradient.getRadius(),
            gradient.getRadius(), center, transform));
    }

    /**
     * The two-stop colour curve of a gradient: the primary colour at 0, the secondary at 1.
     */
    private static DistributionCurve colorCurve(TextStyledShape gradient)
    {
        DistributionCurve curve = new DistributionCurve(0, 3, 255);
        curve.addPoint(0.0, ColorUtils.splitRgb(gradient.getPrimaryColor()));
        curve.addPoint(1.0, ColorUtils.splitRgb(gradient.getSecondaryColor()));
        return curve;
    }

    private static Rectangle toRectangle(BoundingBox bounds)
    {
        return new Rectangle(bounds.getLeft(), bounds.getTop(),
            bounds.getWidth(), bounds.getHeight());
    }

    private void paintImageWithState(
        Brush brush,
        PictureShape picture,
        ClipPath clipping) 
        throws IOException
    {
        paintWithState(brush, stateWithClip(clipping, picture));
        drawImage(picture, 
            ResourceMerger.merge(brush, picture));
    }

    /**
     * Adds the outline of a rectangle to the current path.
     * @param rect The rectangle to draw.
     * @throws IOException if there is an output error.
     */
    private void drawRect(Rectangle rect)
        throws IOException
    {
        // The rectangle is traced clockwise from its top-left corner. lineToY and lineToX each
        // keep one coordinate of the current point.
        moveTo(rect.x, rect.y);
        lineToY(rect.x + rect.width);
        lineToX(rect.y + rect.height);
        lineToY(rect.x);
        lineTo(rect.x, rect.y);
    }

    private void flushOutput()
    {
        emfOutput.getRecords().flush();
    }

    private void endPath()
        throws IOException
    {
        emfOutput.closePath();
        pathState.endPath();
    }

    /**
     * Strokes and fills the current path.
     * @throws IOException if there is an output error.
     */
    private void finishPage()
        throws IOException
    {
        emfOutput.strokeAndFillPath();
    }

    /**
     * Adds an escape.
     * @throws IOException if there is an output error.
     */
    private void emitEscape()
        throws IOException
    {
        emfOutput.addCustomRecord(1);
    }

    public static final void loadFonts()
    {
        // This lock is shared with ensureFontsLoaded, so the static tables are built once even
        // with concurrent renderers.
        synchronized (PrintRenderer.class)
        {
            if (fontInfos == null)
                fontInfos = readFontResources();
            // fontDefs is filled in parallel with fontInfos. The same index selects a font's entry
            // and its metrics.
            if (fontDefs == null && fontInfos != null)
            {
                fontDefs = new FontEntry[fontInfos.length];
                for (int i = 0; i < fontInfos.length; i++)
                    fontDefs[i] = fontInfos[i].getEntry();
            }
        }
    }

    private static final MetricsLoader[] readFontResources()
    {
        ArrayList returnValue = new ArrayList();

        InputStream attribStream = PrintRenderer.class.getResourceAsStream(
            "/com/syveza/wfm/attrib.dat");
        InputStream metricsStream = PrintRenderer.class.getResourceAsStream(
            "/com/syveza/wfm/metrics.off");

        try
        {
            DataReader reader = new DataReader(metricsStream);
            // Reads pairs until either stream ends. EOFException is the normal way out of this
            // loop.
            for (;;)
            {
                returnValue.add(new MetricsLoader(AttribReader.read(attribStream), 
                    reader.readInt()));
            }
        }
        catch (EOFException ex)
        {
            // Continue on
        }
        catch (IOException ex)
        {
            Logger2.logException(ex);
        }
        finally
        {
            try
            {
                // The streams are closed in the finally block even when reading fails. A close
                // error is ignored so that the fonts already read are still returned.
                attribStream.close();
            }
            catch (IOException ex)
            {
                // Continue on.
            }
            try
            {
                metricsStream.close();
            }
            catch (IOException ex)
            {
                // Continue on.
            }
        }
        return (MetricsLoader[])returnValue.toArray(
            new MetricsLoader[returnValue.size()]);
    }

    @Override
    public boolean isFillSupported(int type)
    {
        // Only fill type 0 is reported as supported.
        switch (type)
        {
            case 0:
                return true;
            default:
                return false;
        }
    }

    /**
     * Called when the current page is complete.
     * @throws IOException if there is an error writing output.
     */
    @Override
    public void finish()
        throws IOException
    {
        if (aborted)
            throw new IOException("Aborted");
        // The page records are written with the device mode chosen in startPage.
        printJob.writeNode(emfOutput, null, devMode, true);
        flushOutput();
        if (spooler != null)
            spooler.endPage();
    }

    /**
     * Appends a cubic curve segment to the current path.
     */
    @Override
    protected void setTransform(
        float x1, float y1, 
        float x2, float y2,
        float x3, float y3)
        throws IOException
    {
        pathState.curveTo(x1, y1, x2, y2, x3, y3);
    }
    
    /**
     * Applies the given clip paths to the output, unless they are already
     * the current clip.
     * @param intersected The clip paths, or null for none.
     * @param isStartOfPage Flag indicating if the clip is reset to the page
     * bounds before the paths are applied.
     * @throws IOException if there is an error writing.
     */
    final void paintItems(
        ClipPath intersected,
        boolean isStartOfPage)
        throws IOException
    {
        // A null clip resets to the page bounds only if a clip is currently set. A clip that is
        // already current is not written again.
        if (intersected == null && !pathState.isFillPaint(intersected))
        {
            // Revert back to default.
            emfOutput.clipToPageBounds();
            pathState.setFillPaint(null);
        }
        else if (!pathState.isFillPaint(intersected))
        {
            if (isStartOfPage)
                emfOutput.clipToPageBounds();
            // The clip is recorded before the paths are emitted, so that a repeat request for the
            // same clip is skipped.
            pathState.setFillPaint(intersected);
            pathState.startPath();
            pathState.applyFillMode((byte)1);
            try
            {
                for (Iterator iterator = intersected.iterator(); iterator.hasNext();)
                {
                    Object rg = iterator.next();
                    if (rg instanceof VectorPath)
                    {
                        VectorPath p = (VectorPath)rg;
                        pathState.setStrokeStyle(p.getTransform());
                        appendPath(p);
                        endPath();
                        // Each path or rectangle is followed by a custom record with value 1,
                        // which turns the closed path into clipping.
                        this.emitEscape();
                    }
                    else if (rg instanceof PolygonShape)
                    {
                        PolygonShape pg = (PolygonShape)rg;
                        pathState.setStrokeStyle(pg.getTransform());
                        Vector rectList = pg.getRects();
                        Vector boundList = new Vector();
                        for (int i = 0; i < rectList.size(); i++)
                        {
                            ClipRect rc = (ClipRect)rectList.elementAt(i);
                            float[] pts = new float[4];
                            pts[0] = rc.left;
                            pts[1] = rc.top;
                            pts[2] = rc.left + rc.width;
                            pts[3] = rc.top + rc.height;
                            pathState.transformPoints(pts);
                            // Rectangle corners are converted to device space and truncated to
                            // int.
                            boundList.add(new ChunkHeader2(
                                (int)pts[0],
                                (int)pts[1],
                                (int)pts[2],
                                (int)pts[3]));
                        }
                        emfOutput.addClipRegion(1, boundList);
                    }
                    else if (rg instanceof Rectangle)
                    {
                        Rectangle rc = (Rectangle)rg;
                        pathState.setStrokeStyle(rc.getTransform());
                        this.beginPathSegment();
                        this.drawRect(rc);
                        endPath();
                        this.emitEscape();
                    }
                }
            }
            catch (PathException ex)
            {
                Logger2.logException(ex);
            }
        }
    }
    
    /**
     * Renders pictureShape content into the specified clipping region.
     * @param picture The pictureShape for the clip fill color.
     * @param transform The pictureShape transformation.
     * @throws IOException if their is a write error
     */
    final void drawImage(
        PictureShape picture,
        AffineMatrix transform)
        throws IOException
    {
        ImageCodec container = picture.getContainer();
        ClipRect transformedBounds = picture.getClipShape();
        // The transform is cleared, because the image placement is computed in full below.
        pathState.setStrokeStyle(null);
        try
        {
            if (transformedBounds != null)
            {
                // This maps the unit square onto the clip rectangle. For example, a rectangle of
                // 100x50 at 10,20 maps the point 1,1 to 110,70.
                AffineMatrix pictureTransform = new AffineMatrix(
                    transformedBounds.width, 0.0,
                    0.0, transformedBounds.height,
                    transformedBounds.left,
                    transformedBounds.top);
                pictureTransform.concatenate(transform);
                float[] scale = new float[2];
                float[] translate = new float[2];
                float[] rotate = new float[1];
                pictureTransform.decompose(scale, translate, rotate);
                // Any rotation is written as a separate transform record and then removed, so the
                // bitmap is drawn into an axis-aligned box.
                if (rotate[0] != 0.0f)
                {
                    // Create a rotation matrix for the drawBitmap info.
                    AffineMatrix rotationInfo = new AffineMatrix();
                    rotationInfo.rotate(rotate[0], true);
                    emfOutput.addFontDataRecord(rotationInfo);
                    // Now remove the rotation component.
                    pictureTransform.rotate(-rotate[0], true);
                }
                // Transform the bounds and convert to device coordinates.
                float[] transformedPoints =
                        new float[]
                        {
                            0, 0, 1, 1
                        };
                pictureTransform.transformArrayInPlace(transformedPoints);
                pathState.transformPoints(transformedPoints);
                ChunkHeader2 transformRegion = new ChunkHeader2(
                    (int)transformedPoints[0],
                    (int)transformedPoints[1],
                    (int)transformedPoints[2],
                    (int)transformedPoints[3]);
                // SRCCOPY raster operation
                emfOutput.drawBitmap(container, transformRegion, 13369376);
            }
        }
        finally
        {
            // The container is always closed, and the record transform is reset to identity, even
            // if drawing fails.
            if (container != null)
                container.close();
            emfOutput.addFontDataRecord(new AffineMatrix());
        }
    }
    
    void drawPath(
        VectorPath path,
        AffineMatrix transform)
        throws IOException
    {
        try
        {
            // A PathException is logged and the path is skipped. The caller may still stroke or
            // fill whatever path remains.
            pathState.applyFillMode(path.getWindingRule());
            pathState.setStrokeStyle(transform);
            appendPath(path);
            endPath();
        }
        catch (PathException ex)
        {
            Logger2.logException(ex);
        }
    }

    /**
     * Renders a brush into the document bounds.
     * @param brush The current brush.
     * @throws java.io.IOException if there is an error writing.
     */
    @Override
    public void paint(Brush brush)
        throws IOException
    {
        if (aborted)
            throw new IOException("Aborted");
        pathState.setStrokeMode(2);
        pathState.setStrokeStyle(null);
        // A brush with no path draws nothing.
        if (brush.getPath() != null)
        {
            FillPaint brushFill = brush.getFill();
            StrokeAttributes shapeAttributes = brush.getStroke();
            FillPaint strokeFill = null;
            if (brushFill != null)
                strokeFill = brush.getPatternFill();
            // check for optimized cases
            if (strokeFill != null)
            {
                drawImageWithState(brush, (PictureShape)strokeFill, stateWithTransform(brush,
                    brush.getTransform()));
                drawPaintElement(brush, shapeAttributes);
            }
            else if (!tryFastFill(brush, brushFill, shapeAttributes))
            {
                fillPathShape(brush, brushFill);
                drawPaintElement(brush, shapeAttributes);
            }
        }
    }

    /**
     * Sets up a page.
     * Records the page bounds and initializes the state for writing.
     * @param pageFormat The page to start.
     * @throws IOException if there is an output error.
     */
    @Override
    public void startPage(PageSurface pageFormat)
        throws IOException
    {
        if (aborted)
            throw new IOException("Aborted");
        if (spooler != null)
            spooler.startPage(null);
        // Each page gets a new writer and a new graphics state, so clips and paths never carry
        // over between pages.
        emfOutput = new EmfWriter();
        pathState = new PrintGraphicsContext();
        pathState.setOutput(emfOutput);
        Record scale = ((ScaledWriter)pageFormat).getContext();
        // Visible (portrait) pages use the start value of the scale, and landscape pages use the
        // end value.
        if (pageFormat.isVisible())
            pathState.setupPage(scale.start, scale.count, resolutionX, resolutionY);
        else
            pathState.setupPage(scale.end, scale.count, resolutionX, resolutionY);
        emfOutput.writeSetupRecords();
        this.paintItems(null, true);
        DeviceModeInfo nextMode = PrintRenderer.createDevMode(pageSettings, pageFormat);
        // The device mode is replaced only when the settings differ.
        if (!nextMode.equals(devMode))
            devMode = nextMode;
    }

    /**
     * Notifies of the start of a document.
     * @param jobSettings A style object describing the printer format.
     * @throws java.io.IOException if there is an output error.
     */
    @Override
    public void startDucment(PageRecord jobSettings)
        throws IOException
    {
        if (aborted)
            throw new IOException("Aborted");
        if (spooler != null)
            spooler.beginJobWithName(jobSettings.getName(),
                "NT EMF 1.008", null);
        this.printJob = new RecordWriter(spooler, jobSettings.getName(), null);
        this.pageSettings = jobSettings;
    }

    /**
     * Draws the rendered element into the document.
     * @param element The rendered element to draw.
     */
    @Override
    public void drawElement(TextRunItem element)
        throws IOException
    {
        if (aborted)
            throw new IOException("Aborted");
        FillPaint videoFill = null;
        StrokeAttributes renderOptions = null;
        if (element != null)
        {
            videoFill = element.getFill();
            renderOptions = element.getStroke();
        }
        if (videoFill != null || renderOptions != null)
            renderWithFill(element, renderOptions, videoFill);
    }

    /**
     * Returns a font to use for drawing.
     * @param query The font to match.
     * @return A scaled font for the query.
     * @throws DataException if the font index is out of range.
     */
    @Override
    public HeaderTable createDrawable(FontQuery query)
        throws DataException
    {
        FontInfo info = (FontInfo)query;
        ensureFontsLoaded();
        // A font with nonzero alignment must supply code pages.
        if (info.alignment != 0 && info.codePages == null)
            throw new IllegalArgumentException();
        // look up the font.
        int index = info.cachedIndex;
        // Only indices beyond the cache throw DataException. A negative index raises
        // ArrayIndexOutOfBoundsException.
        if (index >= this.cachedObjects.length)
            throw new DataException();
        // look up the font instance
        FontFace face = cachedObjects[index];
        // Faces are built lazily and kept per index in this renderer's cache.
        if (face == null)
        {
            MetricsLoader loadedFont = fontInfos[index];
            face = new CharMetricsAdapter(loadedFont, index);
            this.cachedObjects[index] = face;
        }
        // return a scaled font
        return new FontScaler(this, face, info, PrintRenderer.fontDefs[index]);
    }

    /**
     * Done with the job.
     */
    @Override
    public void endDucment()
        throws IOException
    {
        if (aborted)
            throw new IOException("Aborted");
        if (spooler != null)
            spooler.endDocument();
    }

    /** 
     * Draws a line from the current point to the given x coordinate,
     * keeping the current y coordinate.
     * @param y The target x coordinate.
     */
    @Override
    protected void lineToY(float y) 
        throws IOException
    {
        // The argument named y is the target x coordinate. The current y is kept.
        this.lineTo(y, pathState.getBounds().y);
    }

    /**
     * Draws a set of color positions.
     */
    @Override
    protected final void paintEntries(Collection entries)
        throws IOException
    {
        ColorShape entry;
        ColorFill colorPaint;
        Iterator iterator = entries.iterator();
        while (iterator.hasNext())
        {
            entry = (ColorShape)iterator.next();
            colorPaint = new ColorFill(entry.getColor());
            pathState.applyState(colorPaint, (byte)0);
            VectorPath path = entry.getPath();
            this.drawPath(path, path.getTransform());
            emfOutput.fillPath();
        }
    }
    
    /**
     * Clears the renderer state.
     */
    @Override
    public void close()
    {
        super.close();
        if (fontInfos != null)
        {
            for (int i = 0; i < fontInfos.length; i++)
                fontInfos[i].reset();
        }
    }
    
    /** 
     * Ends the current path in the output and the path state.
     */
    @Override
    protected void closePath() 
        throws IOException
    {
        emfOutput.closeFigure();
        pathState.endPath();
    }
    
    /**
     * Return a new vector buffer.
     * @return A new vector buffer implementation.
     */
    @Override
    protected Graphics2 createPathBuffer()
    {
        return new PaperSizeMapper();
    }

    /** 
     * Draws a line from the current point to the given y coordinate,
     * keeping the current x coordinate.
     * @param x The target y coordinate.
     */
    @Override
    protected void lineToX(float x) 
        throws IOException
    {
        // The argument named x is the target y coordinate. The current x is kept.
        this.lineTo(pathState.getBounds().x, x);
    }

    @Override
    public FontEntry[] getFonts()
    {
        ensureFontsLoaded();
        return PrintRenderer.fontDefs;
    }
    
    @Override
    public boolean supportsPatterns()
    {
        return false;
    }

    public final void ensureFontsLoaded()
    {
        synchronized (PrintRenderer.class)
        {
            PrintRenderer.loadFonts();
            // Calling this replaces the face cache, so every face built so far is discarded.
            cachedObjects = new FontFace[PrintRenderer.fontInfos.length];
        }
    }
    
    @Override
    protected void lineTo(
        float x,
        float y) 
        throws IOException
    {
        pathState.lineTo(x, y);
    }
    
    @Override
    protected PointF2 getPathState()
    {
        return pathState.getBounds();
    }

    @Override
    protected void moveTo(
        float x,
        float y)
        throws IOException
    {
        pathState.moveTo(x, y);
    }
    
    @Override
    protected void beginPathSegment()
        throws IOException
    {
        emfOutput.beginPath();
    }

    /**
     * The segments that a text run is split into are this writer's render targets.
     */
    @Override
    public TextSegment createTextSegment()
    {
        return createRenderTarget();
    }

    /**
     * Creates a new target to render a run on.
     * @return The new target.
     */
    @Override
    public TextSegment createRenderTarget()
    {
        // The scale converts points to device units: 300 dpi gives 300/72 ≈ 4.17.
        return new FontRecordSegment(
            pathState, getResolution() / 72.0f);
    }
}
