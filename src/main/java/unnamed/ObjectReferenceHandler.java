/*
 * Holds up to four child objects, each chosen by a parent code when children are attached. It
 * reads no attributes itself and otherwise behaves as ElementBase.
 */
package unnamed;

public class ObjectReferenceHandler
    extends
        ElementBase
{
    public FillStyle dataRef;
    public ChildRecordSet tableRef;
    public ShapeProperties columnRef;
    public ShapeStyleHandler indexRef;
    public ObjectReferenceHandler(int depth, int parent)
    {
        super( depth, parent );
    }
    /**
     * Routing applies only at depth 0. There, each of the four parent codes selects one field and
     * casts the child, so a child of the wrong type for its code raises ClassCastException. A
     * second child with the same code replaces the first.
     */
    public void attachChild( int depth, int parent, ChildElement3 child )
    {
        if ( depth == 0 )
        {
            switch(parent)
            {
                case 0x304:
                    this.setDataRef( (FillStyle)child );
                    return;
                case 0x306:
                    this.setTableRef( (ChildRecordSet)child );
                    return;
                case 0x65D:
                    this.setColumnRef( (ShapeProperties)child );
                    return;
                case 0x6DC:
                    this.setIndexRef( (ShapeStyleHandler)child );
                    return;
                default:
                    break;
            }
        }
        super.attachChild( depth, parent, child );
    }
    public void setColumnRef(ShapeProperties columnRef)
    {
        this.columnRef = columnRef;
    }
    public void setIndexRef(ShapeStyleHandler indexRef)
    {
        this.indexRef = indexRef;
    }
    public void setTableRef(ChildRecordSet tableRef)
    {
        this.tableRef = tableRef;
    }
    public void setDataRef( FillStyle dataRef )
    {
        this.dataRef = dataRef;
    }
}
