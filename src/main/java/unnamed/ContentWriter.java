/*
 * The content types of a package opened for reading and writing: read from its
 * "[Content_Types].xml" (a type by file extension, and a type by part that overrides it), added
 * to as parts are created, and written back as the same XML when the package is saved. A subclass
 * puts that XML where the package's format wants it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public abstract class ContentWriter {
    protected final Document container;
    /** Content type by extension, without the dot. */
    private final TreeMap defaults = new TreeMap();
    /** Content type by part name. */
    private final TreeMap overrides = new TreeMap();

    public ContentWriter(InputStream in, Document container) throws InvalidFormatException {
        this.container = container;
        if (in != null) {
            Hashtable table = new Hashtable();
            try {
                XMLReader reader = XmlReaderFactory.createReader();
                reader.setContentHandler(new ContentTypesHandler(table));
                reader.parse(new InputSource(in));
            } catch (Exception e) {
                throw new InvalidFormatException("Can't read content types part: " + e.getMessage());
            }
            for (Iterator it = table.values().iterator(); it.hasNext(); ) {
                Relationship entry = (Relationship) it.next();
                // The handler tags an extension "E:" and a part name "P:", the slash cut off.
                String key = entry.getTarget().toString();
                String type = entry.getContentType().toString();
                if (key.startsWith("E:")) {
                    defaults.put(key.substring(2).toLowerCase(), type);
                } else {
                    overrides.put("/" + key.substring(2), type);
                }
            }
        }
    }

    /**
     * The part's own type, else the type of its extension; null when neither is known.
     */
    public String getContentType(PartName partName) {
        String name = partName.getName();
        String type = (String) overrides.get(name);
        if (type == null) {
            int dot = name.lastIndexOf('.');
            type = dot < 0 ? null : (String) defaults.get(name.substring(dot + 1).toLowerCase());
        }
        return type;
    }

    /**
     * A type by extension when the extension has none yet, else a type for the part alone.
     */
    public void addContentType(PartName partName, String contentType) {
        String name = partName.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? null : name.substring(dot + 1).toLowerCase();
        if (ext != null && !defaults.containsKey(ext)) {
            defaults.put(ext, contentType);
        } else if (!contentType.equals(getContentType(partName))) {
            overrides.put(name, contentType);
        }
    }

    public void saveTo(OutputStream out) throws IOException {
        StringBuffer sb = new StringBuffer();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
        sb.append("<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">");
        for (Iterator it = defaults.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            sb.append("<Default Extension=\"").append(e.getKey()).append("\" ContentType=\"")
                    .append(e.getValue()).append("\"/>");
        }
        for (Iterator it = overrides.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            sb.append("<Override PartName=\"").append(e.getKey()).append("\" ContentType=\"")
                    .append(e.getValue()).append("\"/>");
        }
        sb.append("</Types>");
        out.write(sb.toString().getBytes("UTF-8"));
    }

    public abstract boolean writeTo(OutputStream out);
}
