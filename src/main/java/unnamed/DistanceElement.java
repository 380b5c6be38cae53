/*
 * An XML element that, when it starts, stores its distB and distT attributes as Long values. It
 * keeps one kind of child, tag 8 with code 773, as bordersRef and passes every other child to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds the XmlElement3 child and the distB and distT attributes as Long values.
 */
public class DistanceElement extends XmlElement3 {
  public XmlElement3 bordersRef;
  public Long         distBottom;
  public Long         distTop;

  public DistanceElement(int tag, int code)
  {
    super(tag, code);
  }
  
  @Override
  public void attachChild(int tag, int code, ChildElement3 obj)
  {
  	// The early return means the superclass never sees this child. Every other tag and code pair
  	// goes to super.attachChild.
  	if (tag == 8){
	    switch (code)
	    {
	      case 773:
	        this.setBordersRef((XmlElement3) obj);
	        return;
	    }
    }
  	
  	super.attachChild(tag, code, obj);
  }

  // bordersRef
  public void setBordersRef(XmlElement3 ref) {
    bordersRef = ref;
  }

  // distBottom
  public void setDistBottom(Long distBottom) {
    this.distBottom = distBottom;
  }

  // distTop
  public void setDistTop(Long distTop) {
    this.distTop = distTop;
  }
  
  @Override
  public void startElement(String uri, String localName, String qName, Attributes atts)
  {
    String tmp;
    
    tmp = atts.getValue("distB");
    // A missing attribute leaves its field null, or at its earlier value, instead of setting zero.
    if (tmp != null) this.setDistBottom(getLong(tmp));
    
    tmp = atts.getValue("distT");
    if (tmp != null) this.setDistTop(getLong(tmp));
    
    // Both attributes are stored before the superclass handles the start event.
    super.startElement(uri, localName, qName, atts);
  }
}
