/*
 * TODO
 */
package unnamed;

public class ObfuscationHeader {
}
