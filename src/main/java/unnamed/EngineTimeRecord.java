package unnamed;

import java.io.Serializable;

/**
 * Tracks the boot count, time offset and expiry time of an engine for one
 * owner.
 */
public class EngineTimeRecord implements Serializable {

    /**
     * Serial Id
     */
    private static final long serialVersionUID = -8064483016765127449L;

    private UserName owner;

    private int engineBoots;

    private int timeOffset;

    private int expiryTime;

    /**
     * Create an EngineTimeRecord for a specific owner, engineBoots value and
     * expiry time.
     */
    public EngineTimeRecord(UserName owner, int engineBoots, int expiryTime) {
        this.owner = owner;
        this.engineBoots = engineBoots;
        // The offset is derived here, so it is fixed at construction time.
        updateExpiry(expiryTime);
    }

    /**
     * Get the engineBoots value.
     */
    public int getEngineBoots() {
        return engineBoots;
    }

    /**
     * Set the engine boots value.
     * 
     * @param engineBoots
     *            the boots value.
     */
    public void setEngineBoots(int engineBoots) {
        this.engineBoots = engineBoots;
    }

    /**
     * Set the time offset of the engine (in seconds).
     */
    public void setTimeOffset(int newOffset) {
        timeOffset = newOffset;
    }

    /**
     * Get the owner for this time record.
     */
    public UserName getOwner() {
        return owner;
    }

    /**
     * Set the expiring time of this record.
     * 
     * @param expiringTime
     *            the expiring time.
     */
    public void setExpiryTime(int expiringTime) {
        // Unlike updateExpiry, this leaves timeOffset unchanged.
        expiryTime = expiringTime;
    }

    /**
     * Get the relative time offset of the engine's local time to this time.
     * 
     * @return the time offset.
     */
    public int getTimeOffset() {
        return timeOffset;
    }

    /**
     * Set the expiry time and derive the time offset from the current time
     * in seconds.
     * 
     * @param expiryDelta
     *            the new expiry time.
     */
    public void updateExpiry(int expiryDelta) {
        this.expiryTime = expiryDelta;
        // The offset is the given value minus the current epoch seconds; for example, 1000 given
        // at 900 seconds gives 100. The int cast of epoch seconds overflows after the 32-bit range
        // ends.
        this.timeOffset = expiryDelta - (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Get the expiry time.
     * 
     * @return the expiry time as last set.
     */
    public int getExpiryTime() {
        return expiryTime;
    }
}
