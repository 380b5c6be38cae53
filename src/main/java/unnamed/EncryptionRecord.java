/*
 * TODO
 */
package unnamed;

public class EncryptionRecord {
}
