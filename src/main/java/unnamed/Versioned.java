package unnamed;

import java.io.Serializable;

/**
 * Interface implemented by classes that support versioning.
 */
public interface  Versioned
extends Serializable, Cloneable {
    /**
     * Sets the minimum version.
     */
    void setMinVersion(int version);

    /**
     * Sets the maximum version.
     */
    void setMaxVersion(int version);

    /**
     * Sets the callback.
     */
    void setCallback(Payload callback);

    /**
     * Returns the timeout for this entry.
     */
    long getTimeout();

    /**
     * Returns the enforced version.
     * 
     * @return the enforced version
     */
    int getVersion();

    /**
     * Returns the revision.
     */
    int getRevision();

    /**
     * Returns the payload, if any.
     */
    Object getPayload();

    /**
     * Sets the timeout.
     */
    void setTimeout(long timeout);

    /**
     * Sets the enforced version.
     * 
     * @param version The version
     */
    void setVersion(int version);
}
