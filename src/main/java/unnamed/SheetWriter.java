/*
 * Merges rows from a row source into parsed document data and writes the result. The main part is
 * written once per row into a single document body, then each header/footer part is written once.
 * Both paths open the part's session output stream, build a BinaryWriter with the part handler's
 * settings, and let MailMergeProcessor render the part. writePackage first applies the page setup of
 * the print item and writes nothing if the row source was not available when this writer was built.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

/**
 * Complete DOCX writer implementation.
 */
public class SheetWriter
{

    private final PrintItem sharedStrings;
    private final DocxPartLoader workbookData;
    private final ConfigSource2 rowSource;
    private final boolean isStreaming;

    /**
     * @param src the row source
     * @param dwr parsed document data
     * @param strings the print item whose page setup is applied
     */
    public SheetWriter(final ConfigSource2 src,
            final DocxPartLoader dwr,
            final PrintItem strings)
    {

        this.sharedStrings = strings;
        this.workbookData = dwr;
        this.rowSource = src;
        // Availability is sampled once, here; later changes to the source are not seen by
        // writePackage.
        this.isStreaming = src.isAvailable();
    }

    /**
     * Write a header or footer.
     *
     * @param shf the header/footer info
     */
    private void writeSheet(final Triple shf)
    {
        boolean isHeader;
        final OutputStream os;
        final BinaryWriter writer;

        os = shf.third.getOutputStream();
        writer = new BinaryWriter(os, shf.first.getMappings());
        try
        {
            writer.writeHeader();
            // Handler type 1 is written as a header; any other type is written as a footer.
            isHeader = shf.first.getType() == 1;
            writer.writeHeaderOrFooterStart(isHeader);
            new MailMergeProcessor(writer,
                    rowSource,
                    workbookData,
                    sharedStrings).process(shf);
            writer.writeHeaderOrFooterEnd(isHeader);
        } catch (final IOException ioe)
        {
            // An IOException is logged and not rethrown, so writePackage goes on to the next part.
            Log.logThrowable(ioe);
        } finally
        {
            if (os != null)
            {
                try
                {
                    os.close();
                } catch (final IOException ioe)
                {
                }
            }
        }
    }

    /**
     * Write the main part.
     */
    private void writeWorkbook()
    {
        final BinaryWriter writer;
        final MailMergeProcessor context;
        final OutputStream os;

        os = workbookData.mainPart.third.getOutputStream();
        writer = new BinaryWriter(os, workbookData.mainPart.first.getMappings());
        try
        {
            writer.writeHeader();
            /* start document */
            writer.writeDocumentStart();
            /* start body */
            writer.writeBodyStart();
            /* write the main part once per row */
            context = new MailMergeProcessor(writer,
                    rowSource,
                    workbookData,
                    sharedStrings);
            // The row is written before next() is called, so the main part is written at least
            // once. If the source sits on its first row and has two more, it is written three
            // times.
            do
            {
                context.process(workbookData.mainPart);
            } while (rowSource.next());
            // Section properties are written once, after the last row, and close the whole body.
            writer.writeSectPr(workbookData.layout);
            writer.writeBodyEnd();
            writer.writeDocumentEnd();
        } catch (final IOException ioe)
        {
            Log.logThrowable(ioe);
        } finally
        {
            if (os != null)
            {
                // Errors while closing are ignored, so they cannot hide an exception logged above.
                try
                {
                    os.close();
                } catch (final IOException ioe)
                {
                }
            }
        }
    }

    /**
     * Write everything.
     */
    public void writePackage()
    {
        // prepare runs even when the source is unavailable and nothing is written afterwards.
        workbookData.applyPageSetup(sharedStrings);
        if (isStreaming)
        {
            writeWorkbook();
            if (workbookData.parts != null)
            {
                // Header/footer parts are written in the iteration order of the map's values.
                for (final Triple shf : (Collection<Triple>) workbookData.parts.values())
                {
                    writeSheet(shf);
                }
            }
        }
    }
}
