/*
 * Declares a two-argument callback with no result; implementers decide what the arguments mean.
 */
package unnamed;

public interface Callback22
{
	public abstract void apply(Object obj, Object obj1);
}
