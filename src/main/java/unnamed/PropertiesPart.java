/*
 * The core-properties part of a package (docProps/core.xml): its properties by qualified name
 * (dc:title, cp:keywords, dcterms:created, ...), in the order they were set. Its contents are
 * the XML that CorePropertiesWriter makes of them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class PropertiesPart extends OpcPart {
    final Map<String, String> properties = new LinkedHashMap<String, String>();

    public PropertiesPart(Document container, PartName partName) throws InvalidFormatException {
        super(container, partName, "application/vnd.openxmlformats-package.core-properties+xml");
    }

    public void setProperty(String qualifiedName, String value) {
        if (value == null) {
            properties.remove(qualifiedName);
        } else {
            properties.put(qualifiedName, value);
        }
    }

    @Override
    protected InputStream openInputStream() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        save(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    protected OutputStream openOutputStream() {
        return getOutputStream();
    }

    @Override
    public void close() {
    }

    @Override
    public boolean save(OutputStream stream) {
        try {
            return new CorePropertiesWriter().export(this, stream);
        } catch (ExportException e) {
            Log.logThrowable(e);
            return false;
        }
    }
}
