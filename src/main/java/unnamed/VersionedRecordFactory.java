/*
 * Resolver2 implementation that builds a new VersionedRecord2 from the given body and capability.
 */
package unnamed;

final class VersionedRecordFactory implements Resolver2 {
    public SourceContext resolve(NamedBody body, Capability capability) {
        return new VersionedRecord2(body, capability);
    }
}
