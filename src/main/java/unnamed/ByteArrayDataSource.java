/*
 * ByteArrayDataSource: TODO-DESC
 */
package unnamed;

public class ByteArrayDataSource {
}
