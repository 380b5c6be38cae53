package unnamed;

import javax.security.auth.callback.Callback;

/**
 * Callback that retrieves a name, optionally offering a default name.
 */
public class DefaultNameCallback implements Callback {

	private String name;

	private String initialName;

	private String defaultName;

	/**
	 * Construct a <code>DefaultNameCallback</code>.
	 *
	 * @param initialName the initial name text.
	 */
	public DefaultNameCallback(String initialName) {
		this.initialName = initialName;
	}

	/**
	 * Construct a <code>DefaultNameCallback</code> with a default name.
	 *
	 * @param initialName the initial name text.
	 *
	 * @param defaultName the default name
	 */
	public DefaultNameCallback(String initialName, String defaultName) {
		this.initialName = initialName;
		this.defaultName = defaultName;
	}

	/*
	 * Get the default name.
	 *
	 * @return the default name, which may be null.
	 */
	public String getDefaultName() {
		return defaultName;
	}

	/*
	 * Get the retrieved name.
	 *
	 * @return the retrieved name, which may be null
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the retrieved name.
	 *
	 * @param name the retrieved name, which may be null.
	 */
	public void setName(String name) {
		this.name = name;
	}
}
