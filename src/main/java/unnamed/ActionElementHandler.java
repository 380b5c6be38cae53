/*
 * Extends a SAX element handler so that, at each element start, the optional "action" and "guid"
 * attributes are stored in public fields before the base class handles the element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ActionElementHandler extends ElementBase {

    public ActionType2 action;
    public String guid;

    public ActionElementHandler(int param, int paramInt) {
        super(param, paramInt);
    }

    public void setGuid(String param)
    {
        this.guid = param;
    }

    @Override
    public void setup(int param, int paramInt, ChildElement3 paramOp)
    {
        super.setup(param, paramInt, paramOp);
    }

    public void setAction(ActionType2 param)
    {
        this.action = param;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        Object localObject = attributes.getValue("action");
        if (localObject != null) {
            setAction(ActionType2.fromValue((String)localObject));
        }
        if ((localObject = attributes.getValue("guid")) != null) {
            setGuid((String)localObject);
        }
        // The fields are already set when the base handler runs, and an attribute that is absent
        // leaves the value from an earlier element unchanged.
        super.startElement(uri, localName, qName, attributes);
    }
}
