/*
 * Models an HTTP request that can be sent as a client over its own socket, or read from and
 * answered on an attached SocketConnection. execute writes the request line, headers and an
 * optional chunked body, then parses the reply into an HttpResponse, turning argument and I/O
 * failures into status 500. Method, URI and version fall back to start-line tokens of the
 * inherited packet when they are not set explicitly. writeResponse and the sendStatus helpers
 * answer on the attached connection, narrowing the body to a byte range when the request carries
 * one.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * HTTP请求
 * @className: ParentNode
 */
public class ParentNode extends HttpPacket {
   //请求体
   private String body = "";

   //请求方法
   private String method = null;

   //请求URI
   private String uri = null;

   //连接对象
   private SocketConnection entity = null;

   //Socket 连接对象
   private Socket socket = null;

   //HTTP请求状态码
   private int statusCode = -1;

   //定义无参构造方法
   public ParentNode() {
      super();//调用父类构造方法
      // With version 1.0 and no parsed start line, getHttpVersion yields "HTTP/1.0".
      setVersion("1.0");//设置http协议版本
   }

   //判断http请求的请求方法是否为POST类型
   public boolean isPost() {
      return isMethod("POST");
   }

   //判断http请求的请求方法是否为GET类型
   public boolean isGet() {
      return isMethod("GET");
   }

   //判断http请求的请求方法是否为HEAD类型
   public boolean isHead() {
      return isMethod("HEAD");
   }

   //判断http请求的请求方法是否为SUBSCRIBE类型
   public boolean isSubscribe() {
      return isMethod("SUBSCRIBE");
   }

   //判断http请求的请求方法是否为UNSUBSCRIBE类型
   public boolean isUnsubscribe() {
      return isMethod("UNSUBSCRIBE");
   }

   //判断http请求的请求方法是否为NOTIFY类型
   public boolean isNotify() {
      return isMethod("NOTIFY");
   }

   //判断http请求的请求方法是否为指定类型(忽略大小写)
   public boolean isMethod(String methodName) {
      String str = getMethod();
      // A null method, set by neither setMethod nor a parsed start line, counts as no match
      // instead of throwing.
      return (str == null) ? false : str.equalsIgnoreCase(methodName);
   }

   //http请求是否包含SOAPACTION
   public boolean hasSoapAction() {
      return hasHeader("SOAPACTION");
   }

   //执行http请求处理，返回 HttpResponse 对象
   public HttpResponse execute(String host, int port) {
      HttpResponse httpResponse = new HttpResponse();//构建HttpResponse对象
      setHost(host);//设置http请求中的主机名称
      // Connection: close matches the finally block below, which closes the socket after every
      // exchange.
      setConnection("close");//设置http请求的连接控制

      // A HEAD reply carries no body under HTTP, so the flag is taken before sending and handed to
      // parseStream.
      boolean head = isHead();//判断http请求是否为HEAD类型
      InputStream inputStream = null;//输入流
      OutputStream outputStream = null;//输出流
      try {
         if (this.socket == null) {
            // The finally block always resets this field, so each call connects anew: at most 5 s
            // to connect, then 20 s per blocking read.
            this.socket = new Socket();//构建Socket对象
            //设置socket的读取超时时间
            this.socket.setSoTimeout(20000);
            //构建地址
            InetSocketAddress socketAddress = new InetSocketAddress(host, port);
            //连接服务,连接超时时间为5秒
            this.socket.connect(socketAddress, 5000);
         }
         outputStream = this.socket.getOutputStream();//获取输出流
         PrintStream printStream = new PrintStream(outputStream);
         printStream.print(buildRequestHeader());
         // This empty CRLF line ends the header block; the body follows it.
         printStream.print("\r\n");
         boolean chunked = isChunked();
         String content = getContentString();
         int length = 0;
         if (content != null) {
            //获取主体内容的字符长度
            length = content.length();
         }
         if (length > 0) {
            if (chunked) {
               printStream.print(Long.toHexString(length));
               printStream.print("\r\n");
            }
            printStream.print(content);
            if (chunked) {
               printStream.print("\r\n");
            }

         }

         if (chunked) {
            // A zero-size chunk ends the chunked body and is written even when there was no
            // content.
            printStream.print("0");
            printStream.print("\r\n");
            printStream.print("\r\n");
         }

         printStream.flush();
         inputStream = this.socket.getInputStream();
         httpResponse.parseStream(inputStream, head);
      } catch (IllegalArgumentException illegalArgumentException) {
         // A bad host or port, such as port 70000 rejected by InetSocketAddress, socket errors and
         // other I/O errors all give a response with status 500 instead of an exception.
         httpResponse.setStatusCode(500);
         Log.logThrowable(illegalArgumentException);
      } catch (SocketException socketException) {
         httpResponse.setStatusCode(500);
         Log.logThrowable(socketException);
      } catch (IOException iOException) {
         httpResponse.setStatusCode(500);
         Log.logThrowable(iOException);
      } finally {
         try {
            if (inputStream != null)
               inputStream.close();
         } catch (Exception exception) {
         }
         if (inputStream != null)
            try {
               if (outputStream != null)
                  outputStream.close();
            } catch (Exception exception) {
            }
         if (outputStream != null)
            try {
               if (this.socket != null)
                  this.socket.close();
            } catch (Exception exception) {
            }
         // Cleared whether or not the exchange failed, so a later call never picks up this socket.
         this.socket = null;
      }
      return httpResponse;
   }

   //返回请求的http 请求行，示例请求 "GET / HTTP/1.1\r\n"
   public String getRequestLine() {
      // With method GET, URI / and no start line this gives "GET / HTTP/1.0\r\n".
      return getMethod() + " " + getURI() + " " + getHttpVersion() + "\r\n";
   }

   //返回http请求的请求体
   public String getBody() {
      return this.body;
   }

   //获取http的请求方法,未设置时取起始行的第一个字段
   public String getMethod() {
      return (this.method != null) ? this.method : getStartLineToken(0);
   }

   //返回http状态码
   public int getStatusCode() {
      return this.statusCode;
   }

   //返回http连接
   public SocketConnection getEntity() {
      return this.entity;
   }

   //获取http的请求版本,HTTP/1.0  HTTP/1.1
   public String getHttpVersion() {
      return hasStartLine() ? getStartLineToken(2) : ("HTTP/" + super.getVersion());
   }

   //由连接对象返回主机
   public String getEntityType() {
      // Needs an attached connection; if none is set, getEntity returns null and this call throws.
      return this.getEntity().getLocalHost();
   }

   //获取http 请求的URI,未设置时取起始行的第二个字段
   public String getURI() {
      return (this.uri != null) ? this.uri : getStartLineToken(1);
   }

   //设置http连接对象
   public void setEntity(SocketConnection connection) {
      this.entity = connection;
   }

   //设置http请求体
   public void setBody(String body) {
      this.body = body;
   }

   //从另一个请求复制内容和连接
   public void copyFrom(ParentNode other) {
      // Copies the inherited packet state first, then points at the same connection object as the
      // other request.
      copyFrom((HttpPacket) other);
      setEntity(other.getEntity());
   }

   //发送 http状态200
   public boolean isOk() {
      // Sends an empty 200 response on the attached connection and returns writeResponse's result.
      return sendStatus(200);
   }

   //发送http状态400
   public boolean isBadRequest() {
      return sendStatus(400);
   }

   //设置请求URI,需要时只保留路径和查询部分
   public void assignUri(String uri, boolean pathOnly) {
      this.uri = uri;
      if (pathOnly)
         this.uri = UrlUtil.getPathWithQuery(this.uri);
   }

   //将响应写入SocketConnection对象,存在Range请求时只写入指定区间
   public boolean writeResponse(HttpResponse response) {
      SocketConnection socketConnection = getEntity();
      long startPos = 0L;
      long contentLength = response.getContentLength();
      // Trace: content length 100, range start 10 and a range end of zero or less give endPos 99,
      // Content-Range 10-99/100, status 206 and 90 bytes from offset 10. A start or end above 100
      // sends 416 instead, and so does an end of 100: the last byte is 99.
      if (hasRange()) {
         startPos = getRangeStart();
         long endPos = getRangeEnd();
         if (endPos <= 0L)
            endPos = contentLength - 1L;
         if (startPos > contentLength || endPos >= contentLength) {
            // Answered here rather than through sendStatus, which would come back to this range.
            HttpResponse rangeResponse = new HttpResponse();
            rangeResponse.setStatusCode(416);
            rangeResponse.setContentLength(0L);
            return socketConnection.writeResponse(rangeResponse, 0L, 0L, isHead());
         }
         response.setContentRange(startPos, endPos, contentLength);
         response.setStatusCode(206);
         contentLength = endPos - startPos + 1L;
      }
      // startPos and contentLength select the slice to write; isHead() is passed on for the
      // connection to act on.
      return socketConnection.writeResponse(response, startPos, contentLength, isHead());
   }

   //设置请求方法
   public void setMethod(String method) {
      this.method = method;
   }

   //读取http数据流
   public boolean read() {
      return super.readFromConnection(getEntity());
   }

   //返回http请求头
   public String buildRequestHeader() {
      return getRequestLine() + toHeaderString();
   }

   //设置http的请求URI
   public void setURI(String uri) {
      assignUri(uri, false);
   }

   //判断是否保持http连接
   public boolean isKeepAlive2() {
      boolean keepAlive = false;
      // Connection close always wins. Otherwise keep-alive holds when the keep-alive check passes,
      // or when "1.0" is not found past the first character: "HTTP/1.1" gives -1 and keeps the
      // connection, "HTTP/1.0" gives 5 and does not.
      if (!isConnectionClose())
         if (isKeepAlive()) {
            keepAlive = true;
         } else if (getHttpVersion().indexOf("1.0") <= 0) {
            keepAlive = true;
         }
      return keepAlive;
   }

   //打印http请求文本
   public void print() {
      System.out.println(toString());
   }

   //返回http请求文本
   public String toString() {
      // Unlike execute, this appends the body as it is, without chunk framing.
      return buildRequestHeader() + "\r\n" + getContentString();
   }

   //设置http请求状态码
   public void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
   }

   //发送指定状态的http响应
   public boolean sendStatus(int status) {
      // Builds a response with content length 0 and sends it through writeResponse on the attached
      // connection.
      HttpResponse httpResponse = new HttpResponse();
      httpResponse.setStatusCode(status);
      httpResponse.setContentLength(0L);
      return writeResponse(httpResponse);
   }
}
