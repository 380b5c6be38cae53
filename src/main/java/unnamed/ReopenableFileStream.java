package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 
 * An input stream that obtains its data from a file and can be closed and reopened.
 * 
 */
public class ReopenableFileStream extends BaseInputStream
{
    
    /** The name of the file, in case we need to re-open it. */
    String path;

    public ReopenableFileStream(String filename) throws
    FileNotFoundException
    {
	path = filename;
	file = null;
	
	stream = new FileInputStream(filename);
    }

    /** Closes and reopens the file. */
    @Override
    protected void reopen()
    {
	// Reopening restarts at position zero; a failure is only logged, so the stream may stay
	// closed.
	try
	{
	    close();
	    open();
        }
	catch(IOException ex)
	{
	    Logger2.logException(ex);
	    ex.printStackTrace();
        }
    }

    @Override
    public void close() throws IOException
    {
	stream.close();
    }
    File file;

    /**
     * Opens the file from the start.
     */
    @Override
    public void open() throws FileNotFoundException
    {
        // Position is reset because the new stream always reads from the start of the file.
        position = 0L;
        if(path != null)
            stream = new FileInputStream(path);
        else 
            stream = new FileInputStream(file);     
    }
}
