/*
 * Maps a user object to an int index chosen by the implementer.
 */
package unnamed;

public interface IndexResolver {

  int indexOf(Object userObject);
}
