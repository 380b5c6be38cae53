/*
 * Draws shapes, images and text onto an Android Canvas. drawElement saves the canvas, paints the
 * fill by its paint type, then any solid-colour stroke, and restores the canvas. Image fills go
 * through drawFilled, which picks the strip path or the whole-bitmap path by the useLegacyDraw
 * flag. drawTextElement turns each character into a glyph outline element, places it with the
 * run's transform scaled by font size and resolution, and feeds it back through drawElement.
 * Bitmaps pass through the BitmapCache when there is one, and each image drawn sets the inherited
 * marked flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;

public class SkiaCanvasRenderer2
  extends CanvasRenderer2
{
  /**
   * Set only by the first constructor; the second leaves it null, and bitmaps are then drawn
   * without it.
   */
  private final BitmapCache bitmapSerializer;
  /**
   * When true, drawFilled uses drawImageTiled; only the first constructor can set it, so that path
   * always has a BitmapCache.
   */
  private final boolean useLegacyDraw;
  
  public SkiaCanvasRenderer2(Canvas paramCanvas, float paramFloat, int paramInt, String paramString)
  {
    super(paramCanvas, paramFloat, true, ColorMode2.PASSTHROUGH, paramInt);
    this.bitmapSerializer = new BitmapCache(paramString);
    // Old platform versions draw large images in strips
    this.useLegacyDraw = (Build.VERSION.SDK_INT <= 10);
  }

  /** Draws onto a plain canvas in the given colour mode, its bitmaps kept in memory, not in files. */
  public SkiaCanvasRenderer2(Canvas canvas, float dpi, boolean cacheEnabled, ColorMode2 mode)
  {
    super(canvas, dpi, cacheEnabled, mode);
    this.bitmapSerializer = null;
    this.useLegacyDraw = false;
  }
  
  private static final PathFont loadFont(EffectShape paramEffectShape)
  {
    PathFont localPathFont = null;
    FontFace localFontFace = paramEffectShape.getFontFace();
    // Only four font face kinds are looked up in the shared pattern cache; any other kind is
    // logged and yields null, so drawTextElement draws nothing for that run.
    if (((localFontFace instanceof EmbeddedFont3)) || ((localFontFace instanceof FontData)) || ((localFontFace instanceof CachedFont)) || ((localFontFace instanceof LazyFontReference))) {
      localPathFont = CanvasRenderer2.patternCache.get(paramEffectShape);
    } else {
      Logger2.logDebug("TODO handle other font types");
    }
    return localPathFont;
  }
  
  private final AffineMatrix buildTransform(TextRunItem paramTextRunItem, float paramFloat)
  {
    // Builds a new matrix from the run's transform, or a default one when there is none, then
    // scales it by font size and resolution through scaleTransform.
    AffineMatrix localAffineMatrix1 = paramTextRunItem.getTransform();
    AffineMatrix localAffineMatrix2;
    if (localAffineMatrix1 != null) {
      localAffineMatrix2 = new AffineMatrix(localAffineMatrix1);
    } else {
      localAffineMatrix2 = new AffineMatrix();
    }
    scaleTransform(localAffineMatrix2, paramFloat);
    return localAffineMatrix2;
  }
  
  private static final void applyGlyphAdvance(FontFace paramFontFace, PathFont paramPathFont, char paramChar)
  {
    // Faces other than FontData and CachedFont leave the path font's matrix as it was.
    if ((paramFontFace instanceof FontData)) {
      applyGlyphAdvance((FontData)paramFontFace, paramPathFont, paramChar);
    } else if ((paramFontFace instanceof CachedFont)) {
      applyGlyphAdvance((CachedFont)paramFontFace, paramPathFont, paramChar);
    }
  }
  
  private static final void applyGlyphAdvance(FontData paramFontData, PathFont paramPathFont, char paramChar)
  {
    // The horizontal advance is the glyph's advance divided by the face's weight value, with no
    // skew.
    paramPathFont.setMatrix(new float[] { paramFontData.getAdvance(paramChar) / paramFontData.getWeight(), 0.0F }, 0.0F);
  }
  
  private static final void applyGlyphAdvance(CachedFont paramCachedFont, PathFont paramPathFont, char paramChar)
  {
    // The advance is given in em units and the slant becomes skew: an advance of 500 at 1000 units
    // per em gives 0.5, and a slant of 200 gives 0.2.
    paramPathFont.setMatrix(new float[] { paramCachedFont.getAdvance(paramChar) / paramCachedFont.getUnitsPerEm(), 0.0F }, paramCachedFont.getSlant() / 1000.0F);
  }
  
  private final void scaleTransform(AffineMatrix paramAffineMatrix, float size)
  {
    // Mapping the unit square through the canvas matrix measures the current x and y scale; for an
    // identity canvas at 144 dpi and size 12, pointScale is 144 * 12 / 72 = 24, so the matrix is
    // scaled by 24 in both directions.
    RectF localRectF = new RectF(0.0F, 0.0F, 1.0F, 1.0F);
    this.canvas.getMatrix().mapRect(localRectF);
    float canvasScaleX = localRectF.width();
    float canvasScaleY = localRectF.height();
    float pointScale = this.dpi * size / 72.0F;
    paramAffineMatrix.scale(canvasScaleX * pointScale, canvasScaleY * pointScale, false);
  }
  
  private final AffineMatrix copyTransform(TextRunItem paramTextRunItem)
  {
    AffineMatrix localAffineMatrix1 = paramTextRunItem.getTransform();
    AffineMatrix localAffineMatrix2;
    if (localAffineMatrix1 != null) {
      // Keeps only the linear part and zeroes the translation, so points passed through it are
      // rotated and scaled but not moved.
      localAffineMatrix2 = new AffineMatrix(localAffineMatrix1.m00, localAffineMatrix1.m10, localAffineMatrix1.m01, localAffineMatrix1.m11, 0.0D, 0.0D);
    } else {
      localAffineMatrix2 = new AffineMatrix();
    }
    return localAffineMatrix2;
  }
  
  private final void drawImageTiled(ClipStream paramClipStream, ColorFill paramColorFill1, ColorFill paramColorFill2)
  {
    PictureShape localPictureShape = (PictureShape)paramClipStream.getFill();
    RectF localRectF = toRectF(localPictureShape.getBounds());
    Rect localRect = toRect(localPictureShape.getShape());
    // A missing or empty source rectangle, or a clip that applyClip rejects, draws nothing.
    if ((localRect == null) || (localRect.isEmpty())) {
      return;
    }
    if (!applyClip(this.canvas, paramClipStream, localRectF)) {
      return;
    }
    Bitmap localBitmap = renderImage(localPictureShape.getContainer(), (PictureShape)paramClipStream.getMask(), localRectF, localRect, paramColorFill1, paramColorFill2);
    if (localBitmap == null) {
      return;
    }
    // Bitmaps larger than 32767 bytes are drawn as horizontal strips
    if (4 * localBitmap.getWidth() * localBitmap.getHeight() <= 32767)
    {
      this.canvas.drawBitmap(this.bitmapSerializer.save(localBitmap), localRect, localRectF, new StyledPaint(this));
      this.marked = true;
    }
    else
    {
      // The strip width is the smaller of the bitmap width and the source width; above 8191 pixels
      // a single row already exceeds the limit, so the image is logged and skipped.
      int i = Math.min(localBitmap.getWidth(), localRect.width());
      if (4 * i > 32767)
      {
        Logger2.logError("Image width exceeds maximum that can be serialised for Skia");
      }
      else
      {
        // Rows per strip stay within the byte limit: for a width of 100, 32767 / 400 gives 81
        // rows, so a 100-row bitmap is drawn as strips of 81 and 19 rows.
        int j = 32767 / (4 * i);
        int k = 0;
        int m = localBitmap.getHeight();
        Rect localRect1 = new Rect();
        RectF localRectF1 = new RectF();
        localRectF1.top = localRectF.top;
        localRectF1.left = localRectF.left;
        localRectF1.right = localRectF.right;
        while (m > 0)
        {
          int n = Math.min(m, j);
          // Each strip's destination height is its share of the full destination height, and the
          // next strip starts where this one ended.
          localRectF1.bottom = (localRectF1.top + n * localRectF.height() / localBitmap.getHeight());
          // Source rows are counted from the top of the bitmap, and columns from the source
          // rectangle's left edge.
          Bitmap localBitmap1 = Bitmap.createBitmap(localBitmap, localRect.left, k, i, n, null, false);
          k += n;
          localRect1.right = i;
          localRect1.bottom = n;
          this.canvas.drawBitmap(this.bitmapSerializer.save(localBitmap1), localRect1, localRectF1, new StyledPaint(this, 0));
          localRectF1.top = localRectF1.bottom;
          m -= n;
        }
        this.marked = true;
      }
    }
  }
  
  private final void drawImageLegacy(ClipStream paramClipStream, ColorFill paramColorFill1, ColorFill paramColorFill2)
  {
    PictureShape localPictureShape = (PictureShape)paramClipStream.getFill();
    RectF localRectF = toRectF(localPictureShape.getBounds());
    Rect localRect = toRect(localPictureShape.getShape());
    if ((localRect == null) || (localRect.isEmpty())) {
      return;
    }
    if (!applyClip(this.canvas, paramClipStream, localRectF)) {
      return;
    }
    ImageCodec localImageCodec = localPictureShape.getContainer();
    PictureShape localPictureShape1 = (PictureShape)paramClipStream.getMask();
    Bitmap localBitmap = null;
    switch (localImageCodec.getType())
    {
    // For codec types 1 and 2 with no mask, the codec's first stream goes straight to the
    // BitmapCache and is not rendered.
    case 1: 
    case 2: 
      if (localPictureShape1 == null && this.bitmapSerializer != null) {
        localBitmap = this.bitmapSerializer.saveStream(localImageCodec.getStream(0));
      }
      break;
    }
    // Otherwise the image is rendered with the two colours and stored through the BitmapCache when
    // there is one.
    if (localBitmap == null) {
      localBitmap = renderImage(localImageCodec, localPictureShape1, localRectF, localRect, paramColorFill1, paramColorFill2);
      if (localBitmap != null && this.bitmapSerializer != null) {
        localBitmap = this.bitmapSerializer.save(localBitmap);
      }
    }
    if (localBitmap == null) {
      return;
    }
    this.canvas.drawBitmap(localBitmap, localRect, localRectF, new StyledPaint(this, 0));
    this.marked = true;
    // The bitmap is recycled right after it is drawn, so it can't be used again.
    localBitmap.recycle();
  }
  
  @Override
  protected BitmapLimits prepareImage(Canvas paramCanvas, RectF paramRectF, Rect paramRect, ImageCodec paramImageCodec)
  {
    ImageHeader localDimensions3 = paramImageCodec.getDimensions();
    // The last argument grows by one for each full 8191 of image width: 8190 gives 1, 8191 gives 2
    // and 20000 gives 3.
    return new BitmapLimits(paramImageCodec, getClipRectF(paramCanvas), paramRect, paramRectF, localDimensions3.width / 8191 + 1);
  }
  
  @Override
  public void drawElement(ClipStream paramClipStream)
  {
    // Nothing is drawn without both a canvas and an element; save and restore bracket all drawing,
    // so changes to the matrix and clip don't carry over to later elements.
    if ((this.canvas == null) || (paramClipStream == null)) {
      return;
    }
    this.canvas.save(3);
    FillPaint localFillPaint = paramClipStream.getFill();
    if (localFillPaint != null) {
      // Paint type selects the fill: 3 default, 1 linear gradient, 2 radial gradient, 4 pattern
      // and 0 solid colour; any other type adds no fill.
      switch (localFillPaint.getPaintType())
      {
      case 3: 
        drawDefault(paramClipStream);
        break;
      case 1: 
        drawLinearGradient(paramClipStream, (RectangleRecord)localFillPaint);
        break;
      case 2: 
        drawRadialGradient(paramClipStream, (CircleRecord)localFillPaint);
        break;
      case 4: 
        drawPattern(paramClipStream, (StyledPointShape)localFillPaint);
        break;
      case 0: 
        FillPaint localFillPaint1 = paramClipStream.getMask();
        if (localFillPaint1 == null)
        {
          drawShapeStyled(paramClipStream, (ColorFill)localFillPaint, new StyledPaint(this), Paint.Style.FILL);
        }
        else
        {
          // With a mask, the mask becomes the fill, the stroke is removed, and it is drawn as an
          // image over a fully transparent background.
          ColorFill localColorFill = new ColorFill();
          localColorFill.setOpacity(0.0F);
          // The copy requires the element to be a ShapeWrapper, or the cast fails.
          ShapeWrapper localShapeWrapper = new ShapeWrapper((ShapeWrapper)paramClipStream);
          localShapeWrapper.setFill(localFillPaint1);
          localShapeWrapper.setStroke((FillPaint)null);
          drawFilled(localShapeWrapper, (ColorFill)localFillPaint, localColorFill);
        }
        break;
      }
    }
    StrokeAttributes localStrokeAttributes = paramClipStream.getStroke();
    if (localStrokeAttributes != null)
    {
      localFillPaint = localStrokeAttributes.getPaint();
      if (localFillPaint != null) {
        switch (localFillPaint.getPaintType())
        {
        // Only solid-colour strokes are drawn; strokes of any other paint type are skipped.
        case 0: 
          drawStroke(paramClipStream, (ColorFill)localFillPaint, localStrokeAttributes.getWidth(), localStrokeAttributes.getLineJoin(), localStrokeAttributes.getCapIndex(), localStrokeAttributes.getDashArray(), localStrokeAttributes.getDashPhase());
        }
      }
    }
    this.canvas.restore();
  }
  
  @Override
  protected final void drawFilled(ClipStream paramClipStream, ColorFill paramColorFill1, ColorFill paramColorFill2)
  {
    // useLegacyDraw selects drawImageTiled, the strip path; otherwise drawImageLegacy draws the
    // bitmap whole.
    if (this.useLegacyDraw) {
      drawImageTiled(paramClipStream, paramColorFill1, paramColorFill2);
    } else {
      drawImageLegacy(paramClipStream, paramColorFill1, paramColorFill2);
    }
  }
  
  @Override
  public void drawTextElement(TextRunItem paramTextRunItem)
  {
    if ((this.canvas == null) || (paramTextRunItem == null)) {
      return;
    }
    this.canvas.save(3);
    Object localObject1 = paramTextRunItem.getFont();
    if ((localObject1 != null) && ((localObject1 instanceof EffectShape)))
    {
      EffectShape localEffectShape = (EffectShape)localObject1;
      FontFace localFontFace = localEffectShape.getFontFace();
      // Type 3 fonts are filled as text through drawTextFill; every other face is drawn glyph by
      // glyph as outlines.
      if ((localFontFace instanceof Type3FontData))
      {
        drawTextFill(paramTextRunItem, localEffectShape, new StyledPaint(this));
      }
      else
      {
        PathFont localPathFont = loadFont(localEffectShape);
        if (localPathFont != null)
        {
          localPathFont.setTransform(localPathFont.getStartPoint());
          localObject1 = localEffectShape.getCmapTable();
          GlyphCache localGlyphCache = ImageCache.getGlyphCache(localEffectShape);
          AffineMatrix localAffineMatrix1 = buildTransform(paramTextRunItem, localEffectShape.getFontSize());
          AffineMatrix localAffineMatrix2 = copyTransform(paramTextRunItem);
          String str = paramTextRunItem.getString();
          // The pen starts at the run's position, passed through the linear part of the transform.
          float[] arrayOfFloat = { paramTextRunItem.getX(), paramTextRunItem.getY() };
          localAffineMatrix2.transformArrayInPlace(arrayOfFloat);
          float penX = arrayOfFloat[0];
          float penY = arrayOfFloat[1];
          for (int i = 0; i < str.length(); i++)
          {
            char c = str.charAt(i);
            applyGlyphAdvance(localFontFace, localPathFont, c);
            // The cmap table is passed in as SkewSettings, and a null glyph element draws nothing.
            ClipStream localClipStream = localGlyphCache.getGlyph(localPathFont, c).buildGlyph(paramTextRunItem, new AffineMatrix(localAffineMatrix1), penX, penY, (SkewSettings)localObject1);
            if (localClipStream != null) {
              drawElement(localClipStream);
            }
            // The advance is the character width mapped through the linear transform: a width of 5
            // under a 2x scale moves the pen 10 units along x.
            arrayOfFloat[0] = paramTextRunItem.getFont().getCharWidth(c);
            arrayOfFloat[1] = 0.0F;
            localAffineMatrix2.transformArrayInPlace(arrayOfFloat);
            penX += arrayOfFloat[0];
            penY += arrayOfFloat[1];
          }
        }
      }
    }
    this.canvas.restore();
  }
}
