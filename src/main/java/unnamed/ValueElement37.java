/*
 * XML element that stores an optional val attribute as a SchemeColorValue. It also collects child
 * elements from namespace 0 whose code is one of 28 listed codes into a single list, in arrival
 * order. Every other child is handed to XmlElement3's attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Class ValueElement.
 * 
 */
public class ValueElement37 extends XmlElement3 {
    /**
     * Stays null until a start tag carrying a val attribute has been processed.
     */
    public SchemeColorValue ST_OnOff1Value;

    /**
     * Created lazily, so it remains null, not empty, when no listed child has arrived; readers
     * must check for null.
     */
    public List _valueElementItemList = null;

    public ValueElement37(int item_NMSPC, int item_Element) {
        super(item_NMSPC, item_Element);
    }
    /**
     * Method dispatchChild.
     * 
     * @param item_NMSPC the namespace to which the child element belongs
     * @param item_Element the name of the child element
     * @param item_Data the child element
     */
    @Override
    public void attachChild(int item_NMSPC, int item_Element, ChildElement3 item_Data) {
        // The switch runs only for namespace 0; in any other namespace, every code goes straight
        // to the superclass.
        if (item_NMSPC == 0)
        switch (item_Element) {
        // Each listed code gets the same treatment: the child is cast to XmlElement3 and appended.
        // The return keeps it from also reaching the superclass. To accept another child, add its
        // code here.
        case 225:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 230:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 232:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 350:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 351:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 352:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 536:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 920:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 934:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 936:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 937:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 938:
            addValueElementItem((XmlElement3)item_Data);
            return;
        // The list records only the child objects and not their codes, so children of different
        // codes are mixed together in arrival order.
        case 1010:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1011:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1012:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1053:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1054:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1157:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1158:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1159:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1536:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1537:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1538:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1613:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1614:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1615:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1663:
            addValueElementItem((XmlElement3)item_Data);
            return;
        case 1936:
            addValueElementItem((XmlElement3)item_Data);
            return;
        }
        // Reached for a namespace other than 0 or for any code not listed above.
        super.attachChild(item_NMSPC, item_Element, item_Data);
    }

    /**
     * Sets the value of the ST_OnOff1 field.
     * 
     * @param ST_Onoff1Value the value of the ST_OnOff1 field
     */
    public void setST_OnOff1Value(SchemeColorValue ST_Onoff1Value) {
        this.ST_OnOff1Value = ST_Onoff1Value;
    }

    /**
     * Method addValueElementItem.
     * 
     * @param vValue the value to add.
     */
    public void addValueElementItem(XmlElement3 vValue) {
        // The first child creates the list; later ones append to it.
        if (_valueElementItemList == null) {
            _valueElementItemList = new ArrayList();
        }
        _valueElementItemList.add(vValue);
    }

    /**
     * Parser event: Begin an element
     */
    @Override
    public void startElement(String arg0, String arg1, String arg2,
        Attributes arg3) {
        // The "val" attribute is optional; when it is absent the previous value is kept, and an
        // unknown value fails inside SchemeColorValue.fromValue.
        String sc = arg3.getValue("val");
        if (sc != null) {
            // The attribute is stored before the superclass startElement runs.
            setST_OnOff1Value(SchemeColorValue.fromValue(sc));
        }
        super.startElement(arg0, arg1, arg2, arg3);
    }
}
