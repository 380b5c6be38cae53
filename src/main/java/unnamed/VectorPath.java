/*
 * Builds a 2D vector path as two parallel stores: a byte stream of command codes and a float list
 * of their coordinates, where each command consumes the number of coordinates given by
 * coordCounts. Drawing methods such as moveTo, lineTo, cubicTo and arcTo append to both stores and
 * update the current point. flatten replays them to compute a BoundingBox, and toRectangle walks
 * them through the iteration methods (prepareIteration, then nextCommand with getCoordIndex and
 * getCoords) to detect an axis-aligned rectangle. writeTo and readFrom handle the same fields in
 * matching order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Vector Path implementation
 * 
 */
public class VectorPath {
	/** winding rule determines what answer we get for the "inside-the-path" situation**/
	private byte windingRule = 0;
	/** List of coordinates that define this path.**/
	private FloatList coords;
	
	/**
	 * Snapshot of the command bytes taken by prepareIteration; commands added later are not seen
	 * until the next prepareIteration.
	 */
	private byte [] iterCommands;

	/** Number of coordinates used by each command code. **/
	private static final byte [] coordCounts= {
			1+1,
			0,
			1+1,
			1,
			1,
			3+3,
			2+2,
			2+2,
			1+6,
			0,
			0};
	
	/**
	 * Running total of coordinates added; writeTo stores it and append adds the other path's
	 * total.
	 */
	private int coordCount;
	/**
	 * Position in iterCommands of the command the next nextCommand call returns.
	 */
	private int iterIndex;
	/**
	 * Offset in iterCoords of the current command's first coordinate; nextCommand advances it by
	 * the previous command's arity before stepping.
	 */
	private int iterCoordIndex;
	/**
	 * Command returned by the last nextCommand call; it starts as Bad, whose arity 0 keeps the
	 * first advance at offset 0.
	 */
	private byte iterCommand;
	/**
	 * Coordinate array captured by prepareIteration and returned by getCoords.
	 */
	private float[] iterCoords;
	/** Current point in path**/
	private PointF2 currentPoint = new PointF2(0,0);
	/** Stores start of current "sub path"**/
	private PointF2 subpathStart = new PointF2(0,0);
	/** Stores most recent command.**/
	private byte lastCommand = Bad;
	/** Command codes of this path. **/
	private ByteArrayOutputStream commands;

	/**
	 * Winding value that setWindingRule substitutes for out-of-range input; it shares the value 1
	 * with ClosePath, but the two are used in separate places.
	 */
	private static final byte EvenOddWinding					=1;
	/**
	 * Command codes double as indices into coordCounts: LineTo (2) uses 2 values, StartCurveTo (7,
	 * written by quadTo) uses 4, and ArcTo (8) uses 7.
	 */
	private static final byte        MoveTo		= 0;
	
	private static final byte ClosePath		=1;

	private static final byte LineTo				=2;
	private static final byte HLineTo				=3;

	private static final byte  VLineTo				=4;
	/**
	 * Written by cubicTo, and consumes six values: two control points and the end point.
	 */
	private static final byte        Curvetos		= 5;
	private static final byte   ArcTo				=8;
	private static final byte        StartCurveTo	=7;
	/**
	 * None of the drawing methods write EOF; nextCommand returns it once the commands run out, and
	 * flatten stops when it meets it.
	 */
	private static final byte   EOF					=10;
	/**
	 * lastCommand starts as Bad, so closePath does nothing on an empty path and the first moveTo
	 * always appends.
	 */
	private static final byte   Bad					=9;
	
	/**
	 * Optional transform kept with the path; flatten combines it with the caller's matrix, and
	 * append refuses a source path that has one.
	 */
	private AffineMatrix transform=null;
	
	/**
	 * Resets iteration to the start and captures the commands and coordinates. It must run before
	 * nextCommand, getCoordIndex or getCoords, which otherwise throw PathException through
	 * ensureIterating.
	 */
	public final void prepareIteration(){
		iterCommand=Bad ;
		iterIndex=0;
		iterCommands=commands.toByteArray();
		iterCoordIndex=0;
		iterCoords=coords.getData();
	}
	
	/**
	 * Asks coords to reserve room when coordCount plus numberToAdd exceeds the list's current
	 * size; each drawing method calls it before its add calls.
	 */
	private final void ensureCoordCapacity(int numberToAdd)
	{
		if(coordCount+numberToAdd>coords.size())
			coords.ensureCapacity(coordCount+numberToAdd);
	}
	public VectorPath()
	{
		coords=new FloatList(8);
		commands=new ByteArrayOutputStream(5);

	}
	
	/**
	 * Writes the winding rule, the coordinate count, the coordinate array, the command bytes, a
	 * flag for whether a transform follows, the transform if present, then the current point and
	 * the subpath start; readFrom expects exactly this order.
	 */
	public void writeTo(EndianDataWriter stream) throws IOException  {
		stream.writeByte(windingRule);
		stream.writeInt(coordCount);
		stream.writeFloatArray(coords.getData());
		stream.writeByteArray(commands.toByteArray());
		if(transform!=null)
		{
			stream.writeBoolean(true);
			transform.writeTo(stream);
		}
		else
			stream.writeBoolean(false);
		
		currentPoint.writeTo(stream);
		subpathStart.writeTo(stream);

	}

	/**
	 * A null array leaves the existing coordinates or commands in place. lastCommand is restored
	 * from the last command byte, or set to Bad for an empty command array, so later moveTo and
	 * closePath calls behave as if the path had been built here.
	 */
	public void readFrom(DataReader stream) throws IOException {

		windingRule= stream.readByte();
		coordCount=stream.readInt();
		float [] coordData=stream.readFloatArray();
		if(coordData!=null)
			coords=new FloatList(coordData);
		byte [] commandData=stream.readByteArray(); 
		if(commandData!=null)
		{
			commands=new ByteArrayOutputStream(commandData.length);
			commands.write(commandData);
			lastCommand=commandData.length>0?commandData[commandData.length-1]:Bad;
		}
		boolean hasTransform=stream.readBoolean();
		if(hasTransform)
		{
			transform=new AffineMatrix();
			transform.readFrom(stream);
		}
		else
			transform=null;
		currentPoint.readFrom(stream);
		subpathStart.readFrom(stream);
	}
	/**
	 * Adds ClosePath only when some command precedes it and the last one is not already ClosePath,
	 * so repeated calls add at most one byte; no coordinate is stored, which matches its arity of
	 * 0.
	 */
	public final void closePath()
	{
		if((lastCommand!=Bad) && (lastCommand!=ClosePath))
		{
			commands.write(ClosePath);
			currentPoint.x=subpathStart.x;
			currentPoint.y=subpathStart.y;
			lastCommand=ClosePath;
		}
	}

	/**
	 * Consecutive moves collapse into one: after a MoveTo, the last coordinate pair is overwritten
	 * instead of appending a new command, so moveTo(1,2) followed by moveTo(3,4) leaves a single
	 * MoveTo at (3,4).
	 */
	public final void moveTo(float  xCoord, float  yCoord){
		if(lastCommand!=MoveTo){
			ensureCoordCapacity(2);
			coords.add(xCoord);
			coords.add(yCoord);
			coordCount+=2;
			commands.write(MoveTo);
		}else{ // change values of last coords
			float [] theCoords=coords.getData();
			int theLastAdress=coords.size()-2;
			theCoords[theLastAdress]=xCoord;
			theCoords[theLastAdress+1]=yCoord;
		}
		
		subpathStart.x=xCoord;
		subpathStart.y=yCoord;
		currentPoint.x=xCoord;
		currentPoint.y=yCoord;
		lastCommand=MoveTo;
	}
	/**
	 * Returns a copy made by the copy constructor rather than by Object.clone.
	 */
	@Override
	public Object clone(){
		return new VectorPath(this);
	}
	
	/**
	 * Makes an independent copy of the given path.
	 * 
	 * @param other the VectorPath to copy.
	 */
	public VectorPath(VectorPath other){
		// A null argument throws NullPointerException before any field is touched.
		if(other==null)
			throw new NullPointerException();
		// The command and iteration arrays are copied into new storage, and the coordinates and
		// transform go into new FloatList and AffineMatrix objects built from the other path's.
		// The points are copied field by field into this object's own PointF2 instances.
		if(other.coords!=null) coords= new FloatList(other.coords);
		if(other.commands!=null) {
			commands=new ByteArrayOutputStream(5);
			commands.write(other.commands.toByteArray(),0,other.commands.size());
		}
		coordCount=other.coordCount;
		iterCommand=other.iterCommand;
		iterIndex=other.iterIndex;
		if (other.iterCommands!=null)
			iterCommands=other.iterCommands.clone();
		iterCoordIndex=other.iterCoordIndex;
		if(other.iterCoords!=null)
			iterCoords=other.iterCoords.clone();
		windingRule=other.windingRule;
		if(other.transform!=null)
			transform=new AffineMatrix(other.transform);
		currentPoint.x=other.currentPoint.x;
		currentPoint.y=other.currentPoint.y;
		subpathStart.x=other.subpathStart.x;
		subpathStart.y=other.subpathStart.y;
		lastCommand=other.lastCommand;
	}
	
	public BoundingBox flatten(AffineMatrix theTransform){
		// Effective transform: the caller's matrix concatenated with the path's own when both
		// exist, the caller's alone when the path has none, and the path's own (possibly null)
		// when the caller passes null.
		if(theTransform!=null)
		{
			if(transform!=null)
			{
				AffineMatrix tempCTM=new AffineMatrix(theTransform);
				tempCTM.concatenate(transform);
				theTransform=tempCTM;
			}
		}
		else
			theTransform=transform;
		
		BoundingBox bbox=new BoundingBox();
		
		PointF2 curPoint=new PointF2(0,0);
		PointF2 startPoint=new PointF2(0,0);
		
		float[] theCoords=coords.getData();
		byte[] theCommands=commands.toByteArray();
		int coordIndex=0;
		
		// One segment object per kind is created on first use and reset by the helper factories
		// for later segments.
		CubicCurveBounds curQuadSegment=null;
		LineSegment curLineSegment=null;
		CubicCurve curCubicSegment=null;
		PointTransformer curPointTransformer=null;
		EllipseArc curArcSegment = null;
		
		// coordIndex advances by each command's arity. For example, an ArcTo skips its 5
		// parameters and then reads its end point, 7 values in all.
		for (int ind=0; ind<theCommands.length;ind++)
		{
			switch(theCommands[ind]){ 
				case MoveTo: // moveto	
					curPoint.x=theCoords[coordIndex++];
					curPoint.y=theCoords[coordIndex++];
					startPoint.x=curPoint.x;
					startPoint.y=curPoint.y;
					curPointTransformer=moveSegment(curPointTransformer,curPoint);
					curPointTransformer.applyTransform(theTransform, bbox);
					break; 
				case LineTo: // line to		
					// The segment is built from the current point and the values at coordIndex
					// before coordIndex moves past them.
					curLineSegment=lineSegment(curLineSegment,curPoint, theCoords,coordIndex);
					curLineSegment.drawTo(theTransform,bbox);
					curPoint.x=theCoords[coordIndex++];
					curPoint.y=theCoords[coordIndex++];
					break;
				case HLineTo: // Hline to
					// Horizontal and vertical lines store one value; the other axis comes from the
					// current point.
					curLineSegment=axisLineSegment(curLineSegment, curPoint,theCoords[coordIndex],false);
					curLineSegment.drawTo(theTransform, bbox);
					curPoint.x=theCoords[coordIndex++];
					break;
				case VLineTo: // Vline to
					curLineSegment=axisLineSegment(curLineSegment, curPoint,theCoords[coordIndex],true);
					curLineSegment.drawTo(theTransform, bbox);
					curPoint.y=theCoords[coordIndex++];
					break;
				case Curvetos: // curve to
					curCubicSegment=cubicSegment(curCubicSegment, curPoint,theCoords,coordIndex);
					curCubicSegment.computeBounds(theTransform, bbox);
					
					// Skips the two control points (4 values) so that the next two values are the
					// end point.
					coordIndex+=4;
					
					curPoint.x=theCoords[coordIndex++];
					curPoint.y=theCoords[coordIndex++];
					break;
				case ClosePath: // close path
					curPoint.x=startPoint.x;
					curPoint.y=startPoint.y;					
					break;
				case StartCurveTo: // quadratic curve
					curQuadSegment=quadSegment(curQuadSegment,curPoint,theCoords,coordIndex);
					curQuadSegment.emitBounds(theTransform,bbox);
					// Skips the single control point of the quadratic segment.
					coordIndex+=2;
					curPoint.x=theCoords[coordIndex++];
					curPoint.y=theCoords[coordIndex++];
					break;
				case ArcTo: 
					curArcSegment=arcSegment(curArcSegment,curPoint,theCoords,coordIndex);
					curArcSegment.clipTo(theTransform, bbox);
					coordIndex+=5;
					curPoint.x=theCoords[coordIndex++];
					curPoint.y=theCoords[coordIndex++];
					break;
				case EOF:
					// Setting ind to the array length ends the loop, so any bytes after EOF are
					// ignored.
					ind=theCommands.length;
					break;
				default: // invalid sequence.
					// Bad, or any code without a case here, stops flattening with an exception.
					throw new UnsupportedOperationException();
			}	
			
		}
		return bbox;
	}

	/**
	 * Each segment helper returns the given object reset to new points, or a new one when it is
	 * null.
	 */
	private final static CubicCurveBounds quadSegment(CubicCurveBounds theQsegment, PointF2 theStart, float[] theCoords, int theIndex){
		if(theQsegment==null)
			theQsegment= new CubicCurveBounds(theStart,theCoords,theIndex);
		else
			theQsegment.setPoints(theStart,theCoords,theIndex);
		return theQsegment;
	}
	
	private final static LineSegment lineSegment(LineSegment theLsegment, PointF2 theStart, float[] theCoords, int theIndex){
		if(theLsegment==null)
			theLsegment= new LineSegment(theStart,theCoords,theIndex);
		else
			theLsegment.setPointsFromArray(theStart,theCoords,theIndex);
		return theLsegment;
	}
	
	private static final CubicCurve cubicSegment(CubicCurve theCuSegment, PointF2 theStart, float[] theCoords, int theIndex) {
		if(theCuSegment==null)
			theCuSegment= new CubicCurve(theStart,theCoords,theIndex);
		else
			theCuSegment.setCoords(theStart,theCoords,theIndex);
		return theCuSegment;
	}

	private static final PointTransformer moveSegment(PointTransformer thePtransformer,PointF2 theStart){
		if(thePtransformer==null)
			thePtransformer= new PointTransformer(theStart);
		else
			thePtransformer.setPoint(theStart);
		return thePtransformer;
	}
	
	private static final EllipseArc arcSegment(EllipseArc theAsegment, PointF2 theStart, float[] theCoords, int theIndex)
	{
		if(theAsegment==null)
			theAsegment= new EllipseArc(theStart,theCoords,theIndex);
		else
			theAsegment.setParams(theStart,theCoords,theIndex);
		
		return theAsegment;

	}
	private static final LineSegment axisLineSegment(LineSegment theLsegment, PointF2 theStart, float theVal,boolean theVertical)
	{
		if(theLsegment==null)
			theLsegment=new LineSegment(theStart,theVal,theVertical);
		else
			theLsegment.setPoints(theStart, theVal, theVertical);
		
		return theLsegment;
	}

	/**
	 * Throws PathException until prepareIteration has captured both the command array and the
	 * coordinate array.
	 */
	private final void ensureIterating() throws PathException{
		if((iterCommands==null) || (iterCoords==null))
			throw new PathException();
	}
	
	public final void moveToPoint(PointF2 point){
		moveTo(point.x, point.y);
	}
	public final byte getWindingRule(){
		return windingRule;
	}
	/**
	 * Returns the path's own PointF2, which later drawing calls overwrite in place.
	 */
	public PointF2  getCurrentPoint(){
		return currentPoint;
	}
	/**
	 * The subpath start stays unchanged, so closePath still returns to the last moveTo.
	 */
	public final void lineTo(float xCoord,float yCoord){
		ensureCoordCapacity(2);
		coords.add(xCoord);
		coords.add(yCoord);
		coordCount+=2;
		commands.write(LineTo);
		currentPoint.x=xCoord;
		currentPoint.y=yCoord;
		lastCommand=LineTo;

	}
	
	/**
	 * 
	 * @param point
	 */
	public final void lineToPoint(PointF2 point){
		lineTo(point.x,point.y);
	}
	/**
	 * Stores only x; the line's y is the current point's y, which is how flatten and toRectangle
	 * rebuild it.
	 */
	public final void horizontalTo(float xCoord){
		ensureCoordCapacity(1);
		coords.add(xCoord);
		coordCount+=1;
		commands.write(HLineTo);
		currentPoint.x=xCoord;
		lastCommand=HLineTo;
	}
	/**
	 * Stores only y; x is taken from the current point.
	 */
	public final void verticalTo(float yCoord){
		ensureCoordCapacity(1);
		coords.add(yCoord);
		coordCount+=1;
		commands.write(VLineTo);
		currentPoint.y=yCoord;
		lastCommand=VLineTo;
	}
	/**
	 * Stored as StartCurveTo with four values: the control point, then the end point.
	 */
	public final void quadTo(float  xControl, float  yControl, float  xCoord, float  yCoord){
		ensureCoordCapacity(4);
		coords.add(xControl);
		coords.add(yControl);
		coords.add(xCoord);
		coords.add(yCoord);
		coordCount+=4;
		commands.write(StartCurveTo);
		currentPoint.x=xCoord;
		currentPoint.y=yCoord;
		lastCommand=StartCurveTo;
	}
	public final void cubicTo(float  xControl1, float  yControl1, float  xControl2, float  yControl2, float  xCoord, float  yCoord){
		ensureCoordCapacity(6);
		coords.add(xControl1);
		coords.add(yControl1);
		coords.add(xControl2);
		coords.add(yControl2);
		coords.add(xCoord);
		coords.add(yCoord);
		coordCount+=6;
		commands.write(Curvetos);
		currentPoint.x=xCoord;
		currentPoint.y=yCoord;
		lastCommand=Curvetos;
	}
	/**
	 * The flags are stored as 1 or 0 floats so that all seven parameters fit in the one coordinate
	 * array: radii, rotation, two flags and the end point.
	 */
	public final void arcTo(float  xradius, float  yradius, float  rotation, boolean  largeArcFlag, boolean  sweepFlag, float  xCoord, float  yCoord){
		ensureCoordCapacity(7);
		coords.add(xradius);
		coords.add(yradius);
		coords.add(rotation);
		coords.add(largeArcFlag?1:0);
		coords.add(sweepFlag?1:0);
		coords.add(xCoord);
		coords.add(yCoord);
		coordCount+=7;
		commands.write(ArcTo);
		currentPoint.x=xCoord;
		currentPoint.y=yCoord;
		lastCommand=ArcTo;
	}
	
	/**
	 * For MoveTo then LineTo, successive calls return MoveTo at index 0, LineTo at 2, then EOF at
	 * 4. After EOF, further calls keep returning EOF because EOF's arity is 0.
	 */
	public final byte nextCommand() throws PathException
	{
		iterCoordIndex+=currentCommandArity();
		iterCommand=EOF;
		if(iterIndex<iterCommands.length)
		{
			iterCommand=iterCommands[iterIndex++];
		}
		return iterCommand;
	}
	
	/**
	 * Arity comes from coordCounts indexed by the command byte; a byte outside 0 to 10 raises
	 * ArrayIndexOutOfBoundsException.
	 */
	public final int currentCommandArity() throws PathException
	{
		ensureIterating();
		return coordCounts[iterCommand];
	}
	public final int getCoordIndex() throws PathException
	{
		ensureIterating();
		return iterCoordIndex;
	}

	public float[] getCoords() throws PathException
	{
		ensureIterating();
		return iterCoords;
	}
	
	/**
	 * Returns the axis-aligned rectangle this path traces, or null. It calls prepareIteration, so
	 * any iteration in progress restarts from the beginning.
	 */
	public final Rectangle toRectangle(){
		prepareIteration();
		
		// A start point plus four line ends; a fifth point is allowed only when it lands back on
		// the start.
		final int maxPoints=5;
		byte curCommand;
		int coordIndex;
		float [] theCoords;
		int points=0;
		boolean isRect=true;
		PointF2[] thePoints=new PointF2[maxPoints];

		try {
			theCoords = getCoords();

			do {
				curCommand = nextCommand();
				// Once any check fails, the loop stops at the next command.
				if ((curCommand == EOF) || (!isRect))
					break;
				coordIndex = getCoordIndex();
				switch (curCommand) {
				// Only a leading move is accepted; a second one means more than one subpath.
				case MoveTo:
					if (points != 0) {
						isRect = false;
						break;
					}
					thePoints[points] = new PointF2(theCoords[coordIndex],
							theCoords[coordIndex + 1]);
					points++;

					break;
				case HLineTo:
					// A line needs an earlier point and free room in the array, so a sixth point
					// rejects the path.
					if ((points <= 0) || (points >= (maxPoints))) {
						isRect = false;
						break;
					}
					thePoints[points] = new PointF2(theCoords[coordIndex],
							thePoints[points - 1].y);
					points++;
					break;
				case VLineTo:
					if ((points <= 0) || (points >= (maxPoints))) {
						isRect = false;
						break;
					}
					thePoints[points] = new PointF2(thePoints[points - 1].x,
							theCoords[coordIndex]);
					points++;
					break;
				case ClosePath:
					// Closing is accepted only after four or five points.
					if (points != 4 && points != maxPoints)
						isRect = false;
					break;
				case LineTo:
					if ((points <= 0) || (points >= (maxPoints))) {
						isRect = false;
						break;
					}
					thePoints[points] = new PointF2(theCoords[coordIndex],
							theCoords[coordIndex + 1]);
					points++;
					break;
				default:
					// Curves, arcs and any other codes cannot form a rectangle.
					isRect = false;
				}
			} while (true);
		}
		catch(PathException e)
		{
			e.printStackTrace();
		}
		if(isRect)
		{
			// With five points the last must equal the first, as when an explicit lineTo returns
			// to the start.
			if(points == maxPoints&&((thePoints[0].x != thePoints[points-1].x)||
					(thePoints[0].y != thePoints[points-1].y)))
                isRect=false;
		}
		// fewer than four corners cannot form a rectangle
		if(isRect && points < 4)
			isRect=false;
		if(isRect)
		// check if the box with path is axis aligned
		{
			// The edges must alternate between vertical and horizontal, starting with either. For
			// example, moveTo(0,0), horizontalTo(10), verticalTo(5), horizontalTo(0) gives
			// (0,0),(10,0),(10,5),(0,5); the first edge is horizontal, all four checks pass, and
			// the result is Rectangle(0,0,10,5).
			boolean horizontalLine=thePoints[0].x == thePoints[1].x;
			// first edge is vertical.
			if(horizontalLine)
			{
				if(!(thePoints[1].y==thePoints[2].y && thePoints[2].x == thePoints[3].x && thePoints[3].y==thePoints[0].y))
				isRect=false;
			}else
				if((thePoints[0].y==thePoints[1].y)&& 
				   (thePoints[1].x==thePoints[2].x)&& 
				   (thePoints[2].y==thePoints[3].y)&& 
				   (thePoints[3].x==thePoints[0].x)
				   )
					isRect=true;
				else
					isRect=false;
		}
		
		// Taking the min and max over the four corners gives the same rectangle whichever
		// direction the edges are drawn.
		if(isRect){
			float minX=Math.min(thePoints[0].x,Math.min(thePoints[1].x,Math.min(thePoints[2].x,thePoints[3].x)));
			float sx=Math.max(thePoints[0].x,Math.max(thePoints[1].x,Math.max(thePoints[2].x,thePoints[3].x))) -minX; 
			float minY=Math.min(thePoints[0].y,Math.min(thePoints[1].y,Math.min(thePoints[2].y,thePoints[3].y)));
			float sy=Math.max(thePoints[0].y,Math.max(thePoints[1].y,Math.max(thePoints[2].y,thePoints[3].y))) -minY; 
			return new Rectangle(minX,minY,sx,sy);
		}
		
		return null;
	}
	
	public final void setWindingRule(byte theFillRule){
		// Values 0 and 1 are kept; anything else becomes EvenOddWinding, so 5 or -1 both give 1.
		windingRule=((theFillRule>1) || theFillRule<0)?EvenOddWinding:theFillRule;
	}

	/**
	 * Joins the other path's commands and coordinates onto this one. Only a source path with no
	 * transform and the same winding rule is accepted; otherwise UnsupportedOperationException is
	 * thrown.
	 */
	public void append(VectorPath thePath)
	{
		if(thePath.transform!=null)
			throw new UnsupportedOperationException("Appending transformed path not yet supported");
		if(thePath.windingRule!=windingRule)
			throw new UnsupportedOperationException("Appending path with different fill not yet supported");
		try {
			thePath.commands.flush();
			byte [] appended=thePath.commands.toByteArray();
			commands.write(appended);
			// lastCommand follows the joined path's final command, so later moveTo merging and
			// closePath see it; an empty source keeps the old value.
			if(appended.length>0)
				lastCommand=appended[appended.length-1];
			coords.addAll(thePath.coords);
			coordCount+=thePath.coordCount;
			// The current point and subpath start are copied from thePath.
			currentPoint.x=thePath.currentPoint.x;
			currentPoint.y=thePath.currentPoint.y;
			subpathStart.x=thePath.subpathStart.x;
			subpathStart.y=thePath.subpathStart.y;
		} catch (IOException e) {
			// A write failure is only logged, and the caller is not told.
			Logger2.logInfo("Failed to append path");
			Logger2.logException(e);
		}
	}
	
	public AffineMatrix getTransform()
	{
		return transform;
	}

	public void setTransform(AffineMatrix theTransform)
	{
		// Stores the given matrix itself, so later changes to it affect flattening.
		transform=theTransform;
	}
	
	public boolean isClosed(){
		boolean result=false;

		// True when a ClosePath appears anywhere in the commands, not only at the end.
		byte [] cmds=commands.toByteArray();
		for(int i=0;i<cmds.length;i++)
			if(cmds[i]==ClosePath){result=true; break;}
		return result;
	}
	
	public boolean isEmpty(){
		// True when every command is MoveTo, including when there are no commands at all.
		boolean result=true;
		byte [] cmds = commands.toByteArray();
		for (int i = 0; i < cmds.length; i++)
			if (cmds[i] != MoveTo) {
				result = false;
				break;
			}
		return result;
	}
}
