/*
 * Holds a child element together with its level and offset. Note that the constructor takes level
 * before offset.
 */
package unnamed;

public class ElementSlot {
    public ChildElement3 element;
    public int offset;
    public int level;
    
    public ElementSlot(ChildElement3 element,int level2,int offset2){
        this.element=element;
        this.offset=offset2;
        this.level=level2;
    }
}
