/*
 * Level-1 document info container for NdrSerializer: the level, the union's discriminant and a
 * unique pointer to a struct of three unique string pointers (document name, output file, data
 * type).
 */
package unnamed;

public class TaskHandle extends CompositeNode {
    private final TypedBase[] children;

    public TaskHandle(DocInfo info) {
        final TypedBase[] names = {
            stringPointer(info.getDocumentName()), stringPointer(info.getOutputFile()),
            stringPointer(info.getDataType())
        };
        CompositeNode docInfo1 = new CompositeNode() {
            @Override
            public TypedBase[] getChildren() {
                return names;
            }
        };
        children = new TypedBase[] {
            new DataValue(ByteEncoder.longToBytes(1L)), new DataValue(ByteEncoder.longToBytes(1L)),
            new UniqueFilter(docInfo1, true, false)
        };
    }

    private static TypedBase stringPointer(String s) {
        return new UniqueFilter(new UnicodeStringRecord(s), true, s == null);
    }

    @Override
    public TypedBase[] getChildren() {
        return children;
    }
}
