/*
 * Holds an owner, an engine-boots count, an absolute expiry time in epoch seconds, and the seconds
 * left until that expiry. The seconds left are computed at the moment setExpiry runs and are not
 * updated afterwards. Instances are Serializable.
 */
package unnamed;

import java.io.Serializable;

public class ExpiryTimer
implements
Serializable
{
    private static final long serialVersionUID = -8064483016765127449L;
    private UserName owner;
    private int ttl;
    private int expiresAt;
    private int engineBoots;
    
    public ExpiryTimer( UserName user, int engineBoots, int ttl )
    {
        this.owner=user;
        this.engineBoots=engineBoots;
        // The third constructor argument goes to setExpiry, so it is treated as an absolute expiry
        // time in epoch seconds, not as a duration.
        this.setExpiry( ttl );
    }
    
    public int getEngineBoots()
    {
        return this.engineBoots;
    }
    public void setEngineBoots( int boots )
    {
        this.engineBoots=boots;
    }
    
    /**
     * setTtl and setExpiresAt each change only their own field. Unlike setExpiry, they do not keep
     * ttl and expiresAt consistent with each other.
     */
    public void setTtl( int ttl )
    {
        this.ttl=ttl;
    }
    public void setExpiresAt( int exp )
    {
        expiresAt=exp;
    }
    
    /**
     * Sets the expiration time in seconds and recomputes the time to live
     * as the difference to the current time in seconds.
     */
    public void setExpiry( int exp )
    {
        expiresAt=exp;
        // For example, if exp is 600 seconds past the current epoch second, ttl becomes 600. An
        // exp already in the past gives a negative ttl.
        ttl=exp-(int)( System.currentTimeMillis()/1000 );
    }
    
    /**
     * Returns owner of the timer
     */
    public UserName getOwner()
    {
        return owner;
    }
    public int getTtl()
    {
        return ttl;
    }
    public int getExpiresAt()
    {
        return expiresAt;
    }
}
