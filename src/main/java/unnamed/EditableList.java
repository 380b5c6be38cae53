/*
 * Gathers an element's repeated item children in arrival order, keeps its single footer child and
 * reads the optional "edited" attribute.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class EditableList extends ElementBase
{

	

	public EditableList(int id, int code) {
		
		super(id, code);
	};

	/**
	 * A raw list that is created by the first addItem call, so it stays null rather than empty
	 * when no item child was seen.
	 */
	public List items;
	public PositionElement footer;
	public Boolean edited;

	public void setEdited(Boolean edited) {
		this.edited = edited;
		
	}

	@Override
	public void attachChild(int grp, int code, ChildElement3 child) {
		if (grp == 8) {
			switch (code) {
			case 1122:
				addItem((PositionElement)child);
				return;
			case 1784:
				setFooter((PositionElement)child);
				return;
			}
			
		}
		super.attachChild(grp, code, child);
	}

	public void addItem(PositionElement child) {
		if (items == null) {
			items = new ArrayList();
		}
		items.add(child);
		
	}

	public void setFooter(PositionElement child) {
		this.footer = child;
		
	}
	
	/**
	 * The flag is stored before super.startElement runs, so the base class's processing already
	 * sees it. When the attribute is absent, edited stays null.
	 */
	public void startElement(String uri, String localName, String name,
			Attributes attributes) 
	{
		String str;
		str = attributes.getValue("edited");
		if (str != null) {
			setEdited(BooleanParser.valueOf(str));
			
		}
		super.startElement(uri, localName, name, attributes);
	}
}
