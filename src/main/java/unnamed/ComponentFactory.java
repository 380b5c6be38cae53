package unnamed;

public class ComponentFactory
        implements ComponentProvider
{

	/**
	 * Each call returns a new ChangeDetector.
	 */
	@Override
	public Transformer2 create()
	{
		return new ChangeDetector();
	}
}
