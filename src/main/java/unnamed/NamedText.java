/*
 * Thrown when a package part or template is not in the expected format; an OfficeException that
 * only passes its message up and adds no state.
 */
package unnamed;

public class NamedText extends OfficeException
{

	public NamedText(String name)
	{
		super(name);
	}
}
