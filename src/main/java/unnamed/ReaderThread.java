package unnamed;

import java.io.IOException;
import java.net.SocketException;

/**
 * Daemon thread that keeps flushing the connection until end() is called, so it never keeps the VM
 * alive.
 */
public class ReaderThread extends Thread
{
    private final Connection reader;
    /**
     * Volatile, so the loop sees end() on its next check; closing the connection is what
     * breaks a blocked flush.
     */
    private volatile boolean running;

    public ReaderThread( String label, Connection reader_service )
    {
        super( label );
        this.reader = reader_service;
        setDaemon( true );
        running = true;
    }

    public void end()
    {
        running = false;
        this.reader.close();
    }

    @Override
    public void run()
    {
        // Errors are logged and the loop goes on, so one failed flush does not stop the thread.
        while( running )
        {
            try
            {
                this.reader.connect();
            }
            catch( SocketException se )
            {
                // A socket error is expected once end() has closed the connection
                if( running )
                {
                    Logger2.logException( se );
                }
            }
            catch( IOException e )
            {
                Logger2.logException( e );
            }
        }
    }
}
