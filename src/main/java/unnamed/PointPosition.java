/*
 * XML element holding an x/y point. When a child in namespace 2 with id 2085 or 2093 is attached,
 * its double value is stored as x or y, and that child is not passed on to the parent class. Every
 * other child goes to the parent's attachChild.
 */
package unnamed;

public class PointPosition extends XmlElement3 {

    public double x;
    public double y;

    public PointPosition(int ns, int id) {
        super(ns, id);
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 child) {
        switch (ns) {
            case 2:
                switch (id) {
                    case 2085:
                        // The cast requires the child to be an XmlElement3; any other type throws
                        // ClassCastException.
                        setX(((XmlElement3) child).getDoubleValue());
                        return;
                    case 2093:
                        setY(((XmlElement3) child).getDoubleValue());
                        return;
                }
                break;
        }

        super.attachChild(ns, id, child);
    }
}
