/*
 * Paints a shaded rectangle chosen by an index into a fixed table. Non-negative table entries are
 * shade fractions, and negative entries are turned into a small bit mask that selects grid lines
 * in up to four directions. paintShading wraps its drawing in a saved graphics state and
 * optionally fills the background. It then draws either the hatched grid, a grey of matching
 * intensity for a white background with a black foreground, or a pattern fill. shadeValue returns
 * only the fraction.
 */
package unnamed;

public class ShadingPattern {

	// Negative entries encode a hatch pattern as a bit mask instead of a shade
	private static final double[] shadeTable = {
		/* 0 */ 0.0,
		/* 1 */ 1.0,
		/* 2 */ 0.05,
		/* 3 */ 0.1,
		/* 4 */ 0.20,
		/* 5 */ 0.25,
		/* 6 */ 0.30,
		/* 7 */ 0.40,
		/* 8 */ 0.50,
		/* 9 */ 0.60,
		/* 10 */ 0.70,
		/* 11 */ 0.75,
		/* 12 */ 0.80,
		/* 13 */ 0.90,
		/* 14 */ -10.0,
		/* 15 */ -9.0,
		/* 16 */ -13.0,
		/* 17 */ -14.0,
		/* 18 */ -11.0,
		/* 19 */ -15.0,
		/* 20 */ -2.0,
		/* 21 */ -1.0,
		/* 22 */ -5.0,
		/* 23 */ -6.0,
		/* 24 */ -3.0,
		/* 25 */ -7.0,
		/* 26 */ 0.0,
		/* 27 */ 0.0,
		/* 28 */ 0.0,
		/* 29 */ 0.0,
		/* 30 */ 0.0,
		/* 31 */ 0.0,
		/* 32 */ 0.0,
		/* 33 */ 0.0,
		/* 34 */ 0.0,
		/* 35 */ 0.025,
		/* 36 */ 0.075,
		/* 37 */ 0.125,
		/* 38 */ 0.150,
		/* 39 */ 0.175,
		/* 40 */ 0.225,
		/* 41 */ 0.275,
		/* 42 */ 0.325,
		/* 43 */ 0.350,
		/* 44 */ 0.375,
		/* 45 */ 0.425,
		/* 46 */ 0.450,
		/* 47 */ 0.475,
		/* 48 */ 0.525,
		/* 49 */ 0.550,
		/* 50 */ 0.575,
		/* 51 */ 0.625,
		/* 52 */ 0.650,
		/* 53 */ 0.675,
		/* 54 */ 0.725,
		/* 55 */ 0.775,
		/* 56 */ 0.825,
		/* 57 */ 0.850,
		/* 58 */ 0.875,
		/* 59 */ 0.925,
		/* 60 */ 0.950,
		/* 61 */ 0.975,
		/* 62 */ 0.970
	};			

	public static void paintShading(Painter halfTone, double x, double y, double w, double h, int background, int foreground, int value) throws ParseException2 {
		int bgcolor;
		double fill;

		// A suppressed painter, or a zero or negative size, draws nothing and leaves the graphics
		// state untouched.
		if (halfTone.isSuppressed() ||
				w <= 0 || h <= 0)
			return;
		DebugLog2.log(3, "Shading with x=%f y=%f width=%f height=%f\n", x, y, w, h);

		int b = 0;
		double shadingValue = 0;
		boolean isUpDiagonal = false;
		boolean isDownDiagonal = false;
		boolean isHorizontal = false;
		boolean isVertical = false;

		// An index past the table falls back to no shade and no hatch; a negative index is not
		// checked here, so the array access throws ArrayIndexOutOfBoundsException.
		if (value >= shadeTable.length) {
			isUpDiagonal = false;
			isDownDiagonal = false;
			isHorizontal = false;
			isVertical = false;
			b = 0;
			shadingValue = 0.0;
		} else {
			shadingValue = shadeTable[value];
			if (shadingValue < 0) {
				// Example: entry -10.0 gives b = 10, binary 1010, so the up-diagonal (8) and
				// horizontal (2) bits are set and the shade becomes 0.
				b = -(int)shadingValue;
				isUpDiagonal = (b & 8) != 0;
				isDownDiagonal = (b & 4) != 0;
				isVertical = (b & 1) != 0;
				isHorizontal = (b & 2) != 0;
				shadingValue = 0.0;
			} else {
				isUpDiagonal = false;
				isDownDiagonal = false;
				isHorizontal = false;
				isVertical = false;
				b = 0;
			}
		}

		halfTone.gsave();

		// A background of -1 skips this fill, so nothing is painted under the pattern.
		if (background != -1) {
			bgcolor = background;
			halfTone.drawRect(x, y, w,
					h, 0, bgcolor, bgcolor);
		}
		// A foreground of -1 stops after the background and restores the state saved above.
		if (foreground == -1) {
			halfTone.grestore();  
			return;
		}else {
			if(isVertical==true || isHorizontal==true || isUpDiagonal == true || isDownDiagonal==true || b!=0) {
				halfTone.gsave();
				halfTone.setRgbColor(foreground);
				// The line width is 33 when the up-diagonal bit is set and 11 otherwise;
				// isUpDiagonal is used only here and is not passed to drawGrid.
				if(!isUpDiagonal)
					halfTone.setLineWidth(11);
				else
					halfTone.setLineWidth(33);
				halfTone.clipRect(x, y,
						w,h);
				halfTone.drawGrid(w, h, x, y, 80, isDownDiagonal, isHorizontal, isVertical);

				halfTone.grestore();

			}else if ((background == 0xffffff) && (foreground == 0)) {
				// Example: shade 0.25 gives fill 191.25, truncated to 191 per channel, so the grey
				// is 191*65536 + 191*256 + 191.
				fill = ((1.0 - shadingValue) * 255d);
				bgcolor = ((((((int) fill) * 256) + (int) fill) * 256) + (int) fill);
				halfTone.drawRect(x, y, w,
						h, 0, bgcolor, bgcolor);
			} else if (shadingValue > 0) {
				halfTone.fillPattern(foreground, shadingValue);
				halfTone.fillRect(x, y, w,
						h);
			}
			halfTone.grestore();
			return;
		}
	}
	
	public static double shadeValue(int shading) {
		double value = 0.0;
		if(shading < shadeTable.length) {
			value = shadeTable[shading];
			
			// Negative hatch entries report 0, as do indexes past the end of the table.
			return value < 0 ? 0 : value;
		}
		
		return 0;
	}

}
