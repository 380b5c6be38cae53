/*
 * Holds a line's style code, width, cap, join and dash settings, either as a default marker or
 * copied from a PathSegment. Styles can be compared and hashed as values and turned into packed
 * cap and join flags.
 */
package unnamed;

import java.util.Arrays;

public class LineStyle3 {
	private boolean defaultStyle = false;
	private int style = 0;
	private int lineJoin = 0;
	private int lineCap = 0;
	private int dashPattern[] = null;
	private int dashPhase = 0;
	private float width = 0.0f;
	
	/**
	 * A default style keeps every other field at zero or null and equals every other default
	 * style.
	 */
	public LineStyle3() { defaultStyle = true; }
	
	public LineStyle3(int style, PathSegment gdi) {
		defaultStyle = false;
		this.style = style;
		width = gdi.getLineWidth();
		lineCap = gdi.getDashLength();
		lineJoin = gdi.getLineJoin();
		dashPhase = gdi.getDashPhase();
		dashPattern = gdi.getDashArray();
	}
	
	/**
	 * Returns true only when dp is the same array reference as dashPattern (or both are null) and
	 * the phases are equal.
	 */
	private boolean dashMatches(int dp[], int dph) {
		boolean same = true;
		if (dp != dashPattern || dph != dashPhase) {
			same = false;
		} else if (dp != null) {
			if (dp.length != dashPattern.length) {
				same = false;
			} else if (dp.length != 0) {
			}
		}
		return same;
	}
	
	public int toFlags() {
		// For example, lineCap 2 and lineJoin 3 give 0x100 | 0x2000 = 0x2100. Any value other than
		// 1 or 2 falls to the default case.
		int flags = 0;
		// end cap flags: 0 round, 0x100 square, 0x200 flat
		switch (lineCap) {
			case 1: {
				flags |= 0x0;
			}
			break;
			case 2: {
				flags |= 0x100;
			}
			break;
			default: {
				flags |= 0x200;
			}
			break;
		}
		// join flags: 0 round, 0x1000 bevel, 0x2000 miter
		switch (lineJoin) {
			case 1: {
				flags |= 0x0;
			}
			break;
			case 2: {
				flags |= 0x1000;
			}
			break;
			default: {
				flags |= 0x2000;
			}
			break;
		}
		return flags;
	}
	
	@Override
	public boolean equals(Object rhs) {
		boolean same = false;
		if (rhs instanceof LineStyle3) {
			LineStyle3 ls = (LineStyle3) rhs;
			// A default style and a non-default style are never equal, whatever their other fields
			// hold.
			if (ls.defaultStyle && this.defaultStyle) {
				same = true;
			} else if (ls.defaultStyle == this.defaultStyle) {
				if (ls.style == style) {
					if (ls.lineCap == lineCap) {
						if (ls.lineJoin == lineJoin) {
							if (ls.width == width) {
								same = dashMatches(ls.dashPattern, ls.dashPhase);
							}
						}
					}
				}
			}
		}
		return same;
	}
	
	public float getWidth() { return width; }
	
	@Override
	public int hashCode() {
		// A default style hashes to 1, because all its other fields are zero and
		// floatToIntBits(0.0f) is 0.
		int hc = 0;
		hc ^= this.style;
		hc ^= (this.defaultStyle ? 1 : 0);
		hc ^= this.lineJoin << 1;
		hc ^= this.lineCap << 3;
		if (dashPattern != null) hc ^= Arrays.hashCode(dashPattern);
		hc ^= this.dashPhase;
		hc ^= java.lang.Float.floatToIntBits((31) * this.width);
		return hc;
	}
}
