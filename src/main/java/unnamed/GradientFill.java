/*
 * Collects the child elements with id 759 in namespace 0 into a list, in the order they arrive.
 * Every other child is passed on to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GradientFill
        extends XmlElement3 {
    /**
     * Raw list of DimensionElement values. It stays null until the first stop arrives, so readers
     * must check for null rather than for an empty list.
     */
    public List stops;

    public GradientFill(final int namespace, final int id) {
        super(namespace, id);
    }

    @Override
    public void attachChild(final int child_namespace, final int child_id, final ChildElement3 element) {
        switch (child_namespace) {
            case 0:
                switch (child_id) {
                    case 759:
                        this.addStop((DimensionElement)element);
                        return;
                }
        }
        super.attachChild(child_namespace, child_id, element);
    }

    public void addStop(final DimensionElement stop) {
        if (this.stops == null) {
            this.stops = new ArrayList();
        }
        this.stops.add(stop);
    }
}
