/*
 * An annotation of a document read through a ColorSpace evaluator: its dictionary and the colour
 * that its subclasses read from it.
 */
package unnamed;

public class ColorProperty extends NameTreeBase {
    protected RgbColor color;

    public ColorProperty(ColorSpace evaluator, SyncHashTable context) {
        super(evaluator, context);
    }

    public RgbColor getColor() {
        return color;
    }
}
