/*
 * Writes a package relationships XML part as raw bytes to the inherited output stream. Callers
 * must call writeRootStart, then writeRelationships, then writeRootEnd, because each writes only
 * its own fragment.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

class RelationshipWriter extends XmlWriter
{
	public RelationshipWriter(OutputStream outputStream) 
	{
		super(outputStream, null);
	}

	// This function actually performs the operation of writing the 
	// relationships to the outputstream
	public void writeRelationships(RelationshipMap collection, PartName src) throws IOException
	{
		//Base URI that internal targets are made relative to
		final URI resolvedPartUri = UriHelper.getBaseUri(src.getURI());
		
		//Write one Relationship element per relationship
		for (Relationship relation: (Iterable<Relationship>) collection.values()) {

			// Constructs the string buffer with ID,Type and its value 
			StringBuffer sb = new StringBuffer().
					append("<").append("Relationship").append(" ").
					append("Id").append("=\"").
					append(escapeXml(String.valueOf(relation.getId()))).append("\"").append(" ").
					append("Type").append("=\"").
					append(escapeXml(String.valueOf(relation.getType()))).
					append("\"");

			// External targets are written exactly as given. Internal targets are made relative to
			// the base URI of the source part, and only the path of the result is kept.
			// Either way the target, like the id and type, is escaped as an attribute value.
			final String targetUri;
			//Set the relationship target 
			if (!relation.isInternal()) {
				targetUri = relation.getTargetUri().toString();
			} else {
				URI resolvedUri = UriHelper.relativize(resolvedPartUri, relation.getTargetUri());
				targetUri = resolvedUri.getPath();
			}

			//Append the relation to stringbuffer
			sb.append(" ").append("Target").
			append("=\"").
			append(escapeXml(targetUri)).
			append("\"").
			append("/>");

			//Write to the output stream
			final byte[] xmlData = sb.toString().getBytes();
			out.write(xmlData, 0, xmlData.length);
		}
	}

	//write start of the xml tag
	public void writeRootStart() throws IOException {
		// Opens the root element with the relationships namespace, and writes no XML declaration.
		String textPart = new StringBuffer().
				append("<").
				append("Relationships").
				append(" ").
				append("xmlns").
				append("=\"").
				append("http://schemas.openxmlformats.org/package/2006/relationships").
				append("\"").
				append(">").toString();
		out.write(textPart.getBytes(), 0, textPart.length());
	}
	
	//write end of the xml tag
	public void writeRootEnd() throws IOException {
		String textPart = new StringBuffer().
				append("</").
				append("Relationships").append(">").toString();
		out.write(textPart.getBytes(), 0, textPart.length());
	}
}
