/*
 * Builds an indexed element. startElement reads the attributes i and r as Longs and t as a
 * ShapeType3, and addChildElement appends children with key pair (28, 2085) to entries in the
 * order they arrive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class IndexedReference extends ElementBase {
	public Long index;
	public Long ref;
	public ShapeType3 type;
	public List entries;

	public void setIndex(Long value) {
		this.index = value;
	}


	public void setRef(Long value) {
		this.ref = value;
	}


	public IndexedReference(int i0, int i1) {
		super(i0, i1);
	}


	@Override
public void addChildElement(int i0, int i1, ChildElement3 child) {
		switch(i0) {
			case 28:
				switch(i1) {
					case 2085:
						this.addEntry((ShapeItem)child);
						return;
				}
				break;
		}

		super.addChildElement(i0, i1, child);
	}


	public void setType(ShapeType3 value) {
		this.type = value;
	}


	public void addEntry(ShapeItem value) {
		// entries stays null until the first matching child; every other key pair goes to
		// ElementBase.
		if (this.entries == null) {
			this.entries = new ArrayList();
		}
		this.entries.add(value);
	}


	@Override
public void startElement(String ns, String localName, String name, Attributes atts) {
		// Each attribute is optional, and a missing one leaves its field null rather than zero.
		String attrValue = atts.getValue("i");
		if (attrValue != null) {
			this.setIndex(getLong(attrValue));
		}
		attrValue = atts.getValue("r");
		if (attrValue != null) {
			this.setRef(getLong(attrValue));
		}
		attrValue = atts.getValue("t");
		if (attrValue != null) {
			this.setType(ShapeType3.fromValue(attrValue));
		}
		super.startElement(ns, localName, name, atts);
	}

}
