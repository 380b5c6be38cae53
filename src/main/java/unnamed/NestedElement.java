/*
 * Extends ContainerElement to hold one nested MultiRecordHolder child. createTag builds the holder
 * for group 35, code 1510, readTag stores it in innerElement, and every other pair goes to the
 * superclass.
 */
package unnamed;

public class NestedElement
    extends ContainerElement
{

    public MultiRecordHolder innerElement;

    public NestedElement(int i, int j) {
        super(i, j);
    }

    @Override
    public void readTag(int i, int j, ChildElement3 xmldata) {
        if(i == 35)
            switch(j) {
            case 1510:
                // The cast relies on createTag having built a MultiRecordHolder for this same
                // pair.
                setInnerElement((MultiRecordHolder)xmldata);
                return;
            }
        super.readTag(i, j, xmldata);
    }

    /**
     * Sets the value of the innerElement property.
     * 
     * @param value
     *     allowed object is
     *     {@link MultiRecordHolder }
     *     
     */
    public void setInnerElement(MultiRecordHolder value) {
        this.innerElement = value;
    }

    @Override
    public ChildElement3 createTag(int i, int j) {
        if(i == 35)
            switch(j) {
            case 1510: 
                return new MultiRecordHolder(i, j);
            }
        return super.createTag(i, j);
    }

}
