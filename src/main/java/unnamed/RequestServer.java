/*
 * The control point's HTTP server: it listens on a TokenSink's response port, serves each
 * accepted socket on an HttpConnectionThread and hands every request read there to the TokenSink,
 * which takes the GENA NOTIFY messages of its event subscriptions and answers them.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;

public class RequestServer extends Thread {
	private final TokenSink sink;

	private final ServerSocket serverSocket;

	public RequestServer(TokenSink sink) throws IOException {
		super("Cyber.HTTPServer");
		this.sink = sink;
		serverSocket = new ServerSocket(sink.getResponsePort());
	}

	/** Accepts connections until the server socket is closed. */
	@Override
	public void run() {
		try {
			while (true) {
				new HttpConnectionThread(this, serverSocket.accept()).start();
			}
		} catch (IOException e) {
			// Closing the server socket ends accept.
		}
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	/** Hands a request read on a connection to the TokenSink, answering on that connection. */
	public void performRequest(ParentNode request) {
		HttpRequest http = new HttpRequest();
		http.copyFrom((HttpPacket) request);
		http.setContent2(request.getEntity());
		sink.onResult(http);
	}
}
