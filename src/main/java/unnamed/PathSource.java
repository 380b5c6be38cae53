/*
 * Lets a source hand out a file path and later release it.
 */
package unnamed;

/**
 * Implemented by sources that that can give a file path
 */
public interface PathSource
	{
	String getPath();
	void dispose();
	}
