/*
 * Wraps an OutputStreamHolder so that raw bytes written to it are also copied to a second
 * OutputStream. Structural calls such as onResize, startDoc, beginJob, startPage, endPage,
 * endDocument and markError go only to the delegate, while writeByte, the write methods and flush
 * reach both targets, delegate first. A null target is skipped. close and releaseDelegate null out
 * what they release, so later calls do nothing for that target.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class TeeOutputSink implements OutputStreamHolder {
    private OutputStreamHolder delegate;
    private OutputStream output;
    
    
    
    public TeeOutputSink(OutputStreamHolder out1, OutputStream out2) {
        this.delegate = out1;
        this.output = out2;
    }
    
    @Override
    public void onResize(int first, int second) {
        if (this.delegate != null)
            this.delegate.onResize(first, second);

    }

    @Override
    public void endPage() throws IOException {
        if (this.delegate != null)
            this.delegate.endPage();
    }

    @Override
    public void beginJobWithName(String first, String second, CacheEntry3 parent) throws IOException {
        if (this.delegate != null)
            this.delegate.beginJobWithName(first, second, parent);
    }

    @Override
    public void beginJob(String type, CacheEntry3 parent) throws IOException {
        if (this.delegate != null)
            this.delegate.beginJob(type, parent);
    }

    @Override
    public void startPage(LayoutBounds layout) throws IOException {
        if (this.delegate != null)
            this.delegate.startPage(layout);
    }

    @Override
    public void endDocument() throws IOException {
        if (this.delegate != null)
            this.delegate.endDocument();
    }

    @Override
    public void writeByte(byte data) throws IOException {
        if (this.delegate != null)
            this.delegate.writeByte(data);
        
        if (this.output != null)
            this.output.write(data);
    }

    @Override
    public void close() throws IOException {
        // The copy stream is closed first; the finally still closes and clears the delegate even
        // if that close throws.
        try {
            if (this.output != null) {
                this.output.close();
                this.output = null;
            }
        } finally {
            if (this.delegate != null) {
                this.delegate.close();
                this.delegate= null;
            }
        }

    }

    @Override
    public void markError() {
        if (this.delegate != null)
            this.delegate.markError();
    }
    
    /**
     * Closes a copy stream still open when the sink is collected without close; the finally keeps
     * the superclass finalizer running.
     */
    @Override
    protected void finalize() throws Throwable
    {
        try {
            if (this.output!= null)
                this.output.close();
        }
        finally {
            super.finalize();
        }
    }

    @Override
    public void flush() throws IOException {
        if (this.delegate != null)
            this.delegate.flush();
        
        if (this.output != null)
            this.output.flush();
    }
    
    /**
     * Detaches the delegate for further use: the copy stream is closed and dropped, and the
     * delegate is returned unclosed, leaving this sink inert.
     */
    public OutputStreamHolder releaseDelegate() {
        try {
            OutputStreamHolder temp;
            if (this.output != null) {
                this.output.close();
                this.output = null;
            }

            temp = this.delegate;
            this.delegate = null;
            return temp;
        }
        catch (Throwable t) {
            // An IOException from closing is rethrown unchecked, since this method declares none.
            throw sneakyThrow(t);
        } 
    }

    @Override
    public void startDoc(String text) throws IOException {
        // The document name goes only to the delegate; the copy stream receives bytes only.
        if (this.delegate != null)
            this.delegate.startDoc(text);
        
    }

    @Override
    public void write(byte[] data) {
        // This overload declares no IOException, so failures from either target are rethrown
        // unchanged through sneakyThrow.
        try {
            if (this.delegate != null) 
                this.delegate.write(data);
            
            if (this.output != null)
                this.output.write(data);
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void write(byte[] data, int len) throws IOException {
        if (this.delegate != null) 
            this.delegate.write(data, len);

        // len counts from the start of data: len 3 copies data[0], data[1] and data[2].
        if (this.output != null)
            this.output.write(data, 0, len);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
