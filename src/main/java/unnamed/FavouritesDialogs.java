/*
 * TODO
 */
package unnamed;

public class FavouritesDialogs {
}
