/*
 * Holds the placement and drawing state of one element: position and scale values, rotation,
 * flags, alpha, fill and stroke Glyph objects, and references to a FontProgram and a DisplayList.
 */
package unnamed;

import android.graphics.PointF;

public class PositionedElement
{
  protected PdfFontDescriptor descriptor;
  protected PointF position;

	public float posX = 0.0f;
	public float posY = 0.0f;
	public float scale = 1.0f;
	public float leading = 0.0f;
	public float rotation = 0.0f;
	public int flags = 0;
	public float alpha = 0.0f;
	
	public Glyph fillPaint = new Glyph();
	public Glyph strokePaint = new Glyph();
	
	public FontProgram pathRef;
	public DisplayList parentRef;

	public PositionedElement() {}

	/**
	 * The copy creates new Glyph objects for fill and stroke and shares parentRef. pathRef comes
	 * from withFlags, called with the source's own font descriptor. descriptor and position are
	 * not copied, so they stay null.
	 */
	public PositionedElement(PositionedElement from) {
		
		// copy all values
		this.posX = from.posX;
		this.posY = from.posY;
		this.scale = from.scale;
		this.leading = from.leading;
		this.parentRef = from.parentRef;
		this.pathRef = from.pathRef != null ? from.pathRef.withFlags(from.pathRef.getFontDescriptor()) : null;
		this.rotation = from.rotation;
		this.fillPaint = new Glyph(from.fillPaint);
		this.strokePaint  = new Glyph(from.strokePaint);
		this.flags = from.flags;
		this.alpha = from.alpha;
	}

  public PdfFontDescriptor getDescriptor() {
    return descriptor;
  }

  public PointF getPosition() {
    return position;
  }

  public void setPosition(PointF position) {
    this.position = position;
  }

  public void setDescriptor(PdfFontDescriptor descriptor) {
    this.descriptor = descriptor;
  }
}
