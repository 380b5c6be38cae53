package unnamed;

import org.xml.sax.Attributes;

/**
 * Class StringValueElement.
 * 
 */
public class StringValueElement7 extends XmlElement3 {
    public String wString;


    public StringValueElement7(int item_Namespace, int item_Element) {
        super(item_Namespace, item_Element);
    }

    /**
     * Method dispatchChild.
     * 
     * @param item_NMSPC
     * @param item_Element
     * @param item_Data
     */
    @Override
    public void attachChild(int item_NMSPC, int item_Element, ChildElement3 item_Data) {
        super.attachChild(item_NMSPC, item_Element, item_Data);
    }

    /**
     * Sets the value of the val field.
     * 
     * @param cmdValue the value of the val field
     */
    public void setCmdValue(String cmdValue) {
        wString = cmdValue;
    }

    /**
     * Parser event: Begin an element
     */
    @Override
    public void startElement(String arg0, String arg1, String arg2,
        Attributes arg3) {
        // The val attribute is optional; when it is absent the earlier value is kept.
        String ic = arg3.getValue("val");
        if (ic != null) {
            setCmdValue(ic);
        }
        super.startElement(arg0, arg1, arg2, arg3);
    }
}
