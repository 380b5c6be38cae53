/*
 * XML element holding at most one DataField and a list of ElementContainer items, both received
 * through attachChild. In element set 16, code 618 replaces any earlier DataField and code 766
 * appends to the list. Other pairs go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataRegion
        extends XmlElement3 {

    public DataField dataField;
    public List dataItems;

    public DataRegion(int elementset, int elementcode) {
        super(elementset, elementcode);
    }

    @Override
    public void attachChild(int elementset, int elementcode, ChildElement3 value) {
        if (elementset == 16) {
            switch (elementcode) {
                case 618:
                    this.setDataField((DataField) value);
                    return;
                case 766:
                    this.addDataItem((ElementContainer) value);
                    return;
            }
        }
        super.attachChild(elementset, elementcode, value);
    }

    public void addDataItem(ElementContainer data) {
        // The list is created only when the first item arrives, so it is null when no 766 child
        // was seen.
        if (this.dataItems == null) {
            this.dataItems = new ArrayList();
        }
        this.dataItems.add(data);
    }

    public void setDataField(DataField dataField) {
        this.dataField = dataField;
    }
}
