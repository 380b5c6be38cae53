package unnamed;

import java.io.IOException;
import java.util.HashMap;

public class PrintSession
{
    private static final Integer MARK = Integer.valueOf(1);
    private Result result = null;
    private PrintJob2 printJob = null;
    private PageSurface surface = null;

    private HashMap marked = new HashMap();

    public PrintSession(Result result)
    {
        this.result = result;
    }

    public void markId(int id)
    {
        this.marked.put(Integer.valueOf(id), MARK);
    }

    public boolean isMarked(int id)
    {
        return this.marked.get(Integer.valueOf(id)) != null;
    }

    public Result getResult()
    {
        return this.result;
    }

    public PageSurface getSurface()
    {
        return this.surface;
    }

    public void closeSurface()
    {
        if (this.surface != null)
        {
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

        if (this.result != null)
        {
            if (this.surface == null)
            {
                this.surface = this.printJob.choosePage((short) 0, params.getPaperId(), params.getWidth(), params.getHeight(), params.getOffsetX(), params.getOffsetY(), params.isLandscape() ? 1 : 0);

                if (this.surface != null)
                {
                    try
                    {
                        this.surface.start();
                    }
                    catch (IOException e)
                    {
                        Logger2.logException(e);
                        this.closeSurface();
                    }
                }
            }

            ready = this.surface != null ? available : false;
        }

        return ready;
    }

    public boolean startDoc(PrintItem item) throws IOException
    {
        if (this.result != null && this.printJob == null)
        {
            this.printJob = this.result.newCatalog();

            if (this.printJob != null)
            {
                this.printJob.setFontProvider(item);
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
                this.printJob = null;
            }
        }
    }
}
