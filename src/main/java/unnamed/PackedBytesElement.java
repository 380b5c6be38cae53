/*
 * TODO PackedBytesElement
 */
package unnamed;

public class PackedBytesElement {
}
