/*
 * Handles one XML element by reading its fmla and name attributes into public fields and then
 * passing the start tag to the base class. Child elements go unchanged to the base class handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FormulaField extends XmlElement3 {
	public String formula;
	public String name;

	public FormulaField(int parentId, int elementRank) {
		super(parentId, elementRank);
	}

	@Override
	public void addChildElement(int parentId, int elementRank, ChildElement3 child) {
		super.addChildElement(parentId, elementRank, child);
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public void startElement(String namespaceURI, String lName,
			String qName, Attributes attrs) {
		// A setter runs only when getValue returns non-null, so a missing attribute leaves the
		// earlier value in place.
		String fmla = attrs.getValue("fmla");
		if(fmla != null)
			setFormula(fmla);
		String name = attrs.getValue("name");
		if(name != null)
			setName(name);
		
		super.startElement(namespaceURI, lName, qName, attrs);			
	}
}
