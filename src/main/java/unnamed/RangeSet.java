/*
 * Answers whether a page number falls in one of an ordered list of Span ranges, and writes or
 * reads itself as a tagged, versioned record. An empty instance covers pages 1 to
 * Integer.MAX_VALUE. One built from spans takes min from its first span and max from its last.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Tracks a set of page ranges, or all pages.
 *
 * @see PrintDestination
 */
public class RangeSet implements PrintDestination{
	/**
	 * Null means there are no explicit spans.
	 */
	private Vector ranges = null;
	/**
	 * True when every page from min upward is allowed; the span constructor sets it only for a
	 * single span from 1 to Integer.MAX_VALUE.
	 */
	private boolean all = true;
    private String name = "";
    protected int max = Integer.MAX_VALUE;
    protected int min = 1;
	
	protected RangeSet(){
		
	}

    private RangeSet(String name, Vector ranges){
        this.name = name;
        this.ranges = ranges;
        // The vector must hold at least one Span, because firstElement throws
        // NoSuchElementException on an empty vector. Spans are expected in ascending order, since
        // min, max and the early exit in isAllowed rely on it.
        Span s0 = (Span)this.ranges.firstElement();
        Span s1 = (Span)this.ranges.lastElement();
        min =s0.start;
        max =s1.end;
        all = ranges.size()==1 && s0.start==1 && s0.end==Integer.MAX_VALUE;
    }

    public static PrintDestination empty(){
        return new RangeSet();
    }
    public static PrintDestination of(String name, Vector ranges){
        return new RangeSet(name, ranges);
    }

	@Override
	public final boolean isAllowed(int page){
        boolean allowed;
        // Checks run from cheapest to dearest: the all flag, then the min/max bounds, then a scan
        // of the spans. With spans 1-3 and 7-9, page 5 passes the bounds, misses 1-3, and the scan
        // stops at 7 because 5 < 7, so it is refused; page 8 matches 7-9.
        if (all && page>=min)
            allowed = true;
		else if (min>page || page>max)
            allowed = false;
		else if (ranges==null || ranges.isEmpty())
        {
            allowed = true;
        }
		else {
            allowed = false;
            for (Iterator i = ranges.iterator(); i.hasNext();){
                Span span = (Span)i.next();
                int first = span.start, last = span.end;
                if (page < first)
                    break;
                else if (page <= last)
                {
                    allowed = true;
                    break;
                }
            }
        }
        return allowed;
	}
	
    @Override
    public final boolean isEmpty(){
        return all;
    }

    @Override
    public final String getKey(){
        return name;
    }


    @Override
    public final int getPreferencePrefixCount(){
        return max;
    }

    @Override
    public final PrintDestination clone(){
        // The new vector holds the same Span objects, so the clone shares them with this set.
        final RangeSet set = new RangeSet();
        if (ranges==null || ranges.isEmpty())
            set.ranges = null;
        else{
            final Vector copy = new Vector(ranges.size());
            for (Iterator i = ranges.iterator(); i.hasNext();)
                copy.add((Span)i.next());
            
            set.ranges = copy;
        }
        set.all = all;
        set.name = name;
        set.min = min;
        set.max = max;
        return set;
    }

    @Override
    public final void writeTo(DataWriter out) throws IOException{
        // Layout: header tag and version, all flag, name, min, max, span count, then each span;
        // writeTo(DataReader) reads the fields back in the same order.
        Serializer.writeHeader(1347571271, 1, out);
        out.writeBoolean(all);
        out.writeNullableString(name);
        out.writeInt(min);
        out.writeInt(max);
        if (ranges!=null){
            final int size = ranges.size();
            out.writeInt(size);
            if (size>0){
                for (Iterator e = ranges.iterator(); e.hasNext();)
                    ((Span)e.next()).writeTo(out);
            }
            else
                out.writeInt(0);
        }
        else
            out.writeInt(0);
    }

    @Override
    public final void writeTo(DataReader in) throws IOException{
        VersionedTag tag = Serializer.readHeader(in);
        if (tag.tag!=1347571271 || tag.version!=1){
            Log.logError("Version tag mismatch");
            throw new IOException();
        }
        all = in.readBoolean();
        name = in.readOptionalString();
        min =  in.readInt();
        max =  in.readInt();
        final int size = in.readInt();
        if (size>0){
            ranges = new Vector(size);
            for (int i = 0; i < size; ++i){
                Span span = new Span();
                span.readFrom(in);
                ranges.add(span);
            }
        }
        else
            ranges = null;
    }
}
