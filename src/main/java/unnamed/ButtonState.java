/*
 * Mutable button state, made of an active flag, text and an icon, tied to its owning Pool.
 */
package unnamed;

class ButtonState
{
	boolean active;
	String text;
	ButtonIcon icon;
	
	final Pool owner;
	
	ButtonState(Pool owner)
	{
		this.owner = owner;
	} // ctor
}
