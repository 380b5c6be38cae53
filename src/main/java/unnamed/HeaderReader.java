package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class HeaderReader
    extends BinaryFileBase {
    public static ReaderContext readerContext = new ReaderContext();
    public static IndexResolver indexResolver = new IndexResolver();

    byte[] extraBytes;

    public HeaderReader(InputStream is) throws IOException {
        try {
            reader = new BinaryReader(is);

            // process the header
            readHeader();
        } finally {
            if (reader != null) {
                reader.close();
                reader = null;
            }
        }

    }

    private final void readHeader() {
        reader.skip(16);

        dataVersion = reader.readLong();

        reader.skip(4);

        // length of the optional extra data block
        int a = (int) reader.readUnsignedInt();
        reader.skip(8);
        cellCount = (int) reader.readUnsignedInt();
        nodeCount = (int) reader.readUnsignedInt();
        reader.skip(4);
        nodesPerCell = reader.readUnsignedShort();
        if (a > 0) {
            extraBytes = reader.readBytes(a);
        }

        if (nodesPerCell > 0) {
            readCellList(cellCount);
        }

        if (nodeCount > 0) {
            readNodeList(nodeCount);
        }
    }

    final int resolveIndex() {
    	if(resolvedIndex == -1){
    		resolvedIndex = indexResolver.resolve(getKey(), AppConfig.getInstance().resolverTable);
    	}
        return resolvedIndex;
    }
}
