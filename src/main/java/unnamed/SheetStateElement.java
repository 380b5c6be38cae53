/*
 * Parses an XML element's val attribute into a SheetVisibility2 before base processing; child
 * elements pass straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetStateElement extends ElementBase {

    public SheetVisibility2 state;

    public SheetStateElement(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 contextObject2) {
        super.attachChild(i, j, contextObject2);
    }

    public void setState(SheetVisibility2 powerpoint) {
        this.state = powerpoint;
    }

    @Override
    public void startElement(String namespaceURI, String nodeName, String refName, Attributes namedItemMap) {
        String s = namedItemMap.getValue("val");
        if (s != null) {
            // When val is absent, state is left as it was, which is null for a new element.
            setState(SheetVisibility2.fromValue( s ));
        }
        super.startElement(namespaceURI, nodeName, refName, namedItemMap);
    }
}
