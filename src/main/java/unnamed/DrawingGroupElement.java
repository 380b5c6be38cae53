package unnamed;

public class DrawingGroupElement extends XmlElement3 {

    public DrawingGroupElement(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 element)
    {
        // Only children in namespace 1 with the four listed element ids are kept here; each is
        // cast to the type its setter expects, and a child of another type with one of these ids
        // throws ClassCastException.
        if (namespaceId == 1)
        {
            switch (elementId)
            {
                case 1846:
                    setNonVisualProps(((ValueElement30) (element)));
                    return;

                case 824:
                    setShapeProps(((ListElement) (element)));
                    return;

                case 1760:
                    setStyleRef(((ShapePropertyElement) (element)));
                    return;

                case 1714:
                    setTextBody(((ValueElement10) (element)));
                    return;
            }
        }
        // Anything not claimed above is passed to the base class so default child handling still
        // applies.
        super.attachChild(namespaceId, elementId, element);
    }

    public void setShapeProps(ListElement listelement)
    {
        shapeProps = listelement;
    }

    public void setTextBody(ValueElement10 valueelement10)
    {
        textBody = valueelement10;
    }

    public void setStyleRef(ShapePropertyElement epelement)
    {
        styleRef = epelement;
    }

    public void setNonVisualProps(ValueElement30 nvgspvme)
    {
        nonVisualProps = nvgspvme;
    }

    public ListElement shapeProps;
    public ValueElement10 textBody;
	public ShapePropertyElement styleRef;
    public ValueElement30 nonVisualProps;
}
