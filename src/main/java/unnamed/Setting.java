/*
 * Marker interface that adds no members to SourceContext and only narrows the type.
 */
package unnamed;

public interface Setting extends SourceContext
{
}
