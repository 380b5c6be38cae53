/*
 * Runs file generation on a separate thread named generateDocument. run asks the PrinterJob for a
 * ".PrnPrv" file built from printJob.Oub, then records the returned path and its IntCodes file
 * type.
 */
package unnamed;

import com.syveza.printPreview.PrintPreviewJob;

import java.io.IOException;

public class DocumentGenerator extends Thread
{
    private final PrinterJob source;

    private String path;

    private int type;

    final PrintPreviewJob printJob;

    public DocumentGenerator(PrintPreviewJob printJob, PrinterJob printerJob)
    {
        super("generateDocument");
        this.printJob = printJob;
        source = printerJob;
    }

    public String getPath()
    {
        return path;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Default mode uses the three-argument generateFile, and the other branch adds 0 as an extra
     * argument. On IOException the error is only logged and path and type are not set, so read
     * getPath and getType only after the thread has finished, for example after join().
     */
    @Override // java.lang.Thread
    public void run()
    {
        try
        {
            if (source.isDefaultMode())
            {
                path = source.generateFile(printJob.Oub, ".PrnPrv", true);
                type = IntCodes.fileType(path);
                return;
            }

            path = source.generateFile(printJob.Oub, ".PrnPrv", 0, true);
            type = IntCodes.fileType(path);
        }
        catch (IOException ioe)
        {
            Log.logThrowable(ioe);
        }
    }
}
