/*
 * Writes the XML of a core-properties part: the declaration and the cp:coreProperties root with
 * its namespaces, the properties of the core-properties schema in the schema's order, the part's
 * other properties as they were set, and the closing tag. Dates (dcterms:) carry the W3CDTF type.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class PropertiesXmlWriter {
    private static final List<String> STANDARD = Arrays.asList("cp:category", "cp:contentStatus",
            "cp:contentType", "dcterms:created", "dc:creator", "dc:description", "dc:identifier",
            "cp:keywords", "dc:language", "cp:lastModifiedBy", "cp:lastPrinted", "dcterms:modified",
            "cp:revision", "dc:subject", "dc:title", "cp:version");

    private final Map<String, String> properties;
    private final Writer out;

    PropertiesXmlWriter(Exporter exporter, OpcPart part, OutputStream output) throws IOException {
        this.properties = ((PropertiesPart) part).properties;
        this.out = new OutputStreamWriter(output, "UTF-8");
    }

    void writeHeader() throws IOException {
        out.write("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n"
                + "<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/package/2006/metadata/core-properties\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:dcterms=\"http://purl.org/dc/terms/\""
                + " xmlns:dcmitype=\"http://purl.org/dc/dcmitype/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
    }

    void writeProperties() throws IOException {
        for (String name : STANDARD) {
            writeProperty(name, properties.get(name));
        }
    }

    void writeExtraProperties() throws IOException {
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            if (!STANDARD.contains(entry.getKey())) {
                writeProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    void writeClosingTags() throws IOException {
        out.write("</cp:coreProperties>");
        out.flush();
    }

    private void writeProperty(String name, String value) throws IOException {
        if (value != null) {
            String type = name.startsWith("dcterms:") ? " xsi:type=\"dcterms:W3CDTF\"" : "";
            out.write("<" + name + type + ">" + XmlEscaper.escapeAttribute(value) + "</" + name + ">");
        }
    }
}
