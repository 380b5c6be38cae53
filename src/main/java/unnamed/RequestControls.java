/*
 * Holds the offset, processed count and batch limits for processing. It exposes getters, and a
 * setter only for the maximum batch size. Defaults are offset 0 and a maximum batch of 1000.
 */
package unnamed;

public class RequestControls extends SessionSettings
{
    private int offset = 0;
    private int processedCount = 0;
    private int maxBatchSize = 1000;
    private int batchSize = 1;
    private static int instanceCount = 0;
    private static Object LOCK = new Object();

    public void setMaxBatchSize(int newMaxBatchSize)
    {
        this.maxBatchSize = newMaxBatchSize;
    }

    public int getOffset()
    {
        return this.offset;
    }

    public int getMaxBatchSize()
    {
        return this.maxBatchSize;
    }

    public int getProcessedCount()
    {
        return this.processedCount;
    }

}
