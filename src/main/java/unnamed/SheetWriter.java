/*
 * Merges rows from a row source into parsed document data and writes the result. The main part is
 * written once per row into a single document body, then each header/footer part is written once.
 * Both paths open the part's session output stream, build a DocxWriter with the part handler's
 * settings, and let MergeFieldContext render the part. writePackage first calls prepare with the
 * string lookup and writes nothing if the row source was not available when this writer was built.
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

    private final JobCallback sharedStrings;
    private final DocumentWrapper workbookData;
    private final ConfigSource2 rowSource;
    private final boolean isStreaming;

    /**
     * @param src the row source
     * @param dwr parsed document data
     * @param strings string lookup
     */
    public SheetWriter(final ConfigSource2 src,
            final DocumentWrapper dwr,
            final JobCallback strings)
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
    private void writeSheet(final ServiceBundle shf)
    {
        boolean isHeader;
        final OutputStream os;
        final DocxWriter writer;

        os = shf.session.getOutputStream();
        writer = new DocxWriter(os, shf.handler.getSettings());
        try
        {
            writer.writeHeader();
            // Handler type 1 is written as a header; any other type is written as a footer.
            isHeader = shf.handler.getType() == 1;
            writer.startHeaderFooter(isHeader);
            new MergeFieldContext(writer,
                    rowSource,
                    workbookData,
                    sharedStrings).write(shf);
            writer.endHeaderFooter(isHeader);
            os.close();
        } catch (final IOException ioe)
        {
            // An IOException is logged and not rethrown, so writePackage goes on to the next part.
            Log.logThrowable(ioe);
        }
    }

    /**
     * Write the main part.
     */
    private void writeWorkbook()
    {
        final DocxWriter writer;
        final MergeFieldContext context;
        final OutputStream os;

        os = workbookData.mainPart.session.getOutputStream();
        writer = new DocxWriter(os, workbookData.mainPart.handler.getSettings());
        try
        {
            writer.writeHeader();
            /* start document */
            writer.startDocument();
            /* start body */
            writer.startBody();
            /* write the main part once per row */
            context = new MergeFieldContext(writer,
                    rowSource,
                    workbookData,
                    sharedStrings);
            // The row is written before next() is called, so the main part is written at least
            // once. If the source sits on its first row and has two more, it is written three
            // times.
            do
            {
                context.write(workbookData.mainPart);
            } while (rowSource.next());
            // Section properties are written once, after the last row, and close the whole body.
            writer.writeSectionProperties(workbookData.sectionProperties);
            writer.endBody();
            writer.endDocument();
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
        workbookData.prepare(sharedStrings);
        if (isStreaming)
        {
            writeWorkbook();
            if (workbookData.headerFooterParts != null)
            {
                // Header/footer parts are written in the iteration order of the map's values.
                for (final ServiceBundle shf : (Collection<ServiceBundle>) workbookData.headerFooterParts.values())
                {
                    writeSheet(shf);
                }
            }
        }
    }
}
