/*
 * Draws a run of text as a filled and/or stroked path. render reads the fill's type code: codes 1,
 * 2 and 3 draw the outline, paint a rectangle, circle or image fill inside it, then reset the clip
 * and the path state, while code 0 sets a plain paint. Stroke type codes 0 and 4 set the stroke. A
 * two-bit mode records which of these plain cases happened and drives one final path draw with the
 * matching stroke or fill call.
 */
package unnamed;

import java.io.IOException;

public class PaintedPath extends AbstractTextRun {
	private final FillPaint fillPaint;
	private final StrokeAttributes strokePaint;

	PaintedPath(PrintRenderer pdfClient, TextRunItem xml, StrokeAttributes stroke, FillPaint fill) throws IOException {
		super(pdfClient, xml);
		fillPaint = fill;
		strokePaint = stroke;
	}

	@Override
	public void render(TextSegment style) throws IOException {
		// The start x is kept so that the path drawn below begins where the run began, whatever
		// the steps above did to x.
		float xPos = x;
		int mode = 0;
		if (fillPaint != null) {
			switch(fillPaint.getTypeCode()) {
			case 1:
				drawTextOutline(style);
				RectangleRecord rect = (RectangleRecord) fillPaint;
				context.paintRectangleFill(rect, metrics, key);
				context.emfOutput.clipToPageBounds();
				context.pathState.applyState(null, (byte)0);break;
			case 3:
				drawTextOutline(style);
				context.drawImage((PictureShape) fillPaint, ResourceMerger.merge(source, (PictureShape) fillPaint));
				context.emfOutput.clipToPageBounds();
				context.pathState.applyState(null, (byte)0);break;
			case 2:
				drawTextOutline(style);
				CircleRecord circle = (CircleRecord) fillPaint;
				context.paintCircleFill(circle, metrics, key);
				context.emfOutput.clipToPageBounds();
				context.pathState.applyState(null, (byte)0);break;
			case 0:
				mode |= 1;
				context.pathState.applyState((Paint3) fillPaint, (byte)0);
			// Case 0 falls through only into the empty default, so it needs no break.
			default:
			}
		}
		if (strokePaint != null) {
			switch(strokePaint.getPaint().getTypeCode()) {
			case 0:
			case 4:
				mode |= 2;
				context.pathState.drawShape(strokePaint);
			default:
			}
		}
		if (mode!=0) {
			x = xPos;
			drawTextPath(style);
		}
		// Example: mode 3 (fill bit 1 and stroke bit 2) strokes and fills together, mode 1 only
		// fills, mode 2 only strokes, and mode 0 paints nothing.
		if ((mode & 2) != 0) {
			if ((mode & 1) != 0)
				context.emfOutput.strokeAndFillPath();
			else context.emfOutput.strokePath();
		} else if ((mode & 1) != 0) context.emfOutput.fillPath();
	}
}
