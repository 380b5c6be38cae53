/*
 * Holds up to three typed children of an XML element, each in its own field, chosen by namespace
 * 24 and a type code; createChild builds only the type-824 child itself.
 */
package unnamed;

public class ShapeElement13
    extends XmlElement3
{

    public ListItemHolder tableProps;
    public EntryListElement5 frameProps;
    public VarScaleElement imageData;

    public ShapeElement13(int p_, int t) {
        super(p_, t);
    }

    @Override
    public void attachChild(int p_, int t, ChildElement3 tok) {
        // Each matching child overwrites its field, so only the last child of a given type is
        // kept; unmatched pairs go to the superclass.
        switch (p_) {
            case 24:
                switch (t) {
                    case 420:
                        setImageData((VarScaleElement) tok);
                        return;
                    case 1725:
                        setFrameProps((EntryListElement5) tok);
                        return;
                    case 824:
                        setTableProps((ListItemHolder) tok);
                        return;
                }
        }
        super.attachChild(p_, t, tok);
    }

    public void setImageData(VarScaleElement imageData) {
        this.imageData = imageData;
    }

    public void setTableProps(ListItemHolder tableProps) {
        this.tableProps = tableProps;
    }

    public void setFrameProps(EntryListElement5 frameProps) {
        this.frameProps = frameProps;
    }

    @Override
    public ChildElement3 createChild(int n, int t) {
        // Only namespace 24 with type 824, the pair that attachChild stores in tableProps, yields
        // a new ListItemHolder here; every other pair is delegated.
        switch (n) {
            case 24:
                switch (t) {
                    case 824:
                        return new ListItemHolder(n, t);
                }
        }
        return super.createChild(n, t);
    }

}
