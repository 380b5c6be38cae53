// The HTTP client under UPnP control and description requests: HttpRequest.sendRequest against a
// server on 127.0.0.1 sends the request line, headers and body, and reads the answer with a
// Content-Length body, a chunked body after "100 Continue", or a status of 500 when no connection
// can be made. On a served connection, writeResponse answers a range past the content with 416.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class HttpRequestTest {
    /** Answers one connection with the given bytes and keeps what it was sent. */
    private static final class OneShotServer extends Thread {
        final ServerSocket server;
        final String answer;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        OneShotServer(String answer) throws Exception {
            this.server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
            this.answer = answer;
            start();
        }

        @Override
        public void run() {
            try (Socket s = server.accept()) {
                s.setSoTimeout(2000);
                InputStream in = s.getInputStream();
                byte[] buf = new byte[1024];
                // read the head, then as many body bytes as Content-Length names
                String text = "";
                while (!text.contains("\r\n\r\n")) {
                    int n = in.read(buf);
                    if (n < 0) {
                        break;
                    }
                    received.write(buf, 0, n);
                    text = received.toString("ISO-8859-1");
                }
                java.util.regex.Matcher m = java.util.regex.Pattern
                        .compile("(?i)Content-Length: *(\\d+)").matcher(text);
                int want = m.find() ? Integer.parseInt(m.group(1)) : 0;
                while (received.size() - (text.indexOf("\r\n\r\n") + 4) < want) {
                    int n = in.read(buf);
                    if (n < 0) {
                        break;
                    }
                    received.write(buf, 0, n);
                }
                OutputStream out = s.getOutputStream();
                out.write(answer.getBytes("ISO-8859-1"));
                out.flush();
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                try {
                    server.close();
                } catch (Exception e) {
                }
            }
        }
    }

    @Test
    public void postsAndReadsAnswer() throws Exception {
        OneShotServer server = new OneShotServer(
                "HTTP/1.1 200 OK\r\nContent-Type: text/xml\r\nContent-Length: 5\r\n\r\nhello");
        HttpRequest request = new HttpRequest();
        request.setMethod("POST");
        request.setURI("/control");
        request.setContent("<a/>");
        HttpResponse response = request.sendRequest("127.0.0.1", server.server.getLocalPort());
        server.join(5000);

        assertEquals(200, response.getStatusCode());
        assertEquals("hello", response.getContentString());
        String sent = server.received.toString("ISO-8859-1");
        assertTrue(sent, sent.startsWith("POST /control HTTP/1.0\r\n"));
        assertTrue(sent, sent.contains("HOST: 127.0.0.1\r\n"));
        assertTrue(sent, sent.contains("Connection: close\r\n"));
        assertTrue(sent, sent.endsWith("\r\n\r\n<a/>"));
    }

    @Test(timeout = 10000)
    public void readsChunkedAnswerAfterContinueAndFailsWithoutServer() throws Exception {
        OneShotServer server = new OneShotServer("HTTP/1.1 100 Continue\r\n\r\n"
                + "HTTP/1.1 404 Not Found\r\nTransfer-Encoding: chunked\r\n\r\n"
                + "4\r\nabcd\r\n3\r\nefg\r\n0\r\n\r\n");
        HttpRequest request = new HttpRequest();
        request.setMethod("GET");
        request.setURI("/desc.xml");
        HttpResponse response = request.sendRequest("127.0.0.1", server.server.getLocalPort());
        server.join(5000);
        assertEquals(404, response.getStatusCode());
        assertEquals("abcdefg", response.getContentString());

        // the connection closes after a chunk's data, before the line break that ends it
        OneShotServer cut = new OneShotServer("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n4\r\nabcd");
        assertEquals("abcd", request.sendRequest("127.0.0.1", cut.server.getLocalPort()).getContentString());
        cut.join(5000);

        // a port with no listener: the answer is a 500
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int port = closed.getLocalPort();
        closed.close();
        assertEquals(500, new HttpRequest().sendRequest("127.0.0.1", port).getStatusCode());
    }

    @Test(timeout = 10000)
    public void rangePastTheContentIsAnswered416() throws Exception {
        ServerSocket listener = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        Socket client = new Socket("127.0.0.1", listener.getLocalPort());
        Socket accepted = listener.accept();
        listener.close();
        HttpRequest request = new HttpRequest();
        request.setMethod("GET");
        request.setHeader("Range", "bytes=50-60");
        request.setContent2(new SocketConnection(accepted));
        HttpResponse content = new HttpResponse();
        content.setContent("0123456789");
        assertTrue(request.writeResponse(content));
        accepted.close();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        InputStream in = client.getInputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) {
            answer.write(buf, 0, n);
        }
        client.close();
        String text = answer.toString("ISO-8859-1");
        assertTrue(text, text.startsWith("HTTP/1.1 416 "));
    }
}
