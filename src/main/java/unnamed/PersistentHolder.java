/*
 * Serializable base that passes its directory to the superclass, keeps it as reference for
 * subclasses, and leaves resolveString(int) to them.
 */
package unnamed;

import java.io.Serializable;

public abstract class PersistentHolder extends DescriptionFormatter implements Serializable {
    protected final Directory reference;

    public abstract String resolveString(int i) throws WrappedException, ConfigException;

    public PersistentHolder(Directory ref) {
        super(ref);
        this.reference = ref;
    }
}
