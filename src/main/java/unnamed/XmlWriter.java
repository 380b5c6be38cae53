/*
 * Serializes a tree of XmlNode objects as UTF-8 XML onto an OutputStream. writeElement recurses
 * depth-first: it writes the start tag, then the node's text or raw stream data, then each child,
 * and finally the end tag. An element's prefix is looked up from node.namespaceUri, first in the
 * namespace map given to the constructor and then up the parent chain through each node's
 * properties map. All markup goes through write, which transcodes with one shared encoder, and
 * writeHeader only yields a valid document if it is called before any element is written.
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
import java.util.Vector;

public class XmlWriter 
{
	/**
	 * Destination for every byte; it is neither flushed nor closed by this class.
	 */
	protected OutputStream out;
	/**
	 * Maps node.namespaceUri or attribute namespaceUri keys to prefix text; may be null, and every
	 * lookup checks for that.
	 */
	protected HashMap namespaces;
	/**
	 * One encoder is reused by every write call, and a CharsetEncoder is not thread-safe, so a
	 * writer should be driven from one thread at a time.
	 */
	protected CharsetEncoder encoder;

	public XmlWriter(OutputStream os, HashMap nsDefs)
	{
		out = os;
		namespaces = nsDefs;
		encoder = Charset.forName("UTF8").newEncoder();

	}
	
	/**
	 * Replaces the five XML special characters with entities and silently drops every char below
	 * 0x20, including tab, newline and carriage return; for example "a<b" followed by a newline
	 * becomes "a&lt;b".
	 */
	public static final String escapeXml(String s)
	{
		StringBuffer buf = new StringBuffer();
		char c;
		
		for(int i=0;i<s.length();i++)
		{
			c = s.charAt(i);
			switch(c)
			{
			case '&':
				buf.append("&amp;");
				break;
			case '<':
				buf.append("&lt;");
				break;
			case '>':
				buf.append("&gt;");
				break;
			case '"':
				buf.append("&quot;");
				break;
			case '\'':
				buf.append("&apos;");
				break;
			default:
				if(c < 0x20)
				{
					// control characters are dropped
					continue;
				}
				buf.append(c);
				break;
			}
		}
		return(buf.toString());
	}
	
	/**
	 * Walks from node toward the root and returns the first properties entry found for the key, so
	 * the nearest ancestor wins; returns null when no node on the chain has one.
	 */
	private String lookupPrefix(XmlNode node, String prefix)
	{
		String result=null;
		if(node.properties != null)
			result = (String)node.properties.get(prefix);
		
		if(result == null && node.parent != null)
			return(lookupPrefix(node.parent, prefix));
		
		return(result);
	}
	
	/**
	 * Emits one xmlns:prefix="uri" pair per entry, treating keys as URIs and values as prefixes,
	 * in HashMap iteration order; a null map gives null and an empty map gives "".
	 */
	public static final String namespaceDeclarations(HashMap nsExtras)
	{
		String result = null;
		if(nsExtras != null)
		{
			StringBuilder sb = new StringBuilder();
			String uri;
			String qname;
			for(Object uriObj:nsExtras.keySet())
			{
				uri = (String) uriObj;
				qname = (String) nsExtras.get(uri);
				
				sb.append(" ");
				sb.append("xmlns");
				sb.append(":");
				sb.append(qname);
				sb.append("=\"");
				sb.append(uri);
				sb.append("\"");
			}
			result = sb.toString();
		}
		return(result);
	}
	
	/**
	 * Returns null when node.namespaceUri is null; otherwise the constructor's map takes precedence
	 * over any ancestor properties entry.
	 */
	private String resolvePrefix(XmlNode node)
	{
		String myNamespace = null;
		if(node.namespaceUri != null)
		{
			if(namespaces != null)
				myNamespace = (String)namespaces.get(node.namespaceUri);
			
			if(myNamespace == null)
				myNamespace = lookupPrefix(node, node.namespaceUri);
		}
		
		return myNamespace;
	}
	
	/**
	 * Element and attribute names are written unescaped; only attribute values pass through
	 * escapeXml.
	 */
	public void writeStartTag(XmlNode node, boolean empty) throws IOException
	{
		String key;
		String attrPrefix;
		String myNamespace;


		key = node.name;
		Vector attribs = node.attributes;

		myNamespace = resolvePrefix(node);

		StringBuffer buf = new StringBuffer();
		buf.append("<");
		appendPrefix(buf, myNamespace);
		buf.append(key);

		
		// this tag's namespace declarations come before the attributes
		if(node.properties != null)
		{
			buf.append(namespaceDeclarations(node.properties));
		}
		
		// now write out XML attributes:
		if(attribs != null)
		{
			int attribSize = attribs.size();
			if(attribSize > 0)
			{
				AttributeParser attrib;
				
				for(int i=0; i < attribSize;i++)
				{
					attrib = (AttributeParser) attribs.get(i);
					// Attributes with a null name or value are skipped entirely rather than
					// written as empty.
					if(attrib.name != null && attrib.value != null)
					{
						attrPrefix = null;
						// Attribute prefixes come only from the constructor's map by uri, never
						// from ancestor properties; a null uri or a missing entry leaves the
						// attribute unprefixed.
						if(namespaces != null)
						{
                            if (attrib.namespaceUri != null) 
							    attrPrefix = (String)namespaces.get(attrib.namespaceUri);
						}
						
						buf.append(" ");
						appendPrefix(buf, attrPrefix);
						buf.append(attrib.name);
						buf.append("=\"");
						buf.append(escapeXml(attrib.value));
						buf.append("\"");
					}
				}
			}
		}
		// A self-closed tag must not be followed by writeEndTag; writeElement relies on this
		// through its empty flag.
		if(empty)
			buf.append("/>");
		else
			buf.append(">");

		this.write(buf.toString());
	}
	
	/**
	 * Resolves the prefix the same way writeStartTag does, so the closing name matches the opening
	 * one as long as the map and properties are unchanged in between.
	 */
	public void writeEndTag(XmlNode node) throws IOException
	{
		String myNamespace;

		myNamespace = resolvePrefix(node);
		StringBuffer buf = new StringBuffer();
		buf.append("</");
		appendPrefix(buf, myNamespace);
		buf.append(node.name);
		buf.append(">");
		this.write(buf.toString());		
	}
	
	public void appendPrefix(StringBuffer buf, String prefix)
	{
		if(prefix != null)
		{
			buf.append(prefix);
			buf.append(":");
		}
	}
	
	public void writeElement(XmlNode node) throws IOException
	{
		// A node counts as empty only when it has no children and no data; such a node is
		// self-closed and gets no end tag.
		boolean empty = (node.childNodes == null || node.childNodes.size()<=0) &&
		 node.data == null; 

		this.writeStartTag(node, empty);
		
		if(node.data != null)
		{
			if(node.data instanceof String)
			{
				// String data is written as is, without escapeXml, so the caller must supply
				// already-escaped text.
				this.write((String)node.data);
			}
			else if(node.data instanceof InputStream)
			{
				// Stream data is copied raw in 8192-byte chunks until read returns -1, bypassing
				// the encoder; the stream is left open.
				InputStream in2 = (InputStream)node.data;
				byte buff[] = new byte[8192];
				int bytesRead = in2.read(buff);
				while(bytesRead >= 0)
				{
					if(bytesRead > 0)
					{
						out.write(buff, 0, bytesRead);
					}
					bytesRead = in2.read(buff);
				}
			}
		}
		
		if(node.childNodes != null && node.childNodes.size() > 0)
		{
			for(XmlNode c : (Vector<XmlNode>)(node.childNodes))
				this.writeElement(c);
		}
		
		if(!empty)
			this.writeEndTag(node);


	}
	
	/**
	 * encode returns a fresh heap buffer starting at 0 whose backing array may be longer than its
	 * content, so only the first limit() bytes are written; text the encoder cannot map raises a
	 * CharacterCodingException.
	 */
	public final void write(String s) throws IOException
	{
		// transcode the text to UTF-8:
		CharsetEncoder encoder = this.encoder;
		ByteBuffer byteBuf = encoder.encode(CharBuffer.wrap(s));
		int bufLen = byteBuf.limit();
		byte[] bytes = byteBuf.array();
		if(bytes != null)
			out.write(bytes, 0, bufLen);
	}
	
	public void writeHeader() throws IOException
	{
		// Declares UTF-8, which matches what write produces.
		this.write("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
	}
}
