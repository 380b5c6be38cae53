/*
 * Writes the package's content-types XML to the wrapped stream. Callers must call writeTypesStart,
 * then writeEntries, then writeTypesEnd, because each writes only its own fragment. writeEntries
 * emits one Default element per extension, then one Override element per part, both taken from the
 * owning package's maps.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

class ContentTypesWriter extends XmlWriter {
    final OpcPackage ownerPackage;

    ContentTypesWriter(OpcPackage pkg, OutputStream out) {
        super(out, null);
        this.ownerPackage = pkg;
    }

    /**
     * The key's getName() becomes PartName and the value becomes ContentType.
     */
    private void writeOverride(Map.Entry<PartName, String> entry) throws IOException {
        final String str =
                "<" + "Override"
                + " " + "PartName"
                + "=\"" + entry.getKey().getName() + "\""
                + " " + "ContentType"
                + "=\"" + entry.getValue() + "\"" + "/>";
        final byte[] bytes = str.getBytes();
        out.write(bytes, 0, bytes.length);
    }

    private void writeDefault(Map.Entry<String, String> entry) throws IOException {
        final String str =
                "<" + "Default"
                + " " + "Extension"
                + "=\"" + entry.getKey() + "\""
                + " " + "ContentType"
                + "=\"" + entry.getValue() + "\"" + "/>";
        final byte[] bytes = str.getBytes();
        out.write(bytes, 0, bytes.length);
    }

    public void writeTypesStart() throws IOException {
        final String str =
                "<" + "Types"
                + " " + "xmlns"
                + "=\"" + "http://schemas.openxmlformats.org/package/2006/content-types" + "\""
                + ">";
        out.write(str.getBytes(), 0, str.length());
    }

    public void writeEntries() throws IOException {
        // defaultTypes is iterated without a null check, so it must exist; defaults always come
        // before overrides.
        for (Map.Entry<String, String> entry : ownerPackage.defaultTypes.entrySet()) {
            writeDefault(entry);
        }
        // overrideTypes may be null, in which case no Override elements are written.
        if (ownerPackage.overrideTypes != null) {
            for (Map.Entry<PartName, String> entry : ownerPackage.overrideTypes.entrySet()) {
                writeOverride(entry);
            }
        }
    }

    public void writeTypesEnd() throws IOException {
        final String str = "</" + "Types" + ">";
        out.write(str.getBytes(), 0, str.length());
    }

}
