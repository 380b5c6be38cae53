/*
 * SAX element handler that stores an element's text as bytes in the current context under the
 * element's name. The text is decoded from Base64 when xsi:type is xsd:base64Binary and taken as
 * UTF-8 bytes otherwise. The static helpers build indentation and strip whitespace between tags.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.xml.sax.Attributes;

public class BinaryAwareElement extends DirectoryXmlHandler {

    private boolean base64Encoded;

    public BinaryAwareElement(DirectoryXmlHandler parent) {
        super("value", parent);
    }

    public BinaryAwareElement(String name, DirectoryXmlHandler parent) {
        super(name, parent);
    }

    /**
     * Appends everything up to and including the first '>' (start is always 0 here), then recurses
     * on the trimmed rest. So "a<b>  <c>x" gives "a<b><c>", and trailing text with no '<' is not
     * appended.
     */
    public static void appendTrimmed(String value, StringBuffer sb) {
        int next = value.indexOf('<');
        if (next != -1) {
            int start = next > 0 ? 0 : next;
            int stop = value.indexOf('>');
            if (stop == -1) {
                sb.append(value.substring(start));
                return;
            }
            sb.append(value.substring(start, stop+1));
            appendTrimmed(value.substring(stop+1).trim(), sb);
        }
    }

    /**
     * Returns a newline plus four spaces per level; 2 gives a newline and eight spaces, and zero
     * or less gives the newline alone.
     */
    public static String indent(int indent) {
        String s = "\n";
        for (int i=0; i<indent; i++) {
            s = s + "    ";
        }
        return s;
    }

    @Override
    protected void readAttributes(Attributes attr) {
        // check for a binary attachment
        String value = attr.getValue("xsi:type");
        if (value != null && value.equals("xsd:base64Binary")) {
            this.base64Encoded = true;
        }
        else {
            this.base64Encoded = false;
        }
    }

    @Override
    protected void endElement() {
        try {
            String name = getName();
            String value = getValue();
            byte[] bin = this.base64Encoded ? Base64Codec.decode(value.getBytes("US-ASCII")) : value.getBytes("UTF-8");

            // place in current context
            currentContext().put(name, bin);
        }
        catch (UnsupportedEncodingException uee) {
            // ignore, UTF-8 should always be found
        }
    }

}
