package unnamed;

/**
 * Pairs a node with a level and an offset; note that the constructor takes level before offset.
 */
public class ElementSlot {
    public XmlNode element;
    public int offset;
    public int level;
    
    public ElementSlot(XmlNode element,int level2,int offset2){
        this.element=element;
        this.offset=offset2;
        this.level=level2;
    }
}
