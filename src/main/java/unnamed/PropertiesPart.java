/*
 * SKELETON
 */
package unnamed;

public class PropertiesPart {
}
