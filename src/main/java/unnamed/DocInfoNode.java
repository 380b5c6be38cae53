/*
 * Level-1 document info container for NdrCodec: the level, the union's discriminant and a unique
 * pointer to a struct of three unique string pointers (document name, output file, data type).
 */
package unnamed;

public class DocInfoNode extends NdrStructArray {
    private final TypedBase[] members;

    public DocInfoNode(DocInfo info) {
        final TypedBase[] names = {
            stringPointer(info.getDocumentName()), stringPointer(info.getOutputFile()),
            stringPointer(info.getDataType())
        };
        NdrStructArray docInfo1 = new NdrStructArray() {
            @Override
            public TypedBase[] getMembers() {
                return names;
            }
        };
        members = new TypedBase[] {
            new ByteBuffer2(ByteEncoder.longToBytes(1L)), new ByteBuffer2(ByteEncoder.longToBytes(1L)),
            new UniqueFilter(docInfo1, true, false)
        };
    }

    private static TypedBase stringPointer(String s) {
        return new UniqueFilter(new UnicodeString(s), true, s == null);
    }

    @Override
    public TypedBase[] getMembers() {
        return members;
    }
}
