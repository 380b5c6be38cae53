/*
 * Adds nothing to SourceContext; it only tags the types that implement it.
 */
package unnamed;

public interface Drawable2 extends SourceContext
{
}
