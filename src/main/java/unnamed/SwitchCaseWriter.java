/*
 * Text run renderer that draws each segment according to the paint's type code. Code 0 sets a
 * solid color on the path state and draws the text. Codes 1 to 3 draw the text outline, then call
 * the rectangle, circle or picture fill on the context. Any other code draws nothing.
 */
package unnamed;

import java.io.IOException;

public class SwitchCaseWriter extends AbstractTextRun {
	
	private final FillPaint paint;

	SwitchCaseWriter(PrintRenderer printRenderer, TextRunItem item, FillPaint newPaint) throws IOException {
		super(printRenderer, item);
		this.paint = newPaint;
	}

	@Override
	public void render(TextSegment segment) throws IOException {
		switch (paint.getTypeCode()) {
			case 0:
				context.pathState.setColor((ColorFill)paint);
				segment.render(context.pathState.distance(scale), key);
				drawText(segment);
				break;
			case 1:
				drawTextOutline(segment);
				context.paintRectangleFill((RectangleRecord)paint, metrics, key);
				break;
			case 2:
				drawTextOutline(segment);
				context.paintCircleFill((CircleRecord) paint, metrics, key);
				break;
			
			case 3: // picture fill
				drawTextOutline(segment);
				context.drawImage((PictureShape) paint, ResourceMerger.merge(source, (PictureShape)paint));
				break;
		}
	}
}
