/*
 * Holds a shared buffer size that is not final, so any code can change it at runtime.
 */
package unnamed;

public class Defaults
{
	public static int BUFFER_SIZE = 16384;
}
