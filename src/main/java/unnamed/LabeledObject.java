/*
 * Pairs any object with an IntPair label. toString joins the label and the object with two spaces
 * and throws NullPointerException if either is null.
 */
package unnamed;

public class LabeledObject {
    private IntPair label;
    private Object object;

    public LabeledObject(Object o, IntPair l) {
        label = null;
        object = o;
        label = l;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public String toString() {
        return label.toString() + "  " + object.toString();
    }
}
