/*
 * XML element whose val attribute is converted to a ChartGrouping; all children are handled by
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValElement6 extends ElementBase {
	public ValElement6(int id, int groupId) {
		super(id, groupId);
	}

	@Override
	public void attachChild(int id, int groupId, ChildElement3 element)
	{ 
		switch (id)
		{
		default: super.attachChild(id, groupId, element); break;			
		}
	}


	public ChartGrouping value;
	public void setValue(ChartGrouping value) {this.value = value;}

	@Override
	public void startElement(String uri, String name, String qname, Attributes attributes) {
		{
			String attr = attributes.getValue("val");
			// ChartGrouping.fromValue does the conversion, and value stays null when val is
			// absent.
			if (attr != null) setValue(ChartGrouping.fromValue(attr));
		}

		super.startElement(uri, name, qname, attributes);
	}
}
