/*
 * Holds a connection element's four attributes, read from the start tag. It has no child handling
 * of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConnectionReference extends ElementBase
{
    public String idRef;
    public String end;
    public String start;
    public Integer connectLoc;


    public ConnectionReference(int ns, int id)
    {
        super(ns, id);
    }

    public void setIdRef(String idRef) {
        this.idRef = idRef;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setConnectLoc(Integer connectLoc) {
        this.connectLoc = connectLoc;
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 content)
    {
        super.attachChild(ns,id,content);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String str;

        // The attribute names are all lowercase ("connectloc", "idref"), which differs from the
        // camel-case field names.
        if ((str = attributes.getValue("connectloc"))!=null)
            setConnectLoc(getInteger(str));

        // end and start are kept as raw text; only connectloc is converted to an Integer.
        if ((str = attributes.getValue("end"))!=null)
            setEnd(str);

        if ((str = attributes.getValue("idref"))!=null)
            setIdRef(str);

        if ((str = attributes.getValue("start"))!=null)
            setStart(str);

        super.startElement(uri,localName,qName,attributes);
    }
}
