/*
 * Manages a temporary file in FileStore that is written and read through lazily opened streams.
 * The constructor reserves the file, and getWriter and getReader open it on demand and cache their
 * wrappers. close releases both streams so they can be opened again, and dispose also deletes the
 * file and every extra temp file handed out by getIndex. Each getIndex call reserves another temp
 * file and records it for that cleanup.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Vector;

class TempStorage implements Indexed
{
    // fields
    private final int tempId;
    /**
     * Ids returned by getIndex, all deleted in dispose.
     */
    private final Vector handles;
    private InputStream inputStream;
    private EndianDataWriter writer;
    private OutputStream outputStream;
    private DataReader reader;
    
    // constructors
    TempStorage()
    {
        this.handles = new Vector();
        // The new file is closed right away; its streams are opened only when getWriter or
        // getReader is first called.
        this.tempId = FileStore.newTempFile();
        FileStore.close(this.tempId);
    }
    
    // methods
    EndianDataWriter getWriter()
    {
        if (this.writer == null)
        {
            if (this.outputStream == null)
                this.outputStream = FileStore.openOutput(this.tempId);
            this.writer = new EndianDataWriter(this.outputStream, this);
        }
        return this.writer;
    }

    DataReader getReader()
    {
        if (this.reader == null)
        {
            if (this.inputStream == null)
                this.inputStream = FileStore.openInput(this.tempId);
            this.reader = new DataReader(this.inputStream);
        }
        return this.reader;
    }
    
    void close()
    {
        try
        {
            try
            {
                if (this.outputStream != null)
                {
                    // The field is cleared before flushing, so a failed flush or close still
                    // leaves the storage free to reopen.
                    OutputStream out = this.outputStream;
                    this.outputStream = null;
                    try
                    {
                        out.flush();
                    }
                    finally
                    {
                        out.close();
                    }
                }
            }
            finally
            {
                // The nested finally blocks reset the writer, close the input and reset the reader
                // even when closing the output throws; any IOException is only logged after all of
                // that.
                this.writer = null;
                try
                {
                    if (this.inputStream != null)
                    {
                        InputStream in = this.inputStream;
                        this.inputStream = null;
                        in.close();
                    }
                }
                finally
                {
                    this.reader = null;
                    FileStore.setFlag(this.tempId, false);
                }
            }
        }
        catch (IOException ex)
        {
            Logger2.logException(ex);
        }
    }
        
    /**
     * Closes the storage and releases its own handle and all handles
     * handed out by {@link #getIndex()}.
     */
    void dispose()
    {
        // Open streams are closed before their files are deleted.
        close();
        FileStore.flush(this.tempId);
        FileStore.delete(this.tempId);
        for (Iterator handleIter = this.handles.iterator(); handleIter.hasNext(); )
		{
            Integer handle = (Integer) handleIter.next();
            FileStore.flush(handle.intValue());
            FileStore.delete(handle.intValue());
		}
    }
    
    // Indexed implementation
    /**
     * @see unnamed.Indexed#getIndex()
     */
    @Override
    public int getIndex()
    {
        int tempId = FileStore.newTempFile();
        FileStore.close(tempId);
        this.handles.add(Integer.valueOf(tempId));
        return tempId;
    }
}
