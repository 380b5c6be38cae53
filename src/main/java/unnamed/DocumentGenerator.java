/*
 * Runs file generation on a separate thread named generateDocument. run asks the ResourceArchive for
 * a ".PrnPrv" file in printJob.workFolder, then records the returned path and its FileTypes file
 * type.
 */
package unnamed;

import com.syveza.printPreview.PrintPreviewJob;

import java.io.IOException;

public class DocumentGenerator extends Thread
{
    private final ResourceArchive source;

    private String path;

    private int type;

    final PrintPreviewJob printJob;

    public DocumentGenerator(PrintPreviewJob printJob, ResourceArchive printerJob)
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
            if (source.isOpen())
            {
                path = source.resolveName(printJob.workFolder, ".PrnPrv", true);
                type = FileTypes.indexOfMimeType(path);
                return;
            }

            path = source.resolveLocation(printJob.workFolder, ".PrnPrv", 0, true);
            type = FileTypes.indexOfMimeType(path);
        }
        catch (IOException ioe)
        {
            Log.logThrowable(ioe);
        }
    }
}
