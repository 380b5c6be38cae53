/*
 * Abstract base that keeps the writer and converter passed to its constructor as protected fields
 * for subclasses.
 */
package unnamed;

public abstract class AbstractStreamHolder {
    protected ElementWriter2 fontFile;
    protected Converter2 descriptor;

    public AbstractStreamHolder(ElementWriter2 reference, Converter2 da) {
        fontFile = reference;
        descriptor = da;
    }
}
