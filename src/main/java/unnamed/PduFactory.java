/*
 * Makes the PDU for a request to a target, as Container does for its own requests.
 */
package unnamed;

public interface PduFactory {
    Context4 createPdu(VersionedTimeout target);
}
