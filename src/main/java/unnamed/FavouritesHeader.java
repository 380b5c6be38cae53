/*
 * TODO
 */
package unnamed;

public class FavouritesHeader {
}
