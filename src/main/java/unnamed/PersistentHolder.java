package unnamed;

import java.io.Serializable;

/**
 * The reference is fixed at construction. Subclasses resolve strings by index.
 */
public abstract class PersistentHolder implements Serializable {
    protected final MakernoteDirectory reference;

    public abstract String resolveString(int i) throws WrappedException;

    public PersistentHolder(MakernoteDirectory ref) {
        this.reference = ref;
    }
}
