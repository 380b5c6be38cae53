/*
 * Base for drawing text through an EmfDriver. The constructor takes the font from the text element
 * and sets the origin. It builds the font transform through prepareFont, installs that transform
 * in the path state and sets a fixed text alignment. The show methods lay a CharReader out at the
 * scaled font size. drawGlyphs then measures each character, converts the advances to device units
 * and passes the string with rounded per-character spacing to drawText. It also moves x by the run
 * width, so the next run starts where this one ended.
 */
package unnamed;

import java.io.IOException;

public abstract class TextRenderer implements PartWriter {	
	protected final EmfDriver context;
	protected final TextElement2 fontSource; /* Text properties */
	protected final FontInstance fontInfo; /* Font properties */

	protected float x; /* Origin on X axis */
	protected float y; /* Origin on Y axis */

	protected final Matrix2D fontRef; /* Transformation to use */
	protected final Transform fontResource; /* Resource reference */

	protected final float fontSize; /* Font size */

	TextRenderer(EmfDriver aContext, TextElement2 aFontSource) throws IOException {
		this.context = aContext;
		this.fontSource = aFontSource;
		this.fontInfo = this.fontSource.getFont();

		this.x = aFontSource.getLineSpacing();
		this.y = this.fontSource.getSpacingAfter() - this.fontInfo.getItalicAngle();

		// As side effects, prepareFont sets background mode 1 and fills the element's shapes on
		// the context before the returned matrix is resolved and installed.
		this.fontRef = prepareFont(aFontSource);
		this.fontResource = aFontSource.resolve(this.fontRef);
		this.context.pathState.setTransform(this.fontRef);
		this.fontSize = this.fontInfo.getDescent3();
		this.context.pathPainter.setTextAlign(24);
	}

	private void drawGlyphs(CharReader job) throws IOException {
		float prevpos = 0.0F;
		String text = job.getString();
		char[] charWidths = text.toCharArray();
		float[] textpos = new float [ charWidths.length ];
		FontInstance font = job.getContext();
		CharSource style = job.getAttributes();
		TextFont zonefun = new TextFont(context, style, (FontSpec) font.getFontBBox(), EmfDriver.fontMetrics[style.getCount()]);
		zonefun.setSize(fontSize);
		float pos = 0.0F;
		// textpos holds each character's own advance. Example: widths 5, 7 and 4 give running pos
		// values of 5, 12 and 16, and textpos 5, 7 and 4.
		for ( int i = 0 ; i < charWidths.length ; i++ ) {
			pos += zonefun.getCharWidth(charWidths[i]);
			textpos[i] = pos - prevpos;
			prevpos = pos;
		}
		float o[] = { x, y };
		// The origin is transformed as a point and the advances as distances, so translation
		// applies only to the origin.
		context.pathState.transformPoints(o);
		context.pathState.convertAll(false, textpos);
		int[] separators0 = new int[ textpos.length ];
		for ( int i = 0 ; i < textpos.length ; i++ ) {
			// Each advance is rounded on its own, so the drawn total can differ from the rounded
			// value of pos.
			separators0[i] = Math.round(textpos[i]);
		}
		context.pathPainter.addBlock(0, new ParentArchive(Math.round(o[0]), Math.round(o[1])),
							text, separators0, null);
		// x advances by the untransformed pos, which keeps it in the same units as the
		// untransformed origin.
		x += pos;
	}
	
	private final Matrix2D prepareFont(TextElement2 aSink) throws IOException {
		this.context.pathState.setBlendMode(1);
		Matrix2D ctm = aSink.getTransform();
		Matrix2D fontRef = PrintDriver.extractFill(aSink);
		ShapeCollection shape = EmfDriver.cloneClipped(aSink, ctm);
		context.fillPathList(shape, true);
		return fontRef;
	}

	protected void showText(CharReader job) throws IOException {
		job.layout(this.context.pathState.lengthOf(this.fontSize), this.fontRef);
		drawGlyphs(job);
	}

	protected void showTextOutline(CharReader job) throws IOException {
		job.layout(this.context.pathState.lengthOf(this.fontSize), this.fontRef);
		this.context.pathPainter.beginPath();
		drawGlyphs(job);
		this.context.pathPainter.closePath();
	}

	protected void clipToTextOutline(CharReader job) throws IOException {
		// The outline is collected between beginPath and closePath, and is then made the clip
		// with mode 5 before the path state is reset.
		showTextOutline(job);
		this.context.pathPainter.selectClipPath(5);
		this.context.pathPainter.resetState();
	}
}
