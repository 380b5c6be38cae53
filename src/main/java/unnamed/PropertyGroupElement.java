/*
 * Collects up to eight RunProperties children from namespace 35, one per element id. createChild
 * builds a RunProperties for each of those ids. attachChild casts the same ids back to
 * RunProperties and stores each in its own field. Other ids in either method go to XmlElement3.
 */
package unnamed;

public class PropertyGroupElement extends XmlElement3 {
    /**
     * propertyA to propertyH hold ids 378, 1102, 1569, 1948, 793, 1044, 1045 and 1784, in that
     * order. createChild labels these bottom, left, right, top, end, insideH, insideV and start.
     */
    public RunProperties propertyA;
    public RunProperties propertyB;
    public RunProperties propertyC;
    public RunProperties propertyD;
    public RunProperties propertyE;
    public RunProperties propertyF;
    public RunProperties propertyG;
    public RunProperties propertyH;

    public PropertyGroupElement(int a_uri, int a_localName) {
        super(a_uri, a_localName);
    }

    @Override
    public void attachChild(int a_uri, int a_localName, ChildElement3 a_childObj) {
        switch (a_uri) {
        // For example, (35, 1044) lands in propertyF and (35, 1045) in propertyG. A repeated id
        // overwrites its field, and a child that is not a RunProperties throws ClassCastException
        // at the cast.
        case 35:
            switch (a_localName) {
            case 378:
                this.setPropertyA((RunProperties) a_childObj);
                return;
            case 1102:
                this.setPropertyB((RunProperties) a_childObj);
                return;
            case 1569:
                this.setPropertyC((RunProperties) a_childObj);
                return;
            case 1948:
                this.setPropertyD((RunProperties) a_childObj);
                return;
            case 793:
                this.setPropertyE((RunProperties) a_childObj);
                return;
            case 1044:
                this.setPropertyF((RunProperties) a_childObj);
                return;
            case 1045:
                this.setPropertyG((RunProperties) a_childObj);
                return;
            case 1784:
                this.setPropertyH((RunProperties) a_childObj);
                return;
            }
            // Unmatched ids in namespace 35 break out here, so the superclass still receives them.
            break;
        }
        super.attachChild(a_uri, a_localName, a_childObj);
    }

    public void setPropertyA(RunProperties a_propertyA) {
        this.propertyA = a_propertyA;
    }

    public void setPropertyB(RunProperties a_propertyB) {
        this.propertyB = a_propertyB;
    }

    public void setPropertyC(RunProperties a_propertyC) {
        this.propertyC = a_propertyC;
    }

    public void setPropertyD(RunProperties a_propertyD) {
        this.propertyD = a_propertyD;
    }

    public void setPropertyE(RunProperties a_propertyE) {
        this.propertyE = a_propertyE;
    }

    public void setPropertyF(RunProperties a_propertyF) {
        this.propertyF = a_propertyF;
    }

    public void setPropertyG(RunProperties a_propertyG) {
        this.propertyG = a_propertyG;
    }

    public void setPropertyH(RunProperties a_propertyH) {
        this.propertyH = a_propertyH;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        // Children whose class differs from the one OpcodeFactory builds for their id.
        if (namespaceId == 35) {
            // This id list must match attachChild's. An id handled only there would get its class
            // from the superclass and may fail the cast. An id handled only here is built but
            // never stored in a field.
            switch (elementId) {
            case 378: // bottom
                return new RunProperties(namespaceId, elementId);
            case 793: // end
                return new RunProperties(namespaceId, elementId);
            case 1044: // insideH
                return new RunProperties(namespaceId, elementId);
            case 1045: // insideV
                return new RunProperties(namespaceId, elementId);
            case 1102: // left
                return new RunProperties(namespaceId, elementId);
            case 1569: // right
                return new RunProperties(namespaceId, elementId);
            case 1784: // start
                return new RunProperties(namespaceId, elementId);
            case 1948: // top
                return new RunProperties(namespaceId, elementId);
            }
        }
        return super.createChild(namespaceId, elementId);
    }
}
