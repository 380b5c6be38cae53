/*
 * Creates print jobs from a request, printer and callback, keeps render listeners, and takes a
 * page list, a result job and an on/off flag for paging.
 */
package unnamed;

import java.util.Vector;

public interface Renderer4 {

    public PrintJob3 create(PrinterJob printRequest, Printer printer, JobCallback jobCallback);

    public void add(RenderListener listener);

    public void remove(RenderListener listener);

    public void setItems(Vector pages);

    public void setResult(PrintJob3 printResult);

    public void setEnabled(boolean paging);
}
