/*
 * Makes the PDU that a request to a target starts from.
 */
package unnamed;

public interface ContextFactory {
    Context4 create(VersionedTimeout target);
}
