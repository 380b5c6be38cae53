/*
 * TODO
 */
package unnamed;

public class ParcelableIdCreator {
}
