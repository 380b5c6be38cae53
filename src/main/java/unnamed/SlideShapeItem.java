/*
 * One shape of a slide, of its layout or of its master as the presentation reader draws it: its
 * position and size in EMU, placeholder type and index, text-body settings (insets, anchor, wrap,
 * auto-fit, font scale, line-spacing reduction) and the DrawingShape that carries its geometry,
 * fill, line and picture. findMatchingShape picks a placeholder by type and index and returns a
 * copy of it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

class SlideShapeItem {
	DrawingShape shapeProps = new DrawingShape();
	String type;
	/** Placeholder index; -1 when the shape is no placeholder. */
	int shapeId = -1;
	int id;
	int left;
	int top;
	int width;
	int height;
	int shapeType = 1;
	int insetLeft = 91440;
	int insetTop = 45720;
	int insetRight = 91440;
	int insetBottom = 45720;
	int anchorIndex;
	String wrapMode;
	/** The word-art warp preset of an auto-fit text shape, such as "textSlantUp". */
	String lang;
	boolean autoFit;
	boolean useTabStops;
	float fontScale;
	float lineSpacingReduction;
	/** The text colour taken from the shape's style; -1 when it has none. */
	int colorIndex = -1;
	/** The paragraphs of the shape's text body. */
	List children;
	byte[] rawData;
	int dataOffset;

	SlideShapeItem() {
		this.shapeProps.fillStyle.setFillEnabled(false);
	}

	/**
	 * Looks for a shape whose type matches ignoring case, preferring an exact index match and
	 * otherwise taking the last shape of that type; a positive index with no type is searched as
	 * "body". It returns a copy, or null when no type matches.
	 */
	static SlideShapeItem findMatchingShape(List shapes, long index, int id, String type, boolean textBox) {
		if (index > 0L && type == null) {
			type = "body";
		}
		SlideShapeItem match = null;
		Iterator iterator = shapes.iterator();
		while (iterator.hasNext()) {
			SlideShapeItem shape = (SlideShapeItem) iterator.next();
			if (shape.type == null || !shape.type.equalsIgnoreCase(type)) {
				continue;
			}
			match = shape;
			if (index >= 0L && shape.shapeId == index) {
				break;
			}
		}
		return match == null ? null : match.copy();
	}

	/**
	 * Resolves a colour given as RGB, system or scheme colour (the scheme colour through the
	 * presentation's theme and colour map) against this shape, in the presentation's colour
	 * rules; -1 when none of the three is given.
	 */
	int renderShape(StyleListElement rgb, ColorElement3 system, ValueElement37 scheme, PresentationOpener context,
			int color) throws ParseException2 {
		DrawingParser colors = new DrawingParser(context.packageContainer);
		colors.beginShape(this.shapeProps, context.stylesPart, context.presentationPart);
		return colors.resolveColor(rgb, system, scheme, color, Boolean.FALSE, context.themePart);
	}

	/** A copy whose DrawingShape is a copy too, so drawing the copy leaves the source as it was. */
	private SlideShapeItem copy() {
		SlideShapeItem c = new SlideShapeItem();
		c.shapeProps = new DrawingShape(this.shapeProps);
		c.type = this.type;
		c.shapeId = this.shapeId;
		c.id = this.id;
		c.left = this.left;
		c.top = this.top;
		c.width = this.width;
		c.height = this.height;
		c.shapeType = this.shapeType;
		c.insetLeft = this.insetLeft;
		c.insetTop = this.insetTop;
		c.insetRight = this.insetRight;
		c.insetBottom = this.insetBottom;
		c.anchorIndex = this.anchorIndex;
		c.wrapMode = this.wrapMode;
		c.lang = this.lang;
		c.autoFit = this.autoFit;
		c.useTabStops = this.useTabStops;
		c.fontScale = this.fontScale;
		c.lineSpacingReduction = this.lineSpacingReduction;
		c.colorIndex = this.colorIndex;
		c.children = this.children;
		c.rawData = this.rawData;
		c.dataOffset = this.dataOffset;
		return c;
	}
}
