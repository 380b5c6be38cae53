/*
 * SKELETON
 */
package unnamed;

public class PropertiesXmlWriter {
}
