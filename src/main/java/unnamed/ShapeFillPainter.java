/*
 * Draws text with an optional fill and stroke on the context's path painter. writeTo chooses by
 * fill type: type 0 becomes the path fill, while types 1, 2 and 3 clip to the text, paint it
 * with a gradient, shape or image paint, and then clear the fill paint.
 */
package unnamed;

import java.io.IOException;

public class ShapeFillPainter extends TextRenderer {
	private final GraphicsColor fill;
	private final PathSegment stroke;

	ShapeFillPainter(EmfDriver test, TextElement2 fontHelp, PathSegment stroke, GraphicsColor fill)
			throws IOException {
		super(test, fontHelp);
		this.fill = fill;
		this.stroke = stroke;
	}

	@Override
	public void writeTo(CharReader reader) throws IOException {
		boolean doFill = false;
		boolean doStroke = false;
		float fillX = x;
		if (fill != null) {
			switch (fill.getType()) {
			case 1:
				doFill = false;
				clipToTextOutline(reader);
				GradientSpec gradient = (GradientSpec) fill;
				context.renderGradient(gradient, fontResource, fontRef);
				context.pathPainter.clipToPageBounds();
				context.pathState.drawShape(null, (byte) 0);
				break;
				 
			case 0:
				context.pathState.drawShape(fill, (byte) 0);
				doFill = true;
				break;

			case 2:
				doFill = false;
				clipToTextOutline(reader);
				RadiusShape pattern = (RadiusShape) fill;
				context.renderRadial(pattern, fontResource, fontRef);
				context.pathPainter.clipToPageBounds();
				context.pathState.drawShape(null, (byte) 0);
				break;

			case 3:
				doFill = false;
				clipToTextOutline(reader);
				context.drawImageWithTransform((ImageObject) fill,
						StyleUtil.resolveColor(fontSource, fill));
				context.pathPainter.clipToPageBounds();
				context.pathState.drawShape(null, (byte) 0);
				break;
			}
		}

		if (stroke != null) {
			// Only stroke pattern types 0 and 4 enable stroking; any other type leaves doStroke
			// false.
			int patternType = stroke.getPattern().getType();
			switch (patternType) {
			case 0:
			case 4:
				doStroke = true;
				context.pathState.drawObject(stroke);
			}
		}

		if (doFill || doStroke) {
			// x is set back to its value at entry, so the outline is traced from where the text
			// started.
			x = fillX;
			showTextOutline(reader);
		}

		// When both flags are set, commitPath runs; otherwise only the single active operation
		// runs, and nothing is painted when neither flag is set.
		if (doStroke && doFill) {
			context.pathPainter.strokeAndFillPath();
		} else if (doFill) {
			context.pathPainter.fillPath();
		} else if (doStroke) {
			context.pathPainter.strokePath();
		}
	}
}
