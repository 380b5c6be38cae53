/*
 * Routes child elements into four typed slots by their numeric pair. When the first number is 0,
 * the second selects section, begin, end or frame, and the child is cast to that slot's type; any
 * other pair goes to ElementBase.addChild.
 */
package unnamed;

public class ShapeBlock extends ElementBase {

    public ShapeBlock(int i, int j) {
        super(i, j);
    }

    public ConstructedValue frame;
    public Point3D section;
    public OffsetElement begin;
    public OffsetElement end;

    @Override
    public void attachChild(int i, int j, ChildElement3 child) {
        if (i == 0)
            switch (j) {
                case 241:
                    // Each slot holds one value, so a second child with the same code replaces the
                    // first. A child of the wrong type under a matched code throws
                    // ClassCastException at the cast.
                    setSection((Point3D) child);
                    return;

                case 1285:
                    setBegin((OffsetElement) child);
                    return;

                case 1999:
                    setEnd((OffsetElement) child);
                    return;

                case 824:
                    setFrame((ConstructedValue) child);
                    return;

                default:
                    super.attachChild(i, j, child);
                    return;
            }
        super.attachChild(i, j, child);
    }

    public void setFrame(ConstructedValue styleproperties) {
        frame = styleproperties;
    }

    public void setSection(Point3D size) {
        section = size;
    }

    public void setBegin(OffsetElement offset) {
        begin = offset;
    }

    public void setEnd(OffsetElement offset) {
        end = offset;
    }
}
