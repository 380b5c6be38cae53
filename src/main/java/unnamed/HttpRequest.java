package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * An HTTP request that can be sent to a host or answered over the connection it arrived on.
 */
public class HttpRequest extends HttpPacket
{
   /**
    * Explicit method and URI override the tokens parsed from the start line; null means use the
    * parsed value.
    */
   private String method = null;
   private String uri = null;
   private String reasonPhrase = "";
   private int responseCode = -1;
   private SocketConnection content = null;
   private Socket socket = null;

   /**
    * Default constructor.
    */
   public HttpRequest() {
      // With no start line, getHttpVersion then yields "HTTP/1.0".
      super.setVersion( "1.0" );
   }

   /**
    * Gets the request line followed by the header lines.
    * @return the header for the message.
    */
   public String getHeaderBlock() {
      return new StringBuffer().append( getRequestLine() ).append( super.toHeaderString() ).toString();
   }

   /**
    * Gets the URI for this request.
    * @return the URI of the request.
    */
   public String getURI() {
      // Token 1 of the start line, e.g. "/index.html" in "GET /index.html HTTP/1.1".
      return ( ( uri != null ) ? uri : getStartLineToken( 1 ) );
   }

   /**
    * Gets the HTTP request method.
    * @return a string representing the used HTTP method.
    */
   public String getMethod() {
      return ( ( method != null ) ? method : getStartLineToken( 0 ) );
   }

   /**
    * Copies the state from the specified packet.
    * @param message The packet to copy from.
    */
   public void copyFrom( final HttpRequest message ) {
      super.copyFrom( message );

      // Copy request-specific stuff.
      setContent2( message.getContent2() );
   }

   /**
    * Sends this request to the given host and reads the response. The socket is
    * closed afterwards; on failure the response carries status 500.
    * @param host the host to connect to.
    * @param port the port to connect to.
    * @return the response that was read.
    */
   public HttpResponse sendRequest( final String host, final int port ) {
      // Sends and reads over one connection, then closes it. IllegalArgumentException,
      // SocketException and IOException become a response with status 500; other runtime
      // exceptions propagate.
      final HttpResponse response = new HttpResponse();
      setHost( host );
      // The server should end the response by closing the connection, and this socket is never
      // reused.
      setConnection( "close" );
      // Taken before sending, so the reader knows a HEAD response carries no body.
      final boolean isHeadRequest = isHead();
      InputStream in = null;
      OutputStream out = null;
      try {
         // Each call ends by nulling the socket, so normally a fresh connection is opened here
         // with a 5 s connect timeout and a 20 s read timeout.
         if ( socket == null ) {
            socket = new Socket();
            socket.setSoTimeout( 20000 );
            // A port outside 0..65535 makes InetSocketAddress throw IllegalArgumentException,
            // which is caught below.
            final InetSocketAddress address = new InetSocketAddress( host, port );
            socket.connect( address, 5000 );
         }
         out = socket.getOutputStream();
         final PrintStream printer = new PrintStream( out );
         printer.print( getHeaderBlock() );
         printer.print( "\r\n" );
         final boolean chunked = isChunked();
         final String body = getContentString();
         int bodyLength = 0;
         if ( body != null ) {
            bodyLength = body.length();
         }
         if ( bodyLength > 0 ) {
            if ( chunked ) {
               // The chunk size is written in hex, e.g. a 26-character body gives "1a".
               printer.print( Long.toHexString( bodyLength ) );
               printer.print( "\r\n" );
            }
            printer.print( body );
            if ( chunked ) {
               printer.print( "\r\n" );
            }
         }
         // An empty chunked body sends only the terminating "0" chunk.
         if ( chunked ) {
            // Terminating chunk.
            printer.print( "0" );
            printer.print( "\r\n" );
            printer.print( "\r\n" );
         }
         printer.flush();
         in = socket.getInputStream();
         response.parseStream( in, isHeadRequest );
      } catch ( IllegalArgumentException e ) {
         response.setStatusCode( 500 );
         Log.logThrowable( e );
      } catch ( SocketException e ) {
         response.setStatusCode( 500 );
         Log.logThrowable( e );
      } catch ( IOException e ) {
         response.setStatusCode( 500 );
         Log.logThrowable( e );
      } finally {
         if ( in != null ) {
            try {
               in.close();
            } catch ( Exception e ) {}
         }
         if ( out != null ) {
            try {
               out.close();
            } catch ( Exception e ) {}
         }
         if ( socket != null ) {
            try {
               socket.close();
            } catch ( Exception e ) {}
         }
         // Forces the next call to open a new connection.
         socket = null;
      }
      return response;
   }

   /**
    * Prints the stream representation.
    */
   public void print() {
      System.out.println( toString() );
   }

   /**
    * Reads the header using this instance's socket content.
    * @return true if the bytes were read and parsed successfully.
    */
   public boolean read() {
      return super.receive( getContent2() );
   }

   /**
    * Determines if the request instance has a SOAP action.
    * @return true if there are <code>SOAPACTION</code> headers present.
    */
   public boolean hasSoapAction() {
      return hasHeader( "SOAPACTION" );
   }
   /**
    * Determines if the request method is GET.
    * @return true if the request method is GET; false otherwise.
    */
   public boolean isGet() {
      return isMethod( "GET" );
   }

   /**
    * Determines if the request method is HEAD.
    * @return true if the request method is HEAD; false otherwise.
    */
   public boolean isHead() {
      return isMethod( "HEAD" );
   }

   /**
    * Determines if the request method is SUBSCRIBE.
    * @return true if the request method is SUBSCRIBE; false otherwise.
    */
   public boolean isSubscribe() {
      return isMethod( "SUBSCRIBE" );
   }

   /**
    * Determines if the request method is UNSUBSCRIBE.
    * @return true if the request method is UNSUBSCRIBE; false otherwise.
    */
   public boolean isUnsubscribe() {
      return isMethod( "UNSUBSCRIBE" );
   }

   /**
    * Determines if the request method is POST.
    * @return true if the request method is POST; false otherwise.
    */
   public boolean isPost() {
      return isMethod( "POST" );
   }

   /**
    * Determines if the request method is NOTIFY.
    * @return true if the request method is NOTIFY; false otherwise.
    */
   public boolean isNotify() {
      return isMethod( "NOTIFY" );
   }

   /**
    * Gets the reason phrase.
    */
   public String getReasonPhrase() {
      return ( reasonPhrase );
   }

   /**
    * Determines if the specified method equals the method of this request.
    * @param methodName Name of the HTTP method to test for equality.
    * @return true if the methods are equal; false otherwise.
    */
   public boolean isMethod( final String methodName ) {
      final String currentMethod = getMethod();
      // The comparison ignores case. With no method known, every comparison is false.
      return ( ( currentMethod == null ) ? false : currentMethod.equalsIgnoreCase( methodName ) );
   }

   /**
    * Gets the associated response code.
    */
   public int getResponseCode() {
      return responseCode;
   }

   /**
    * Sets the reason phrase.
    */
   public void setReasonPhrase( final String reason ) {
      reasonPhrase = reason;
   }

   /**
    * Gets the associated socket connection.
    */
   public SocketConnection getContent2() {
      return content;
   }

   /**
    * Sets the associated socket connection.
    */
   public void setContent2( final SocketConnection content1 ) {
      content = content1;
   }

   /**
    * Gets the local host address of the associated connection.
    * @return the local host address.
    */
   public String getBodyText() {
      return getContent2().getLocalHost();
   }

   /**
    * Gets the version of the HTTP messages sent via this connection.
    * @return a String representing the HTTP protocol version for messages passed along this connection.
    */
   public String getHttpVersion() {
      // Token 2 of the start line, e.g. "HTTP/1.1".
      return ( hasStartLine() ? getStartLineToken( 2 ) : "HTTP/" + super.getVersion() );
   }

   public void setURI( final String URL ) { setUri( URL, false ); }

   /**
    * Sets the HTTP request method (like GET or POST or HEAD).
    * @param refMethod method of this request to set.
    */
   public void setMethod( final String refMethod ) {
      method = refMethod;
   }

   /**
    * Sets the URI, optionally reduced to its path and query.
    */
   public void setUri( final String URL, final boolean replaceHost ) {
      // With replaceHost, only the path and query are kept for the request line.
      uri = URL;
      if ( replaceHost ) {
         uri = UrlUtil.getPathWithQuery( uri );
      }
   }

   /**
    * Gets the request line like GET /path HTTP/[version].
    * @return Request line for the message.
    */
   public String getRequestLine() {
      // For example "GET /a?b=1 HTTP/1.0\r\n".
      return ( getMethod() + " " + getURI() + " " + getHttpVersion() + "\r\n" );
   }

   /**
    * Determines if the connection should be kept alive.
    * @return true unless the connection is to be closed, or HTTP/1.0 is used without keep-alive.
    */
   public boolean isKeepAlive2() {
      // An explicit close always wins. An explicit keep-alive comes next. Otherwise any version
      // not containing "1.0" past its first character counts as persistent.
      boolean status = false;
      if ( ! isConnectionClose() ) {
         if ( isKeepAlive() ) status = true;
         else if ( ! ( getHttpVersion().indexOf( "1.0" ) > 0 ) ) {
            // Use 1.1 as default.
            status = true;
         }
      }
      return status;
   }

   /**
    * Writes the response over this request's connection, honouring a requested range.
    * @param response The response to write.
    * @return true if the response was written successfully.
    */
   public boolean writeResponse( final HttpResponse response ) {
      final SocketConnection content1 = getContent2();
      long contentLength = response.getContentLength();
      long offset = 0;

      // Example: 1000 bytes with "bytes=100-" gives end 999, status 206 and a segment length of
      // 900. "bytes=0-499" gives 500.
      if ( hasRange() ) {
         offset = getRangeStart();
         long requestEnd = getRangeEnd();
         // No end position means the end of the content.
         if ( requestEnd <= 0 ) {
            requestEnd = contentLength - 1L;
         }
         // A start beyond the content length or an end past the last byte is answered with 416 instead of content.
         if ( offset > contentLength || requestEnd >= contentLength ) {
            final HttpResponse rsp = new HttpResponse();
            rsp.setStatusCode( 416 );
            rsp.setContentLength( 0L );
            return content1.writeResponse( rsp, 0L, 0L, isHead() );
         }
         response.setContentRange( offset, requestEnd, contentLength );

         // Set the response code and calculate the length of the body segment.
         response.setStatusCode( 206 );
         final long partialLength = requestEnd - offset + 1;
         contentLength = partialLength;
      }
      return content1.writeResponse( response, offset, contentLength, isHead() );
   }

   /**
    * Replies with a HTTP 200 response.
    * @return true if the response was written successfully.
    */
   public boolean respondOk() {
      return sendStatus( 200 );
   }

   /**
    * Replies with a HTTP 400 response.
    * @return true if the response was written successfully.
    */
   public boolean respondBadRequest() {
      return sendStatus( 400 );
   }

   /**
    * Returns the header block followed by the content.
    * @return The String representation of this request.
    */
   @Override
   public String toString() {
      return new StringBuffer().append( getHeaderBlock() ).append( "\r\n" ).append( getContentString() ).toString();
   }

   public void setResponseCode( final int resCode ) { responseCode = resCode; }
   
   public boolean sendStatus( final int statusCode ) {
      // A header-only response with zero content length, written over this request's connection.
      final HttpResponse rsp = new HttpResponse();
      rsp.setStatusCode( statusCode );
      rsp.setContentLength( 0L );
      return writeResponse( rsp );
   }

} // HttpRequest
