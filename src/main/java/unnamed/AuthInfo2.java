/*
 * Collects a count attribute and any number of parameter children from XML; other children and
 * attributes go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class AuthInfo2 extends ElementBase {

    public AuthInfo2(int nsIndex, int lname) {
        super(nsIndex, lname);
    }

    @Override
    public void attachChild(int nsIndex, int lname, ChildElement3 child) {
        if (nsIndex == 28) {
            switch (lname) {
                case 1390: {
                    addParameter((ControlParameterHandler) child);
                    return;
                }
            }
        }
        super.attachChild(nsIndex, lname, child);
    }

    /**
     * Raw list created on the first parameter. It stays null when the element has none, and keeps
     * children in arrival order, duplicates included.
     */
    public List parameters;

    public Long count;

    public void setCount(Long count) {
        this.count = count;
    }


    public void addParameter(ControlParameterHandler parameter) {
        if (parameters == null)
            parameters = new ArrayList();
        parameters.add(parameter);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        String val;

        // count stays null when the attribute is absent and is set before the base startElement
        // runs.
        val = attrs.getValue("count");
        if (val != null)
            setCount(getLong(val));

        super.startElement(uri, localName, name, attrs);
    }
}
