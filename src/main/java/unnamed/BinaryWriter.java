/*
 * Writes a WordprocessingML document as XML, building tag nodes in the main namespace and handing
 * them to the inherited start, end and element writers. Start and end methods come in pairs, and
 * writeParagraph leaves its p element open until writeParagraphEnd, so callers must nest calls as
 * document, body, paragraphs with their runs, then close in reverse. The namespaces map is shared
 * state: root elements carry it as properties, and its entry under the main namespace URI supplies
 * the prefix for hand-built tags. Each public method logs an IOException through Log2 and swallows
 * it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class BinaryWriter extends XmlWriter2
{
    public BinaryWriter(OutputStream out, HashMap namespaces)
    {
        super(out, namespaces);
    }
    
    /**
     * Emits nothing, not even an empty wrapper tag, when the list is null or empty; otherwise
     * writes each XmlNode child between the tag's start and end.
     */
    private void writeChildren(XmlNode tag, Vector children)
        throws IOException
    {
        if ((children != null) && (children.size() > 0))
        {
            writeStartTag(tag, false);
            Iterator it = children.iterator();
            while (it.hasNext())
            {
                XmlNode child = (XmlNode) it.next();
                writeElement(child);
            }
            writeEndTag(tag);
        }
    }
    
    public void writeHeaderOrFooterStart(boolean header)
    {
        try
        {
            XmlNode doc = new XmlNode(
            null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", (header ? "hdr" : "ftr"),
            null);
            // The root carries the shared namespaces map as properties, as the document root does.
            doc.properties = namespaces;
            writeStartTag(doc, false);
        }
        catch (IOException e)
        {
            Log2.logException(e);
        }
    }
    
    public void writeHeaderOrFooterEnd(boolean header)
    {
        try
        {
            // Must get the same header flag as the matching start call, or the end tag names the
            // other element.
            XmlNode doc = new XmlNode(
            null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", (header ? "hdr" : "ftr"),
            null);
            writeEndTag(doc);
        }
        catch (IOException e)
        {
            Log2.logException(e);
        }
    }
    
    public void writeSectPr(SectionSetup pageSetup)
    {
        try
        {
            // The section's name serves as the namespace of sectPr; an empty sectionList drops
            // sectPr entirely.
            writeChildren(new XmlNode(
            null, pageSetup.name, "sectPr", null), pageSetup.sectionList);
        }
        catch (IOException e)
        {
            Log2.logException(e);
        }
    }
    
    public void writeParagraph(NamedList model)
    {
        try
        {
            // Opens p without closing it; runs follow, and writeParagraphEnd closes it. pPr is
            // skipped when items is empty.
            writeStartTag(new XmlNode(null, model.name, "p", null), false);
            writeChildren(new XmlNode(null, model.name, "pPr", null), model.items);
        }
        catch (IOException e)
        {
            Log2.logException(e);
        }
    }
    
    public void writeRun(ExportOptions model)
    {
        // A run with no text, description, drawing rows, break or tab writes nothing at all, not
        // even an empty r element.
        if ((model.description == null) && (model.text == null) && (model.rows == null)
            && (model.count == 0) && (!model.enabled))
        {
            return;
        }
        
        try
        {
            XmlNode tag = new XmlNode(null, model.title, "r", null);
            writeStartTag(tag, false);
            writeChildren(new XmlNode(null, model.title, "rPr", null), model.columns);
            
            // Prefix for the hand-built elements below, looked up by the main namespace URI.
            String wp = (String) namespaces.get("http://schemas.openxmlformats.org/wordprocessingml/2006/main");
            
            if (model.count != 0)
            {
                StringBuffer sb = new StringBuffer();
                sb.append("<");
                appendPrefix(sb, wp);
                sb.append("br");
                // A count of 2 adds a page type attribute, giving a page break; any other non-zero
                // count writes a plain br.
                if (model.count == 2)
                {
                    sb.append(" ");
                    appendPrefix(sb, wp);
                    sb.append("type").append("=\"")
                        .append("page").append("\"");
                }
                write(sb.append("/>").toString());
            }
            
            if (model.enabled)
            {
                StringBuffer sb = new StringBuffer();
                sb.append("<");
                appendPrefix(sb, wp);
                write(sb.append("tab").append("/>").toString());
            }
            
            // Text wins over description when both are set; xml:space preserve keeps leading and
            // trailing spaces, and both are escaped.
            if ((model.text != null) || (model.description != null))
            {
                StringBuffer sb = new StringBuffer();
                sb.append("<");
                appendPrefix(sb, wp);
                sb.append("t").append(" xml:space=\"preserve\">");
                if (model.text != null)
                {
                    sb.append(escapeText(model.text));
                }
                else if (model.description != null)
                {
                    sb.append(escapeText(model.description));
                }
                sb.append("</");
                appendPrefix(sb, wp);
                write(sb.append("t").append(">").toString());
            }
            else if (model.rows != null)
            {
                writeChildren(new XmlNode(
                null, model.title, "drawing", null), model.rows);
            }
            
            writeEndTag(tag);
        }
        catch (IOException e)
        {
            Log2.logException(e);
        }
    }
    
    public void writeParagraphEnd()
    {
        // Builds the p end tag by hand with the same prefix lookup as writeRun, closing the
        // element writeParagraph left open.
        StringBuffer sb = new StringBuffer();
        String wp = (String) namespaces.get("http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        sb.append("</");
        appendPrefix(sb, wp);
        sb.append("p>");
        try
        {
            write(sb.toString());
        }
        catch (IOException e)
        {
            Log2.logException(e);
        }
    }
    
    public void writeDocumentStart()
    {
        try
        {
            XmlNode doc = new XmlNode(
            null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "document",
            null);
            doc.properties = namespaces;
            writeStartTag(doc, false);
        }
        catch (IOException e)
        {
            Log2.logException(e);
        }
    }
    
    public void writeDocumentEnd()
    {
        try
        {
            XmlNode doc = new XmlNode(
            null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "document",
            null);
            writeEndTag(doc);
        }
        catch (IOException e)
        {
            Log2.logException(e);
        }
    }
    
    public void writeBodyStart()
    {
        try
        {
            writeStartTag(new XmlNode(
            null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "body", null), false);
        }
        catch (IOException e)
        {
            Log2.logException(e);
        }
    }
    
    public void writeBodyEnd()
    {
        try
        {
            writeEndTag(new XmlNode(
            null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "body", null));
        }
        catch (IOException e)
        {
            Log2.logException(e);
        }
    }
}
