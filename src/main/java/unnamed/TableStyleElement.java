/*
 * Reads the val attribute in the WordprocessingML main namespace when the element starts and
 * converts it with TableStyleType.fromValue; child elements go straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableStyleElement extends ElementBase {

    public TableStyleType tableStyle;

    public TableStyleElement(int a, int b) {
        super(a, b);
    }

    @Override
    public void attachChild(int a, int b, ChildElement3 childElement) {
        super.attachChild(a, b, childElement);
    }


    public void setTableStyle(TableStyleType tableStyle) {
        this.tableStyle = tableStyle;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) {
        String s = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        // Without the attribute, tableStyle keeps its earlier value, null unless set before.
        if (s != null)
            setTableStyle(TableStyleType.fromValue(s));
        super.startElement(namespaceURI, localName, qName, attrs);
    }

}
