/*
 * Collects child elements of namespace 35. A type 0x634 child is appended to the entries list, a
 * 0x635 child becomes the footer, and any other child goes to the parent class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryCollection extends XmlElement3
{
	public EntryCollection(int pNamespace, int pType)
	{
		super(pNamespace, pType);
	}
	public List entries;
	public void addEntry(BinaryElement pChild)
	{
		// The list is created on the first entry, so entries stays null when there are none.
		if(this.entries==null)
			this.entries = new ArrayList();
		this.entries.add(pChild);
	}
	public BinaryElement footer;
	public void setFooter(BinaryElement pChild)
	{
		this.footer = pChild;
	}
	@Override
	public void attachChild(int pNS, int pType, ChildElement3 pElt)
	{
		if(pNS == 35)
			switch(pType)
			{
				case 0x634:
					this.addEntry((BinaryElement)pElt);
					return;
				case 0x635:
					this.setFooter((BinaryElement)pElt);
					return;
			}
		super.attachChild(pNS, pType, pElt);
	}
}
