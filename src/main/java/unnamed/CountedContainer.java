/*
 * Collects NamedElement children into a list and reads the count and level attributes as Long
 * values when its start tag is parsed; child codes it does not match go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedContainer extends ElementBase {
	public Long count, level;
	public List items;
	public CountedContainer(int a1, int a2) {
		super(a1, a2);
	}

	@Override
	public void attachChild(int a1, int a2, ChildElement3 a3){
		// Only the code pair 28/1215 is kept here, and its child must be a NamedElement or the
		// cast throws ClassCastException.
		switch (a1){
			case 28:
				switch (a2){
					case 1215: addItem((NamedElement)a3); return;
				}
				break;
		}
		super.attachChild(a1, a2, a3);
	}


	public void setCount(Long count) {
		this.count = count;
	}

	public void addItem(NamedElement item) {
		// The list stays null until the first item arrives.
		if (items == null)
			items = new ArrayList();
		items.add(item);
	}

	public void setLevel(Long level) {
		this.level = level;
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes attr) {
		String temp = null;
		if ((temp = attr.getValue("count"))!= null)
		setCount(getLong(temp));
		if ((temp = attr.getValue("level"))!= null)
		setLevel(getLong(temp));
		super.startElement(uri, localName, name, attr);
	}

}
