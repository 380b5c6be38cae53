/*
 * Opens a compound file from the given stream and hands it to one of three processors, chosen by
 * which named entry the file contains. All the work happens in the constructor, and the optional
 * output stream redirects the debug log first.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public class MsoFileDispatcher
{
    MsoFileDispatcher(final String streamName, final InputStream inputStream, final Object argObject, final OutputStream outputStream, final int arg) throws ParseException2, XmlFormatException {
        if (outputStream != null) {
            DebugLog2.setOutput(outputStream);
        }
        // Counters are reset before any processor runs, so each dispatch starts from zero.
        FeatureCounters.init();
        final CompoundFileReader compoundFileReader = new CompoundFileReader(inputStream);
        compoundFileReader.name = streamName;
        // The entries are tried in a fixed order and the first match wins. A file that holds more
        // than one of these entries goes only to the earliest processor in that order.
        final BinaryReader2 wordStream = compoundFileReader.openEntry("WordDocument");
        if (wordStream != null) {
            DebugLog2.logMessage(1, "IPS Direct Office processing a Word file\n");
            new DocumentContext(compoundFileReader, wordStream, argObject, arg);
            return;
        }
        final BinaryReader2 presentationStream = compoundFileReader.openEntry("PowerPoint Document");
        if (presentationStream != null) {
            DebugLog2.logMessage(1, "IPS Direct Office processing a PowerPoint file\n");
            new PptRecordReader(compoundFileReader, presentationStream, argObject, arg);
            return;
        }
        final BinaryReader2 workbookStream = compoundFileReader.openEntry("Workbook");
        // When none of the three entries is present, the file is rejected with XmlFormatException,
        // and no processor is built.
        if (workbookStream == null) {
            DebugLog2.logMessage(1, "Don't recognize file \n");
            throw new XmlFormatException("Unrecognized MSO file");
        }
        DebugLog2.logMessage(1, "IPS Direct Office processing an Excel file\n");
        new SpreadsheetProcessor(compoundFileReader, workbookStream, argObject, arg);
    }
}
