/*
 * Implements ClassHandler by returning a new ChangeDetector on every getValue call.
 */
package unnamed;

public class ComponentFactory
        implements ClassHandler
{

	@Override
	public DrawingContext getValue()
	{
		return new ChangeDetector();
	}
}
