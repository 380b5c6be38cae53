/*
 * TODO
 */
package unnamed;

public class ItemSyncer {
}
