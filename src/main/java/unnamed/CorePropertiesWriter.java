/*
 * Exports a properties part as XML. A PropertiesXmlWriter writes the header, the standard
 * properties, the extra properties and the closing tags, in that order.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class CorePropertiesWriter implements Exporter {

    /**
     * Write the part to the specified stream.
     */
    private void writePart(OpcPart part, OutputStream output) throws ExportException {

        try {
            PropertiesXmlWriter writer = new PropertiesXmlWriter(this, part, output);

            // write the header.
            writer.writeHeader();
            // write the properties
            writer.writeProperties();
            writer.writeExtraProperties();
            writer.writeClosingTags();
        } catch (IOException io) {
            // The IOException is logged and reported as an ExportException, so export does not
            // return true after a failed write.
            Log.logThrowable(io);
            throw new ExportException(io.getMessage());
        }
    }

    @Override
    public boolean export(OpcPart part, OutputStream outputStream) throws ExportException {
        // check it is the correct part.
        if (!(part instanceof PropertiesPart)) {
            // Any other part type is rejected before anything is written to the stream.
            throw new IllegalArgumentException("'part' must be a PackagePropertiesPart instance.");
        }

        // write the part to the stream
        this.writePart(part, outputStream);

        return true;
    }
}
