/*
 * SAX element handler that reads a WordprocessingML id and type from its element's attributes and
 * collects child elements into a list. startElement stores the attributes and then hands the
 * element to the base class. createChild supplies a dedicated container for one class/field pair.
 * attachChild routes the recognised class/field pairs into children and passes every other pair to
 * the base class.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ContainerElementHandler extends XmlElement3 {
	/**
	 * Raw list of attached children in arrival order; it stays null until the first addChild call.
	 */
	public List children;
	public BigInteger elementId3;
	public NoteType elementType;

	public ContainerElementHandler(int classId, int initialChildPoolSize) {
		super(classId, initialChildPoolSize);
	}
	
	public void setElementId(BigInteger value){
		this.elementId3 = value;
	}
	 
	public void setElementType(NoteType value){
	      this.elementType = value;
	}
	
	/**
	 * Only classId 16 with fieldId 1321 gets a ChildElementContainer; every other pair is created
	 * by the base class.
	 */
	@Override
     public ChildElement3 createChild(int classId, int fieldId) {
		if (16 == classId) {
			switch (fieldId) {
			case 1321:
				return new ChildElementContainer(classId, fieldId);
			}
		}
		return super.createChild(classId, fieldId);
     }
	   
	/**
	 * Creates the list on first use, so a handler with no recognised children keeps children null
	 * rather than empty.
	 */
	public void addChild(XmlElement3 element) {
		if (children == null) {
			children = new ArrayList();
		}
		children.add(element);
	}
	   
	/**
	 * Every listed field under classId 16 or 35 is cast to XmlElement3 and appended, so a child of
	 * another type throws ClassCastException. Pairs not listed, including other classIds, fall
	 * through to super.attachChild.
	 */
	@Override
	public void attachChild(int classId, int fieldId, ChildElement3 chr) {
		if (16 == classId) {
			switch (fieldId) {
			case 1321:
				addChild((XmlElement3) chr);
				return;
			case 1322:
				addChild((XmlElement3) chr);
				return;
			}
		}
		if (35 == classId) {
			switch (fieldId) {
			case 235:
				addChild((XmlElement3) chr);
				return;
			case 364:
				addChild((XmlElement3) chr);
				return;
			case 365:
				addChild((XmlElement3) chr);
				return;
			case 532:
				addChild((XmlElement3) chr);
				return;
			case 533:
				addChild((XmlElement3) chr);
				return;
			case 598:
				addChild((XmlElement3) chr);
				return;
			case 599:
				addChild((XmlElement3) chr);
				return;
			case 600:
				addChild((XmlElement3) chr);
				return;
			case 601:
				addChild((XmlElement3) chr);
				return;
			case 602:
				addChild((XmlElement3) chr);
				return;
			case 603:
				addChild((XmlElement3) chr);
				return;
			case 604:
				addChild((XmlElement3) chr);
				return;
			case 605:
				addChild((XmlElement3) chr);
				return;
			case 606:
				addChild((XmlElement3) chr);
				return;
			case 663:
				addChild((XmlElement3) chr);
				return;
			case 1043:
				addChild((XmlElement3) chr);
				return;
			case 1237:
				addChild((XmlElement3) chr);
				return;
			case 1238:
				addChild((XmlElement3) chr);
				return;
			case 1239:
				addChild((XmlElement3) chr);
				return;
			case 1240:
				addChild((XmlElement3) chr);
				return;
			case 1241:
				addChild((XmlElement3) chr);
				return;
			case 1242:
				addChild((XmlElement3) chr);
				return;
			case 1369:
				addChild((XmlElement3) chr);
				return;
			case 1398:
				addChild((XmlElement3) chr);
				return;
			case 1399:
				addChild((XmlElement3) chr);
				return;
			case 1472:
				addChild((XmlElement3) chr);
				return;
			case 1639:
				addChild((XmlElement3) chr);
				return;
			case 1875:
				addChild((XmlElement3) chr);
				return;
			}
		}
		super.attachChild(classId, fieldId, chr);
	}
	
	@Override
	   public void startElement(String uri, String localName, String qName, Attributes attrs) {
	      // Attributes are matched by namespace URI plus local name, so an id or type attribute
	      // with no namespace is not picked up.
	      final String idStr = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
	      if(null != idStr) {
	        setElementId(parseBigInteger(idStr));
	      }
	      final String typeString = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
	      if(null != typeString) {
	        // An absent attribute leaves the previously stored id or type unchanged; the id string
	        // is converted with parseBigInteger.
	        setElementType(NoteType.fromValue(typeString));
	      }
	      super.startElement(uri, localName, qName, attrs);
	   }
}
