/*
 * Collects children with namespace 28 and element id 1244 into entries, in arrival order, and
 * reads an unqualified count attribute as a Long. All other children and the rest of start
 * handling are left to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ItemListElement3 extends ElementBase {
	public List entries;

	public Long count;

	public ItemListElement3(int namespaceId, int elementId)
	{
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId,ChildElement3 child)
	{
		if (namespaceId==28) {
			switch (elementId) {
				case 1244:
				addEntry((MarkupElement178) child);
				return;
			}
		}
		super.attachChild(namespaceId, elementId, child);
	}

	public void addEntry(MarkupElement178 entry) {
		// entries stays null until the first matching child, so code reading it has to allow for
		// null.
		if (this.entries ==null) {
			this.entries =new ArrayList();
		}
		this.entries.add(entry);
	}

	public void setCount(Long count){
		this.count=count;
	}

	@Override
	public void startElement(String namespaceuri, String localname, String rawname,Attributes atts)
	{
		// Parsed with ElementBase.getLong. count is not compared with the number of entries
		// actually attached.
		String str=atts.getValue("count");
		if (str!=null){
			setCount(this.getLong(str));
		}
		super.startElement(namespaceuri, localname, rawname,atts);
	}
}
