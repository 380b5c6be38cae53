/*
 * A NamedValue that only passes its name up and adds no state.
 */
package unnamed;

public class NamedText extends NamedValue
{

	public NamedText(String name)
	{
		super(name);
	}
}
