/*
 * Fills a rectangle on a Painter with a background color and a pattern chosen by index
 * into shadingTable. Non-negative entries are tint ratios for the foreground, and negative entries
 * are hatch flag sets. Device state is saved before drawing and restored on both foreground paths.
 */
package unnamed;

public class BorderDrawer {

	// Shading ratio per pattern index; negative entries encode hatch line flags
	private static final double[] shadingTable = {
		0d,			//	 0%
		1d,			//	100%
		0.05d,		//	 5%
		0.1d,		//	10%
		0.2d,		//	20%
		0.25d,		//	25%
		0.3d,		//	30%
		0.4d,		//	40%
		0.5d,		//	50%
		0.6d,		//	60%
		0.7d,		//	70%
		0.75d,		//	75%
		0.8d,		//	80%
		0.9d,		//	90%
		-10d,
		-9d,
		-13d,
		-14d,
		-11d,
		-15d,
		-2d,
		-1d,
		-5d,
		-6d,
		-3d,
		-7d,
		0d,
		0d,
		0d,
		0d,
		0d,
		0d,
		0d,
		0d,
		0d,
		0.025d,		//	 2.5%
		0.075d,		//	 7.5%
		0.125d,		//	12.5%
		0.15d,		//	15%
		0.175d,		//	17.5%
		0.225d,		//	22.5%
		0.275d,		//	27.5%
		0.325d,		//	32.5%
		0.35d,		//	35%
		0.375d,		//	37.5%
		0.425d,		//	42.5%
		0.45d,		//	45%
		0.475d,		//	47.5%
		0.525d,		//	52.5%
		0.55d,		//	55%
		0.575d,		//	57.5%
		0.625d,		//	62.5%
		0.65d,		//	65%
		0.675d,		//	67.5%
		0.725d,		//	72.5%
		0.775d,		//	77.5%
		0.825d,		//	82.5%
		0.85d,		//	85%
		0.875d,		//	87.5%
		0.925d,		//	92.5%
		0.95d,		//	95%
		0.975d,		//	97.5%
		0.97d,		//	97%
	};

	public static void drawShading(final Painter gc, final double x, final double y, final double width, final double height, final int background, final int foreground, final int pattern) throws ParseException {

		if (gc.isSuppressed())
			return;

		if ((width <= 0d) || (height <= 0d))
			return;

		Log2.log(3, "Shading with x=%f y=%f width=%f height=%f\n", x, y, width, height);

		boolean horizontal, vertical, leftDiagonal, rightDiagonal;
		double ratio;

		// An index past the end of the table draws no pattern, only the background.
		if (pattern >= shadingTable.length) {

			horizontal = false;
			vertical = false;
			leftDiagonal = false;
			rightDiagonal = false;
			ratio = 0d;

		} else {

			ratio = shadingTable[pattern];

			if (ratio < 0d) {

				// The negated entry is read as bits: 8 horizontal, 4 vertical, 2 left diagonal, 1
				// right diagonal. For example -10 gives 10, which sets horizontal and left
				// diagonal.
				int complex = -(int)ratio;

				horizontal = (complex & 8) != 0;
				vertical = (complex & 4) != 0;
				leftDiagonal = (complex & 2) != 0;
				rightDiagonal = (complex & 1) != 0;

				ratio = 0d;

			} else {

				horizontal = false;
				vertical = false;
				leftDiagonal = false;
				rightDiagonal = false;

			}
		}

		gc.gsave();

		// -1 means no color
		if (background != -1)
			gc.drawRect(x, y, width, height, 0d, background, background);

		// A foreground of -1 skips all pattern drawing, but the background drawn above remains.
		if (foreground == -1) {

			gc.grestore();

		} else {

			// Any hatch flag takes this branch. Otherwise black on white is drawn as grey with
			// each channel set to 255*(1-ratio) truncated, so 0.25 gives 191, which is 0xBFBFBF.
			if (horizontal | vertical | leftDiagonal | rightDiagonal) {

				gc.gsave();
				gc.setRgbColor(foreground);
				// horizontal is not passed to drawGrid; it only changes the spacing from 11 to
				// 33.
				gc.setLineWidth(horizontal ? 33d : 11d);
				gc.clipRect(x, y, width, height);
				gc.drawGrid(x, y, width, height, 'P', vertical, leftDiagonal, rightDiagonal);
				gc.grestore();

			} else if ((background == 0xFFFFFF) && (foreground == 0))
				gc.drawRect(x, y, width, height, 0d, (((int)(255.0 * (1.0 - ratio)) * 256) + (int)(255.0 * (1.0 - ratio))) * 256 + (int)(255.0 * (1.0 - ratio)), (((int)(255.0 * (1.0 - ratio)) * 256) + (int)(255.0 * (1.0 - ratio))) * 256 + (int)(255.0 * (1.0 - ratio)));
			else if (ratio > 0d) {

				gc.fillPattern(foreground, ratio);
				gc.fillRect(x, y, width, height);
			}

			gc.grestore();
		}
	}

	/**
	 * Helper to get the shading percent; hatch patterns give zero.
	 *
	 * @param pattern The actual shading pattern.
	 */
	public static double getShadingValue(final int pattern) {

		// Negative hatch entries are clamped to zero, matching the zero ratio drawShading uses for
		// hatches.
		if (pattern < shadingTable.length)
			return Math.max(shadingTable[pattern], 0.0);

		return 0.0;
	}
}
