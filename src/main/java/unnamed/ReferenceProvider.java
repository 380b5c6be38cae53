/*
 * Single-method interface for objects that hand back a Cursor2 reference.
 */
package unnamed;

public interface ReferenceProvider {
    Cursor2 getReference();
}
