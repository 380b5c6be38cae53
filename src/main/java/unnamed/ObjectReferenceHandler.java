package unnamed;

public class ObjectReferenceHandler
    extends
        ElementBase
{
    public uxe dataRef;
    public tjc tableRef;
    public ifa columnRef;
    public kcb indexRef;
    public ObjectReferenceHandler(int depth, int parent)
    {
        super( depth, parent );
    }
    /**
     * At depth 0, four parent codes go to typed fields and do not reach the superclass; each cast
     * fails with ClassCastException if the child has another type. Everything else is passed on.
     */
    public void a( int depth, int parent, ChildElement3 child )
    {
        if ( depth == 0 )
        {
            switch(parent)
            {
                case 0x304:
                    this.setDataRef( (uxe)child );
                    return;
                case 0x306:
                    this.setTableRef( (tjc)child );
                    return;
                case 0x65D:
                    this.setColumnRef( (ifa)child );
                    return;
                case 0x6DC:
                    this.setIndexRef( (kcb)child );
                    return;
                default:
                    break;
            }
        }
        super.a( depth, parent, child );
    }
    public void setColumnRef(ifa columnRef)
    {
        this.columnRef = columnRef;
    }
    public void setIndexRef(kcb indexRef)
    {
        this.indexRef = indexRef;
    }
    public void setTableRef(tjc tableRef)
    {
        this.tableRef = tableRef;
    }
    public void setDataRef( uxe dataRef )
    {
        this.dataRef = dataRef;
    }
}
