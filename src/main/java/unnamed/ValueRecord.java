/*
 * Parsed element that records the val attribute from the MATH_PREFIX namespace when its start tag
 * is seen, then passes the start tag on to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueRecord extends ElementBase {

  private final static String MATH_PREFIX = "http://schemas.openxmlformats.org/officeDocument/2006/math";
  public String value;
  
  public ValueRecord(final int idx, final int parentIdx) {
    super(idx, parentIdx);
  }

  @Override
  public void attachChild(final int subType, final int idx, final ChildElement3 ied) {
    // Every child sub-type goes to the base class.
    switch(subType) {
      default:
        super.attachChild(subType, idx, ied);
    }
  }
  
  
	public void setValue(final String val) {
		value = val;
	}
	
	
	@Override
	public void startElement(final String ns, final String ln, final String qn, final Attributes a) {
		String val = a.getValue(MATH_PREFIX, "val");
		// An absent attribute leaves any earlier value unchanged.
		if(val != null)
			setValue(val);
		super.startElement(ns, ln, qn, a);
	}	
}
