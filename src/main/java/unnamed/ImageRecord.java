/*
 * Keeps an image element's header, (type 35, level 1255), and palette, (35, 919). Every other
 * child goes to ElementBase, and the last header or palette added replaces any earlier one.
 */
package unnamed;

public class ImageRecord extends ElementBase {

    public ValueElement14 palette;
    public ValueElement11 header;

    public ImageRecord(int type, int row) {
        super(type, row);
    }

    @Override
    public void attachChild(int type, int level, ChildElement3 child) {

        switch (type) {
            case 35:
                // Children of type 35 at other levels fall through to the base addChild.
                switch (level) {
                    case 1255:
                        setHeader((ValueElement11) child);
                        return;

                    case 919:
                        setPalette((ValueElement14) child);
                        return;
                }
                break;
        }
        super.attachChild(type, level, child);
    }

    public void setPalette(ValueElement14 palette) {
        this.palette = palette;
    }

    public void setHeader(ValueElement11 header) {
        this.header = header;
    }

    @Override
    public ChildElement3 createChild(int type, int endGuard) {
        switch (type) {
            case 35:
                // Only the header kind is created here; a palette child comes from
                // ElementBase.createChild.
                switch (endGuard) {
                    case 1255:
                        return new ValueElement11(type, endGuard);
                }
                break;
        }
        return super.createChild(type, endGuard);
    }
}
