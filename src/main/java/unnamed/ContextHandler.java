/*
 * Collects typed child elements of one parent under namespace 1 and routes each attached child to
 * its own field by element id. createChild builds the child types for ids 2015 and 471 itself and
 * leaves every other id to ElementBase. attachChild later receives the finished child and casts it
 * to the type its id expects. Children from other namespaces, or with ids outside the switch, go
 * to the base class unchanged.
 */
package unnamed;

public class ContextHandler extends ElementBase {
    public ThemeColorsElement presentationPart;
    /**
     * The same Theme type arrives under two ids: 636 fills firstTheme and 1577 fills secondTheme,
     * so the id alone decides which field a theme lands in.
     */
    public Theme firstTheme;
    public Theme secondTheme;
    public RelationshipElement11 contextPart;
    public GroupElement3 contextItem;
    public ValueElement33 valueElement;
    public DrawingElement bookmark;
    public ElementContainer3 elementContainer;
    public BodyProperties bodyProperties;
    public RelationshipIdElement5 relationshipIdElement;
    public HandlerRecord handlerRecord;
    public ShortAttr contextEntry;
    public FooterInfo fieldHolder;
    public TableStyleHolder tableStyle;

    public ContextHandler(int namespace, int element) {
        super(namespace, element);
    }

    /**
     * All setters overwrite, so if a child with the same id is attached twice, only the last one
     * is kept.
     */
    public void setFirstTheme(Theme value) {
        this.firstTheme = value;
    }

    public void setSecondTheme(Theme value) {
        this.secondTheme = value;
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child) {
        // Each matched case returns right after its setter, so the child is not also handed to the
        // base class. A child whose runtime type differs from the cast fails with
        // ClassCastException.
        if (namespace == 1) {
            switch (element) {
                case  494:
                    setPresentationPart(((ThemeColorsElement) child));
                    return;
                case  471:
                    setElementContainer(((ElementContainer3) child));
                    return;
                case  2015:
                    setRelationshipIdElement(((RelationshipIdElement5) child));
                    return;
                case  1760:
                    setBodyProperties(((BodyProperties) child));
                    return;
                case  828:
                    setContextPart(((RelationshipElement11) child));
                    return;
                case  636:
                    setFirstTheme(((Theme) child));
                    return;
                case  1807:
                    setContextEntry(((ShortAttr) child));
                    return;
                case  1082:
                    setValueElement(((ValueElement33) child));
                    return;
                case  1976:
                    setFieldHolder(((FooterInfo) child));
                    return;
                case  1577:
                    setSecondTheme(((Theme) child));
                    return;
                case  824:
                    setBookmark(((DrawingElement) child));
                    return;
                case  1437:
                    setContextItem(((GroupElement3) child));
                    return;
                case  1467:
                    setTableStyle(((TableStyleHolder) child));
                    return;
                case  1477:
                    setHandlerRecord(((HandlerRecord) child));
                    return;
            }
        }
        // Reached for any other namespace or an unlisted id, so ElementBase applies its default
        // handling.
        super.attachChild(namespace, element, child);
    }

    public void setTableStyle(TableStyleHolder value) {
        this.tableStyle = value;
    }

    public void setBookmark(DrawingElement value) {
        this.bookmark = value;
    }

    public void setContextEntry(ShortAttr value) {
        this.contextEntry = value;
    }

    public void setHandlerRecord(HandlerRecord value) {
        this.handlerRecord = value;
    }

    public void setBodyProperties(BodyProperties value) {
        this.bodyProperties = value;
    }

    public void setContextItem(GroupElement3 value) {
        this.contextItem = value;
    }

    public void setContextPart(RelationshipElement11 value) {
        this.contextPart = value;
    }

    public void setValueElement(ValueElement33 value) {
        this.valueElement = value;
    }

    @Override
    public ChildElement3 createChild(int namespace, int element) {
        // Only ids 2015 and 471 get their concrete types here. For the other ids that attachChild
        // casts, the object from ElementBase.createChild must already have the matching type, or
        // the cast throws.
        if (namespace == 1) {
            switch (element) {
                case  2015:
                    return new RelationshipIdElement5(namespace, element);
                case  471:
                    return new ElementContainer3(namespace, element);
            }
        }
        return super.createChild(namespace, element);
    }

    public void setElementContainer(ElementContainer3 value) {
        this.elementContainer = value;
    }

    public void setPresentationPart(ThemeColorsElement value) {
        this.presentationPart = value;
    }

    public void setFieldHolder(FooterInfo value) {
        this.fieldHolder = value;
    }

    public void setRelationshipIdElement(RelationshipIdElement5 value) {
        this.relationshipIdElement = value;
    }
}
