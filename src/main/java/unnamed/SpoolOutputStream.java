/*
 * Output stream that spools written bytes into a temporary file managed by FileStore, creating the
 * file lazily on the first write. tempId names the current file. close marks that file with a flag
 * and clears tempId, so the next write starts a new file. copyToFile duplicates the current spool
 * file into a new temporary file and returns the new id, or -1 on failure.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SpoolOutputStream extends OutputStream 
{
    private int           count;
    private byte[]        buffer;
    private OutputStream  out;
    
    public  int           tempId = -1;
    
    private void ensureOpen()
    {
        if (tempId == -1)
        {
            tempId = FileStore.newTempFile();
            
            out = FileStore.openOutput(tempId);
        }
    }
    
    public void close()
    {
        if (tempId != -1)
        {
            FileStore.setFlag(tempId, true);
            
            tempId = -1;
        }
    }
    
    /**
     * Reads from tempId, so it must be called while the spool file is still open, before close
     * resets tempId to -1.
     */
    public int copyToFile()
    {
        int id = -1;
        
        try
        {
            id = FileStore.newTempFile();
            
            InputStream  in   = FileStore.openInput(tempId);
            OutputStream dest = FileStore.openOutput(id);
    
            if(buffer == null)
            {
                // The buffer is allocated once and reused across calls.
                buffer = new byte[1024];
            }
            
            while(true)
            {
                int len = in.read(buffer);
                
                // read returns -1 at end of stream; a zero-length read is also treated as the end.
                if(len <= 0)
                {
                    break;
                }
                
                dest.write(buffer, 0, len);
            }
    
            in.close();
            dest.close();
        }
        catch (IOException ex)
        {
            Logger2.logException(ex);
            
            id = -1;
        }
            
        return(id);
    }
    
    public void write(int b) throws IOException 
    {
        ensureOpen();
        
        out.write(b);
        
        // count is not reset by close, so it totals the bytes written across all spool files.
        count++;
    }
    
    public void write(final byte[] bytes, final int off, final int len) throws IOException 
    {
        ensureOpen();
        
        out.write(bytes, off, len);
        
        count += len;
    }
    
    
}
