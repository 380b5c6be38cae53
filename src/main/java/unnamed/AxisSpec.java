/*
 * Reads an element's SAX attributes into per-attribute lists and collects selected child elements.
 * startElement checks each known attribute, and for list-valued ones splits the value on commas or
 * whitespace, converts each token and appends it through the matching single-value adder. Every
 * list stays null until its first value arrives, and repeated calls append to it rather than
 * replace it. handleChild keeps some child elements itself and passes the rest to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class AxisSpec extends ElementBase {

	public String reference;

	/**
	 * Holds the ElementBase children accepted by handleChild, in arrival order; null if none were
	 * accepted.
	 */
	public List children;
	
	public List axes;
	
	public List counts;
	
	public List hideLastTrans;

	public List ptTypes;

	public List starts;

	public List steps;

	public String name;

	public AxisSpec(int element, int visible_id) {
		super(element, visible_id);
	}
	
	/** Expects a String containing the delimited attribute value for steps.
	 * 
	 * @param interval String
	 */
	public void parseSteps(String interval) {
		
		// Runs of commas and whitespace count as one separator, so "1, 2  3" gives ["1","2","3"].
		// A leading separator gives an empty first token, which is skipped.
		String [] raw_steps = ChartDataParser.splitList(interval); // split on comma(s) or space(s)
		
    	for (int i = 0; i < raw_steps.length; i++) {
    		addStep(getInteger(raw_steps[i]));
    	}
	}

	/** Expects a String representing the XML attribute ref
	 * 
	 * @param reference String
	 */
	public void setReference(String reference) {
		
		this.reference = reference;
		
	}
	
	/** Expects a Long to add a count, used to build up the array of counts.
	 * 
	 * @param count
	 */
	public void addCount(Long count) {
		
		// The list is created lazily, so counts stays null when no cnt attribute was seen, and
		// callers must check for null.
		if (counts == null) {
			
			counts = new ArrayList();
			
		}
		counts.add(count);
		
	}
	
	@Override
	public void attachChild(int element, int TL, ChildElement3 child) {
		
        // Only element 4 with one of the listed TL codes is kept here. The return skips the
        // superclass call, so those children are handled only by this class.
        if (element == 4) {

			switch (TL) {
			case 214: addChild((ElementBase) child); return;
			case 482: addChild((ElementBase) child); return;
			case 552: addChild((ElementBase) child); return;
			case 824: addChild((ElementBase) child); return;
			case 893: addChild((ElementBase) child); return;
			case 1095: addChild((ElementBase) child); return;
			case 1456: addChild((ElementBase) child); return;
			case 1601: addChild((ElementBase) child); return;
			case 1665: addChild((ElementBase) child); return;

			default:
				break;

			}

		}

		// Any other element or TL code reaches this line and goes to the superclass.
		super.attachChild(element, TL, child);

	}

	/** Expects the AxisType to add. Used to build up the array of axes.
	 * 
	 * @param axis AxisType
	 */
	public void setAxis(AxisType axis) {
		
		// The String overload of setAxis calls this once per token, so axes keeps the attribute's
		// token order.
		if(axes == null) {
			axes = new ArrayList();
		}
		
		axes.add(axis);
		
	}
	
	/** Expects the PointType to add. Used to build up the array of point types.
	 * 
	 * @param pt PointType
	 */
	public void setPtType(PointType pt) {
		
		if(ptTypes == null) {
			ptTypes = new ArrayList();
		}
		
		ptTypes.add(pt);
		
	}
	
	/** Expects the Integer to add. Used to build up the array of starts.
	 * 
	 * @param start Integer
	 */
	public void setSt(Integer start) {
		
		if(starts == null) {
			starts = new ArrayList();
		}
		
		starts.add(start);
		
	}
	
	/** Expects the Integer to add. Used to build up the array of steps.
	 * 
	 * @param step Integer
	 */
	public void addStep(Integer step) {
		
		if (steps == null) {
			
			steps = new ArrayList();
			
		}
		steps.add(step);
		
	}
	
	/** Expects the child element to add. Used to build up the array of child elements. 
	 * 
	 * @param e ElementBase
	 */
	public void addChild(ElementBase e) {
		
		if (children == null) {
			
			children = new ArrayList();
			
		}
		
		children.add(e);
		
	}

	/** Expects a String representing the XML attribute name.
	 * 
	 * @param name String
	 */
	public void setName(String name) {
		
		this.name = name;
		
	}
	
	@Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
	    	
    		String value;
    	
	    	// Each attribute is checked on its own. An absent attribute leaves its field or list
	    	// unchanged, so values from an earlier call are kept.
	    	if ((value = atts.getValue("axis")) != null) {
			
	    		setAxis(value);
			
	    	}
	    	if ((value = atts.getValue("cnt")) != null) {
			
	    		 setCnt(value);
			
	    	}
	    	if ((value = atts.getValue("hideLastTrans")) != null) {
			
	    		setHideLastTrans(value);
			
	    	}
	    	if ((value = atts.getValue("name")) != null) {
			
	    		 setName(value);
			
	    	}
	    	if ((value = atts.getValue("ptType")) != null) {	
			
	    		 setPtType(value);
			
	    	} 		
	    	if ((value = atts.getValue("ref")) != null) {
			
	    		 setReference(value);
			
	    	}
	    	if ((value = atts.getValue("st")) != null) {
			
	    		 setSt(value);
			
	    	}
	    	if ((value = atts.getValue("step")) != null) {
			
	    		 // The step attribute is parsed by parseSteps rather than a setter, but it fills
	    		 // the steps list the same way the other list attributes fill theirs.
	    		 parseSteps(value);
			
	    	}	    	

	    	// The superclass sees the same attributes only after this class has applied them.
	    	super.startElement(namespaceURI, localName, qName, atts);
    	
    }

	/** Expects the Boolean to add. Used to build up an array of hide_last_trans flags.
	 * @param hide_last_trans
	 */
	public void addHideLastTrans(Boolean hide_last_trans) {
		
		if (hideLastTrans == null) {
			hideLastTrans = new ArrayList();
		}
		
		hideLastTrans.add(hide_last_trans);
		
	}
	
	/** Expects a String containing the full attribute value for axis.
	 * 
	 * @param axes String
	 */
	public void setAxis(String axes) {
		
		String [] raw_axes = ChartDataParser.splitList(axes); // split on comma(s) or space(s)
		
    	for (int i = 0; i < raw_axes.length; i++) {
    		
    		// Each token is converted by AxisType.fromString and appended, so axes.get(i) comes
    		// from the i-th token.
    		AxisType a = AxisType.fromString(raw_axes[i]);
    		
    		setAxis(a);
    		
    	}
		
	}
	
	/** Expects a String containing the delimited atribute value for cnt
	 * 
	 * @param counts String
	 */
	public void setCnt(String counts) {

		String[] raw_counts = ChartDataParser.splitList(counts); // split on comma(s) or space(s)

		for (int i = 0; i < raw_counts.length; i++) {

			// getLong converts each token and addCount appends it, so counts matches the cnt
			// tokens position by position.
			addCount(getLong(raw_counts[i]));

		}
		
	}
	
	/** Expects a String containing the delimited atribute value for hide_last_transition.
	 * 
	 * @param hide_last_transitions String
	 */
	public void setHideLastTrans(String hide_last_transitions) {
		
		String[] raw_hide_last = ChartDataParser.splitList(hide_last_transitions); // split on comma(s) or space(s)

		for (int i = 0; i < raw_hide_last.length; i++) {

			// Each token goes through BooleanParser.valueOf before addHideLastTrans appends it, so
			// tokens must match names that BoolEnum accepts.
			addHideLastTrans(BooleanParser.valueOf(raw_hide_last[i]));

		}
		
	}
	
	/** Expects a String containing the delimited attribute value for point types
	 * 
	 * @param points String 
	 */
	public void setPtType(String points) {
		
		String[] raw_points = ChartDataParser.splitList(points); // split on comma(s) or space(s)

		for (int i = 0; i < raw_points.length; i++) {

			// This resolves to the PointType overload, not a recursive call, so each token is
			// appended to ptTypes.
			setPtType(PointType.fromValue(raw_points[i]));

		}
		
	}
	
	/** Expects a String containing the delimited attribute value for starts.
	 * 
	 * @param starts String
	 */
	public void setSt(String starts) {
		
		String [] raw_start = ChartDataParser.splitList(starts); // split on comma(s) or space(s)
		
    	for (int i = 0; i < raw_start.length; i++) {
    	
    		// The Integer overload appends each converted token to starts, keeping the order of
    		// the st attribute.
    		setSt(getInteger(raw_start[i]));
    		
    	}
		
	}
	

}
