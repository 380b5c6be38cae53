/*
 * Renders vector content into Android canvases and bitmaps. renderToRgb draws a point-array fill
 * over a full-size rectangle into an RGB_565 bitmap and repacks its pixels as three bytes per
 * pixel. onDraw draws a path's fill, chosen by type code, and then its stroke, between a canvas
 * save and restore. drawText picks a glyph drawing route from the font's source. drawImage and
 * createDrawCommand fit images to the current transform.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.io.IOException;

public class BitmapRenderer extends BaseCanvasRenderer {
    public BitmapRenderer( Canvas canvas, float fontScale, boolean usePlatformFonts, ColorMode2 renderMode ) {
        super( canvas, fontScale, usePlatformFonts, renderMode );
    }

    /**
     * Width and height must be positive for createBitmap. The returned array holds rowBytes times
     * height bytes, with red, green and blue in that order for each pixel.
     */
    public static final byte[] renderToRgb( PointArrayRecord cmd, int width, int height ) throws IOException {

        Bitmap bmap = Bitmap.createBitmap( width, height, Bitmap.Config.RGB_565 );
        Canvas canvas = new Canvas( bmap );
        // The white background means any area the command leaves undrawn reads as white in the
        // output.
        canvas.drawColor( Color.WHITE );
        float fontScale = 72;
        BitmapRenderer renderer = new BitmapRenderer( canvas, fontScale, true, ColorMode2.PASSTHROUGH );

        // A closed rectangle over the whole bitmap, so the point array can reach every pixel.
        GlyphPath area = new GlyphPath();
        area.moveTo( 0, 0 );
        area.lineTo( width, 0 );
        area.lineTo( width, height );
        area.lineTo( 0, height );
        area.lineTo( 0, 0 );
        area.closePath();

        renderer.drawPointArray( area, cmd );


		// rows are padded to a multiple of 4 bytes
		int rowBytesJ2se = (width * 3 + 3)/4*4;
		// Example: width 5 gives 15 bytes of pixel data padded to 16 per row, so a 5 by 2 image
		// needs 32 bytes. The pad bytes stay zero.
		byte[] rgb = new byte[rowBytesJ2se * height];

        // Get the raw pixel data
        int[] pixels = new int[width];
        // Reading one row at a time keeps the temporary int buffer at width entries instead of
        // width times height.
        for ( int y = 0; y < height; y++ ) {
            int c;

            // Get one row worth of data
            bmap.getPixels( pixels, 0, pixels.length, 0, y, width, 1 );

			// Write the data to the array used for devices, in respective orders
            int offlo = y * rowBytesJ2se;
            for ( c = 0; c < pixels.length; c++ ) {
                int pix = pixels[ c ];
                // The byte cast keeps the low 8 bits of each channel. Values above 127 become
                // negative bytes but keep the same bit pattern.
                rgb[ offlo++] = (byte)Color.red( pix );
                rgb[ offlo++] = (byte)Color.green( pix );
                rgb[ offlo++] = (byte)Color.blue( pix );
            }


        }

        // The bitmap is freed once copied, and only the byte array leaves the method.
        bmap.recycle();
        return rgb;
    }

    @Override
    protected ImageDrawCommand createDrawCommand( Canvas canvas, RectF target, Rect clip, PhotoDecoder drawer ) {
        // Stays 1 when the canvas matrix cannot be inverted.
        int imageScale = 1;
        Matrix currentTransform = canvas.getMatrix();
        Matrix inverse = new Matrix();
        if ( currentTransform.invert( inverse ) ) {
            // Mapping a unit square through the inverse gives the user-space size of one device
            // unit. Example: clip 800 by 600, target 100 by 100 and a unit size of 1 give w 8 and
            // h 6, so the scale is 6.
            RectF diff = new RectF( 0, 0, 1, 1 );
            inverse.mapRect( diff );
            int w = (int)( clip.width() * diff.width() / target.width() );
            int h = (int)( clip.height() * diff.height() / target.height() );
            int lod = Math.min( w, h );
            // Truncation and the floor of 1 keep the scale a positive whole number, even when the
            // image is drawn larger than its clip.
            imageScale = Math.max( lod, 1 );
        }
        return new ImageDrawCommand( drawer, createTarget( canvas ), clip, target, imageScale );
    }

    @Override
    public void onDraw( PathBuilder path ) {
        if (canvas == null || path == null) {
            return;
        }
        // Saving the matrix and clip lets the fill and stroke helpers change either one. The
        // restore at the end undoes them, and the only early return comes before this save, so
        // saves and restores stay paired.
        int mask = Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG;
        canvas.save( mask );
        // The fill comes from getStartPoint, and its type code selects the helper. Each cast
        // relies on the code matching the object's class. A null fill or an unknown code draws no
        // fill but still allows a stroke.
        GraphicsColor fill = path.getStartPoint();
        if (fill != null) switch (fill.getType()) {
            case 1:
                this.drawGradient( path, (GradientSpec)fill );
                break;
            case 0:
                // For type 0, when getCurrentPoint also yields a color, the path is copied with
                // that color as fill and no stroke. The copy goes to drawImage with a zero-opacity
                // StrokeSpec. Otherwise the area is filled directly.
                GraphicsColor insideColor = path.getCurrentPoint();
                if (insideColor != null) {
                    StrokeSpec noStroke = new StrokeSpec();
                    noStroke.setOpacity( 0 );
                    // Changes are made on a copy, so the original path keeps its fill and stroke
                    // for the stroke pass below.
                    GlyphPath irregular = new GlyphPath( (GlyphPath) path );
                    irregular.setFill( insideColor );
                    irregular.setStroke( null );
                    this.drawImage( irregular, (StrokeSpec)fill, noStroke );

                }
                else {
                    this.fillPath( path, (StrokeSpec)fill, new PaintContext( this ), Paint.Style.FILL );
                }

                break;
            case 2:
                this.drawRadius( path, (RadiusShape)fill );
                break;
            case 4:
                this.drawPointArray( path, (PointArrayRecord)fill );
                break;
            case 3:
                this.drawPattern( path );
                break;
        }


        // The stroke comes from the last segment's pattern. Only type 0 is stroked, using that
        // segment's width, join and dash settings.
        PathSegment shape = path.getLastSegment();
        if (shape != null) {
            GraphicsColor line = shape.getPattern();
            if (line != null) switch (line.getType()) {
                case 0:
                    this.strokePath( path, (StrokeSpec)line, shape.getLineWidth(), shape.getLineJoin(), shape.getDashLength(), shape.getDashArray(), shape.getDashPhase() );
                    break;
            }
        }

        canvas.restore();
    }

    /**
     * Draws an image.
     */
    @Override
    protected final void drawImage( PathBuilder path, StrokeSpec b, StrokeSpec homeFrame ) {
        ImageObject user = (ImageObject)path.getStartPoint();
        RectF area = toPageRect( user.getCropRect() );
        Rect bounds = toPixelRect( user.getBoundsValue() );
        // The image is drawn only when its pixel bounds are non-empty and isVisible accepts the
        // page area. Otherwise nothing is drawn and drawn keeps its value.
        if (bounds != null && !bounds.isEmpty() && isVisible( canvas, path, area )) {
            ImageObject mask = (ImageObject)path.getCurrentPoint();
            Bitmap bitmap = renderImage( user.getContainer(), mask, area, bounds, b, homeFrame );
            if (bitmap != null) {
                PaintContext hint = new PaintContext( this );
                // bounds selects the source pixels and area the destination, so the bitmap is
                // scaled into the page rectangle.
                canvas.drawBitmap( bitmap, bounds, area, hint );
                // Records that at least one image reached the canvas.
                drawn = true;
            }
        }

    }


    /*
      Draws a text visual
     */
    @Override
    public void drawText( final TextElement2 textVisual ) {
        if (canvas == null || textVisual == null) {
            return;
        }
        // Paired with the restore at the end of the method. Null input returns before this point,
        // so no save is left open.
        canvas.save( Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG );
        FontInstance fontHolder = textVisual.getFont();
        if (fontHolder != null) {
            if (fontHolder instanceof GeometryShape) {
                GeometryShape font = toGeometry( (GeometryShape) fontHolder );
                CharSource fontFile = font.getFontFile();
                // A SystemFontRef source draws with a plain PaintContext. Other sources take the
                // typeface branch or the character-map branch, chosen by customFonts.
                if (fontFile instanceof SystemFontRef) {
                    PaintContext hint = new PaintContext( this );
                    this.drawGlyphs( textVisual, font, hint );
                }
                else if (!this.customFonts) {
                    CharSource fontData = fontFile;
                    Typeface tf;
                    if (this.customFonts) {
                        if (fontData.isReady()) {
                            tf = this.primaryFonts.loadTypeface( fontData, font.getGeometryName() );
                        }
                        else {
                            tf = this.fallbackFonts.loadTypeface( fontData, font.getGeometryName() );
                        }
                    }
                    else {
                        tf = Typeface.create( Typeface.SANS_SERIF, Typeface.NORMAL );
                    }
                    if (tf != null) {
                        Paint style = this.createPaint( font, tf, Paint.Style.FILL, 0.0F );
                        this.drawGlyphs( textVisual, font, style );
                        this.drawGlyphs( textVisual, font, tf );
                    }
                }
                else if (customFonts) {

                    CharMap map = charMapper.getCharMap( font );
                    if (map != null) {
                        SkewSettings enc2glyph = font.getEncodingMap();
                        if (enc2glyph != null) {
                            // Spacing comes from the encoding map's angle and offset, and is set
                            // to 0 when the font has none.
                            map.setSpacingX( enc2glyph.getAngle() );
                            map.setSpacingY( enc2glyph.getOffset() );
                        }
                        else {
                            map.setSpacingX( 0 );
                            map.setSpacingY( 0 );
                        }
                        // Converts the font value with scale/72. Example: scale 144 and a value of
                        // 10 give a text size of 20.
                        float textSize = font.getDescent3() * scale / 72f;
                        Matrix2D xform = textVisual.getTransform();
                        Matrix2D scaleX;
                        if (xform != null) {
                            // Only the scale and skew parts of the text transform are kept; the
                            // translation is set to zero.
                            scaleX = new Matrix2D(	xform.m00,
                                    xform.m10, xform.m01, xform.m11, 0.0, 0.0 );
                        }
                        else {
                            scaleX = new Matrix2D();
                        }
                        // Mapping a unit square through the canvas matrix measures the current x
                        // and y scale. That scale is multiplied into the font matrix so glyph size
                        // follows the device transform.
                        RectF rectF = new RectF( 0, 0, 1, 1 );
                        canvas.getMatrix().mapRect( rectF );
                        scaleX.scale( rectF.width(), rectF.height(), true );
                        map.setFont( scaleX );
                        PaintContext hint2 = new PaintContext( this, map, fontFile );
                        hint2.setTextSize( textSize );
                        this.drawGlyphs( textVisual, font, hint2 );
                    }
                }
                // Runs for every branch once the font from toGeometry has been used.
                this.releaseGeometry( font );
            }
        }
        canvas.restore();
    }
}
