/*
 * Stores the recognised namespace-1 children of one element in named fields, chosen by element id
 * in handleChild, and passes every other child to ElementBase. A later child with the same id
 * overwrites the earlier one, and fields whose child never appears stay null.
 */
package unnamed;

public class TableParts2 extends ElementBase {
    public LongValueElement2 altTable;
    public ValueElement16 keyFrame;
    public ElementGroup graphic;
    public ChildList bodyPart;
    public LongValueElement2 refTable;
    public BodyProperties headerPart;
    public ChartElement rowSpec;

    public TableParts2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 obj) {
        // obj must match the type cast for its id. refTable (1027) and altTable (1352) share
        // LongValueElement2, so only the id tells them apart.
        if (namespaceId == 1) {
            switch (elementId) {
                case 442:
                    setRowSpec((ChartElement) obj);
                    return;

                case 824:
                    setBodyPart((ChildList) obj);
                    return;

                case 1027:
                    setRefTable((LongValueElement2) obj);
                    return;

                case 1352:
                    setAltTable((LongValueElement2) obj);
                    return;

                case 1760:
                    setHeaderPart((BodyProperties) obj);
                    return;

                case 1969:
                    setKeyFrame((ValueElement16) obj);
                    return;

                case 2020:
                    setGraphic((ElementGroup) obj);
                    return;

            }
        }
        // Other namespaces and unlisted ids fall through to the base handler.
        super.attachChild(namespaceId, elementId, obj);
    }

    public void setBodyPart(ChildList childList) {
        bodyPart = childList;
    }

    public void setGraphic(ElementGroup elementGroup) {
        graphic = elementGroup;
    }

    public void setRowSpec(ChartElement chartElement) {
        rowSpec = chartElement;
    }

    public void setKeyFrame(ValueElement16 valueElement) {
        keyFrame = valueElement;
    }

    public void setHeaderPart(BodyProperties bodyProperties) {
        headerPart = bodyProperties;
    }

    public void setRefTable(LongValueElement2 element2) {
        refTable = element2;
    }

    public void setAltTable(LongValueElement2 element2) {
        altTable = element2;
    }
}
