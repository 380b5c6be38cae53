/*
 * Sends the follow-up requests of a record reader, and names the PDU type (RESPONSE) that the
 * records it reads must come in.
 */
package unnamed;

public interface RecordTags {
    int expectedTag = -94;

    void request(String host, String oid, int pduType);
}
