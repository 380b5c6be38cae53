package unnamed;

/**
 * A group of shapes backed by a child list
 */
public class ShapeGroup2 extends NdrStructArray{
    /**
     * Holds the size encoded as bytes.
     */
    private final ByteBuffer2         styleList;
    private final DataSource childList;
    /**
     * The order, styleList then childList, is the order getMembers() exposes.
     */
    private final TypedBase[] nodes;

    /**
     * Create new shape group
     * @param size size to allocate
     */
    public ShapeGroup2(int size) {
        styleList = new ByteBuffer2(ByteEncoder.longToBytes(size));
        childList = new DataSource(size);
        nodes = new TypedBase[] {
           styleList, childList
        };
    }

    /**
     * Get all shapes
     * @return array of shapes
     */
    final AbstractBaseUnit[] getShapes() {
        CachedSourceBase childEncoder = childList.getEncoder();
        // Null, not an empty array, means the child list has no encoder yet.
        if (childEncoder == null) {
            return null;
        } else {
            long count = childEncoder.getCount();
            // Counts that do not fit an int are rejected before sizing the array.
            if (count > Integer.MAX_VALUE || count < 0) {
                throw new RuntimeException("Cannot handle count of elements");
            }
            TypedBase[] sourceItems = childEncoder.getSourceItems();
            // Only as many items as both the count and the backing array allow are returned.
            long length = Math.min(sourceItems.length, count);
            AbstractBaseUnit[] newArray = new AbstractBaseUnit[(int) length];
            for (int i = 0; i < length; i++) {
                TypedBase node = sourceItems[i];
                // A child of any other type aborts the whole call instead of being skipped.
                if (!(node instanceof AbstractBaseUnit)) {
                    throw new RuntimeException("Unexpected type in array");
                }
                newArray[i] = (AbstractBaseUnit) node;
            }
            return newArray;
        }
    }

    @Override
    public TypedBase[] getMembers() {
        return nodes;
    }

}
