/*
 * Collects DataPoint children and an optional count attribute for one parsed element. entries
 * stays null until the first child with namespace code 28 and local code 1660 arrives, and all
 * other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ChartCountedNode extends ElementBase {
	
	public ChartCountedNode(int uri, int localName) {
		super(uri, localName);
	}
	
	public List entries;
	public Long count;

	public void setCount(Long count) {
		this.count = count;
	}

	public void addEntry(DataPoint child) {
		if (entries == null) {
			entries = new ArrayList();
		}
		entries.add(child);
	}

	
	@Override
	public void attachChild(int uri, int localName, ChildElement3 child) {
		if (uri == 28) {
			switch (localName) {
			case 1660:
				addEntry((DataPoint)child);
				return;
			}
		}
		super.attachChild(uri, localName, child);
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attrs) {
		String s;

		// count is read before super.startElement runs and is never compared with the number of
		// entries.
		s = attrs.getValue("count");
		if (s != null) {
			setCount(getLong(s));
		}
		super.startElement(uri, localName, qName, attrs);
	}
	
}
