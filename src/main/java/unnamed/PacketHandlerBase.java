/*
 * Base for handlers of received datagrams. onReceive wraps the first length bytes in a DataReader
 * and reads a leading short as the message id. It then passes that id and the reader, now
 * positioned after the id, to handlePacket.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

abstract class PacketHandlerBase implements PrinterIdListener {

    private static short idCounter = 0;

    public final short id;
    protected final Vector listeners = new Vector();

    protected PacketHandlerBase() {
        // Ids come from a shared counter in creation order, starting at 1; because it is a short,
        // it wraps after 32767.
        id = ++idCounter;
    }

    protected abstract void handlePacket(String localAddress, int port, int messageId, DataReader contents) throws IOException;

    @Override
    public void onReceive(String remoteAddress, int remotePort, byte[] data, int length) {
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data, 0, length);
            DataReader dataReader = new DataReader(inputStream, false);
            handlePacket(remoteAddress, remotePort, dataReader.readShort(), dataReader);
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
    }
}
