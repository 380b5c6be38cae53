/*
 * Serialises a tree of XmlNode objects to an OutputStream as UTF-8 XML text. writeElement walks
 * the tree depth-first, writing a start tag, the node's data, each child and then the end tag.
 * writeStartTag and writeEndTag resolve a namespace prefix first from the writer-wide namespaces
 * map and then from the properties maps of the node and its ancestors. Every string passes through
 * write, which encodes with one shared CharsetEncoder, so an instance must not be used from
 * several threads at once. writeHeader is a separate call and must come first if a declaration is
 * wanted.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class XmlWriter2 {
    protected OutputStream output;
    /**
     * Maps namespace URI to prefix; when null, element prefixes come only from node properties and
     * attributes get no prefix.
     */
    protected HashMap namespaces;
    /**
     * Reused by every write call; the convenience encode method resets it each time, so no state
     * carries over between strings.
     */
    protected CharsetEncoder encoder;

    public XmlWriter2(OutputStream os, HashMap namespaces) {
        this.output = os;
        this.namespaces = namespaces;
        encoder = Charset.forName("UTF8").newEncoder(); //$NON-NLS-1$
    }

    /**
     * Escapes the five XML special characters and drops every char below a space, including tab,
     * CR and LF. For example "a<b\n" becomes "a&lt;b". Throws NullPointerException on null input.
     */
    public final static String escapeText(String s) {
        StringBuffer stringbuffer = new StringBuffer();
        for(int counter = 0; counter < s.length(); counter++) {
            char c = s.charAt(counter);
            switch(c) {
                case '<':
                    stringbuffer.append("&lt;");
                    break;
                case '>':
                    stringbuffer.append("&gt;");
                    break;
                case '"':
                    stringbuffer.append("&quot;");
                    break;
                case '\'':
                    stringbuffer.append("&apos;");
                    break;
                case '&':
                    stringbuffer.append("&amp;");
                    break;
                default:
                    // control characters are dropped
                    boolean validChar = (c >= ' ');
                    if(validChar) {
                        stringbuffer.append(c);
                    }
            }
        }

        return stringbuffer.toString();
    }

    /**
     * Walks up the parent chain, checking each node's properties map (URI to prefix) until one has
     * an entry. Example: a child with no properties under a parent mapping U to "w" yields "w"; if
     * no ancestor maps U, the result is null.
     */
    private String findPrefix(XmlNode xmlnode, String uri) {
        String prefix = null;
        if(xmlnode.properties != null)
            prefix = (String)xmlnode.properties.get(uri);
        if((prefix == null) && (xmlnode.parent != null))
            prefix = findPrefix(xmlnode.parent, uri);
        return prefix;
    }

    /**
     * Returns null for a null map, an empty string for an empty map, and otherwise one '
     * xmlns:prefix="uri"' per entry in HashMap iteration order, with neither part escaped.
     */
    public final static String buildNamespaceDecls(HashMap hashmap) {
        StringBuilder stringBuilder = null;
        if(hashmap != null) {
            stringBuilder = new StringBuilder();
            Iterator iterator = hashmap.keySet().iterator();
            while(iterator.hasNext()) {
                String uri = (String) iterator.next();
                String prefix = (String) hashmap.get(uri);
                stringBuilder.append(" ");
                stringBuilder.append("xmlns");
                stringBuilder.append(":");
                stringBuilder.append(prefix);
                stringBuilder.append("=");
                stringBuilder.append("\"");
                stringBuilder.append(uri);
                stringBuilder.append("\"");
            }
        }

        return stringBuilder == null ? null : stringBuilder.toString();
    }

    /**
     * The writer-wide map wins over the node's own declarations, and a node whose namespaceUri is
     * null gets no prefix at all.
     */
    private String resolvePrefix(XmlNode xmlnode) {
        String prefix = null;
        if(xmlnode.namespaceUri != null) {
            if(namespaces != null)
                prefix = (String)namespaces.get(xmlnode.namespaceUri);
            if(prefix == null)
                prefix = findPrefix(xmlnode, xmlnode.namespaceUri);
        }
        return prefix;
    }

    /**
     * When empty is true the tag is closed as empty ("/>"), so the caller must not write an end
     * tag.
     */
    public void writeStartTag(XmlNode xmlnode, boolean empty) throws IOException {
        String name = xmlnode.name;
        Vector vector = xmlnode.attributes;
        String prefix = resolvePrefix(xmlnode);
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("<");
        appendPrefix(stringbuffer, prefix);
        stringbuffer.append(name);
        // properties is non-null here, so buildNamespaceDecls never returns null and no "null"
        // text can be appended.
        if(xmlnode.properties != null)
            stringbuffer.append(buildNamespaceDecls(xmlnode.properties));
        if(vector != null) {
            int i = vector.size();
            if(i > 0) {
                for(int j = 0; j < i; j++) {
                    AttributeParser attributeparser = (AttributeParser) vector.get(j);
                    // Attributes with a null name or value are skipped entirely rather than
                    // written empty.
                    if(attributeparser.name == null || attributeparser.value == null)
                        continue;
                    String attributePrefix = null;
                    // Attribute prefixes come only from the writer-wide map, not from the node and
                    // ancestor properties that resolvePrefix also searches.
                    if((namespaces != null) && (attributeparser.namespaceUri != null))
                        attributePrefix = (String)namespaces.get(attributeparser.namespaceUri);
                    stringbuffer.append(" ");
                    appendPrefix(stringbuffer, attributePrefix);
                    stringbuffer.append(attributeparser.name);
                    stringbuffer.append("=\"");
                    // escapeText also strips tab, CR and LF from attribute values.
                    stringbuffer.append(escapeText(attributeparser.value));
                    stringbuffer.append("\"");
                }

            }
        }
        if(empty)
            stringbuffer.append("/>");
        else
            stringbuffer.append(">");
        write(stringbuffer.toString());
    }

    public void writeEndTag(XmlNode xmlnode) throws IOException {
        // Resolves the prefix the same way as writeStartTag, so the end tag matches the start tag
        // as long as neither map changes in between.
        String prefix = resolvePrefix(xmlnode);
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("</");
        appendPrefix(stringbuffer, prefix);
        write(stringbuffer.append(xmlnode.name).append(">").toString());
    }

    public void appendPrefix(StringBuffer stringbuffer, String prefix) {
        if(prefix != null) {
            stringbuffer.append(prefix);
            stringbuffer.append(":");
        }
    }

    public void writeElement(XmlNode xmlnode) throws IOException {
        // an element without children and data is written as an empty tag
        boolean flag = ((xmlnode.childNodes == null) || (xmlnode.childNodes.size() <= 0)) && (xmlnode.data == null);
        // The same flag decides at the end whether writeEndTag runs, which keeps start and end
        // tags paired.
        writeStartTag(xmlnode, flag);
        // String data is written without escapeText, so it must already be valid XML content; data
        // of any other type than String or InputStream writes nothing yet still gets a start and
        // end tag.
        if(xmlnode.data != null)
            if((xmlnode.data instanceof String))
                write((String)xmlnode.data);
            else if((xmlnode.data instanceof InputStream)) {
                InputStream inputstream = (InputStream)xmlnode.data;
                byte abyte0[] = new byte[8192];
                // Copies the stream raw in 8192-byte chunks until read returns -1, skipping
                // zero-length reads; the bytes bypass the encoder, so the stream must already hold
                // UTF-8 text.
                int i = inputstream.read(abyte0);
                while (i >= 0) {
                    if(i > 0)
                        output.write(abyte0, 0, i);
                    i = inputstream.read(abyte0);
                }
            }
        if((xmlnode.childNodes != null) && (xmlnode.childNodes.size() > 0)) {
            XmlNode xmlnode2;
            // The loop's update clause writes each child right after it is fetched, so children
            // appear recursively in iterator order.
            for(Iterator iterator = xmlnode.childNodes.iterator(); iterator.hasNext(); writeElement(xmlnode2))
                xmlnode2 = (XmlNode) iterator.next();

        }
        if(!flag)
            writeEndTag(xmlnode);
    }

    public final void write(String s) throws IOException {
        CharBuffer charBuffer = CharBuffer.wrap(s);
        // encode allocates a new buffer for the whole string and reports an unpaired surrogate as
        // a CharacterCodingException, which is an IOException.
        ByteBuffer byteBuffer = encoder.encode(charBuffer);
        // The backing array can be longer than the encoded data, so only bytes up to limit are
        // written.
        int i = byteBuffer.limit();
        byte[] byte0 = byteBuffer.array();
        if(byte0 != null)
            output.write(byte0, 0, i);
    }

    public void writeHeader() throws IOException {
        // Writes the declaration with no trailing line break; the encoder always produces UTF-8,
        // so the declared encoding matches the bytes.
        write("<?xml" + //$NON-NLS-1$
                " version=" + //$NON-NLS-1$
                "\"1.0\"" + //$NON-NLS-1$
                " encoding=" + //$NON-NLS-1$
                "\"UTF-8\"" + //$NON-NLS-1$
                " " + //$NON-NLS-1$
                "standalone=" + //$NON-NLS-1$
                "\"yes\"" + //$NON-NLS-1$
                "?>"); //$NON-NLS-1$
    }
}
