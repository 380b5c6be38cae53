/*
 * Reads platform path values from system properties once, when the class loads.
 */
package unnamed;

public class SystemPaths {

	public static final String FILE_SEPARATOR = System.getProperty("file.separator");

	/**
	 * Uses ':' when the file separator is '/', and ';' otherwise.
	 */
	public static final String PATH_SEPARATOR = FILE_SEPARATOR.equals("/") ? ":" : ";";

	public static final String USER_DIR = System.getProperty("user.dir");

	public static final String USER_HOME = System.getProperty("user.home");
}
