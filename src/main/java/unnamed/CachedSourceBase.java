package unnamed;

/**
 * Struct of a count followed by a pointer to the child list built by createSource.
 */
public abstract class CachedSourceBase extends NdrStructArray
{
    private final TypedBase[] parts;
    private final CompositeNode2 source;
    private final ByteBuffer2 counter = new ByteBuffer2(ByteUtil3.longToBytes(0L));
    private final UniqueFilter cachedSource;

    /**
     * createSource is called from this constructor, so subclasses must not rely on their own
     * fields being set in it.
     */
    public CachedSourceBase()
    {
        this.source = createSource();
        this.cachedSource = new UniqueFilter(this.source, false, true);
        this.parts = new TypedBase[]{this.counter, this.cachedSource };
    }

    final long getCount()
    {
        return this.counter.getUnsignedInt32();
    }

    protected abstract CompositeNode2 createSource();

    final TypedBase[] getSourceItems()
    {
        return this.source.getChildren();
    }

    @Override
    public TypedBase[] getMembers()
    {
        TypedBase[] parts = this.source.getChildren();
        this.counter.setData(ByteUtil3.longToBytes(parts != null ? parts.length : 0));
        return this.parts;
    }
}
