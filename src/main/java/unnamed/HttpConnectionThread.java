/*
 * Thread that serves one accepted socket. It wraps the socket in a connection and reads requests
 * into a ParentNode one after another. Each request goes to the RequestServer. The loop stops
 * after a request that is not keep-alive, or when a read fails.
 */
package unnamed;

import java.net.Socket;

/** Http connection thread. */
public class HttpConnectionThread extends Thread {
	private RequestServer server;

	private Socket sock;

	/** Constructs the connection */
	public HttpConnectionThread(RequestServer server, Socket sock) {
		// Every connection thread gets this same fixed name.
		super("Cyber.HTTPServerThread");
		this.server = server;
		this.sock = sock;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		SocketConnection connection;
		ParentNode parentNode;
		// Wrap the socket in a connection.
		connection = new SocketConnection(sock);
		try {
			// If we were able to open the connection.
			if (connection.open() == true) {
				// One node is reused for every request on this connection. If open fails, the
				// thread still reaches close.
				parentNode = new ParentNode();
				// Construct a node with the connection.
				parentNode.setEntity(connection);
				// While the node has valid data.
				while (parentNode.read() == true) {
					// Let the server process the request.
					server.performRequest(parentNode);
					// If we should keep the connection alive.
					if (parentNode.isKeepAlive2() == false)
						break;
				}
			}
		} finally {
			// Close the connection.
			connection.close();
		}
	}
}
