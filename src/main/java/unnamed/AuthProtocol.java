/*
 * The authentication protocol of an SNMPv3 message (HMAC-MD5-96 or HMAC-SHA-96), kept with
 * the message so that it can be signed and checked.
 */
package unnamed;

public interface AuthProtocol {
}
