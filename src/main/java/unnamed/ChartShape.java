/*
 * Element that collects five kinds of child elements into public fields as they are read.
 * readChild matches namespace id 0 and a name id, casts the child to that field's type and stores
 * it. Any other pair goes to the superclass handler. A later child with the same id replaces the
 * earlier one.
 */
package unnamed;

public class ChartShape extends XmlElement3 {

	
    public ChildListElement shapeProps;
	
    public TextBodyProperties2 styleRef;
	
    public ShapePropertyElement textProps;
	
    public ChartPartsElement2 extensions;
	
    public ChartRefs body;

    public ChartShape(int prefix, int base) {
        super(prefix, base);
    }

    @Override
    public void readChild(int prefix, int base, ChildElement3 item) {
        // Each case returns, so a matched child is not also passed to super.readChild; the cast
        // assumes the child created for that id has the field's type, else a ClassCastException
        // follows.
        if (prefix == 0) {

            switch (base) {

            case 824:
                this.setShapeProps((ChildListElement) item);
                return;

            case 356:
                this.setStyleRef((TextBodyProperties2) item);
                return;

            case 1154:
                this.setExtensions((ChartPartsElement2) item);

                return;

            case 1807:
                this.setBody((ChartRefs) item);
                return;

            case 1760:
                this.setTextProps((ShapePropertyElement) item);
                return;
        	}
        }
        super.readChild(prefix, base, item);
    }

    public void setShapeProps(ChildListElement value) {
        this.shapeProps = value;
    }

    public void setBody(ChartRefs value) {
        this.body = value;

    }

    public void setTextProps(ShapePropertyElement value) {
        this.textProps = value;
    }

    public void setStyleRef(TextBodyProperties2 value) {
        this.styleRef = value;
    }

    public void setExtensions(ChartPartsElement2 value) {
        this.extensions = value;
    }
}
