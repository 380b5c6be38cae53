/*
 * Records the tx and ty attributes of its start tag as raw strings, then lets XmlElement3 handle
 * the tag. Children go to the superclass unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OffsetElement2 extends XmlElement3 {
    public String tx;
    public String ty;

    public OffsetElement2(int a_uri, int a_localName) {
        super(a_uri, a_localName);
    }

    public void setTx(String a_tx) {
        this.tx = a_tx;
    }

    public void setTy(String a_ty) {
        this.ty = a_ty;
    }

    @Override
    public void attachChild(int a_uri, int a_localName, ChildElement3 a_childObj) {
        super.attachChild(a_uri, a_localName, a_childObj);
    }

    @Override
    public void startElement(String a_uri, String a_localName, String a_qName, Attributes a_attrs) {
        {
            // getValue with a single name looks the attribute up by qualified name, so a prefixed
            // form such as a:tx would not match.
            String valueTX = a_attrs.getValue("tx");
            if (valueTX != null)
                this.setTx(valueTX);
        }
        {
            String valueTY = a_attrs.getValue("ty");
            if (valueTY != null)
                this.setTy(valueTY);
        }
        super.startElement(a_uri, a_localName, a_qName, a_attrs);
    }

}
