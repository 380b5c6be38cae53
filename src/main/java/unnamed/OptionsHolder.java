/*
 * Holds one private enabled flag, false from construction, with no accessor.
 */
package unnamed;

public class OptionsHolder
{
	private boolean enabled;

	public OptionsHolder()
	{
		enabled = false;
	}
}
