/*
 * Parsed page setup element. When its start tag is seen, it reads the code, h, orient and w
 * attributes from the WordprocessingML main namespace and turns each into a typed value: a
 * BigInteger, a Measure2 or a PageOrientation. It then passes the tag on to the base class. Child
 * elements go straight to ElementBase.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class PageSetupElement4 extends ElementBase {
		
	public BigInteger code;
	public Measure2 height;
	public PageOrientation orientation;
	public Measure2 width;
	
	public PageSetupElement4 (int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}
	
	 public void setCode(BigInteger code) {
		this.code = code;
	}
	 
	 @Override
	 public void attachChild(int namespaceId, int elementId, ChildElement3 e) {
	      super.attachChild(namespaceId, elementId, e);    	  
	 }
	 
	 public void setOrientation(
	      PageOrientation orientation) {
	    this.orientation = orientation;
	 }
	 
	 public void setHeight(Measure2 height) {
	    this.height = height;
	 }
	 
	 public void setWidth(Measure2 width) {
	    this.width = width;
	 } 
	   
	 @Override
	 public void startElement(String namespace_uri, String local_name,
	         String qname, Attributes atts) {
	    // Attributes are looked up by namespace URI and local name, so the same name in another
	    // namespace is not matched. A missing attribute leaves its field unchanged, which is null
	    // on a fresh element.
	    String tmp = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "code");
	    if (tmp != null)
	        setCode(parseBigInteger (tmp));

	    tmp = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "h");
	    if (tmp != null)
	        setHeight(new Measure2(tmp));

	    tmp = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "orient");
	    if (tmp != null)
	        setOrientation(PageOrientation.fromString(tmp));

	    tmp = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
	    if (tmp != null)
	        setWidth(new Measure2(tmp));
	    
	    // Base handling runs only after all four fields have been set.
	    super.startElement(namespace_uri, local_name, qname, atts);
	 }
}
