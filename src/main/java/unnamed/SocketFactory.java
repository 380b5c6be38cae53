package unnamed;

import java.net.Socket;

/**
 * This interface is used to create new Socket objects
 *
 */
public interface SocketFactory {

	/**
	 * Create a new Socket
	 */
	Socket createSocket(String server, int port);

}
