/*
 * Turns a printer's XML status reply into a PrinterStatus2 using one namespace-aware pull parser.
 * parse walks down to the operation name. Only for a GetStatusResponse whose param_set has
 * servicetype "print" does it hand over to readStatus, which reads status fields until param_set
 * closes and calls readPrinterData for each IJPrinterStatus block. All helpers move the same
 * parser forward, so each call starts where the previous one stopped and calls must follow
 * document order.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class StatusXmlParser {

    /**
     * Shared cursor for every method; an instance holds parse state, so concurrent parse calls on
     * one instance would interfere.
     */
    private final XmlPullParser parser;

    public StatusXmlParser() throws XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        // Needed because every match compares namespace URIs; without it, getNamespace returns
        // empty strings and no common-namespace element would match.
        factory.setNamespaceAware(true);
        parser = factory.newPullParser();
    }

    private final PrinterStatus2 readStatus() throws IOException, XmlPullParserException {
        PrinterStatus2 status = new PrinterStatus2();
        boolean done = false;
        while(!done) {
            int event = parser.next();
            switch(event) {
                case XmlPullParser.START_TAG:
                    if (isElement("response", "http://www.canon.com/ns/cmd/2008/07/common/")) {
                        String content = getText();
                        // Only "OK" sets the result, and only "idle" sets the status below; any
                        // other text leaves the PrinterStatus2 defaults.
                        if ("OK".equals(content)) {
                            status.setResult(0);
                        }
                    } else if (isElement("response_detail", "http://www.canon.com/ns/cmd/2008/07/common/")) {
                        status.setResponseDetail(getText());
                    } else if (isElement("status", "http://www.canon.com/ns/cmd/2008/07/common/")) {
                        String content = getText();
                        if ("idle".equals(content)) {
                            status.setStatus(0);
                        }
                    } else if (isElement("status_detail", "http://www.canon.com/ns/cmd/2008/07/common/")) {
                        status.setStatusDetail(getText());
                    } else if (isElement("IJPrinterStatus", "http://www.canon.com/ns/wdp/2008/01/print/")) {
                        // readPrinterData consumes input through the closing IJPrinterStatus tag,
                        // so this loop resumes after that block.
                        status.addPrintData(readPrinterData());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if("http://www.canon.com/ns/cmd/2008/07/common/".equals(parser.getNamespace()) && "param_set".equals(parser.getName())) {
                        done = true;
                    }
                    break;
                // Reaching the end before param_set closes means the reply was cut short.
                case XmlPullParser.END_DOCUMENT:
                    throw new XmlPullParserException("Malformed XML");
            }
        }
        return status;
    }

    private final PrintData readPrinterData() throws IOException, XmlPullParserException {
        Integer size = null;
        String name = null;
        String data = null;
        boolean done = false;
        while(!done) {
            int event = parser.next();
            switch (event) {
                case XmlPullParser.START_TAG:
                    if(isElement("Name", "http://www.canon.com/ns/wdp/2008/01/print/")) {
                        name = getText();
                    } else if (isElement("ReadData", "http://www.canon.com/ns/wdp/2008/01/print/")) {
                        data = getText();
                    } else if (isElement("NumberOfBytes", "http://www.canon.com/ns/wdp/2008/01/print/")) {
                        try {
                            size = Integer.parseInt(getText());
                        } catch(NumberFormatException e) {
                            // An unparseable size becomes -1, which never equals a string length,
                            // so it always ends in the mismatch warning below.
                            size = -1;
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(isElement("IJPrinterStatus", "http://www.canon.com/ns/wdp/2008/01/print/")) {
                        done = true;
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    throw new XmlPullParserException("Malformed XML");
            }
        }
        // Name and data are required, while the size is only checked. Example: NumberOfBytes 10
        // with ReadData "abcd" (length 4) logs a warning and still returns the data.
        if(name == null || data == null) {
            throw new XmlPullParserException("Unexpected content");
        } else if(size == null || size != data.length()) {
            Log.warn("Size missmatch with data");
        }
        return PrintData.create(name, data);
    }

    /**
     * Reads forward to the element's text. An empty element returns "" after consuming its end
     * tag, and any nested start tag is skipped, so the nested element's text is returned instead.
     */
    private final String getText() throws IOException, XmlPullParserException {
        String content = null;
        while(content == null) {
            int action = parser.next();
            if(action == XmlPullParser.END_TAG) {
                content = ""; // No text
            } else if(action == XmlPullParser.TEXT) {
                content = parser.getText();
            }
            // else ignore current tag
        }
        return content;
    }

    /**
     * Advances the parser to the next start tag
     * with the given name and namespace
     *
     * @param name the name of the tag to find
     * @param namespace the namespace to look for
     * @return If the tag is found
     */
    private final boolean advanceTo(String name, String namespace) throws IOException, XmlPullParserException {
        boolean found = false;
        boolean done = false;
        while(!found && !done) {
            int action = parser.next();
            if(action == XmlPullParser.START_TAG) {
                found = isElement(name, namespace);
            } else if(action == XmlPullParser.END_DOCUMENT) {
                done = true;
            }
        }
        return found;
    }

    /**
     * Matches attribute names only and reads the start tag the parser is on; parse calls it right
     * after finding param_set.
     */
    private final String getAttribute(String name) {
        for(int i =  0; i < parser.getAttributeCount(); i++) {
            if(name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    private final boolean isElement(String name, String namespace) {
        // With namespace awareness, an element without a namespace reports "", which is how parse
        // matches the unqualified cmd element.
        return parser.getName().equals(name) && parser.getNamespace().equals(namespace);
    }

    public final PrinterStatus2 parse(InputStream xml) throws XmlPullParserException {
        try {
            parser.setInput(xml, null);
            // Each advanceTo continues from the previous match, so cmd, contents and operation
            // must appear in this order, and the first event after operation must be its text.
            if(!advanceTo("cmd", "")
                    || !advanceTo("contents", "http://www.canon.com/ns/cmd/2008/07/common/")
                    || !advanceTo("operation", "http://www.canon.com/ns/cmd/2008/07/common/")
                    || parser.next() != XmlPullParser.TEXT) {
                throw new XmlPullParserException("Malformed XML");
            }
            String content = parser.getText();
            if("GetStatusResponse".equals(content) && advanceTo("param_set", "http://www.canon.com/ns/cmd/2008/07/common/")) {
                String service = getAttribute("servicetype");
                if("print".equals(service)) {
                    return readStatus();
                }
            }
        } catch(IOException e) {
            Log.error(e);
            throw new XmlPullParserException("Unexpected IO exception", parser, e);
        }
        // null covers a different operation, a missing param_set or another service type.
        return null;
    }

}
