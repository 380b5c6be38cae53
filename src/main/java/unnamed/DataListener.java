package unnamed;

import java.util.EventListener;

/**
 * Data Listener Interface
 */
public interface DataListener extends EventListener
{
    /**
     * onData
     * 
     * @param jobID int
     * @param numBytes int
     * @param byts Object
     */
    public void onData(int jobID, int numBytes, Object byts);
}
