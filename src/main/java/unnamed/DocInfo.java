/*
 * Names of a print job as the spooler takes them when a document starts: the document name, the
 * output file (null for the printer) and the data type, such as "RAW".
 */
package unnamed;

public class DocInfo {
    private final String documentName;
    private final String outputFile;
    private final String dataType;

    public DocInfo(String documentName, String outputFile, String dataType) {
        this.documentName = documentName;
        this.outputFile = outputFile;
        this.dataType = dataType;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getOutputFile() {
        return outputFile;
    }

    public String getDataType() {
        return dataType;
    }
}
