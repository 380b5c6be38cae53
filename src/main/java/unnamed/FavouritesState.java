/*
 * TODO
 */
package unnamed;

public class FavouritesState {
}
