/*
 * Parses a SOAP 1.2 envelope from a stream into a TypedValue2, entirely inside the constructor, so
 * getResult is the only way to read what was found. The constructor checks the root element.
 * parseEnvelope then hands Header to parseHeader and Body to parseBody, which recurses by nesting
 * level, and parseTypes reads the Types text. skipElement consumes any element that is not
 * recognised. The helpers all advance one shared pull parser, and parseHeader, parseBody and
 * parseTypes fill the same result object. Any exception after the null-input check leaves the
 * result null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SoapEnvelopeParser
{
    private static String PRINT_DEVICE_TYPE = "PrintDeviceType";
    XmlPullParser parser;
    /**
     * This is created only after the root check passes and is reset to null on any failure. A
     * non-null value therefore means the whole envelope parsed without an exception.
     */
    private TypedValue2 result;

    public SoapEnvelopeParser(InputStream input)
    {
        if (input == null)
        {
            throw new IllegalArgumentException("Expected Input Stream");
        }
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            this.parser = factory.newPullParser();
            // A null encoding lets the parser detect the encoding from the stream or the XML
            // declaration.
            this.parser.setInput(input, null);
            // Event 2 is XmlPullParser.START_TAG. The first event must be the root start tag, and
            // that tag must be a SOAP 1.2 Envelope.
            if (this.parser.next() != 2)
            {
                throw new Exception("Malformed XML");
            }
            else
            {
                String name = this.parser.getName();
                String namespace = this.parser.getNamespace();
                if (name.compareTo("Envelope") != 0 || namespace.compareTo("http://www.w3.org/2003/05/soap-envelope") != 0)
                {
                    throw new Exception("Unexpected content");
                }
            }
            // The result is created here so the helpers can fill it while parseEnvelope consumes
            // everything up to the Envelope end tag.
            this.result = new TypedValue2();
            this.parseEnvelope();
        }
        catch (XmlPullParserException e)
        {
            // Partly filled results are discarded, so callers of getResult must treat null as
            // failure.
            this.result = null;
            Logger2.logException(e);
        }
        catch (IOException e)
        {
            this.result = null;
            Logger2.logException(e);
        }
        catch (Exception e)
        {
            this.result = null;
            Logger2.logException(e);
        }
    }

    /**
     * Reads the Envelope's children until its end tag (event 3). Text (event 4), such as
     * whitespace, is ignored, and any other event, such as the end of the document, is reported as
     * malformed.
     */
    private void parseEnvelope() throws Exception
    {
        while (true)
        {
            int event = this.parser.next();
            byte level;
            if (event != 2)
            {
                if (event != 4)
                {
                    if (event != 3)
                    {
                        throw new Exception("Malformed XML");
                    }
                    break;
                }
            }
            else
            {
                String name = this.parser.getName();
                String namespace = this.parser.getNamespace();
                if (name.compareTo("Header") == 0 && namespace.compareTo("http://www.w3.org/2003/05/soap-envelope") == 0)
                {
                    this.parseHeader();
                    continue;
                }
                if (name.compareTo("Body") == 0 && namespace.compareTo("http://www.w3.org/2003/05/soap-envelope") == 0)
                {
                    level = 0;
                    this.parseBody(level);
                    continue;
                }
                this.skipElement();
            }
        }
    }

    /**
     * Reads Header's children until its end tag. Only the WS-Addressing RelatesTo element is kept:
     * it must hold exactly one text event, which is stored trimmed in result.value. An empty
     * RelatesTo therefore throws, and a later RelatesTo overwrites an earlier one.
     */
    private void parseHeader() throws Exception
    {
        while (true)
        {
            int event = this.parser.next();
            if (event != 2)
            {
                if (event != 4)
                {
                    if (event != 3)
                    {
                        throw new Exception("Malformed XML");
                    }
                    return;
                }
            }
            else
            {
                String name = this.parser.getName();
                String namespace = this.parser.getNamespace();
                if (name.compareTo("RelatesTo") == 0 && namespace.compareTo("http://schemas.xmlsoap.org/ws/2004/08/addressing") == 0)
                {
                    if (this.parser.next() != 4)
                    {
                        throw new Exception("Unexpected content");
                    }
                    this.result.value = this.parser.getText().trim();
                    if (this.parser.next() != 3)
                    {
                        throw new Exception("Unexpected content");
                    }
                }
                else
                {
                    this.skipElement();
                }
            }
        }
    }

    /**
     * Consumes the rest of an element whose start tag was just read. It recurses for each nested
     * start tag, so it returns only after the matching end tag, and all text inside is dropped.
     */
    private void skipElement() throws IOException, XmlPullParserException
    {
        while (true)
        {
            int event = this.parser.next();
            if (event == 2)
            {
                this.skipElement();
            }
            else if (event == 3)
            {
                break;
            }
        }
    }

    // level: 0 = Body, 1 = ProbeMatches, 2 = ProbeMatch, 3 = Hello
    private void parseBody(byte level) throws Exception
    {
        while (true)
        {
            int event = this.parser.next();
            if (event != 2)
            {
                if (event != 4)
                {
                    if (event != 3)
                    {
                        throw new Exception("Malformed XML");
                    }
                    return;
                }
            }
            else
            {
                String name = this.parser.getName();
                String namespace = this.parser.getNamespace();
                int unhandled;
                // The labelled block sets unhandled to 0 only for a recognised discovery element
                // at the right level. Everything else, including elements from other namespaces,
                // falls through to skipElement, which keeps the parser aligned with the nesting.
                handled:
                {
                    byte nextLevel;
                    if (namespace.compareTo("http://schemas.xmlsoap.org/ws/2005/04/discovery") == 0)
                    {
                        if (level == 0)
                        {
                            if (name.compareTo("ProbeMatches") == 0)
                            {
                                nextLevel = 1;
                                this.parseBody(nextLevel);
                                unhandled = 0;
                                break handled;
                            }
                            if (name.compareTo("Hello") == 0)
                            {
                                // A Hello marks the result enabled before its children are read,
                                // while a ProbeMatches response leaves enabled unchanged.
                                this.result.enabled = true;
                                nextLevel = 3;
                                this.parseBody(nextLevel);
                                unhandled = 0;
                                break handled;
                            }
                        }
                        else if (level == 1)
                        {
                            if (name.compareTo("ProbeMatch") == 0)
                            {
                                nextLevel = 2;
                                this.parseBody(nextLevel);
                                unhandled = 0;
                                break handled;
                            }
                        }
                        else if (level == 2 || level == 3)
                        {
                            // Types must hold exactly one text event followed by its end tag, so
                            // an empty Types element throws. For example, Body, then ProbeMatches,
                            // then ProbeMatch, then Types reaches this point at level 2.
                            if (name.compareTo("Types") == 0)
                            {
                                if (this.parser.next() != 4)
                                {
                                    throw new Exception("Unexpected content");
                                }
                                String types = this.parser.getText();
                                if (types != null)
                                {
                                    this.parseTypes(types);
                                }
                                if (this.parser.next() != 3)
                                {
                                    throw new Exception("Unexpected content");
                                }
                                unhandled = 0;
                                break handled;
                            }
                        }
                    }
                    unhandled = 1;
                }
                if (unhandled != 0)
                {
                    this.skipElement();
                }
            }
        }
    }

    /**
     * Splits the Types text on single spaces and resolves each entry's prefix in the namespace
     * scope in force at the Types text, so declarations on Types or its ancestors apply. An entry
     * without a colon uses the default namespace, and an unbound prefix gives null and is passed
     * over. Example: with wprt bound to the print namespace, "wsdp:Device wprt:PrintDeviceType"
     * sets result.type to 1 at the second entry and stops.
     */
    private void parseTypes(String types)
    {
        String[] entries = types.split(" ");
        int length = entries.length;
        int index = 0;

        for (; index < length; index++)
        {
            String type = entries[index];
            // Because lastIndexOf is used, for "a:b:X" the prefix looked up is "a:b" and the local
            // name is "X".
            int separator = type.lastIndexOf(":");
            String namespace;
            if (separator == -1)
            {
                namespace = this.parser.getNamespace((String)null);
            }
            else
            {
                String prefix = type.substring(0, separator);
                int start = separator + 1;
                type = type.substring(start);
                namespace = this.parser.getNamespace(prefix);
            }
            if (namespace != null && type.compareTo(PRINT_DEVICE_TYPE) == 0 && namespace.compareTo("http://schemas.microsoft.com/windows/2006/08/wdp/print") == 0)
            {
                this.result.type = 1;
                break;
            }
        }

    }

    /**
     * Returns null if the stream could not be read, was not a SOAP 1.2 Envelope, or broke any rule
     * the parse methods check.
     */
    public TypedValue2 getResult()
    {
        return this.result;
    }
}
