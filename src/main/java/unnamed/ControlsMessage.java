/*
 * LdapMessage built from the constant 2, a fresh DefaultSource and the given response controls.
 */
package unnamed;

// Referenced classes of package unnamed:
//            LdapMessage, DefaultSource, ResponseControl

public class ControlsMessage extends LdapMessage
{

	public ControlsMessage(ResponseControl responsecontrol[])
	{
		super(2, new DefaultSource(), responsecontrol);
	}
}
