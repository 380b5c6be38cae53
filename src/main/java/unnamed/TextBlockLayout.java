/*
 * Lays out a list of TextRun2 text lines inside a shape's box and paints them, either as horizontal
 * lines or as vertical columns of single characters. drawText measures the lines and sets the
 * block size, line spacing and scale fields from the box and the last TextRun2. It then builds a
 * transform (translate, flip, rotate, optional skew, scale) and calls drawLines, which reads those
 * same fields to place each line or character in a fill pass and a stroke pass. The double fields
 * are overwritten on every drawText call, and the state opened there is closed with endState.
 */
package unnamed;

import java.util.Vector;

public class TextBlockLayout
{
	private int flags = 0;
	/**
	 * 1 centres each line, 2 pushes it to the block's left edge (top edge when vertical), 3 to the
	 * right (bottom) edge; any other value falls through both switches and acts like 1.
	 */
	public int alignment = 1;
	public int size = 72;
	public String text;
	public String fontName;
	public boolean fillEnabled;
	public boolean strokeEnabled;
	public boolean outlined;
	public boolean clipped;
	public boolean bold;
	public boolean italic;
	public boolean vertical;
	public boolean rotated;
	/**
	 * Unscaled extent of the laid-out text, set in drawText; scaleX and scaleY map it onto
	 * boxWidth by boxHeight.
	 */
	double blockWidth;
	double blockHeight;
	double skewFactor;
	double posX;
	double posY;
	double lineSpacing;
	double cellPadX;
	double cellSpacing;
	double cellGap;
	Painter graphics;
	double boxHeight;
	double scaleY;
	double boxWidth;
	double scaleX;
	
	private void drawLines(DocumentContext context, Shape shape, Vector items, int lineCount, double lineWidth) throws ParseException {
		TextRun2 anchor;
		double x;
		int j;

		if(shape.fillStyle.isFillEnabled()) {
			for(int i = 0; i < lineCount; i++) {
				anchor = (TextRun2) items.elementAt(i);
				String text = new String(anchor.text);
				// The pending flag is cleared while painting and put back after the line, so each
				// TextRun2 leaves this method with its text and flag as they came in.
				boolean pending = anchor.style.pending;
				anchor.style.pending = false;

				if(vertical) {
					// Vertical lines are one character wide with two empty widths between them,
					// e.g. 3 lines over a blockWidth of 70 give 7 slots of 10, centring lines at
					// -30, 0 and 30.
					double blockSize = blockWidth / ((lineCount - 1) * 3 + 1);
					x = -blockWidth / 2. + i * 3 * blockSize + blockSize / 2;

					// The first and last columns are pinned flush to the block edges using their
					// widest character, overriding the slot position.
					if(i == 0)
						x = (-blockWidth + measureWidth(anchor)) / 2;

					if(i == lineCount - 1)
						x = (blockWidth - measureWidth(anchor)) / 2;

					// one character at a time, stacked top to bottom
					for(j = 0; j < text.length(); j++) {
						// Reset for every character because the step below is added with +=, not
						// accumulated across characters.
						posY = -lineSpacing * text.length() / 2.;
						switch (alignment) {
						case 1:
							break;

						case 2:
							posY = (-blockHeight / 2.);
							break;

						case 3:
							posY = blockHeight / 2 - lineSpacing * text.length();
						}

						posX = x - charWidth(anchor, text.charAt(j)) / 2.;
						// Characters step down by cellPadX + cellSpacing + cellGap, while
						// lineSpacing used for centring counts only cellPadX + cellSpacing.
						posY += cellPadX + j * (cellPadX + cellSpacing + cellGap);
						graphics.pathMoveTo((int)posX, (int)posY);
						// The TextRun2's text is swapped for one character so paint draws just that
						// glyph; the full text is restored after the loop.
						anchor.text = new String(text.substring(j, j + 1));
						paint(context, anchor);
					}
				} else {
					posX = -anchor.getWidth() / 2.;

					switch (alignment) {
					case 1:
						break;

					case 2:
						posX = -blockWidth / 2.;
						break;

					case 3:
						posX = blockWidth / 2 - anchor.getWidth();
					}

					posY = -blockHeight / 2.;
					posY += cellPadX + i * (cellPadX + cellSpacing + cellGap);
					graphics.pathMoveTo((int)posX, (int)posY);
					paint(context, anchor);
				}

				anchor.text = new String(text);
				anchor.style.pending = pending;
			}

			graphics.gsave();
			graphics.beginText();
			graphics.endText();
			// After the text, the shape path is scaled to the box and filled over a 21600-unit
			// square centred on the origin.
			shape.scaleX = boxWidth / shape.path.width();
			shape.scaleY = boxHeight / shape.path.height();
			graphics.scale(shape.scaleX, shape.scaleY);
			shape.fillShape(shape, -10800, -10800, 21600, 21600);
			graphics.grestore();
		}

		// Stroke pass: the same placement as the fill pass, repeated so outlines are drawn over
		// the filled text.
		if(!shape.lineStyle.hidden) {
			for(int i = 0; i < lineCount; i++) {
				anchor = (TextRun2) items.elementAt(i);
				String text = new String(anchor.text);
				boolean pending = anchor.style.pending;
				anchor.style.pending = false;

				if(vertical) {
					double blockSize = blockWidth / ((lineCount - 1) * 3 + 1);
					x = -blockWidth / 2. + i * 3 * blockSize + blockSize / 2;

					if(i == 0)
						x = (-blockWidth + measureWidth(anchor)) / 2;

					if(i == lineCount - 1)
						x = (blockWidth - measureWidth(anchor)) / 2;

					for(j = 0; j < text.length(); j++) {
						posY = -lineSpacing * text.length() / 2.;
						switch (alignment) {
						case 1:
							break;

						case 2:
							posY = (-blockHeight / 2.);
							break;

						case 3:
							posY = blockHeight / 2 - lineSpacing * text.length();
						}

						posX = x - charWidth(anchor, text.charAt(j)) / 2.;
						posY += cellPadX + j * (cellPadX + cellSpacing + cellGap);
						graphics.pathMoveTo((int)posX, (int)posY);
						anchor.text = new String(text.substring(j, j + 1));
						paint(context, anchor);
					}
				} else {
					posX = -anchor.getWidth() / 2.;
					switch (alignment) {
					case 1:
						break;

					case 2:
						posX = -blockWidth / 2.;
						break;

					case 3:
						posX = blockWidth / 2 - anchor.getWidth();
					}

					posY = -blockHeight / 2.;
					posY += cellPadX + i * (cellPadX + cellSpacing + cellGap);
					graphics.pathMoveTo((int)posX, (int)posY);
					paint(context, anchor);
				}

				anchor.text = new String(text);
				anchor.style.pending = pending;
			}

			shape.lineStyle.drawCompoundLine(shape);
		}
	}

	/** The advance of c in the run's style. */
	private static double charWidth(TextRun2 run, char c) throws ParseException {
		try {
			return run.style.charAdvance(c);
		} catch (ParseException e) {
			throw e;
		} catch (ParseException2 e) {
			throw new ParseException(e.getMessage(), e);
		}
	}

	/** Paints the run in its own style at the current point. */
	private static void paint(DocumentContext context, TextRun2 run) throws ParseException {
		try {
			run.style.drawRun(context, run);
		} catch (ParseException e) {
			throw e;
		} catch (ParseException2 e) {
			throw new ParseException(e.getMessage(), e);
		}
	}

	/** Selects style's font on its painter, or reapplies what differs from previous. */
	private static void refreshFont(TextStyle2 previous, TextStyle2 style) throws ParseException {
		try {
			style.refreshFont(previous, style);
		} catch (ParseException e) {
			throw e;
		} catch (ParseException2 e) {
			throw new ParseException(e.getMessage(), e);
		}
	}

	private double measureWidth(TextRun2 anchor) throws ParseException {
		double maxWidth = 0;

		for(int i = 0; i < anchor.text.length(); i++) {
			double width = charWidth(anchor, anchor.text.charAt(i));

			if(maxWidth < width) {
				maxWidth = width;
			}
		}

		return maxWidth;
	}

	/**
	 * Returns 5 only when the masked bits equal exactly 1, else 0.
	 */
	private int logLevel(int _flags) {
		return (flags & _flags) == 1 ? 5 : 0;
	}

	public TextBlockLayout copy() {
		return new TextBlockLayout(this);
	}

	public void drawText(DocumentContext context, Vector items, int shapeType, double rotation, Shape shape) throws ParseException {
		if(!items.isEmpty()) {
			// Each flip comes from the shape's own flag or from bit 0x40 (x) or 0x80 (y) of
			// shape.flags.
			boolean flipX = shape.flipX ? true : (shape.flags & 0x40) != 0;
			boolean flipY = shape.flipY ? true : (shape.flags & 0x80) != 0;

			if(!vertical) {
				boxWidth = shape.getBoundWidth();
				boxHeight = shape.getBoundHeight();
			} else {
				// For vertical text, width and height of the drawn box are swapped unless the
				// shape reports itself as vertically rotated.
				if(shape.isVerticalRotated()) {
					boxWidth = shape.getDrawnWidth();
					boxHeight = shape.getDrawnHeight();
				} else {
					boxWidth = shape.getDrawnHeight();
					boxHeight = shape.getDrawnWidth();
				}
			}

			graphics = shape.graphics;
			int lineCnt = 0;
			TextRun2 anchor = (TextRun2) items.firstElement();
			int maxLineLength = 0;
			double maxCharWidth = 0.;
			double maxLineWidthChanged = 0.;

			for(int i = 0; i < items.size(); i++) {
				lineCnt++;
				anchor = (TextRun2) items.elementAt(i);
				// Every TextRun2 is marked dirty, and the widest line, longest line and widest
				// single character are collected across all lines.
				anchor.dirty = true;
				maxLineWidthChanged = anchor.getWidth() > maxLineWidthChanged ? anchor.getWidth() : maxLineWidthChanged;

				if(anchor.text.length() > maxLineLength) {
					maxLineLength = anchor.text.length();
				}

				if(measureWidth(anchor) > maxCharWidth) {
					maxCharWidth = measureWidth(anchor);
				}
			}

			// After the loop anchor is the last item; a trailing empty line is not counted when
			// there is more than one item.
			if(items.size() > 1 && anchor.text.length() == 0) {
				--lineCnt;
			}

			// Padding, spacing, gap and the font all come from the last TextRun2, so they apply to
			// every line.
			cellPadX = anchor.style.ascent;
			cellSpacing = anchor.style.descent;
			cellGap = anchor.style.leading;
			TextStyle2 spec = new TextStyle2(context);
			refreshFont(spec, anchor.style);
			context.fontState = anchor.style;
			lineSpacing = cellPadX + cellSpacing;

			if(vertical) {
				// Matches the slot scheme in drawLines, e.g. a widest char of 10 and 3 lines give
				// a blockWidth of 70.
				blockWidth = maxCharWidth * ((lineCnt - 1) * 3 + 1);
				scaleX = boxWidth / blockWidth;
				blockHeight = lineSpacing * maxLineLength;
				scaleY = boxHeight / blockHeight;
				rotation -= 90.;
			} else {
				blockWidth = maxLineWidthChanged;
				blockHeight = lineSpacing * lineCnt;
				scaleX = boxWidth / blockWidth;
				scaleY = boxHeight / blockHeight;
			}
			
			int angle = shape.path.angle;

			// An angle of -1 defaults to 10800.
			if(angle == -1) {
				angle = 10800;
			}

			// Transforms apply in order: move to the shape's position, flip, rotate, then shadow,
			// then skew and scale per shape type.
			shape.graphics.gsave();
			shape.graphics.translate(shape.position.roundedX(), shape.position.roundedY());

			if(flipX) {
				graphics.concatMatrix(-1., 0., 0., 1., 0., 0.);
			}

			if(flipY) {
				graphics.concatMatrix(1., 0., 0., -1., 0., 0.);
			}

			if(rotation != 0.) {
				graphics.rotate(rotation);
			}

			graphics.saveCenterMatrix();
			shape.applyShadowTransform();

			switch (shapeType) {
			case 173:
				// E.g. a 200 by 100 box at angle 10800 gives skewFactor 100/200*10800/21600 = 0.25
				// and scaleFactor (100-200*0.25)/100 = 0.5.
				skewFactor = (boxHeight / boxWidth * (21600 - angle)) / 21600.;
				double scaleFactor = (boxHeight - boxWidth * Math.abs(skewFactor)) / boxHeight;
				Log2.log(logLevel(0x01), "Concat CTM with [%f %f %f %f]\n", scaleX, scaleX * skewFactor, 0., scaleY);
				graphics.concatMatrix(1., skewFactor, 0., scaleFactor, 0., 0.);
				graphics.scale(scaleX, scaleY);
				drawLines(context, shape, items, lineCnt, maxLineWidthChanged);
				break;

			case 172:
				skewFactor = (-boxHeight / boxWidth * angle) / 21600.;
				scaleFactor = (boxHeight - boxWidth * Math.abs(skewFactor)) / boxHeight;
				Log2.log(logLevel(0x01), "Concat CTM with [%f %f %f %f]\n", scaleX, scaleX * skewFactor, 0., scaleY);
				graphics.concatMatrix(1., skewFactor, 0., scaleFactor, 0., 0.);
				graphics.scale(scaleX, scaleY);
				drawLines(context, shape, items, lineCnt, maxLineWidthChanged);
				break;

			case 136:
				// Skews along x instead of y, with the angle measured from 10800, so the default
				// angle gives no skew.
				skewFactor = (boxWidth / boxHeight * (angle - 10800)) / 10800.;
				scaleFactor = (boxWidth - boxHeight * Math.abs(skewFactor)) / boxWidth;
				Log2.log(logLevel(0x01), "Concat CTM with [%f %f %f %f]\n", scaleX, 0., scaleY * skewFactor, scaleY);
				graphics.concatMatrix(scaleFactor, 0., skewFactor, 1., 0., 0.);
				graphics.scale(scaleX, scaleY);
				drawLines(context, shape, items, lineCnt, maxLineWidthChanged);
				break;

			default:
				// Other shape types get plain scaling with no skew.
				graphics.scale(scaleX, scaleY);
				drawLines(context, shape, items, lineCnt, maxLineWidthChanged);
			}

			// Closes the state saved before the translate above.
			graphics.grestore();
		}
	}

	public TextBlockLayout(String _text) {
		text = new String(_text);
	}

	/**
	 * Copies the settings and graphics target only; the layout doubles are left at 0 because
	 * drawText recomputes them.
	 */
	public TextBlockLayout(TextBlockLayout textBlockLayout) {
		if(textBlockLayout.text == null) {
			text = null;
		} else {
			text = new String(textBlockLayout.text);
		}

		if(textBlockLayout.fontName == null) {
			fontName = null;
		} else {
			fontName = new String(textBlockLayout.fontName);
		}

		size = textBlockLayout.size;
		fillEnabled = textBlockLayout.fillEnabled;
		strokeEnabled = textBlockLayout.strokeEnabled;
		alignment = textBlockLayout.alignment;
		outlined = textBlockLayout.outlined;
		clipped = textBlockLayout.clipped;
		bold = textBlockLayout.bold;
		italic = textBlockLayout.italic;
		vertical = textBlockLayout.vertical;
		rotated = textBlockLayout.rotated;
		graphics = textBlockLayout.graphics;
	}
}
