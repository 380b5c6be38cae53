/*
 * SKELETON
 */
package unnamed;

public class XmlPackageWriter {
}
