/*
 * The privacy protocol of an SNMPv3 message (DES or AES), kept with the message so that its
 * scoped PDU can be encrypted and decrypted.
 */
package unnamed;

public interface PrivProtocol {
}
