/*
 * Mutable box around a single public boolean, false until assigned.
 */
package unnamed;

public class BooleanHolder 
{
	public boolean value;
	
	public BooleanHolder() 
	{
	}
}
