/*
 * Declares enabled, closed, mode and position queries plus numbered flag setting.
 */
package unnamed;

public interface Cursor2 {
	boolean isEnabled();

	int getMode();

	boolean isClosed();

	void setFlag(int flag, boolean value);

	int getCurrentPosition();
}
