/*
 * What the server granted in its bind reply: the largest fragments it sends and receives, its
 * association group and the result of each offered context.
 */
package unnamed;

public class BindSettings {
    private final int maxTransmitSize;
    private final int maxReceiveSize;
    private final long associationGroup;
    private final RecordTable results;

    BindSettings(int maxTransmitSize, int maxReceiveSize, long associationGroup, RecordTable results) {
        this.maxTransmitSize = maxTransmitSize;
        this.maxReceiveSize = maxReceiveSize;
        this.associationGroup = associationGroup;
        this.results = results;
    }

    public int getMaxTransmitSize() {
        return this.maxTransmitSize;
    }

    public int getMaxReceiveSize() {
        return this.maxReceiveSize;
    }
}
