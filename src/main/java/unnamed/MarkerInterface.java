/*
 * Declares no members; it only adds SourceContext as a supertype.
 */
package unnamed;

public abstract interface MarkerInterface extends SourceContext
{
}
