/*
 * Collects the parsed children of one element. Five child types under namespace 35 are stored in
 * dedicated property fields through their setters, and every other child is appended to a list
 * created on first use. When the element opens, startElement reads the dxaOrig and dyaOrig
 * attributes into originX and originY and then calls the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ContentContainer extends ElementBase {
	/**
	 * Stays null until the first child without a dedicated field arrives, so readers must check
	 * for null.
	 */
	public List children;
	public SectionProps sectionProps;
	public PageMarginProps pageMargins;
	public ColumnProps columns;
	public DocGridProps docGrid;
	public PageSetupProps pageSetup;
	public Measure2 originX;
	public Measure2 originY;

	public ContentContainer(int namespaceId, int elementType) {
		super(namespaceId, elementType);
	}

	/**
	 * Each listed type is cast to its field's type, so a child of another class under one of those
	 * codes throws ClassCastException. A second child with the same code replaces the first.
	 */
	@Override
	public void attachChild(int namespaceId, int elementType, ChildElement3 child) {
		if (namespaceId == 35) {
			switch (elementType) {
				case 561:
					setSectionProps((SectionProps) child);
					return;
				case 751:
					setPageMargins((PageMarginProps) child);
					return;
				case 1243:
					this.setColumns((ColumnProps) child);
					return;
				case 1327:
					this.setDocGrid((DocGridProps) child);
					return;
				case 1328:
					this.setPageSetup((PageSetupProps) child);
					return;
			}
		}

		// Unmatched children are kept here instead of being passed to the base class.
		this.addChild(child);
	}

	public void setPageSetup(PageSetupProps value) {
		this.pageSetup = value;
	}

	public void setDocGrid(DocGridProps value) {
		this.docGrid = value;
	}

	public void setSectionProps(SectionProps value) {
		this.sectionProps = value;
	}

	public void setPageMargins(PageMarginProps pageMargins) {
		this.pageMargins = pageMargins;
	}

	public void setColumns(ColumnProps columns) {
		this.columns = columns;
	}

	public void setOriginX(Measure2 originX) {
		this.originX = originX;
	}

	public void setOriginY(Measure2 originY) {
		this.originY = originY;
	}

	public void addChild(Object child) {
		if (this.children == null) {
			this.children = new ArrayList();
		}

		this.children.add(child);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Matching uses the namespace URI and local name, so an attribute named dxaOrig with no
		// namespace is not read.
		String dxaOrig = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dxaOrig");
		if (dxaOrig != null) {
			this.setOriginX(new Measure2(dxaOrig));
		}

		String dyaOrig = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dyaOrig");
		if (dyaOrig != null) {
			this.setOriginY(new Measure2(dyaOrig));
		}

		super.startElement(uri, localName, qName, attributes);
	}


}
