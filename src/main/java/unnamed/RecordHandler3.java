/*
 * Element handler that keeps three typed children from namespace 0: resource ids 793 and 1780
 * become the first and second TrackElement, and 824 becomes the ConstructedValue. Every other
 * child goes to the base class.
 */
package unnamed;

public class RecordHandler3 extends ElementBase
{
    public ConstructedValue dataRef;
    public TrackElement firstEntry;
    public TrackElement secondEntry;

    public RecordHandler3(int childNamespaceId, int localResourceId)
    {
        super(childNamespaceId, localResourceId);
    }

    public void attachChild(int childNamespaceId, int localResourceId, ChildElement3 child)
    {
        // Each recognised id returns right after storing its child, so only unmatched children
        // reach super, and a later child with the same id replaces the earlier one; ids in
        // namespace 0 that match no case fall through to the base call.
        switch (childNamespaceId)
        {
            case 0:
                switch (localResourceId)
                {
                    case 793:
                        setFirstEntry((TrackElement)child);
                        return;
                    case 824:
                        setDataRef((ConstructedValue)child);
                        return;
                    case 1780:
                        setSecondEntry((TrackElement)child);
                        return;
                }
        }
        super.attachChild(childNamespaceId, localResourceId, child);
    }

    public void setFirstEntry(TrackElement firstEntry)
    {
        this.firstEntry = firstEntry;
    }

    public void setDataRef(ConstructedValue dataRef)
    {
        this.dataRef = dataRef;
    }

    public void setSecondEntry(TrackElement secondEntry)
    {
        this.secondEntry = secondEntry;
    }
}
