/*
 * Keeps an image element's header, (namespace 35, id 1255), and palette, (35, 919). Every other
 * child goes to ElementBase, and the last header or palette added replaces any earlier one.
 */
package unnamed;

public class ImageRecord extends ElementBase {

    public ValueElement14 palette;
    public ValueElement11 header;

    public ImageRecord(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {

        switch (namespaceId) {
            case 35:
                // Children of namespace 35 with other ids fall through to the base attachChild.
                switch (nameId) {
                    case 1255:
                        setHeader((ValueElement11) child);
                        return;

                    case 919:
                        setPalette((ValueElement14) child);
                        return;
                }
                break;
        }
        super.attachChild(namespaceId, nameId, child);
    }

    public void setPalette(ValueElement14 palette) {
        this.palette = palette;
    }

    public void setHeader(ValueElement11 header) {
        this.header = header;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int nameId) {
        switch (namespaceId) {
            case 35:
                // Only the header kind is created here; a palette child comes from
                // ElementBase.createChild.
                switch (nameId) {
                    case 1255:
                        return new ValueElement11(namespaceId, nameId);
                }
                break;
        }
        return super.createChild(namespaceId, nameId);
    }
}
