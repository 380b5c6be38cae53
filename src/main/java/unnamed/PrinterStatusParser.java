/*
 * Reads an XML status response from a stream with one namespace-aware pull parser and turns it
 * into a DeviceInfo. parse() walks down to the operation element, requires its text to be
 * GetStatusResponse (returning null otherwise) and finds param_set. When that element's
 * servicetype is "print", it hands over to parseStatusResponse, which reads fields until param_set
 * closes; an IJPrinterStatus child is read by parsePrinterStatus into a NamedCommand. All helpers
 * advance the same parser, so each one continues from where the previous call left off.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This class is used to parse the status response of a Canon printer with a pull
 * parser, which results in a DeviceInfo object with status information being returned.
 */
public class PrinterStatusParser {
    
    //---------------------------------------------------------------------
    
    //
    // Member Variables
    //
    
    private final XmlPullParser parser;
    
    //---------------------------------------------------------------------
    
    public PrinterStatusParser()
		    throws XmlPullParserException {
        //
		// Create a new pull parser instance
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		// Namespace awareness is needed because isElement compares getNamespace() as well as the
		// tag name.
		factory.setNamespaceAware(true);
        parser = factory.newPullParser();
    }
    
    //---------------------------------------------------------------------
    
    //
    // Utility Methods
    //
    
    private final String getText()
            throws IOException,
                   XmlPullParserException {
        // Loop until we find the text
        String data = null;
        
        // Skips start tags and other events until either text appears or an element ends. For
        // example, on <a><b>x</b></a> positioned at a it returns "x", and on an empty <a/> it
        // returns "".
        while (null == data) {
            switch(parser.next()) { 
                case XmlPullParser.TEXT:
                    data = parser.getText();
                    break;
                
                case XmlPullParser.END_TAG:
                    data = "";
                    break;
            }
        };
        
        return data;
    }
    
    //---------------------------------------------------------------------
    
    private final String findAttribute(String name) {
        // Reads the attributes of the current start tag, matching by local name only; the first
        // match wins, and null means the attribute is absent.
        String result = null;
        // Scan attributes for the defined name
        for (int idx = 0; idx < parser.getAttributeCount(); idx++) {
            // If we have a match return the corresponding value otherwise return null
            if (name.equals(parser.getAttributeName(idx))) {
                result = parser.getAttributeValue(idx);
                break;
            }
        }
        return result;
    }
    
    //---------------------------------------------------------------------
    
    private final boolean skipToElement(String elementName, String namespace)
    		throws IOException, XmlPullParserException {
        // Loop until we find the next element
        boolean result = false, eof = false;
        
        // Goes through any events, including end tags of enclosing elements, until a matching
        // start tag (true) or the end of the document (false); a match can therefore lie outside
        // the current element.
        while (!result && !eof) {
            switch(parser.next()) { 
            	case XmlPullParser.START_TAG:
            		if (result = isElement(elementName, namespace)) {
            			return true;
            		}
            		break;
            	
            	case XmlPullParser.END_DOCUMENT:
            		eof = true;
            		break;
            }
        };
        
		return result;
    }
    //---------------------------------------------------------------------
    
    private final boolean isElement(String name, String namespace) {
        // Return true if the current tag matches the one provided
        return parser.getName().equals(name) &&
        	   parser.getNamespace().equals(namespace);
    }

    //---------------------------------------------------------------------
    
    private final DeviceInfo parseStatusResponse()
			throws IOException, XmlPullParserException {
        
        // Fields are set only for specific values: port 0 when the response text is "OK" and
        // status 0 when the status text is "idle". Other values leave the DeviceInfo defaults.
        DeviceInfo status = new DeviceInfo();
        boolean finished = false;
        
        while (!finished) {
            // Assign the next status entry
            switch(parser.next()) {
                // Start tags
                case XmlPullParser.START_TAG:
                    if (isElement("response", "http://www.canon.com/ns/cmd/2008/07/common/")) {
                        // getText consumes the element's text, so the loop resumes after it.
                        if ("OK".equals(getText())) {
                            // Request succeeded
                            status.setPort(0);
                        }
                    } else if (isElement("response_detail", "http://www.canon.com/ns/cmd/2008/07/common/")) {
                        status.setHostName(getText());
                    } else if (isElement("status", "http://www.canon.com/ns/cmd/2008/07/common/")) {
                        if ("idle".equals(getText())) {
                            status.setStatus(0);
                        }
                    } else if (isElement("status_detail", "http://www.canon.com/ns/cmd/2008/07/common/")) {
                        status.setDomain(getText());
                    } else if (isElement("IJPrinterStatus", "http://www.canon.com/ns/wdp/2008/01/print/")) {
                        // The whole IJPrinterStatus element, up to its end tag, is consumed here.
                        NamedCommand credObj = parsePrinterStatus();
                        status.setCredentials(credObj);
                    }
                    break;
                
                // End tags
                case XmlPullParser.END_TAG:
                    // Only the closing param_set in the common namespace ends the loop; other end
                    // tags are passed over.
                    if (("http://www.canon.com/ns/cmd/2008/07/common/".equals(parser.getNamespace())) &&
                    	("param_set".equals(parser.getName()))) {
                    	// End of section
                        finished = true;
                    }
                    break;
                
                case XmlPullParser.END_DOCUMENT:
                    // A document that ends before param_set closes is rejected rather than
                    // returned partly filled.
                    throw new XmlPullParserException("Malformed XML");
            }
        }
        
        return status;
    }
    
    //---------------------------------------------------------------------

    private final NamedCommand parsePrinterStatus()
    		throws IOException, XmlPullParserException {

        // Stays null when NumberOfBytes is missing; a value that cannot be parsed becomes -1,
        // which never matches a length.
        Integer size = null;
        boolean finished = false;
        String name = null, data = null;
        
        // Loop until we find the next element
        while (!finished) {
            switch(parser.next()) { 
                case XmlPullParser.START_TAG:
                    if (isElement("Name", "http://www.canon.com/ns/wdp/2008/01/print/")) {
                    	name = getText();
                    
                    } else if (isElement("ReadData", "http://www.canon.com/ns/wdp/2008/01/print/")) {
                    	data = getText();
                        
                    } else if (isElement("NumberOfBytes", "http://www.canon.com/ns/wdp/2008/01/print/")) {
                        try {
							size = Integer.parseInt(getText());
						} catch (NumberFormatException e) {
							size = new Integer(-1);
						}
                    }
                    break;
                
                case XmlPullParser.END_DOCUMENT:
                	throw new XmlPullParserException("Malformed XML");
                	
                case XmlPullParser.END_TAG:
                	// On an end tag, isElement checks the closing tag's name and namespace.
                	if (isElement("IJPrinterStatus", "http://www.canon.com/ns/wdp/2008/01/print/")) {
                		finished = true;
                	}
                	break;
            }
        }
        
        // Both Name and ReadData are required; NumberOfBytes is optional.
        if (null == name || null == data) {
        	throw new XmlPullParserException("Unexpected content");
        }
        
        // The stated byte count is compared with the text's character count. A mismatch is only
        // logged: NumberOfBytes 10 with an 8-character ReadData still returns the command.
        if (null == size || size.intValue() != data.length()) {
        	Logger2.warn("Size missmatch with data");
        }
        
        return NamedCommand.create(name, data);
    }

    //---------------------------------------------------------------------
    
	public final DeviceInfo parse(final InputStream input)
	    throws XmlPullParserException {

		// Any IOException is logged and rethrown as an XmlPullParserException, so callers handle
		// one exception type.
		try {
			DeviceInfo result = null;
			
			// Initialize the parser using an input stream as a data source
			parser.setInput(input, null);
			
			// Skip to the operation element
			if (skipToElement("cmd", "") &&
				skipToElement("contents", "http://www.canon.com/ns/cmd/2008/07/common/") &&
				skipToElement("operation", "http://www.canon.com/ns/cmd/2008/07/common/")) {
				
				// The operation element must be followed directly by its text, with no whitespace
				// or child elements in between.
				if (parser.next() != XmlPullParser.TEXT) {
				    throw new XmlPullParserException("Malformed XML");
				}
				
				// Any other operation is not an error; the caller gets null.
				if (!"GetStatusResponse".equals(parser.getText())) {
				    return null;
				}
					
				// If param_set is missing or its servicetype is not "print", result stays null.
				if (skipToElement("param_set", "http://www.canon.com/ns/cmd/2008/07/common/")) {
					// Skip to the correct parameter set element
					if ("print".equals(findAttribute("servicetype"))) {
						// Get the requested status
					    result = parseStatusResponse();
					}
				}
			} else {
			    // Reached when cmd (no namespace), contents or operation cannot be found in that
			    // order.
			    throw new XmlPullParserException("Malformed XML");
			}

			return result;
			
		} catch (IOException ioe) {
			Logger2.logException(ioe);
			// The parser is passed along so the exception can report where reading stopped.
			throw new XmlPullParserException("Unexpected IO exception",
								   parser,
								   ioe);
		}
    }
	
	//---------------------------------------------------------------------

}
