/*
 * Builds a tree of drawing members nested inside groups and maps each member from its group's own
 * coordinate span onto page coordinates. layoutFrame places the outermost group's frame on the
 * page and derives its page bounds and scale factors. Members then arrive through merge, which
 * hands them to the deepest, most recently added group that is not detached. addDrawingObject
 * scales, flips, turns and rotates each member against that group's bounds; when the member is
 * itself a group, it also gives that group page bounds and scale factors so later members can nest
 * inside it. apply and store then visit the children in insertion order.
 */
package unnamed;

import java.util.Vector;

public class GroupShape extends ProcessorBase
{
	FloatingBox frame;
	
	/**
	 * The group's own coordinate span is set outside this class and is the divisor of every scale
	 * factor; an equal pair makes the quotient infinite or NaN.
	 */
	public int groupLeft, groupTop, groupRight, groupBottom;
	/**
	 * Page bounds of this group. layoutFrame sets them for an outermost group, or the parent's
	 * addDrawingObject sets them for a nested one. Members use them as their origin and as the
	 * mirror edges when flipping.
	 */
	double left, top, right, bottom;
	
	/**
	 * Holds members in insertion order; findDeepestLast and getTarget look only at the last
	 * element.
	 */
	Vector children = new Vector();
	
	boolean detached;   // when set, this group is skipped as a target for new members
	
	private double scaleX, scaleY;  // scaling to convert from group object to page
	/**
	 * Multiplies the scale factors handed to nested groups; at 1 it has no effect.
	 */
	public double   zoom = 1;
	
	/**
	 * minPoint starts at Integer.MAX_VALUE so the first member's position replaces it; maxPoint
	 * starts at -1.
	 */
	Vector22 minPoint = new  Vector22 (Integer.MAX_VALUE, Integer.MAX_VALUE);
	Vector22 maxPoint = new  Vector22 (-1, -1);
	
	int offset = 240;
	
	public GroupShape (DrawingShape p_drawing)
	{
		target = p_drawing;
	}
	
	/**
	 * Returns this group, or null if it is detached, unless its last child is a group whose own
	 * search finds something deeper. For example, with children [shape, B] where B's last child is
	 * C and C is not detached, the result is C; if C were detached and had no group as its last
	 * child, the result would be B.
	 */
	private ProcessorBase findDeepestLast ()
	{
		ProcessorBase object = null;
	
		if (! detached) object = this;
		
		int count = -1;
		
		if (children != null)
			count = children.size();
	
		if (count > 0)
		{
			ProcessorBase node = (ProcessorBase) children.get(count - 1);
			
			if (node instanceof GroupShape)
			{
				ProcessorBase deeper = ((GroupShape) node).findDeepestLast();

				if (deeper != null)
					object = deeper;
			}
		}
		return object;
	}

	/**
	 * Builds a centre from the passed member bounds, rotates it about this group's page bounds,
	 * and turns it back into a top-left corner.
	 */
	private Vector22 computeGroupPosition (
		DrawingShape data,
		DocumentContext   layout,
		int rotation,
		double left,
		double top,
		double right,
		double bottom
	)
	{
		int groupRotation = ((this.target.getRotation(layout.section.rotationIndex) >> 16) + (this.target.getRotationOffset() >> 16)) << 16;
		Vector22 position  = (Vector22) data.position.copyAsObject();
		Vector22 offset    = (Vector22) data.position.copyAsObject();

		Vector22 center = DrawingShape.midpointOffset (left, top, 
			right, bottom, data.position);
			
		Vector22 rotated = this.target.rotatePoint (rotation, this.left, this.top, this.right, this.bottom, 
			center, layout);

		position.x = ((int) (rotated.x - scaleX * ((right - left) / 2))) + 1;
		position.y = ((int) (rotated.y - scaleY * ((bottom - top) / 2))) + 1;

		

		// Subtracts half the passed extent and adds 1. For example, a rotated centre of (500, 300)
		// with an extent of 200 by 100 gives (401, 251).
		position.x = ((int) (rotated.x - (right - left)/2)) + 1;
		position.y = ((int) (rotated.y - (bottom - top)/2)) + 1;
		return position;
	}

	/**
	 * Requires this group's left, top and scale factors to be set first, by layoutFrame or by the
	 * parent's addDrawingObject. The member is changed in place and appended only after its
	 * geometry passes the final check.
	 */
	private void addDrawingObject (ProcessorBase object, DocumentContext layout)
		throws ParseException2
	{
		int rotationIndex = layout.section.rotationIndex;
		boolean rotatedPass = layout.rotatedPass;
		DrawingShape drawing     = object.target;
		
		// Rotate the member by the group's rotation
		
		int rotationSum = (this.target.getRotation(rotationIndex) >> 16) + (this.target.getRotationOffset() >> 16);
		// Only the high 16 bits of each value are summed, so the low bits are dropped. For
		// example, 0x00038000 and 0x00020000 give 3 + 2 = 5, and rotation becomes 5 << 16.
		int rotation = rotationSum << 16;
		
		// Compute scaled geometry

		int left   = (int) (drawing.getLeft   (rotationIndex) * scaleX);
		// The scaled bounds are truncated to int for setBounds, so a left of 101 at scaleX 0.5
		// becomes 50. The raw copies below keep full precision for the quarter-turn case and for
		// nested-group scales.
		int top    = (int) (drawing.getTop    (rotationIndex) * scaleY);
		int right  = (int) (drawing.getRight  (rotationIndex) * scaleX);
		int bottom = (int) (drawing.getBottom (rotationIndex) * scaleY);
		
		double rawLeft   = drawing.getLeft   (rotationIndex);
		double rawTop    = drawing.getTop    (rotationIndex);
		double rawRight  = drawing.getRight  (rotationIndex);
		double rawBottom = drawing.getBottom (rotationIndex);
		
		// Compute member position on target group
		
		drawing.position.x =  (int) (this.left + (    (drawing.getLeft (rotationIndex) - groupLeft) * scaleX));
		// Member corner = group page corner + the member's offset inside the group span times the
		// scale. For example, this.left 1000, groupLeft 0, member left 200 and scaleX 0.5 give x
		// 1100.
		drawing.position.y =  (int) (this.top  + ((drawing.getTop  (rotationIndex) - groupTop ) * scaleY));
	
		// The member takes the group's scale so it draws at the same size ratio.
		drawing.scaleXFactor =  scaleX;
		drawing.scaleYFactor =  scaleY;
		
		// Flip both the geometry and the picture, if necessary
		
		boolean flipHorizontal = this.target.flipHorizontal;
		boolean flipVertical   = this.target.flipVertical;

		// An axis flips when exactly one of the group's flip flag and its invert flag is set.
		if (this.target.isFlipHorizontalInvert())
			flipHorizontal = ! flipHorizontal;

		if (this.target.isFlipVerticalInvert())
			flipVertical = ! flipVertical;
		
		if (flipHorizontal)
		{
			// Mirrors the member's centre across the group's page extent. With group left 0, right
			// 100 and centre x 30, the mirrored centre is 70, so a member 20 wide at scale 1
			// starts at x 60.
			Vector22 offset = drawing.getCenterPoint (false);

			Vector22 flipped =  new  Vector22 (this.right - (offset.x - this.left), offset.y);

			drawing.position.x =  flipped.x - drawing.width() * scaleX / 2;
			drawing.setFlipHorizontalInvert (true);
		}
		
		if (flipVertical)
		{
			Vector22 offset = drawing.getCenterPoint (false);

			Vector22 flipped =  new  Vector22 (offset.x, this.bottom - (offset.y - this.top));

			drawing.position.y =  flipped.y - drawing.height() * scaleY / 2;
			drawing.setFlipVerticalInvert (true);
		}

		// If a member is rotated 90, also rotate its scaling and bounds

		if (drawing.isQuarterTurned() && ! rotatedPass)
		{
			// Swaps width and height around the same centre. A member 40 wide and 10 high centred
			// at (100, 50) gets raw bounds 95,30 to 105,70; the scaled bounds, page corner and any
			// mirroring are then recomputed from these.
			Vector22 opoint  = drawing.getCenterPoint (true);

			rawLeft   = opoint.x - drawing.height() / 2;
			rawTop    = opoint.y - drawing.width()  / 2;
			rawRight  = rawLeft + drawing.height();
			rawBottom = drawing.width() + rawTop;
			
			left   = (int) (rawLeft   * scaleX);
			top    = (int) (rawTop    * scaleY);
			right  = (int) (rawRight  * scaleX);
			bottom = (int) (rawBottom * scaleY);

			drawing.position.x =  (int) (this.left + (    (rawLeft - groupLeft) * scaleX));
			drawing.position.y =  (int) (this.top  + ((rawTop  - groupTop ) * scaleY));

			if (flipHorizontal)
				drawing.position.x =  this.right + this.left - drawing.position.x - (rawRight - rawLeft) * scaleX;

			if (flipVertical)
				drawing.position.y =  this.bottom + this.top - drawing.position.y - (rawBottom - rawTop) * scaleY;

			// Swaps the scale factors to match the turned axes.
			drawing.scaleXFactor =  scaleY;
			drawing.scaleYFactor =  scaleX;
			
			drawing.needsRedraw = true;
		}
		
		if (rotation != 0)
		{
			// Replaces the position computed above with the rotated one, passing the unshifted
			// sum. The member takes the group's summed rotation as its rotation offset.
			drawing.position =  computeGroupPosition (drawing, layout, rotationSum, left, top, right, bottom);

			drawing.setRotationOffset( rotation);
		}
		
		// Snapshot of the final corner: a nested group below takes it as its page origin, and the
		// log reports it.
		drawing.offset =  (Vector22) drawing.position.copyAsObject();

		drawing.setBounds (rotatedPass, left, top, right, bottom);

		DebugLog2.log (3, "addDrawingItem: l/t/r/b = %d,%d,%d,%d\n", 
			drawing.getLeft (rotationIndex), drawing.getTop    (rotationIndex), 
			drawing.getRight(rotationIndex), drawing.getBottom (rotationIndex)); 
					
		DebugLog2.log (3, "                fill=%d stroke=%d\n", 
			drawing.fillStyle.isFillEnabled() ? 1 : 0,
			drawing.lineStyle.hidden ? 0 : 1);

		DebugLog2.log (3, "DrawingItem position on Page: x/y = %.3f,%.3f\n", drawing.offset.x, drawing.offset.y);
		
		if (object instanceof GroupShape)
		{
			GroupShape group = (GroupShape) object;
			// The nested group's page box starts at the member's final corner and spans the
			// member's scaled extent.
			group.left   = drawing.offset.x;
			group.top    = drawing.offset.y;
			group.right  = group.left + (right - left);
			group.bottom = group.top  + (bottom - top);
			
			// A nested group's scale is its extent on the page divided by its own coordinate span;
			// roundUpBits nudges it upward slightly so truncation does not shrink it.
			group.scaleX = MathUtil.roundUpBits((rawRight  - rawLeft) * zoom/ (group.groupRight - group.groupLeft)  * scaleX, 2);
			group.scaleY = MathUtil.roundUpBits((rawBottom - rawTop ) * zoom/ (group.groupBottom - group.groupTop ) * scaleY, 2);
			
			// A zero member extent would make the scale 0, so that axis falls back to 1.
			// Otherwise, a raw width of 1000, zoom 1, span 2000 and parent scaleX 0.5 give about
			// 0.25.
			if (drawing.getRight  (rotationIndex) - drawing.getLeft (rotationIndex) == 0) group.scaleX = 1;
			if (drawing.getBottom (rotationIndex) - drawing.getTop  (rotationIndex) == 0) group.scaleY = 1;

			if (group.target.isQuarterTurned())
			{
				// For a turned nested group, the box is re-centred with swapped extents; on the
				// rotated pass, the rotated width and height are used instead.
				int width  = (int) (group.target.width() * scaleY);
				int height = (int) (group.target.height() * scaleX);
				
				if (rotatedPass)
				{
					width  = (int) (group.target.getRotatedWidth() * scaleY);
					height = (int) (group.target.getRotatedHeight() * scaleX);
				}
				
				Vector22 offset = DrawingShape.midpointOffset (group.left, group.top, 
					group.right, group.bottom, group.target.offset);
				
				group.left   = (int) (offset.x - width /2);
				group.top    = (int) (offset.y - height/2);
				group.right  = (int) (group.left + width);
				group.bottom = (int) (group.top  + height);

				// The axes are crossed: the X scale uses the raw height with the parent's Y scale,
				// and the zero checks follow the same swap.
				group.scaleX = MathUtil.roundUpBits((rawBottom - rawTop ) * zoom/ (group.groupRight - group.groupLeft) * scaleY, 2);
				group.scaleY = MathUtil.roundUpBits((rawRight  - rawLeft) * zoom/ (group.groupBottom - group.groupTop)  * scaleX, 2);
				
				if (rawBottom - rawTop  == 0) group.scaleX = 1;
				if (rawRight  - rawLeft == 0) group.scaleY = 1;
			}
			
			// Gives the nested group's shape its final page corner; layoutFrame does the same for
			// an outermost group.
			group.target.position =  new  Vector22 (group.left, group.top);
			
			DebugLog2.log (3, "addDrawingGroup: l/t/r/b = %d,%d,%d,%d\n", 
				drawing.getLeft (rotationIndex), drawing.getTop    (rotationIndex), 
				drawing.getRight(rotationIndex), drawing.getBottom (rotationIndex)); 

			DebugLog2.log (3, "addDrawingGroup: gl/gt/gr/gb = %d,%d,%d,%d\n", 
				group.groupLeft, group.groupTop, 
				group.groupRight, group.groupBottom);
		}

 		// Tracks the extremes of member corners across all added members.
 		minPoint.x =  Math.min (minPoint.x, drawing.position.x);
		minPoint.y =  Math.min (minPoint.y, drawing.position.y);
		
		maxPoint.x =  Math.max (maxPoint.x, drawing.position.x);
		maxPoint.y =  Math.max (maxPoint.y, drawing.position.y);

		drawing.reloadGeometry();

		// A member whose reloaded bounds are inverted is rejected before it is appended, although
		// its position, scale and bounds have already been changed.
		if (drawing.getLeft (rotationIndex) > drawing.getRight (rotationIndex) ||
			drawing.getTop  (rotationIndex) > drawing.getBottom(rotationIndex))
			throw new ParseException2 ("addDrawingObject: bad object geometry");

		// Appended last, so a group added here becomes the target of the following merge calls
		// unless it is detached.
		children.addElement(object);
	}

	@Override
	public DrawingShape getTarget()
	{
		// Returns the last child's target, which a nested group resolves through its own last
		// child, or null when there are no children.
		int index = -1;
		DrawingShape m_shape = null;
		
		if (children != null)
			index = children.size();

		if (index > 0)
		{
			ProcessorBase node = (ProcessorBase) children.get(index-1);
			
			m_shape = node.getTarget();
		}
		return m_shape;
	}

	/**
	 * Null when findDeepestLast finds no attached group.
	 */
	public  GroupShape getLastGroup()
	{
		return  (GroupShape) findDeepestLast();
	}
	
	/**
	 * Lets findDeepestLast pick this group again.
	 */
	public void    markAttached()
	{
		detached = false;
	}
	
	/**
	 * Forwards the same page, frame and layout to each child in order.
	 */
	@Override
	public void    apply (Vector22 page, Vector22 frame, DocumentContext layout) 
	{
		if (children != null)
		
			for (int i = 0;  i < children.size();  i++)
			{
				ProcessorBase node = (ProcessorBase) children.elementAt (i);
				
				node.apply (page, frame, layout);
			}
	}

	/**
	 * Must run on the outermost group before members are merged, because members are positioned
	 * from the bounds and scales set here. Throws when a scale falls outside 0.0001 to 1000; the
	 * scale fields then keep their earlier values, although the bounds have already changed.
	 */
	void  layoutFrame (FloatingBox drawingFrame, DocumentContext layout)
		throws ParseException2
	{
 		this.target.setUsesShadowFlag( true);
 
		// The frame margins are copied from the target's outline fields; wrap types 4 and 5 then
		// clear the top and bottom margins.
		drawingFrame.leftMargin   = this.target.outlineDash;
		drawingFrame.rightMargin  = this.target.outlineMiter;
		drawingFrame.topMargin    = this.target.outlineCap;
		drawingFrame.bottomMargin = this.target.outlineStyle;
		
		if ((drawingFrame.wrapType == 4) ||
		    (drawingFrame.wrapType == 5))
		{
			drawingFrame.topMargin    = 0;
			drawingFrame.bottomMargin = 0;
		}
		
		drawingFrame.anchor = this;
		
		drawingFrame.updateWrapEnabled(); 
		drawingFrame.applyWrapFlags(); 
  
		// The base point is the section origin moved down by the previous maximum descender.
		Vector22 base =  new  Vector22 (layout.section.sectionX, layout.section.sectionY + layout.prevMaxDescender); 
		if (drawingFrame.getWrapType() != WrapMode2.INLINE)
		{
			// When hPosition is 0 and cropRight is 3, the horizontal reference is forced to 3; the
			// vertical reference is forced the same way from cropBottom and adjustFlagA.
			if (this.target.hPosition == 0 && this.target.cropRight == 3)
				drawingFrame.hRelativeTo = 3;

			if (this.target.cropBottom == 0 && this.target.adjustFlagA == 3)
				drawingFrame.vRelativeTo = 3;

			drawingFrame.position = drawingFrame.computeBoxPosition (base, layout, this.target);
		}
		else
		{
			// For inline placement, the layout places the frame, and the frame records the section
			// origin and descender.
			layout.processInlineObject (drawingFrame);
			
			drawingFrame.offsetX = layout.section.sectionX;
			drawingFrame.offsetY = layout.section.sectionY;
			drawingFrame.scale = layout.prevMaxDescender;
		}
		
		this.target.position = (Vector22) drawingFrame.position.copyAsObject();

		int rotationIndex = layout.section.rotationIndex;
		
		// Builds a wrap polygon by scaling the path offsets from path space into the frame.
		if (this.target.pathOffsetsX != null)
		{
			drawingFrame.wrapThrough = true;
			drawingFrame.wrapXs = new float [this.target.pathOffsetsX.length];
			drawingFrame.wrapYs = new float [this.target.pathOffsets.length];
			
			// Path space is 21600 on each axis unless pathBounds gives the extent.
			double pathWidth  = 21600;
			double pathHeight = 21600;
			
			if (this.target.pathBounds != null)
			{
				pathWidth  = this.target.pathBounds.right - this.target.pathBounds.left;
				pathHeight = this.target.pathBounds.bottom - this.target.pathBounds.top;
			}
			
			for (int i = 0;  i < this.target.pathOffsetsX.length;  i++)
			{
				// For example, an offset of 10800 in a 21600 path with a frame 200 wide lands 100
				// right of the frame's x.
				drawingFrame.wrapXs[i] = (float) (
					drawingFrame.position.x + this.target.pathOffsetsX[i] * drawingFrame.width() / pathWidth);
				
				drawingFrame.wrapYs[i] = (float) (
					drawingFrame.position.y + this.target.pathOffsets [i] * 
					(drawingFrame.computeBottom (rotationIndex) - drawingFrame.computeTopOffset (rotationIndex)) / pathHeight);

				// On the non-rotated pass, each wrap point of a turned shape is rotated by the
				// high 16 bits of its rotation about the shape's bounds.
				if (! layout.rotatedPass && this.target.isQuarterTurned())
				{
					Vector22 point =  new  Vector22 (drawingFrame.wrapXs[i], drawingFrame.wrapYs[i]);
					
					point = this.target.rotatePoint 
						(this.target.getRotation(rotationIndex) >> 16, 
						 this.target.getLeft (rotationIndex),
						 this.target.getTop  (rotationIndex),
						 this.target.getRight(rotationIndex),
						 this.target.getBottom (rotationIndex),
						 point, layout);
					
					drawingFrame.wrapXs[i] = (float) point.x;
					drawingFrame.wrapYs[i] = (float) point.y;
				}
			}
		}

		// Compute group bounds on target page
		
		left   =  drawingFrame.position.x;
		// The page bounds come straight from the frame's corner and size.
		top    =  drawingFrame.position.y;
		right  =  drawingFrame.position.x + drawingFrame.width();
		bottom =  drawingFrame.position.y + drawingFrame.height();
		
		this.target.position =  new  Vector22 (left, top);

		// Reset to 1 so the rotated-pass bounds below are not scaled by stale values.
		this.target.scaleXFactor = 1.0;
		this.target.scaleYFactor = 1.0;

		// Compute scale factors
							
		double scaleX = (double) (drawingFrame.computeRightOffset(rotationIndex) - drawingFrame.computeLeftOffset(rotationIndex)) / (groupRight - groupLeft);   
		// Scale = frame extent / group span. For example, a frame 1440 wide over a span of 2880
		// gives 0.5; a zero frame extent falls back to 1.
		double scaleY = (double) (drawingFrame.computeBottom(rotationIndex)      - drawingFrame.computeTopOffset(rotationIndex)) / (groupBottom - groupTop);  
		
		// Cleared so members flip only by the group shape's own flip flags.
		this.target.setFlipHorizontalInvert (false);
		this.target.setFlipVerticalInvert   (false);
		
		if (drawingFrame.computeRightOffset(rotationIndex) - drawingFrame.computeLeftOffset(rotationIndex) == 0) 
			scaleX = 1;
		
		if (drawingFrame.computeBottom(rotationIndex) - drawingFrame.computeTopOffset(rotationIndex) == 0) 
			scaleY = 1;

		if (layout.rotatedPass && this.target.isQuarterTurned())
		{
			// On the rotated pass, the bounds are re-centred with the rotated extents, and the
			// scale axes are crossed the same way as for nested groups.
			Vector22 offset = this.target.getCenterPoint (false);
			
			left   = (int) (offset.x - (this.target.getRotatedWidth()  / 2) * this.target.scaleYFactor);
			top    = (int) (offset.y - (this.target.getRotatedHeight() / 2) * this.target.scaleXFactor);
			right  = (int) (left + this.target.getRotatedWidth()  * this.target.scaleYFactor);
			bottom = (int) (top  + this.target.getRotatedHeight() * this.target.scaleXFactor);
				
			scaleX = (double) (drawingFrame.computeBottom(rotationIndex) - drawingFrame.computeTopOffset(rotationIndex)) / (groupRight - groupLeft);  
			scaleY = (double) (drawingFrame.computeRightOffset(rotationIndex) - drawingFrame.computeLeftOffset(rotationIndex)) / (groupBottom - groupTop);   

			if (drawingFrame.computeBottom(rotationIndex) - drawingFrame.computeTopOffset(rotationIndex) == 0) 
				scaleX = 1;

			if (drawingFrame.computeRightOffset(rotationIndex) - drawingFrame.computeLeftOffset(rotationIndex) == 0)
				scaleY = 1;
		}
		
		this.target.position =  new  Vector22 (left, top);

		if (! layout.rotatedPass && this.target.isQuarterTurned())
		{
			// On the non-rotated pass, the offset and frame position become the corner of the
			// unturned box: the centre minus half the height in x and half the width in y.
			Vector22 offset = this.target.getCenterPoint (false);
			
			this.target.offset =  new  Vector22 (offset.x - this.target.height() / 2, offset.y - this.target.width() / 2);
			drawingFrame.position =  (Vector22) this.target.offset.copyAsObject();
		}
		
		DebugLog2.log (3, "ParentDrawingGroup: l/t/r/b = %d,%d,%d,%d\n", 
			this.target.getLeft (rotationIndex), this.target.getTop    (rotationIndex), 
			this.target.getRight(rotationIndex), this.target.getBottom (rotationIndex)); 
	
		DebugLog2.log (3, "ParentDrawingGroup: gl/gt/gr/gb = %d,%d,%d,%d\n", 
			groupLeft, groupTop, groupRight, groupBottom); 
	
		// Infinite scales from a zero span fail this check.
		if   (scaleX < 0.0001 || scaleX > 1000) throw new ParseException2 ("Bad X scaling in group");
		else if (scaleY < 0.0001 || scaleY > 1000) throw new ParseException2 ("Bad Y scaling in group");

		this.setScaleX (scaleX);  
		this.setScaleY (scaleY); 
	}

	@Override
	public void merge(ProcessorBase object, DocumentContext layout) throws ParseException2 {
		// New members nest into the most recently added attached group, however deep.
		GroupShape group = (GroupShape)findDeepestLast();
		group.addDrawingObject(object, layout);
	}

	@Override
	public void store(DocumentContext layout, boolean flag) throws ParseException2 {
		Vector22   maxPoint = new  Vector22 (-1, -1);
		// The members are drawn as shapes of a group; a nested group leaves the flag set.
		boolean outerGroup = layout.inGroup;
		layout.inGroup = true;
		
		if (this.children != null)
		{
			for (int i = 0;  i < children.size();  i++)
			{
				ProcessorBase node = (ProcessorBase) this.children.elementAt (i);
				
				node.store(layout, flag);
			}
		}
		// Restores the caller's value, so an outer group keeps the flag set and code after the
		// outermost group sees the earlier value.
		layout.inGroup = outerGroup;
	}

	public void setScaleX(double scaleX) {
		this.scaleX = scaleX;
	}

	public void setScaleY(double scaleY) {
		this.scaleY = scaleY;
	}
}
