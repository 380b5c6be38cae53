/*
 * Parses a SOAP 1.2 WS-Discovery message, entirely within the constructor, using a namespace-aware
 * XmlPullParser kept in a shared field. The parse methods descend recursively, and each one
 * consumes events up to the END_TAG of its element; the codes 2, 3 and 4 are XmlPullParser's
 * START_TAG, END_TAG and TEXT. The result TextFlag collects the trimmed RelatesTo text from the
 * header. It sets enabled when a Hello is seen, and sets type to 1 when a Types list names
 * PrintDeviceType in the print namespace. Any exception sets the result to null and is logged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Class that parses WS-Discovery text and extracts the features
 * of a device previously discovered.
 */
public class WsDiscoveryParser
{

    private TextFlag result;
    XmlPullParser parser;

    /**
     * Must be called just after a START_TAG. Nested start tags recurse, so their end tags don't
     * end this element early, and every event other than a start or end tag is ignored.
     */
    private void skipElement()
        throws IOException, XmlPullParserException
    {
        do
            switch(parser.next())
            {
            default:
                break;
            case 2: // '\002'
                skipElement();
                break;
            case 3: // '\003'
                return;
            }
        while(true);
    }

    /**
     * state is the nesting state passed to handleDiscoveryElement. Text is ignored, and any event
     * other than text, start or end, such as END_DOCUMENT, throws.
     */
    private void parseContent(byte state)
        throws Exception
    {
        do
            switch(parser.next())
            {
            default:
                throw new Exception("Malformed XML");
            case 4: // '\004'
                break;
            case 2: // '\002'
                String name = parser.getName();
                String namespace = parser.getNamespace();
                // True means the handler left the element open, so it is skipped to its end tag.
                boolean skip = handleDiscoveryElement(state, name, namespace);
                if(skip)
                    skipElement();
                break;
            case 3: // '\003'
                return;
            }
        while(true);
    }

    private void parseEnvelope()
        throws Exception
    {
        do
            switch(parser.next())
            {
            default:
                throw new Exception("Malformed XML");
            case 4: // '\004'
                break;
            case 2: // '\002'
                String name = parser.getName();
                String namespace = parser.getNamespace();
                // Header and Body are matched by both local name and SOAP 1.2 namespace. Body
                // starts the discovery content in state 0, and every other child element is
                // skipped.
                if(name.compareTo("Header") == 0 && namespace.compareTo("http://www.w3.org/2003/05/soap-envelope") == 0)
                    parseHeader();
                else
                if(name.compareTo("Body") == 0 && namespace.compareTo("http://www.w3.org/2003/05/soap-envelope") == 0)
                    parseContent((byte)0);
                else
                    skipElement();
                break;
            case 3: // '\003'
                return;
            }
        while(true);
    }

    private void parseHeader()
        throws Exception
    {
        do
            switch(parser.next())
            {
            default:
                throw new Exception("Malformed XML");
            case 4: // '\004'
                break;
            case 2: // '\002'
                String name = parser.getName();
                String namespace = parser.getNamespace();
                if(name.compareTo("RelatesTo") == 0 && namespace.compareTo("http://schemas.xmlsoap.org/ws/2004/08/addressing") == 0)
                {
                    // RelatesTo must hold exactly one text event followed by its end tag,
                    // otherwise parsing fails. A later RelatesTo overwrites the earlier text.
                    if(parser.next() != 4)
                        throw new Exception("Unexpected content");
                    result.text = parser.getText().trim();
                    if(parser.next() != 3)
                        throw new Exception("Unexpected content");
                } else
                {
                    skipElement();
                }
                break;
            case 3: // '\003'
                return;
            }
        while(true);
    }

    /**
     * Handles a child element in the given nesting state (0 body, 1 probe
     * matches, 2 probe match, 3 hello). Returns true if the element still has
     * to be skipped.
     */
    private boolean handleDiscoveryElement(byte state, String name, String namespace)
        throws Exception
    {
        // Elements outside the discovery namespace are always reported as still to be skipped.
        boolean skip = true;
        if(namespace.compareTo("http://schemas.xmlsoap.org/ws/2005/04/discovery") != 0)
            return skip;
        // The states nest as Body (0) to ProbeMatches (1) to ProbeMatch (2) to Types, or Body (0)
        // to Hello (3) to Types. An element in any other place is skipped.
        if(state == 0)
        {
            if(name.compareTo("ProbeMatches") == 0)
            {
                parseContent((byte)1);
                skip = false;
            } else
            if(name.compareTo("Hello") == 0)
            {
                result.enabled = true;
                parseContent((byte)3);
                skip = false;
            }
        } else
        if(state == 1 && name.compareTo("ProbeMatch") == 0)
        {
            parseContent((byte)2);
            skip = false;
        } else
        if((state == 2 || state == 3) && name.compareTo("Types") == 0)
        {
            // Types must contain text only. An empty Types element returns END_TAG (3) here and
            // throws "Unexpected content".
            if(parser.next() != 4)
                throw new Exception("Unexpected content");
            String types = parser.getText();
            if(types != null)
                parseTypes(types);
            if(parser.next() != 3)
                throw new Exception("Unexpected content");
            skip = false;
        }
        return skip;
    }

    /**
     * Resolves each space-separated QName's prefix with the namespaces in scope at the parser's
     * current position. An unprefixed name uses the default namespace. The split is on the last
     * colon, and empty tokens from double spaces simply fail to match. For example, "wsdp:Device
     * wprt:PrintDeviceType", with wprt bound to the print namespace, sets type to 1 on the second
     * token and stops.
     */
    private void parseTypes(String s)
    {
        String as[] = s.split(" ");
        String as1[] = as;
        int i = as1.length;
        for(int j = 0; j < i; j++)
        {
            String s1 = as1[j];
            int k = s1.lastIndexOf(":");
            String s2;
            if(k == -1)
            {
                s2 = parser.getNamespace(null);
            } else
            {
                String s3 = s1.substring(0, k);
                s1 = s1.substring(k + 1);
                s2 = parser.getNamespace(s3);
            }
            if(s2 != null && s1.compareTo("PrintDeviceType") == 0 && s2.compareTo("http://schemas.microsoft.com/windows/2006/08/wdp/print") == 0)
            {
                result.type = 1;
                break;
            }
        }

    }

    /**
     * Null when parsing failed for any reason.
     */
    public TextFlag getResult()
    {
        return result;
    }

    public WsDiscoveryParser(InputStream inputstream)
    {
        if(inputstream == null)
            throw new IllegalArgumentException("Expected Input Stream");
        try
        {
            XmlPullParserFactory xmlpullparserfactory = XmlPullParserFactory.newInstance();
            xmlpullparserfactory.setNamespaceAware(true);
            parser = xmlpullparserfactory.newPullParser();
            parser.setInput(inputstream, null);
            // next() moves from the document start to the first start tag, which must be Envelope
            // in the SOAP 1.2 namespace.
            if(parser.next() != 2)
                throw new Exception("Malformed XML");
            String s = parser.getName();
            String s1 = parser.getNamespace();
            if(s.compareTo("Envelope") != 0 || s1.compareTo("http://www.w3.org/2003/05/soap-envelope") != 0)
                throw new Exception("Unexpected content");
            // The result is created only after the root check passes, so a wrong root never yields
            // a partial result.
            result = new TextFlag();
            parseEnvelope();
        }
        catch(XmlPullParserException xmlpullparserexception)
        {
            result = null;
            Log.logThrowable(xmlpullparserexception);
        }
        catch(IOException ioexception)
        {
            result = null;
            Log.logThrowable(ioexception);
        }
        catch(Exception exception)
        {
            result = null;
            Log.logThrowable(exception);
        }
    }
}
