/*
 * Collects one SAX element's attributes into typed lists: startElement splits each list-valued
 * attribute into tokens and converts each token before appending it, while attachChild keeps child
 * elements of certain types. Every list field stays null until its first add call creates it, so
 * readers must treat null as an empty list. Attributes are read in a fixed order before the
 * superclass sees the element, and the values of one attribute keep their token order within their
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ChartSeriesData extends XmlElement3 {

	public String ref;
	public List entries;
	public List counts;
	public String name;
	public List types;
	public List startIndexes;
	public List stepIndexes;
	public List children;
	public List hiddenFlags;
	
	public ChartSeriesData(int id, int type){
		super(id, type);
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public void addCount(Long count) {
		if (counts == null)
			counts = new ArrayList();
		counts.add(count);
	}

	@Override
	public void attachChild(int id, int type, ChildElement3 p) {
		// Only children reported with id 4 and one of the nine listed types are kept in children,
		// in arrival order; any other id or type goes to the superclass handling. All nine cases
		// cast to XmlElement3, so such a child must be of that type.
		if (id == 4) {
			switch(type) {
			case 1095:
				addChild((XmlElement3)p);
				return;
			case 552:
				addChild((XmlElement3)p);
				return;
			case 824:
				addChild((XmlElement3)p);
				return;
			case 1665:
				addChild((XmlElement3)p);
				return;
			case 1601:
				addChild((XmlElement3)p);
				return;
			case 893:
				addChild((XmlElement3)p);
				return;
			case 482:
				addChild((XmlElement3)p);
				return;
			case 1456:
				addChild((XmlElement3)p);
				return;
			case 214:
				addChild((XmlElement3)p);
				return;
			default:
				break;
			}
		}
		super.attachChild(id, type, p);
	}
	
	public void addEntry(AxisType entry) {
		if (entries == null)
			entries = new ArrayList();
		entries.add(entry);
	}
	public void addType(NodeTestType n) {
		if (types == null)
			types = new ArrayList();
		types.add(n);
	}
	public void addStartIndex(Integer i) {
		if (startIndexes == null)
			startIndexes = new ArrayList();
		startIndexes.add(i);
	}
	public void addStepIndex(Integer i) {
		if (stepIndexes == null)
			stepIndexes = new ArrayList();
		stepIndexes.add(i);
	}
	public void addChild(XmlElement3 e) {
		if (children == null)
			children = new ArrayList();
		children.add(e);
	}
	public void parseAxis(String value) {
		// Runs of commas and spaces count as one separator, so "1, 2" gives two tokens; the empty
		// first token of a leading separator is skipped.
		String[] sv = ChartDataParser.splitList(value);
		for(int i=0;i < sv.length;i++) 
			addEntry(AxisType.fromValue(sv[i]));
	}
	/**
	 * Each token is converted with getLong, so for example "3 5" appends 3 and then 5 to counts.
	 */
	public void parseCount(String value) {
		String[] sv = ChartDataParser.splitList(value);
		for(int i=0;i < sv.length;i++) 
			addCount(getLong(sv[i]));
	}

	public void setName(String name) {
		this.name = name;
	}
	public void parseHidden(String value) {
		String[] sv = ChartDataParser.splitList(value);
		for(int i=0;i < sv.length;i++) 
			addHidden(BooleanParser.valueOf(sv[i]));
	}

	/**
	 * Every attribute is optional, and a missing one leaves its field or list unchanged. A second
	 * call with the same attribute appends further values to the existing list rather than
	 * replacing it. The superclass call comes last, after this element's own values are stored.
	 */
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attrs) {
		String tmp;
		if ((tmp = attrs.getValue("axis")) != null) 
			parseAxis(tmp);
		if ((tmp = attrs.getValue("cnt")) != null)
			parseCount(tmp);
		if ((tmp = attrs.getValue("hideLastTrans")) != null)
			parseHidden(tmp);
		if ((tmp = attrs.getValue("name")) != null)
			setName(tmp);
		if ((tmp = attrs.getValue("ptType")) != null)
			parseType(tmp);
		if ((tmp = attrs.getValue("ref")) != null)
			setRef(tmp);
		if ((tmp = attrs.getValue("st")) != null)
			parseStart(tmp);
		if ((tmp = attrs.getValue("step")) != null)
			parseStep(tmp);
		super.startElement(namespaceURI, localName, qName, attrs);
	}
	public void parseType(String value) {
		String[] sv = ChartDataParser.splitList(value);
		for(int i=0;i < sv.length;i++) 
			addType(NodeTestType.fromValue(sv[i]));
	}
	public void parseStart(String value) {
		String[] sv = ChartDataParser.splitList(value);
		for(int i=0;i < sv.length;i++) 
			addStartIndex(getInteger(sv[i]));
	}
	public void addHidden(Boolean b) {
		if (hiddenFlags == null)
			hiddenFlags = new ArrayList();
		hiddenFlags.add(b);
	}
	public void parseStep(String value) {
		String[] sv = ChartDataParser.splitList(value);
		for(int i=0;i < sv.length;i++) 
			addStepIndex(getInteger(sv[i]));
	}

}
