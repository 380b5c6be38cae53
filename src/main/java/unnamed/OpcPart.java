/*
 * One part of a package opened for reading and writing (Document): its name, its content type,
 * its relationships (read once from its relationships part, or added), and its contents, read from
 * the package until new contents are written through getOutputStream; these are kept in memory
 * until the package is saved.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public abstract class OpcPart {
    protected final Document container;
    private final PartName partName;
    private final String contentType;
    private RelationshipMap relationships;
    private byte[] written;

    protected OpcPart(Document container, PartName partName, String contentType)
            throws InvalidFormatException {
        this.container = container;
        this.partName = partName;
        this.contentType = contentType;
    }

    public PartName getPartName() {
        return partName;
    }

    public String getContentType() {
        return contentType;
    }

    public Document getPackage() {
        return container;
    }

    public InputStream getInputStream() throws IOException {
        return written != null ? new ByteArrayInputStream(written) : openInputStream();
    }

    /**
     * New contents of the part, taken when the stream is closed.
     */
    public OutputStream getOutputStream() {
        return new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                written = toByteArray();
            }
        };
    }

    /**
     * The relationships of this part; empty when it has none.
     */
    public RelationshipMap getRelationships() {
        if (relationships == null) {
            relationships = new RelationshipMap();
            OpcPart rels = container == null ? null
                    : container.getPart(PartConstants.getRelationshipsPartName(partName));
            if (rels != null) {
                XMLReader reader = XmlReaderFactory.createReader();
                if (reader != null) {
                    try {
                        InputStream in = rels.getInputStream();
                        try {
                            // Without a part the handler keeps the targets as written, relative to
                            // this part's folder.
                            reader.setContentHandler(new RelationshipsHandler(null, relationships));
                            reader.parse(new InputSource(in));
                        } finally {
                            in.close();
                        }
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                }
            }
        }
        return relationships;
    }

    public RelationshipMap getRelations() {
        return getRelationships();
    }

    public boolean hasRelationships() {
        return !getRelationships().isEmpty();
    }

    /**
     * Adds a relationship from this part; a null id gets the first free "rIdN".
     */
    public Relationship addRelationship(URI target, LinkType mode, String type, String id) {
        RelationshipMap map = getRelationships();
        if (id == null) {
            int n = map.size() + 1;
            while (map.containsKey(new IdentifiedItem("rId" + n))) {
                n++;
            }
            id = "rId" + n;
        }
        Relationship relationship = new Relationship(id, type, target, Boolean.valueOf(mode != LinkType.EXTERNAL));
        map.addEntry(relationship);
        return relationship;
    }

    protected abstract InputStream openInputStream() throws IOException;

    protected abstract OutputStream openOutputStream();

    public abstract void close();

    public abstract boolean save(OutputStream stream) throws WriteException;
}
