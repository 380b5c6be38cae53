/*
 * ByteDrawingNode: TODO-DESC
 */
package unnamed;

public class ByteDrawingNode {
}
