/*
 * Marker interface that adds no members to Combined.
 */
package unnamed;

public interface TaggedNode extends Combined {

}
