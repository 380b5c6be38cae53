/*
 * Writes the main WordprocessingML document XML as a stream of start and end tags, and the caller
 * decides the nesting. A caller opens the document and then the body, writes each paragraph with
 * writeParagraph and its runs with writeRun, closes it with endParagraph, adds section properties,
 * and then closes the body and the document; headers and footers use their own root element. Start
 * and end calls must pair up in that order, because nothing here tracks which elements are open.
 * Write errors are logged and not passed on, so a failed write leaves the output cut short without
 * telling the caller.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class DocxWriter extends XmlWriter {

    public DocxWriter(OutputStream os, HashMap namespaces) {
        super(os, namespaces);
    }

    /**
     * Writes nothing, not even the wrapper element, when the list is null or empty, so empty pPr,
     * rPr, sectPr or drawing elements are never written.
     */
    private void writeChildren(XmlNode parent, Vector children) throws IOException {
        if (children == null || children.size() <= 0)
            return;
        writeStartTag(parent, false);
        Iterator it = children.iterator();
        while (it.hasNext()) {
            XmlNode node = (XmlNode) it.next();
            writeElement(node);
        }
        writeEndTag(parent);
    }

    /**
     * Built by hand because writeParagraph leaves the p element open; it uses the prefix mapped to
     * the main namespace.
     */
    public void endParagraph() {
        StringBuffer buf = new StringBuffer();
        String prefix = (String) namespaces.get("http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        buf.append("</");
        appendPrefix(buf, prefix);
        buf.append("p>");

        try {
            write(buf.toString());
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    public void startDocument() {
        try {
            XmlNode node = new XmlNode(null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "document", null);
            // Only the root elements (document, hdr and ftr) carry the namespace map as extras;
            // inner elements are written with none.
            node.properties = namespaces;
            writeStartTag(node, false);
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    public void endDocument() {
        try {
            // A new node with the same namespace and name is enough to close the element opened by
            // startDocument.
            writeEndTag(new XmlNode(null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "document", null));
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    public void startBody() {
        try {
            writeStartTag(new XmlNode(null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "body", null), false);
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    public void endBody() {
        try {
            writeEndTag(new XmlNode(null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "body", null));
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    public void startHeaderFooter(boolean is_header) {
        try {
            XmlNode node = new XmlNode(null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", is_header ? "hdr" : "ftr", null);
            node.properties = namespaces;
            writeStartTag(node, false);
        } catch (IOException e) {
            Log.logThrowable(e);
        }

    }

    public void endHeaderFooter(boolean is_header) {
        try {
            writeEndTag(new XmlNode(null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", is_header ? "hdr" : "ftr", null));
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    public void writeSectionProperties(RelationshipTable nodes) {
        try {
            writeChildren(new XmlNode(null, nodes.namespace, "sectPr", null), nodes.elements);
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    /**
     * Leaves p open after its properties so that runs can follow; endParagraph closes it.
     */
    public void writeParagraph(NamedVectorHolder paragraph) {
        try {
            writeStartTag(new XmlNode(null, paragraph.name, "p", null), false);
            writeChildren(new XmlNode(null, paragraph.name, "pPr", null), paragraph.values);
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    /**
     * A run is written only if it has text, alternate text, a drawing, a break or a tab; otherwise
     * nothing at all is output.
     */
    public void writeRun(ExportOptions result) {
        if (result.description != null
                || result.text != null
                || result.rows != null
                || result.count != 0
                || result.enabled) {
            try {
                XmlNode node = new XmlNode(null, result.title, "r", null);
                writeStartTag(node, false);
                writeChildren(new XmlNode(null, result.title, "rPr", null), result.columns);
                String prefix = (String) namespaces.get("http://schemas.openxmlformats.org/wordprocessingml/2006/main");
                // breakType 2 adds a type attribute with the value page; any other nonzero value
                // writes a bare br, so breakType 1 gives just the br element.
                if (result.count != 0) {
                    StringBuffer buf = new StringBuffer();
                    buf.append("<");
                    appendPrefix(buf, prefix);
                    buf.append("br");
                    if (result.count == 2) {
                        buf.append(" ");
                        appendPrefix(buf, prefix);
                        buf.append("type");
                        buf.append("=\"");
                        buf.append("page");
                        buf.append("\"");
                    }
                    buf.append("/>");
                    write(buf.toString());
                }
                if (result.enabled) {
                    StringBuffer buf = new StringBuffer();
                    buf.append("<");
                    appendPrefix(buf, prefix);
                    buf.append("tab").append("/>");
                    write(buf.toString());
                }
                // text takes priority over altText, and a drawing is written only when the run has
                // neither; inside the run the order is break, tab, then text or drawing.
                if (result.text != null || result.description != null) {
                    StringBuffer buf = new StringBuffer();
                    buf.append("<");
                    appendPrefix(buf, prefix);
                    buf.append("t");
                    // xml:space set to preserve keeps leading and trailing spaces in the text.
                    buf.append(" " + "xml:space" + "=\"preserve\"");
                    buf.append(">");
                    if (result.text != null)
                        buf.append(escapeXml(result.text));
                    else if (result.description != null)
                        buf.append(escapeXml(result.description));
                    buf.append("</");
                    appendPrefix(buf, prefix);
                    buf.append("t").append(">");
                    write(buf.toString());
                }
                else if (result.rows != null) {
                    writeChildren(new XmlNode(null, result.title, "drawing", null), result.rows);
                }
                writeEndTag(node);
            } catch (IOException e) {
                Log.logThrowable(e);
            }
        }
    }
}
