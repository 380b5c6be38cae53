package unnamed;

import java.io.IOException;
import java.net.URI;
import java.util.Hashtable;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class RelationshipMap extends ExtensionTable
{
	public RelationshipMap() {
		super();
	}

	public RelationshipMap(int initialCapacity) {
		super(initialCapacity);
	}

	public Relationship addEntry(Relationship relationship) {
		// Entries are keyed by id; a duplicate id replaces the earlier entry, which is returned.
		return (Relationship)super.put(relationship.getId(), relationship);
	}

	public void addEntry(String id, String type, URI target, Boolean external)  {
		this.addEntry(new Relationship(id, type, target, external));
	}

	public void parse(PackagePart part) throws IOException {
		XMLReader parser = XmlReaderFactory.createReader();
		// If no reader can be created, nothing is parsed and the map is left unchanged.
		if(parser != null)
		{
			ContentReader stream = new ContentReader(part);
			parser.setContentHandler(new RelationshipsHandler(part, this));
			try {
				// A SAXException from a malformed part is reported as an IOException.
				parser.parse(new InputSource(stream));
			}
			catch(SAXException saxe) {
				throw new IOException(saxe);
			}
		}
	}
}
