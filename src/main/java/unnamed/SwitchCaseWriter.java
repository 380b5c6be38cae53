package unnamed;

import java.io.IOException;

/**
 * Text run that draws according to the fill type of the paint it is given.
 */
public class SwitchCaseWriter extends AbstractTextRun {
	
	private final FillPaint paint;

	SwitchCaseWriter(PrintRenderer printRenderer, TextRunItem item, FillPaint newPaint) throws IOException {
		super(printRenderer, item);
		this.paint = newPaint;
	}

	@Override
	public void render(TextSegment segment) throws IOException {
		// For fill types 1 to 3 only the text outline is drawn before the shape or picture fill;
		// any other type draws nothing.
		switch (paint.getFillType()) {
			case 0:
				// The paint is cast according to its fill type, so a type code that does not match
				// the paint's class throws ClassCastException.
				Renderer2.pathState.setColorFill((ColorFill)paint);
				segment.setPaint(Renderer2.pathState.createPaint(scale), key);
				drawText(segment);
				break;
			case 1:
				drawTextOutline(segment);
				Renderer2.fillRectangle((RectangleRecord)paint, metrics, key);
				break;
			case 2:
				drawTextOutline(segment);
				Renderer2.fillCircle((CircleRecord) paint, metrics, key);
				break;
			
			case 3: // picture fill
				drawTextOutline(segment);
				Renderer2.fillPicture((PictureShape) paint, ResourceMerger.resolve(source, (PictureShape)paint));
				break;
		}
	}
}
