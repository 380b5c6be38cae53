/*
 * Holds the Alignment read from the WordprocessingML namespace val attribute, which is parsed when
 * the element starts and before ElementBase.startElement runs.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement9 extends ElementBase {
	
	public Alignment value;
	
	public ValueElement9(int aParentID, int aElementID){
		super(aParentID, aElementID);
	}
	
	@Override
	public void addChildElement(int aParentID, int aElementID, ChildElement3 anInstance) {
		super.addChildElement(aParentID, aElementID, anInstance);
	}
	
	public void setValue(final Alignment aValue){
		this.value = aValue;
	}
	
	@Override
	public void startElement(String arg0, String arg1, String arg2, Attributes arg3){
		String aValue = arg3.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		// When val is absent the earlier value is kept, null by default; Alignment.fromValue
		// decides what an unknown string does.
		if(aValue != null){
			this.setValue(Alignment.fromValue(aValue));
		}
		super.startElement(arg0, arg1, arg2, arg3);
	}
	
}
