/*
 * Declares a channel that has an id, sends data with an ordering value, passes packets to a
 * handler, and can reconnect.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketException;

public interface BufferedChannel {
    public Class getChannelClass();

    public int getChannelId();

    public void setHandler(PacketListener handler);

    public void writeTo(Orderable sequence, byte[] data) throws IOException;

    void close();

    void reconnect() throws SocketException;

    boolean isOpen();

    void addListener(PacketListener listener);

    int getLimit();

}
