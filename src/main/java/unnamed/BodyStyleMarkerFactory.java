/*
 * Resolves each body and capability pair to a new DefaultElement2 holding both.
 */
package unnamed;

final class BodyStyleMarkerFactory
implements Resolver2 {
    @Override
    public StyleMarker resolve(NamedBody body, Capability capability) {
        return new DefaultElement2(body, capability);
    }
}
