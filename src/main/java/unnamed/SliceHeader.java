package unnamed;

import java.util.Collection;

public interface SliceHeader extends Listener {
    BlockCodec getEntry(int favoriteID);

    int readInto(int flags, int width, byte[] profile, int rotationSamples, ErrorDetail destination,
                 int startLine, ImageInfo data, Options row) throws DataException;

    PduHandle readChunk(UsbConnection name, SortableItem pid, int iconSize, int x, byte[] rect,
                        int offset, ErrorDetail chunk, boolean byHours, ChunkOptions sleepMinutes) throws DataException;

    void putEntry(int address, PduHandle key);

    void addKey(UsbConnection key);

    void addListener(ChangeListener2 listener);

    void addItem(BlockCodec item);

    Collection values();
}
