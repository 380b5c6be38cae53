/*
 * Collects one parsed layout element. startElement copies the minVer and uniqueId attributes when
 * they are present. attachChild files each finished child by its namespace and id: in namespace 4,
 * known ids go either to the single-valued layout and data fields or onto the entries,
 * itemElements and localizedValues lists. Any other key pair is passed to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class LayoutXmlHandler extends ElementBase
{
	public String uniqueId;
	public String minVer;
	public ConstructedValue layout;
	public DataElement data;
	public List entries;
	public List itemElements;
	public List localizedValues;
	
	public LayoutXmlHandler(int namespaceId, int nameId)
	{
		super(namespaceId, nameId);
	}
	
	public void setLayout(ConstructedValue layout)
		{
			this.layout = layout;
		}
	public void addEntry(Element14 entry)
		{
			// Each list is created on its first add, so it stays null, not empty, when no child of
			// that kind appears; readers must allow for null.
			if( entries == null )
				{
					entries = new ArrayList();
				}
			this.entries.add(entry);
		}
	public void setData(DataElement data)
		{
			this.data = data;
		}
	public void addItemElement(NamedElement4 itemElement)
		{
			if( itemElements == null )
				{
					itemElements = new ArrayList();
				}
			this.itemElements.add(itemElement);
		}
	public void addLocalizedValue(LocalizedValue2 localizedValue)
		{
			if( localizedValues == null )
				{
					localizedValues = new ArrayList();
				}
			this.localizedValues.add(localizedValue);
		}

	
	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 child)
		{
			if( namespaceId == 4)
				{
					switch (nameId)
						{
						// Layout and data hold one child each, so a second child of the same kind
						// replaces the first.
						case 824:
							setLayout((ConstructedValue)child);
							return;
						case 1937:
							addEntry((Element14)child);
							return;
						case 444:
							setData((DataElement)child);
							return;
						case 1812:
							addItemElement((NamedElement4)child);
							return;
						case 670:
							addLocalizedValue((LocalizedValue2)child);
							return;
						}
				}
			super.attachChild(namespaceId, nameId, child);
		}
	
	public void setMinVer(String minVer)
		{
			this.minVer = minVer;
		}

	public void setUniqueId(String uniqueId)
		{
			this.uniqueId = uniqueId;
		}
	
	@Override
	public void startElement(String namespaceURI, String locName, String qName, Attributes attrs)
		{
			// An absent attribute leaves its field unchanged rather than clearing it, and the base
			// startElement runs only after both attributes are stored.
			String h_minVer = attrs.getValue("minVer"); if( h_minVer != null ) setMinVer(h_minVer);
			String h_uniqueId = attrs.getValue("uniqueId"); if( h_uniqueId != null ) setUniqueId(h_uniqueId);
			super.startElement(namespaceURI, locName, qName, attrs);
		}
	

}
