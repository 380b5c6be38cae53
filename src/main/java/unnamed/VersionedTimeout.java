/*
 * Contract for a serializable, cloneable object carrying a timeout, version, revision and payload,
 * plus priority, mode and listener setters.
 */
package unnamed;

import java.io.Serializable;

public interface VersionedTimeout extends Serializable, Cloneable {
	void setPriority(int priority);

	void setMode(int mode);

	void addListener(Orderable listener);

	long getTimeout();

	int getVersion();

	void setTimeout(long timeout);

	void setVersion(int version);

	int getRevision();

	Object getPayload();
}
