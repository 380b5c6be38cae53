/*
 * TODO
 */
package unnamed;

public class PropertyMap {
}
