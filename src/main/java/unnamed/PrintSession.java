/*
 * Drives one print document through a RenderFactory. startDoc creates and starts the document
 * object, ensureSurface lazily creates and starts one page surface from PageParams, closeSurface
 * ends that page, and endDoc ends the document. Because ensureSurface does nothing until a
 * document exists, pages can be created only between startDoc and endDoc. The class also keeps a
 * set of marked integer ids.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public class PrintSession
{
    private static final Integer MARK = Integer.valueOf(1);
    private RenderFactory result = null;
    private PageRecord printJob = null;
    private PageWriter surface = null;

    private HashMap marked = new HashMap();

    public PrintSession(RenderFactory result)
    {
        this.result = result;
    }

    public void markId(int id)
    {
        // The map acts as a set, and MARK is only a non-null placeholder value.
        this.marked.put(Integer.valueOf(id), MARK);
    }

    public boolean isMarked(int id)
    {
        return this.marked.get(Integer.valueOf(id)) != null;
    }

    public RenderFactory getResult()
    {
        return this.result;
    }

    public PageWriter getSurface()
    {
        return this.surface;
    }

    public void closeSurface()
    {
        if (this.surface != null)
        {
            // The surface reference is cleared whether or not end() fails, and a failure is only
            // logged.
            try
            {
                this.surface.end();
            }
            catch (IOException e)
            {
                Logger2.logException(e);
                this.surface = null;
            }

            this.surface = null;
        }
    }

    public boolean ensureSurface(PageParams params)
    {
        boolean available = true;
        boolean ready = false;

        if (this.result != null && this.printJob != null)
        {
            if (this.surface == null)
            {
                SizeF size = new SizeF(params.getWidth(), params.getHeight());
                // The same size is passed for both size arguments, and the landscape flag is
                // passed on inverted.
                this.surface = this.printJob.createPage(params.getPaperId(), !params.isLandscape(), null, size, size, new SizeF(params.getOffsetX(), params.getOffsetY()), 0);

                if (this.surface != null)
                {
                    try
                    {
                        this.surface.start();
                    }
                    catch (IOException e)
                    {
                        Logger2.logException(e);
                        // A surface that fails to start is ended and discarded, so ensureSurface
                        // then returns false.
                        this.closeSurface();
                    }
                }
            }

            ready = this.surface != null ? available : false;
        }

        return ready;
    }

    public boolean startDoc(JobCallback item) throws IOException
    {
        // A second call while a document is open keeps the existing one and returns true.
        if (this.result != null && this.printJob == null)
        {
            this.printJob = this.result.createFontEngine();

            if (this.printJob != null)
            {
                this.printJob.setCallback(item);
                this.printJob.start();
            }
        }

        return this.printJob != null;
    }

    public void endDoc() throws IOException {
        if (this.printJob != null) {
            try {
                this.printJob.end();
            } finally {
                // The document reference is cleared even when end() throws, and the exception
                // still propagates.
                this.printJob = null;
            }
        }
    }
}
