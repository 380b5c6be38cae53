package unnamed;

import java.net.Socket;

/**
 * Generic interface for creating a new regular or secure client socket.
 */
public interface SocketCreator
{

    /**
     * Create a new client socket.
     *
     * @param hostName the hostname to connect to
     * @param port the port to connect to
     * @return the client socket. It might be secured if requested.
     */
    Socket createSocket(String hostName, int port);

}
