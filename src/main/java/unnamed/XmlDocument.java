/*
 * TODO
 */
package unnamed;

public class XmlDocument {
}
