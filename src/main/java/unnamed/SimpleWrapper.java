/*
 * Fixes VersionedNode's integer argument to 1, optionally wrapping a TypedBase with false.
 */
package unnamed;

public class SimpleWrapper extends VersionedNode {
    public SimpleWrapper() {
        super(1);
    }
    public SimpleWrapper(TypedBase typed) {
        super(typed, false, 1);
    }
}
