/*
 * Base capability that is disabled and supports nothing; NONE keeps this behavior, while DEFAULT
 * is an EnabledChecker.
 */
package unnamed;

/**
 * Reports whether a capability is enabled and supported.
 */
public class Capability
{
	public static final Capability DEFAULT;
    public static final Capability NONE;

    static
    {
        DEFAULT = new EnabledChecker();
        NONE = new Capability();
    }

    public boolean isEnabled()
    {
        return false;
    }

    public boolean supports(String name, String value)
    {
        return false;
    }

}
