/*
 * Holds the settings for one side of a border (color index, width code, style type, shadow flag)
 * and paints that side onto a Painter as one or more straight strokes. A caller sets the fields,
 * calls computeThickness, which also calls computeExtent, and then calls one of the four layout
 * methods for a top, bottom, left or right side. Each layout method builds new startPoint and
 * endPoint values, records in connectFlags and offset how this side meets its previous and next
 * neighbours, and calls paintBorder. paintBorder picks a drawing for the type and hands the wave
 * types to drawWave, drawDoubleWave or drawTripleWave, which move the two points in place between
 * strokes. The static styleUsage counters are shared by every instance.
 */
package unnamed;

public class BorderSegment {

	// Static data
	private static int[] styleUsage = null;
	private static final String[] borderNames = { "Diagonal Border Segment", "Shadowed Border Segment", "Wave type Border Segment", "Double Wave type Border Segment", "Dash Dot Stroked type Border Segment", "Emboss 3D type Border Segment", "Engrave 3D type Border Segment", "Type 26 Border Segment", "Type 27 Border Segment"};

	// Border Parameters
	public int colorIndex = -1;
	public double width = -1;
	public boolean shadowed = false;
	public int type = -1;
	/**
	 * thickness is set by computeThickness. extent is set by computeExtent and is the total width
	 * the side takes across its line; neighbours read it to place and trim their corners.
	 */
	public double thickness;
	public double extent;
	/**
	 * Rebuilt by each layout call and then shifted in place by the paint routines, so after
	 * painting they hold the last stroke's ends, not the side's own ends.
	 */
	public Vector22 startPoint;
	public Vector22 endPoint;

	/**
	 * The low four bits give the side (0 top, 1 bottom, 2 left, 3 right); 0x10 means the previous
	 * neighbour joins this side and 0x20 means the next one does.
	 */
	private int connectFlags;
	/**
	 * offset is the shift applied to the start point by the layout, reused as the dash phase; gap
	 * is the spacing between parallel strokes and is recomputed on every paint.
	 */
	private double offset;
	private double gap;

	public BorderSegment(){
		// Registers the names only once for the whole class, however many segments are built.
		if(styleUsage == null){
			styleUsage = FeatureCounters.registerNames(borderNames);
		}
	}

	// Copy ctor
	public BorderSegment(BorderSegment p){
		// A null source leaves every field at its default. The points go through copyAsObject
		// rather than being assigned, and all other fields are copied one by one, including the
		// private layout state.
		if (p != null) {
			colorIndex = p.colorIndex;
			width = p.width;
			thickness = p.thickness;
			extent = p.extent;
			if (p.startPoint == null)
				startPoint = null;
			else
				startPoint = (Vector22) p.startPoint.copyAsObject();
			if (p.endPoint == null)
				endPoint = null;
			else
				endPoint = (Vector22) p.endPoint.copyAsObject();
			shadowed = p.shadowed;
			type = p.type;
			connectFlags = p.connectFlags;
			offset = p.offset;
			gap = p.gap;
		}
	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Types 11/12, 14/15, 17/18 and 24/25 join with each other as well as with themselves.
	private boolean isPairedType(int p, int q) {
		// Only the default branch uses result; every listed type returns directly. The relation is
		// symmetric, so isPairedType(12, 11) and isPairedType(11, 12) are both true, while
		// isPairedType(12, 13) is false.
		boolean result = false;

		switch (p) {
			case 11:
				return (q == p || q == 12);
			case 12:
				return (q == p || q == 11);
			case 14:
				return (q == p || q == 15);
			case 15:
				return (q == p || q == 14);
			case 17:
				return (q == p || q == 18);
			case 18:
				return (q == p || q == 17);
			case 24:
				return (q == p || q == 25);
			case 25:
				return (q == p || q == 24);
			default:
				result = (q == p);
		}
		return result;
	}

	// --------------------------------------------------------------------------------------------------------------------------
	private void drawWave(double p1, double p2, BorderSegment prev, BorderSegment next, Painter cnvs) throws ParseException2 {
		// Draws two parallel strokes: a thin one of width p1 and a wider one of width extent - p1
		// - p2, with gap = (extent + p2) / 2 between their centres. For type 11 with thickness 10,
		// extent is 40, p1 and p2 are 15, gap is 27.5 and the wide stroke is 10 wide. At a joined
		// end the trim is extent - p1 or p1 + p2, depending on whether the neighbour has exactly
		// this type or only a paired one.
		cnvs.solidLine();
		cnvs.setLineWidth(p1);
		gap = (extent + p2) / 2.0;

		switch (connectFlags & 0x0F) {
			// For the top side the x moves in the second block reverse those in the first, so the
			// thin stroke is trimmed at joined ends and the wide stroke spans the full length.
			case 0:
				startPoint.y += (extent - p1) / 2.0;
				endPoint.y = startPoint.y;
				if ((connectFlags & 0x0010) > 0) {
					if (this.type == prev.type)
						startPoint.x += (extent - p1);
					else
						startPoint.x += (p1 + p2);
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.x -= (p1 + p2);
					else
						endPoint.x -= (extent - p1);
				}
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.y -= gap;
				endPoint.y = startPoint.y;
				if ((connectFlags & 0x0010) > 0) {
					if (type == prev.type)
						startPoint.x -= (extent - p1);
					else
						startPoint.x -= p1 + p2;
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.x += (p1 + p2);
					else
						endPoint.x += (extent - p1);
				}
				cnvs.setLineWidth(extent - p1 - p2);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			// For the bottom side the thin stroke keeps the full length and only the wide stroke
			// is trimmed.
			case 1:
				startPoint.y += (extent - p1) / 2.0;
				endPoint.y = startPoint.y;
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.y -= gap;
				endPoint.y = startPoint.y;
				if ((connectFlags & 0x0010) > 0) {
					if (this.type == prev.type)
						startPoint.x += (extent - p1);
					else
						startPoint.x += (p1 + p2);
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.x -= (p1 + p2);
					else
						endPoint.x -= (extent - p1);
				}
				cnvs.setLineWidth(extent - p1 - p2);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			// For the left side, joined ends of the thin stroke move inward by the whole extent,
			// and the wide stroke then steps back by the neighbour-dependent amount.
			case 2:
				startPoint.x += (extent - p1) / 2.0;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0) {
					startPoint.y += extent;
				}
				if ((connectFlags & 0x0020) > 0) {
					endPoint.y -= extent;
				}
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.x -= gap;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0) {
					if (type == prev.type)
						startPoint.y -= (p1 + p2);
					else
						startPoint.y -= (extent - p1);
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.y += (extent - p1);
					else
						endPoint.y += (p1 + p2);
				}
				cnvs.setLineWidth(extent - p1 - p2);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 3:
				startPoint.x += (extent - p1) / 2.0;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0) {
					if (type == prev.type)
						startPoint.y += (extent - p1 - p2);
					else
						startPoint.y += p1;
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.y -= p1;
					else
						endPoint.y -= (extent - p1 - p2);
				}
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.x -= gap;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0) {
					if (type == prev.type)
						startPoint.y += (p1 + p2);
					else
						startPoint.y += (extent - p1);
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.y -= (extent - p1);
					else
						endPoint.y -= (p1 + p2);
				}
				cnvs.setLineWidth(extent - p1 - p2);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
		}
	}

	// The main paint routine for all the various border types.
	private void paintBorder(BorderSegment prev, BorderSegment next, Painter cnvs) throws ParseException2 {
		// Sets the segment's color first; types 20, 21 and 23 to 27 then replace it with a fixed
		// color value.
		int i, j, k, d;
		cnvs.setRgbColor(colorIndex);
		if (shadowed)
			styleUsage[1]++;
		switch (type) {
			// Type 0 has extent 0 and draws nothing.
			case 0:
				break;
			case 3:
				cnvs.solidLine();
				cnvs.setLineWidth(thickness);
				// Two strokes of width thickness, centred 2 * thickness apart. With thickness 10,
				// extent is 30, the first line sits 10 above the centre line and the second 10
				// below it. Only the second stroke is shortened by gap at joined ends, so the
				// corner strokes meet.
				gap = 2.0 * thickness;
				switch (connectFlags & 0x0F) {
					case 0:
						startPoint.y -= (extent - thickness) / 2.0;
						endPoint.y = startPoint.y;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.y += gap;
						endPoint.y = startPoint.y;
						if ((connectFlags & 0x0010) > 0)
							startPoint.x += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.x -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						break;
					case 1:
						startPoint.y -= (extent - thickness) / 2.0;
						startPoint.y += gap;
						endPoint.y = startPoint.y;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.y -= gap;
						endPoint.y = startPoint.y;
						if ((connectFlags & 0x0010) > 0)
							startPoint.x += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.x -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						break;
					case 2:
						startPoint.x -= gap / 2.0;
						endPoint.x = startPoint.x;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.x += gap;
						endPoint.x = startPoint.x;
						if ((connectFlags & 0x0010) > 0)
							startPoint.y += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.y -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						break;
					case 3:
						startPoint.x += gap / 2.0;
						endPoint.x = startPoint.x;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.x -= gap;
						endPoint.x = startPoint.x;
						if ((connectFlags & 0x0010) > 0)
							startPoint.y += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.y -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						break;
				}
				break;
			case 5:
				cnvs.solidLine();
				// Width 0 is passed to the Painter for this type, and computeExtent gives it
				// extent 1.
				cnvs.setLineWidth(0.0);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 6:
				// Equal dash and space of round(thickness * 19 / 20), so the period is twice that.
				// The loop adds whole periods to a negative offset until it is non-negative; a
				// positive period is required for it to finish. With thickness 20, dash is 19,
				// period is 38 and offset -15 gives phase 23.
				int z1 = MathUtil.roundToInt(thickness * 19.0 / 20.0);
				int dash = z1;
				int[] dash2 = { dash };
				k = dash * 2;
				for (i = MathUtil.roundToInt(offset); i < 0; i += k)
					;
				cnvs.setDash(dash2, i);
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 7:
				// Dash and space are both round(thickness * 19 / 5), and the phase starts one dash
				// later than the offset.
				k = MathUtil.roundToInt(thickness * 19.0 / 5.0);
				int[] dash4 = { k, k };
				j = MathUtil.roundToInt(offset + k);
				i = k * 2;
				for (; j < 0; j += i)
					;
				// The modulo keeps the phase inside one period. Example: with thickness 10, k is
				// 38, the period is 76, and offset -5 gives j = 33, so the phase is 33.
				d = j % i;
				cnvs.setDash(dash4, d);
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 8:
				// One long dash of round(thickness * 55 / 8) followed by three elements of k. With
				// thickness 8, k is 23, the long dash is 55 and the period is 3 * 23 + 55 = 124;
				// offset -4 gives j = 19 and phase 19.
				k = MathUtil.roundToInt(thickness * 57.0 / 20.0);
				int[] dash5 = { MathUtil.roundToInt(thickness * 55.0 / 8.0), k, k, k };
				j = MathUtil.roundToInt(offset + k);
				i = (int) (k * 3 + thickness * 55.0 / 8.0);
				for (; j < 0; j += i)
					;
				d = j % i;
				cnvs.setDash(dash5, d);
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 9:
				// One long element of round(thickness * 57) / 10, using integer division, then
				// five of k; the phase starts 7 * thickness past the offset. With thickness 10, k
				// is 19, the long element is 57 and the period is 152.
				k = MathUtil.roundToInt(thickness * 19.0 / 10.0);
				int[] dash6 = { MathUtil.roundToInt(thickness * 57.0) / 10, k, k, k, k, k };
				i = (int) (k * 5 + thickness * 57.0 / 10.0);
				for (j = MathUtil.roundToInt(offset + thickness * 7.0); j < 0; j += i)
					;
				d = j % i;
				cnvs.setDash(dash6, d);
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 10:
				cnvs.solidLine();
				cnvs.setLineWidth(thickness);
				// Three strokes of width thickness, each 2 * thickness apart, within an extent of
				// 5 * thickness. With thickness 10 the lines sit at -20, 0 and +20 from the centre
				// line. Each further stroke is shortened by another gap at joined ends, so the
				// innermost stroke is trimmed twice.
				gap = 2.0 * thickness;
				switch (connectFlags & 0x0F) {
					case 0:
						startPoint.y -= (extent - thickness) / 2.0;
						endPoint.y = startPoint.y;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.y += gap;
						endPoint.y = startPoint.y;
						if ((connectFlags & 0x0010) > 0)
							startPoint.x += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.x -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.y += gap;
						endPoint.y = startPoint.y;
						if ((connectFlags & 0x0010) > 0)
							startPoint.x += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.x -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						break;
					case 1:
						startPoint.y -= (extent - thickness) / 2.0;
						startPoint.y += gap * 2.0;
						endPoint.y = startPoint.y;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.y -= gap;
						endPoint.y = startPoint.y;
						if ((connectFlags & 0x0010) > 0)
							startPoint.x += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.x -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.y -= gap;
						endPoint.y = startPoint.y;
						if ((connectFlags & 0x0010) > 0)
							startPoint.x += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.x -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						break;
					case 2:
						startPoint.x -= gap;
						endPoint.x = startPoint.x;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.x += gap;
						endPoint.x = startPoint.x;
						if ((connectFlags & 0x0010) > 0)
							startPoint.y += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.y -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.x += gap;
						endPoint.x = startPoint.x;
						if ((connectFlags & 0x0010) > 0)
							startPoint.y += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.y -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						break;
					case 3:
						startPoint.x += gap;
						endPoint.x = startPoint.x;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.x -= gap;
						endPoint.x = startPoint.x;
						if ((connectFlags & 0x0010) > 0)
							startPoint.y += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.y -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						startPoint.x -= gap;
						endPoint.x = startPoint.x;
						if ((connectFlags & 0x0010) > 0)
							startPoint.y += gap;
						if ((connectFlags & 0x0020) > 0)
							endPoint.y -= gap;
						cnvs.drawLine(startPoint, endPoint, false);
						break;
				}
				break;
			case 11:
				// Types 11 to 13 use fixed widths of 15, types 14 to 16 use fractions of extent,
				// and types 17 to 19 use 15 for the thin strokes and thickness for the space.
				drawWave(15.0, 15.0, prev, next, cnvs);
				break;
			case 12:
				drawDoubleWave(15.0, 15.0, prev, next, cnvs);
				break;
			case 13:
				drawTripleWave(15.0, 15.0, prev, next, cnvs);
				break;
			case 14:
				drawWave(extent / 4.0, extent / 4.0, prev, next, cnvs);
				break;
			case 15:
				drawDoubleWave(extent / 4.0, extent / 4.0, prev, next, cnvs);
				break;
			case 16:
				drawTripleWave(extent / 6.0, extent / 6.0, prev, next, cnvs);
				break;
			case 17:
				drawWave(15.0, thickness, prev, next, cnvs);
				break;
			case 18:
				drawDoubleWave(15.0, thickness, prev, next, cnvs);
				break;
			case 19:
				drawTripleWave(15.0, thickness, prev, next, cnvs);
				break;
			case 20:
				// Each of these types bumps its own usage slot and draws a single solid line of
				// thickness in the fixed color.
				styleUsage[2]++;
				cnvs.setRgbColor(10526880);
				cnvs.solidLine();
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 21:
				styleUsage[3]++;
				cnvs.setRgbColor(10526880);
				cnvs.solidLine();
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 22:
				// Dash of 4k and space of k, giving a period of 5k. Unlike types 7 to 9 there is
				// no modulo, so a positive offset, as the vertical layouts produce, is passed
				// through unchanged as the phase.
				k = MathUtil.roundToInt(thickness * 19.0 / 20.0);
				int[] dash7 = { k * 4, k };
				i = k * 5;
				for (j = MathUtil.roundToInt(offset); j < 0; j += i)
					;
				cnvs.setDash(dash7, j);
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 23:
				styleUsage[4]++;
				cnvs.setRgbColor(10526880);
				cnvs.solidLine();
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 24:
				styleUsage[5]++;
				cnvs.setRgbColor(10526880);
				cnvs.solidLine();
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 25:
				styleUsage[6]++;
				cnvs.setRgbColor(10526880);
				cnvs.solidLine();
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 26:
				styleUsage[7]++;
				cnvs.setRgbColor(10526880);
				cnvs.solidLine();
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 27:
				styleUsage[8]++;
				cnvs.setRgbColor(10526880);
				cnvs.solidLine();
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			default:
				// Any other type, including unknown values, draws one solid line of width
				// thickness.
				cnvs.solidLine();
				cnvs.setLineWidth(thickness);
				cnvs.drawLine(startPoint, endPoint, false);
		}
	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Struct Support
	public static boolean isDefined(BorderSegment p) {
		// A segment counts as defined once any one of colorIndex, type or width is no longer -1.
		if (p.colorIndex != -1 || p.type != -1 || p.width != -1.0)
			return true;
		return false;
	}

	public static boolean isEquivalent(BorderSegment p, BorderSegment q) {
		// Compares only the three settings fields; thickness, extent, shadowed and the points are
		// not part of equivalence.
		if ((p.colorIndex == q.colorIndex) && (p.type == q.type) && (p.width == q.width))
			return true;
		return false;
	}
	// End of Struct Support
	// --------------------------------------------------------------------------------------------------------------------------

	private void drawDoubleWave(double p1, double p2, BorderSegment prev, BorderSegment next, Painter cnvs)
			throws ParseException2 {
		// Mirrors drawWave: the thin stroke is placed on the opposite side of the centre line and
		// the wide stroke is offset by +gap. The trims for a same-type neighbour and for a paired
		// one are swapped compared with drawWave.
		cnvs.solidLine();
		cnvs.setLineWidth(p1);
		gap = (extent + p2) / 2.0;

		switch (connectFlags & 0x0F) {
			case 0:
				startPoint.y -= (extent - p1) / 2.0;
				endPoint.y = startPoint.y;
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.y += gap;
				endPoint.y = startPoint.y;
				if ((connectFlags & 0x0010) > 0) {
					if (type == prev.type)
						startPoint.x += (p1 + p2);
					else
						startPoint.x += (extent - p1);
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.x -= (extent - p1);
					else
						endPoint.x -= (p1 + p2);
				}
				cnvs.setLineWidth(extent - p1 - p2);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			// For the bottom side both strokes are trimmed. The second set of x moves reverses the
			// first and then applies the wide stroke's own trim, so the two strokes end at
			// different points.
			case 1:
				startPoint.y -= (extent - p1) / 2.0;
				endPoint.y = startPoint.y;
				if ((connectFlags & 0x0010) > 0) {
					if (type == prev.type)
						startPoint.x += (p1 + p2);
					else
						startPoint.x += (extent - p1);
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.x -= (extent - p1);
					else
						endPoint.x -= (p1 + p2);
				}
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.y += gap;
				endPoint.y = startPoint.y;
				if ((connectFlags & 0x0010) > 0) {
					if (type == prev.type)
						startPoint.x -= (p1 + p2);
					else
						startPoint.x -= (extent - p1);
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.x += (extent - p1);
					else
						endPoint.x += (p1 + p2);
				}
				cnvs.setLineWidth(extent - p1 - p2);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 2:
				startPoint.x -= (extent - p1) / 2.0;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0) {
					if (type == prev.type)
						startPoint.y += p1;
					else
						startPoint.y += (extent - p1 - p2);
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.y -= (extent - p1 - p2);
					else
						endPoint.y -= p1;
				}
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.x += gap;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0) {
					if (type == prev.type)
						startPoint.y += extent - p1;
					else
						startPoint.y += (p1 + p2);
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.y -= (p1 + p2);
					else
						endPoint.y -= (extent - p1);
				}
				cnvs.setLineWidth(extent - p1 - p2);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 3:
				startPoint.x -= (extent - p1) / 2.0;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0)
					startPoint.y += extent;
				if ((connectFlags & 0x0020) > 0)
					endPoint.y -= extent;
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.x += gap;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0) {
					if (type == prev.type)
						startPoint.y -= (extent - p1);
					else
						startPoint.y -= (p1 + p2);
				}
				if ((connectFlags & 0x0020) > 0) {
					if (type == next.type)
						endPoint.y += (p1 + p2);
					else
						endPoint.y += (extent - p1);
				}
				cnvs.setLineWidth(extent - p1 - p2);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
		}
	}

	private void drawTripleWave(double p1, double p2, BorderSegment prev, BorderSegment next, Painter cnvs)
			throws ParseException2 {
		// Three strokes: thin ones of width p1 on both edges and a middle one of width extent - 2
		// * p1 - 2 * p2. gap = (extent - p1) / 2 puts the outer centres on the edges. For type 13
		// with thickness 10, extent is 70, p1 and p2 are 15, gap is 27.5 and the middle stroke is
		// 10 wide.
		cnvs.solidLine();
		cnvs.setLineWidth(p1);
		gap = (extent - p1) / 2.0;

		switch (connectFlags & 0x0F) {
			case 0:
				startPoint.y -= (extent - p1) / 2.0;
				endPoint.y = startPoint.y;
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.y += gap;
				endPoint.y = startPoint.y;
				if ((connectFlags & 0x0010) > 0)
					startPoint.x += p1 + p2;
				if ((connectFlags & 0x0020) > 0)
					endPoint.x -= p1 + p2;
				cnvs.setLineWidth(extent - 2.0 * p1 - 2.0 * p2);
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.y += gap;
				endPoint.y = startPoint.y;
				// The trims add up, so the third stroke ends extent - p1 inside each joined end;
				// in the type 13 example that is 55.
				if ((connectFlags & 0x0010) > 0)
					startPoint.x += (extent - 2.0 * p1 - p2);
				if ((connectFlags & 0x0020) > 0)
					endPoint.x -= (extent - 2.0 * p1 - p2);
				cnvs.setLineWidth(p1);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 1:
				startPoint.y += (extent - p1) / 2.0;
				endPoint.y = startPoint.y;
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.y -= gap;
				endPoint.y = startPoint.y;
				if ((connectFlags & 0x0010) > 0)
					startPoint.x += p1 + p2;
				if ((connectFlags & 0x0020) > 0)
					endPoint.x -= p1 + p2;
				cnvs.setLineWidth(extent - 2.0 * p1 - 2.0 * p2);
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.y -= gap;
				endPoint.y = startPoint.y;
				if ((connectFlags & 0x0010) > 0)
					startPoint.x += extent - 2.0 * p1 - p2;
				if ((connectFlags & 0x0020) > 0)
					endPoint.x -= extent - 2.0 * p1 - p2;
				cnvs.setLineWidth(p1);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 2:
				startPoint.x -= (extent - p1) / 2.0;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0)
					startPoint.y += p1;
				if ((connectFlags & 0x0020) > 0)
					endPoint.y -= p1;
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.x += gap;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0)
					startPoint.y += (extent - 2.0 * p1 - p2);
				if ((connectFlags & 0x0020) > 0)
					endPoint.y -= (extent - 2.0 * p1 - p2);
				cnvs.setLineWidth(extent - 2.0 * p1 - 2.0 * p2);
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.x += gap;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0)
					startPoint.y += p1 + p2;
				if ((connectFlags & 0x0020) > 0)
					endPoint.y -= p1 + p2;
				cnvs.setLineWidth(p1);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
			case 3:
				startPoint.x += (extent - p1) / 2.0;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0)
					startPoint.y += p1;
				if ((connectFlags & 0x0020) > 0)
					endPoint.y -= p1;
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.x -= gap;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0)
					startPoint.y += (extent - 2.0 * p1 - p2);
				if ((connectFlags & 0x0020) > 0)
					endPoint.y -= (extent - 2.0 * p1 - p2);
				cnvs.setLineWidth(extent - 2.0 * p1 - 2.0 * p2);
				cnvs.drawLine(startPoint, endPoint, false);
				startPoint.x -= gap;
				endPoint.x = startPoint.x;
				if ((connectFlags & 0x0010) > 0)
					startPoint.y += p1 + p2;
				if ((connectFlags & 0x0020) > 0)
					endPoint.y -= p1 + p2;
				cnvs.setLineWidth(p1);
				cnvs.drawLine(startPoint, endPoint, false);
				break;
		}
	}

	// ----------------------------------------------------------------------
	// public method

	public BorderSegment copy() {
		// Delegates to the copy constructor, so the result carries over the layout state as well
		// as the settings.
		return new BorderSegment(this);
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------
	public void recordUse() {
		// Counts in slot 0 and needs styleUsage to have been created by a no-argument constructor.
		styleUsage[0]++;
	}

	public double computeThickness(boolean nogap) {
		// Thickness is width * 2.5, computed in float. Type 255, an unset type, or a product of 0
		// falls back to 10. Width 6 gives 15.
		float n = 0.0f;
		if (type != 255 && type != -1)
			n = (float) width * 2.5f;
		thickness = (n == 0.0f) ? 10.0f : n;
		// Recomputes extent here so it always matches the new thickness.
		computeExtent(nogap);
		return thickness;
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------
	public double computeExtent(boolean nogap) {
		// Wave types add fixed room to thickness; for example type 17 with thickness 15 gets
		// extent 60. Types without their own case use thickness, or 0 when nogap is true.
		switch (type) {
			case 0:
				extent = 0.0;
				break;
			case 3:
				extent = 3.0 * thickness;
				break;
			case 5:
				extent = 1.0;
				break;
			case 10:
				extent = thickness * 5.0;
				break;
			case 11:
			case 12:
				extent = 30.0 + thickness;
				break;
			case 13:
				extent = 60.0 + thickness;
				break;
			case 14:
			case 15:
				extent = 2.0 * thickness;
				break;
			case 16:
				extent = 3.0 * thickness;
				break;
			case 17:
			case 18:
				extent = 45.0 + thickness;
				break;
			case 19:
				extent = 60 + thickness * 2.0;
				break;
			default:
				extent = thickness;
				if (nogap)
					extent = 0.0;
		}
		return extent;
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------
	public void layoutHorizontalTop(double x, double y, double x2, double y2, BorderSegment prev, BorderSegment next,
			Painter cnvs) throws ParseException2 {
		// The line runs from x to x + y2 at height y and is moved down by half the extent, so its
		// centre sits inside the edge. A present neighbour extends the start left by half the
		// neighbour's extent and the end right by half the next one's. That negative start shift
		// is also kept as the dash phase. The join bits are set only for a paired type with equal
		// width.
		connectFlags = 0;
		offset = 0.0;
		startPoint = new Vector22(x, y);
		endPoint = new Vector22(x + y2, y);
		startPoint.y += extent / 2.0;
		endPoint.y = startPoint.y;
		if (prev != null && prev.colorIndex != -1) {
			offset = -prev.extent / 2.0;
			startPoint.x += offset;
			if (isPairedType(prev.type, type) && prev.width == width)
				connectFlags += 0x0010;
		}
		if (next != null && next.colorIndex != -1) {
			endPoint.x += next.extent / 2.0;
			if (isPairedType(next.type, type) && next.width == width)
				connectFlags += 0x0020;
		}
		paintBorder(prev, next, cnvs);
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------
	public void layoutHorizontalBottom(double x, double y, double x2, double y2, BorderSegment prev, BorderSegment next,
			Painter cnvs) throws ParseException2 {
		// Same as the top side, but the line sits at y + x2 and the side code is 1.
		connectFlags = 1;
		offset = 0.0;
		startPoint = new Vector22(x, y + x2);
		endPoint = new Vector22(x + y2, y + x2);
		startPoint.y += extent / 2.0;
		endPoint.y = startPoint.y;
		if (prev != null && prev.colorIndex != -1) {
			offset = -prev.extent / 2.0;
			startPoint.x += offset;
			if (isPairedType(prev.type, type) && prev.width == width)
				connectFlags += 0x0010;
		}
		if (next != null && next.colorIndex != -1) {
			endPoint.x += next.extent / 2.0;
			if (isPairedType(next.type, type) && next.width == width)
				connectFlags += 0x0020;
		}
		paintBorder(prev, next, cnvs);
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------
	public void layoutVerticalLeft(double x, double y, double x2, double y2, BorderSegment prev, BorderSegment next,
			Painter cnvs) throws ParseException2 {
		// The line runs down from y to y + x2 at x. A previous neighbour that does not join pushes
		// the start down by its extent, and that shift becomes the dash offset. A joining next
		// neighbour extends the end down by its extent; a non-joining one leaves the end where it
		// is.
		connectFlags = 2;
		offset = 0.0;
		startPoint = new Vector22(x, y);
		endPoint = new Vector22(x, y + x2);
		if (prev != null && prev.colorIndex != -1) {
			if (isPairedType(prev.type, type) && prev.width == width)
				connectFlags += 0x0010;
			else {
				offset = prev.extent;
				startPoint.y += offset;
			}
		}
		if (next != null && next.colorIndex != -1) {
			if (isPairedType(next.type, type) && next.width == width) {
				connectFlags += 0x0020;
				endPoint.y += next.extent;
			}
		}
		paintBorder(prev, next, cnvs);
	}

	// -----------------------------------------------------------------------------------------------------------------------------------------------
	public void layoutVerticalRight(double x, double y, double x2, double y2, BorderSegment prev, BorderSegment next,
			Painter cnvs) throws ParseException2 {
		// Same as the left side, but the line sits at x + y2 and the side code is 3.
		connectFlags = 3;
		offset = 0.0;
		startPoint = new Vector22(x + y2, y);
		endPoint = new Vector22(x + y2, y + x2);
		if (prev != null && prev.colorIndex != -1) {
			if (isPairedType(prev.type, type) && prev.width == width)
				connectFlags += 0x0010;
			else {
				offset = prev.extent;
				startPoint.y += offset;
			}
		}
		if (next != null && next.colorIndex != -1) {
			if (isPairedType(next.type, type) && next.width == width) {
				connectFlags += 0x0020;
				endPoint.y += next.extent;
			}
		}
		paintBorder(prev, next, cnvs);
	}

}
