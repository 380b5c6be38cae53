package unnamed;

/**
 * Gives read and write access to a ClipPath held as a style.
 */
public interface StyleHolder {

    public abstract void
    setStyle (final ClipPath path);

    public abstract ClipPath
    getStyle();
}
