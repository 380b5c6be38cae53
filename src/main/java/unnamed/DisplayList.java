/*
 * Records drawing commands (paths, fill and stroke markers, matrices, colours, bitmaps, clip
 * regions, nested lists) and replays them in order onto a Canvas2 in paint. Paint state, the
 * current matrix and the current path persist from one item to the next. add holds back a matrix
 * until the next other item arrives, and bitmaps are tracked separately so releaseItems can
 * recycle them. A SourceHolder saves canvas and matrix state and the following SpanGroupEnd
 * restores it, so the two must come in pairs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.Vector;

public class DisplayList {

   /**
    * Read once when the class loads; when true, add shrinks wide bitmaps before storing them.
    */
   private static boolean scaleImages =
           SystemProperties.getBooleanValue("com.syveza.jpdf.core.scaleImages", true);
   private static int refreshInterval = 250;
   
   /**
    * The interval is in milliseconds; a malformed value keeps the 250 default.
    */
   static 
   {
       try
       {
            refreshInterval = SystemProperties.getInt("com.syveza.jpdf.core.views.refreshfrequency",250);
       }
       catch(NumberFormatException e)
       {
            if(Log.isErrorEnabled()) Log.logError("Error reading buffered scale factor");
       }
   }

    /**
     * Commands in replay order; starts with room for 100 and grows by 50.
     */
    protected Vector items = new Vector(100,50);
    /**
     * Every bitmap reachable from items, including those inside added Vectors, so releaseItems can
     * recycle them.
     */
    private Vector bitmaps = new Vector();
    private SequenceWrapper clipShape;

    /**
     * Matrix held back by add until the next non-matrix item; of several consecutive matrices,
     * only the last reaches items.
     */
    private Glyph pendingState = null;
    /**
     * Image indexes recorded when no canvas is given; containsImageRef checks here in the same
     * case.
     */
    private HashMap idMap = new HashMap();
    private PaintStyle paintState = null;
    /**
     * Base matrix for replay; a SourceHolder item swaps in a new one and pushes the old one on
     * matrixStack, and SpanGroupEnd pops it back.
     */
    private Glyph currentMatrix = null;
    private ShapePath currentPath = null;
    private ClipRegion currentText = null;
    private boolean initialized = false;
    private Stack matrixStack = new Stack();

    private PointF origin;

    /**
     * Runs once per list: the first paint creates the paint state and base matrix, and later
     * paints reuse them, so state changed by one replay carries into the next.
     */
    private void initState(Canvas2 canvas)
    {
    	if (!initialized)
    	{
    		paintState = new PaintStyle();
            currentMatrix = new Glyph();
            canvas.setMatrix(currentMatrix);
    		initialized = true;
    	}
    }

    /**
     * Prepares a nested list for replay. It shares this list's PaintStyle object, so colour and
     * stroke changes made inside it remain after it returns, and it gets its own new base matrix
     * set on the canvas. Marking it initialised stops its initState from replacing the shared
     * paint.
     */
    private void copyStateTo(Canvas2 canvas, DisplayList tiles)
    {
        tiles.paintState = this.paintState;
        tiles.currentMatrix = new Glyph();
        canvas.setMatrix(tiles.currentMatrix); 
        tiles.initialized = true;		
    }

    public SequenceWrapper getClipShape()
    {
    	return clipShape;
    }

    public PointF getOrigin()
    {
    	return origin;
    }

    public int getItemCount() 
    {
        return items != null ? items.size() : 0;
    }

    /**
     * Recycles every tracked bitmap, disposes each item that supports it and empties both vectors
     * so the list can be refilled. A held-back matrix in pendingState is left alone here; dispose
     * clears it.
     */
    public void releaseItems()
    {
        Enumeration be = bitmaps.elements();
        while(be.hasMoreElements())
        {
        	Object o = be.nextElement();
        	if(o instanceof Bitmap)
        	{
        		((Bitmap)o).recycle();
        	}
        }
        bitmaps.clear();
        Enumeration e = items.elements();

        while(e.hasMoreElements())
        {
            Object o = e.nextElement();
            if(o instanceof DisposableItem)
            {
               ((DisposableItem)o).dispose();
            } else if (o instanceof PaintableItem) {
                ((PaintableItem)o).dispose();
            }
        }

        items.clear();
    }

    public void addStroke()
    {
    	add(new OwnerHolder(this));
    }

    public void addFill()
    {
    	add(new FillMarker(this));
    }

    /**
     * Adds a SourceHolder, which on replay saves the canvas and starts a fresh matrix. The index
     * is recorded on the canvas or, without one, in idMap. A later addClipShape adds the
     * SpanGroupEnd that restores the state.
     */
    public void addImageRef(int index, Canvas2 canvas)
    {
        add(new SourceHolder(this));
        if(canvas!=null)
        {
           canvas.pushImage(index);
        }
        else
        {
            idMap.put(index,1);
        }
    }

    public void addClipShape(SpanInfo clipShape)
    {
        this.add(new SpanGroupEnd(this, clipShape));
    }

    /**
     * A Glyph only replaces pendingState. Anything else first flushes the pending matrix so it
     * precedes the object, then bitmaps may be scaled and are tracked, Vectors have their bitmaps
     * tracked, and the object is appended. A matrix added last with nothing after it never reaches
     * items.
     */
    public void add(Object o)
    {
        if(o instanceof Glyph)
    	{
    		pendingState = (Glyph)o;
    	}
    	else
    	{
            if(pendingState!=null)
            {
               items.add(pendingState);
               pendingState=null;
            }

    		if(o instanceof Bitmap)
    		{
                Bitmap inputData = (Bitmap)o;
                int width = inputData.getWidth();
                // Width 1200 gives factor 0.75 and a copy 900 pixels wide; width 2000 gives 0.5
                // and 1000; width 800 stays as it is. The height is scaled by the same factor, and
                // the original is recycled once the copy exists.
                if(scaleImages)
                {
                    double scaleFactor;
                    if(width>1000 && width<1500)
                    {
                        scaleFactor=.75;
                    }
                    else if (width>=1500)
                    {
                        scaleFactor=.5;
                    }
                    else
                    {
                        scaleFactor=1;
                    }
                    if(scaleFactor<1)
                    {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(inputData,
                                (int)(scaleFactor* width),(int)(scaleFactor*inputData.getHeight()),true);
                        inputData.recycle();
                        inputData = scaledBitmap;
                    }
                }
    			bitmaps.addElement(inputData);
    			items.add(inputData);
    		}
    		else 
    		{
    			if(o instanceof Vector)
    			{
    				Vector v = (Vector)o;
    				Enumeration e = v.elements();
    				while(e.hasMoreElements()) 
    				{
    					Object o1 = e.nextElement();
    					if(o1 instanceof Bitmap)
    					{
    						bitmaps.addElement(o1);
    					}
    				}
    			}
    			items.add(o);
    		}
    	}
    }

    public void addClipRect()
    {
    	add(new ClipResetMarker(this));
    }

    public void setOrigin(PointF origin)
    {
        this.origin = origin;
    }

    public void setClipShape(SequenceWrapper clipShape)
    {
        this.clipShape = clipShape;
    }

    /**
     * Must be called with the same canvas-or-null choice as addImageRef, since the two cases
     * record indexes in different places.
     */
    public boolean containsImageRef(int index,Canvas2 canvas)
    {
        return canvas!=null?canvas.hasImage(index):
                idMap.get(index)!=null;
    }

    /**
     * Returns the live vector held by this list.
     */
    public Vector getBitmaps()
    {
    	return bitmaps;
    }

    public void addText(ShapeList textShapes)
    {
    	add(new ClipRegion(textShapes));
    }

    public void dispose()
    {
    	releaseItems();
    	pendingState = null;
    }
    
    /**
     * Replays items in order while holding the list's lock, and the loop ends when the enumeration
     * runs out. A WrappedIoException passes through to the caller; any other exception is logged
     * and stops the replay, so the items after it are not drawn.
     */
    public synchronized void paint(Canvas2 canvas)
    {
    	initState(canvas);
    	Object o;
        long bookmark,now;
        bookmark=System.currentTimeMillis();
        for(Enumeration e = items.elements();;)
       	{
            try
            {
                o = e.nextElement();
            }
            catch(NoSuchElementException exit)
            {
                break;
            }

        	try
            {
                if(o instanceof PaintableItem)
                {
                    ((PaintableItem)o).draw(canvas,paintState);
                    now = System.currentTimeMillis();
                    if((now-bookmark) > refreshInterval)
                    {
                        bookmark = now; //update bookmark
                    }
                }
                else if(o instanceof ShapePath)
                {
            	    currentPath = (ShapePath)o;
            	}
        	    else if(o instanceof FillMarker)
        	   {
                	paintState.setMode(PaintMode.FILL);
                	// Fill and stroke markers draw the most recent ShapePath item, using the mode
                	// set just before.
                	canvas.drawPath(currentPath, paintState);
                    now = System.currentTimeMillis();
                    if((now-bookmark) > refreshInterval)
                    {
                        bookmark = now; //update bookmark
                    }
            	}
        	    else if(o instanceof Glyph)
        	    {
                	// Concatenates a copy of currentMatrix updated from the item, so matrix items
                	// leave currentMatrix itself unchanged.
                	Glyph tmpMatrix = new Glyph(currentMatrix);
                    tmpMatrix.copyFrom((Glyph)o);
                    canvas.concat(tmpMatrix);
                }
                else if(o instanceof ClipRegion)
                {
                    currentText = (ClipRegion)o;
                    // Sets the canvas to a copy of its own matrix, concatenates currentMatrix,
                    // then restores that copy. A non-empty region is transformed by currentMatrix and
                    // clipped with its own clipOp.
                    Glyph tmpMatrix = new Glyph(canvas.getMatrix());
                    canvas.setMatrix(tmpMatrix);
                    canvas.concat(currentMatrix);
                    canvas.setMatrix(tmpMatrix);
                    if(!currentText.isEmpty())
                    {
                       currentText.transform(Canvas2.toAndroidMatrix((Matrix)currentMatrix));
                       canvas.applyClip(currentText, currentText.clipOp);
                    }
                }
                else if(o instanceof OwnerHolder)
               	{
                	paintState.setMode(PaintMode.STROKE);
                	canvas.drawPath(currentPath,paintState);
                    now = System.currentTimeMillis();
                    if((now-bookmark) > refreshInterval)
                    {
                        bookmark = now; //update bookmark
                    }
                }
                else if(o instanceof ClipResetMarker)
                {
                    Glyph tmpMatrix = new Glyph(canvas.getMatrix());
                	canvas.setMatrix(tmpMatrix);
                    canvas.concat(currentMatrix);
                    // Resets the clip with a null rectangle and REPLACE while currentMatrix is
                    // concatenated, then restores the saved copy.
                    canvas.clipRect((RectF)null, Region.Op.REPLACE);
                    canvas.setMatrix(tmpMatrix);
                }
                else if(o instanceof PaintSettingsItem)
                {
                    PaintSettings settings = (PaintSettings)o;
                    paintState.setStrokeCap(settings.getCap());
                    paintState.setStrokeJoin(settings.getJoin());
                    paintState.setStrokeMiter(settings.getMiter());
                    paintState.setStrokeWidth(settings.getWidth());
                }
                else if(o instanceof ImageItem)
                {
                    ImageItem imageItem = (ImageItem)o;
                    try
                    {
                        // Running out of memory on one image skips only that image, and the replay
                        // goes on.
                        canvas.drawImage(imageItem,0,0,paintState);
                    }
                    catch(OutOfMemoryError oome)
                    {
                        Log.logThrowable(oome);
                        //ignored, just skip this image
                    }
                }
                else if(o instanceof DisplayList)
                {
                   DisplayList tiles = (DisplayList)o;
                   copyStateTo(canvas,tiles);
                   // Nested lists replay recursively on the same canvas with the shared paint
                   // state.
                   tiles.paint(canvas);
                } 
                else if(o instanceof RgbColor)
                {
                   paintState.setColor(((RgbColor)o).getRGB());
                }
                else if(o instanceof SourceHolder)
                {
                    // Opens an isolated scope: the canvas is saved and the current matrix pushed,
                    // and drawing continues from a cleared canvas matrix and a new base matrix
                    // until the matching SpanGroupEnd.
                    canvas.save();
                    matrixStack.push(currentMatrix);
                    canvas.clearMatrix();
                    currentMatrix = new Glyph();
                    canvas.concat(currentMatrix);

                }

                else if(o instanceof SpanGroupEnd)
                {
                    // Draws the span inside a group, restores the canvas saved by SourceHolder and
                    // pops the matrix. Without a matching SourceHolder the pop throws
                    // EmptyStackException, which the general catch logs before ending the replay.
                    canvas.beginGroup();
                    SpanInfo clipShape = ((SpanGroupEnd)o).second;
                    canvas.drawSpan((int)clipShape.getX(),(int)clipShape.getY(), clipShape.getSpan(),clipShape.getScale());
                    canvas.endGroup();
                    canvas.restore();
                    currentMatrix = (Glyph)matrixStack.pop();
                }
                else if(o instanceof SpanInfo)
                {
                    SpanInfo imageItem=(SpanInfo)o;
                    // Only the scale is taken from a bare SpanInfo item; it is stored in
                    // paintState for the items that follow.
                    paintState.setScale(imageItem.getScale());
                }

            }
            catch(WrappedIoException exceptionWrapper)
            {
                // Rethrown so that failures wrapped in this type reach the caller instead of being
                // swallowed by the general catch below.
                throw exceptionWrapper;
            }
            catch(NoSuchElementException noSuchElement)
            {
                break;
            }
            catch(Exception e1)
            {
                if(Log.isErrorEnabled()) Log.logMessageAndThrowable("Error painting shapes." ,e1);
                break;
            }
       }

    }
}
