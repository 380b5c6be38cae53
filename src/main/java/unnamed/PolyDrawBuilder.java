/*
 * Collects segment types and coordinates through repeated addPath calls, then draw copies them
 * into the Shape's path, sets bounds, fill and line style, and passes the shape to the renderer.
 * All addPath calls must come before draw. Once draw has run, the collected vectors are null, so
 * each builder holds the data for one shape.
 */
package unnamed;

import java.util.Vector;

public class PolyDrawBuilder
{
	PathData path;
	Shape drawing;

	Vector pointTypes;
	Vector pointCoords;
	Vector pointCounts;

	PolyDrawBuilder()
	{
		drawing = new Shape();
		pointTypes = new Vector();
		pointCoords = new Vector();
		pointCounts = new Vector();
	}

	public void addPath(int[] pPoints, short pType)
	{
		// Always 1, so each addPath call records exactly one segment, whatever the number of
		// points it adds.
		int lCount = 1;

		pointTypes.addElement(new Short(pType));
		pointCounts.addElement(new Integer(lCount));

		if (pPoints != null)
		{
			for (int i = 0; i < pPoints.length; i++)
			{
				// Coordinates from every call go into one flat list, and segments keep no record
				// of where their own points start.
				pointCoords.addElement(new Integer(pPoints[i]));
			}
		}
	}

	public void draw(BinaryChunk pRec, ResultTarget pPolyDraw,
					 boolean pFill, ReplayBuffer pRenderer,
					 int pWidth, int pHeight) throws ParseException
	{
		// set shape bounds
		drawing.setLeft(0);
		drawing.setTop(0);
		drawing.setRight(pWidth);
		drawing.setBottom(pHeight);
		drawing.type = 0;

		// set default line style
		drawing.lineStyle.enabled = false;
		drawing.lineStyle.dashStyle = (byte) pPolyDraw.endIndex;
		path = drawing.path;

		path.pathRight = pWidth;
		path.pathBottom = pHeight;


		int types = pointTypes.size();
		// There are two more slots than recorded segments, so the two closing segment types can be
		// appended when filling. For example, three addPath calls give five slots.
		path.commands = new short[types + 2];
		path.commandCounts = new short[types + 2];
		path.pathX = new int[pointCoords.size()];
		path.segmentCount = types + 2;
		path.paramCount = pointCoords.size();


		for (int i = 0; i < types; i++)
		{
			// The cast unboxes the stored Short, and every recorded segment gets a count of 1.
			path.commands[i] = (Short) pointTypes.elementAt(i);
			path.commandCounts[i] = 1;
		}
		for (int j = 0; j < pointCoords.size(); j++)
		{
			path.pathX[j] = (Integer) pointCoords.elementAt(j);
		}

		// Fill applies only when it is requested and pRec.typeCode is not 1. The fill colour is
		// taken from pRec.lengthHint.
		if ((pFill) && (pRec.typeCode != 1))   // fill requested
		{
			drawing.fillStyle.fillColor = pRec.lengthHint;
			drawing.fillStyle.setFillEnabled(true); //set fill on

			// complete the path
			path.commands[types++] = 3;
			path.commands[types++] = 4;

			Log2.log(2, "drawPoly16 filltype=%d, color=0x%x\n", drawing.fillStyle.fillType, drawing.fillStyle.fillColor);
		}
		else
		{
			drawing.fillStyle.setFillEnabled(false); //set fill off
		}


		// The line style stays disabled, as set above, unless startIndex is 5.
		if (pPolyDraw.startIndex == 5)
		{
			drawing.lineStyle.enabled = true;   // enable line style
		}
		// render object
		pRenderer.addShape(new ShapeLayout2(drawing));
		pRenderer.flush();

		// Later addPath or draw calls would dereference these nulls.
		pointTypes = null;  // release the collected data
		pointCounts = null;
		pointCoords = null;
	}
}
