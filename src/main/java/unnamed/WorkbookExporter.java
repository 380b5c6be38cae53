/*
 * Writes output through BinaryWriter, running MailMergeProcessor over the main part first and then
 * over each additional part in workbook.parts. Each part is written to its own output stream,
 * which is closed afterwards. Page setup is always applied first. Nothing is written unless the
 * sheetIterator was available when the exporter was built.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

public class WorkbookExporter {

    private final PrintItem context;
    private final DocxPartLoader workbook;
    private final PathResolver sheetIterator;
    private final boolean bufferedIo;

    public WorkbookExporter(PathResolver sheetIterator, DocxPartLoader workbook, PrintItem context) {
        this.context = context;
        this.workbook = workbook;
        this.sheetIterator = sheetIterator;
        this.bufferedIo = sheetIterator.isAvailable();
    }

    /**
     * An IOException is logged and swallowed, so one failing part does not stop the rest, and its
     * stream is closed.
     */
    private void writeSheet(Triple sheet) {
        OutputStream underlying = sheet.third.getOutputStream();
        BinaryWriter output = new BinaryWriter(underlying, sheet.first.getMappings());
        try {
            output.writeHeader();
            // Type 1 marks a header part (2 a footer), and the start and end tags must get the same flag.
            boolean isMain = sheet.first.getType() == 1;
            output.writeHeaderOrFooterStart(isMain);
            new MailMergeProcessor(output, sheetIterator, workbook, context).process(sheet);
            output.writeHeaderOrFooterEnd(isMain);
        } catch (IOException e) {
            Logger2.logException(e);
        } finally {
            StreamUtil.closeQuietly(underlying);
        }
    }

    private void writeWorkbook() {
        OutputStream underlying = workbook.mainPart.third.getOutputStream();
        BinaryWriter output = new BinaryWriter(underlying, workbook.mainPart.first.getMappings());
        try {
            output.writeHeader();
            output.writeDocumentStart();
            output.writeBodyStart();
            MailMergeProcessor processor = new MailMergeProcessor(output, sheetIterator, workbook, context);
            // The main part is processed once before the first next() call and once more for each
            // time next() returns true; if next() returns true twice, the body holds three copies.
            do {
                processor.process(workbook.mainPart);
            } while (sheetIterator.next());
            // Section properties and the end tags follow the last copy and must keep this order to
            // close what the start calls opened.
            output.writeSectPr(workbook.layout);
            output.writeBodyEnd();
            output.writeDocumentEnd();
        } catch (IOException e) {
            Logger2.logException(e);
        } finally {
            StreamUtil.closeQuietly(underlying);
        }
    }

    public void export() {
        this.workbook.applyPageSetup(this.context);
        if (this.bufferedIo) {
            this.writeWorkbook();
            if (this.workbook.parts != null) {
                // Extra parts are written after the main loop, with sheetIterator left where that
                // loop ended.
                for (Triple sheet : (Collection<Triple>) this.workbook.parts.values()) {
                    this.writeSheet(sheet);
                }
            }
        }
    }
}
