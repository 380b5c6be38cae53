/*
 * Holds one HTTP message: a start line, an ordered list of headers with case-insensitive lookup,
 * and a body byte array. parseStream reads the start line, folds a 100 Continue block into the
 * headers, reads header lines up to a blank line, and then reads the body by Content-Length or as
 * chunks. The header setters go through setHeader, which rewrites the first header of that name or
 * appends a new one. receive resets the packet with init before parsing from a connection. The
 * range, charset and connection helpers interpret header values.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

public class HttpPacket {

    /**
     * An empty start line means none has been read or set, as hasStartLine checks.
     */
    private String startLine = "";

    private String version;
    /**
     * A raw Vector of HeaderField2 in arrival order. addHeader and appendHeader allow duplicate
     * names, and lookups return the first match.
     */
    private Vector headers = new Vector();
    private byte content[] = new byte[0];

    /**
     * Only stored and returned by its accessors. Parsing takes its stream as a parameter instead.
     */
    private InputStream inputStream = null;

    /**
     * The version defaults to 1.1. Parsing never changes it, and neither init nor copyFrom resets
     * or copies it.
     */
    public HttpPacket() {
        setVersion("1.1");
        setInputStream(null);
    }

    private void setStartLine(String aStartLine) {
        startLine = aStartLine;
    }

    // Reads one line without CR/LF; keeps at most 16384 bytes and gives up after about 100 KB.
    private String readLine(BufferedInputStream in) {
        ByteArrayOutputStream sb = new ByteArrayOutputStream(4096);
        try {
            int count = 0;
            int aChar = in.read();
            boolean isLimit = false;
            // A zero byte ends the line just as end of stream (-1) does.
            while ((aChar > 0) && (!isLimit)) {
                if (aChar == '\n') {
                    isLimit = true;
                } else {
                    if (aChar != '\r') {
                        // Characters beyond 16384 are still consumed from the stream but dropped,
                        // so the next read starts after this line's newline.
                        if (sb.size() >= 16384) {
                        } else {
                            sb.write(aChar);
                        }
                    }
                    // When the read cap is reached, the rest of the line stays in the stream and
                    // comes back as the next line.
                    if (count > 102400) {
                        Log.logWarn("HTTPPacket.readLine too many bytes read");
                        isLimit = true;
                    } else {
                        aChar = in.read();
                    }
                    count++;
                }
            }
        } catch (InterruptedIOException ex) {
        } catch (IOException ex) {
            Log.logThrowable(ex);
        }
        if (sb.size() >= 16384) {
            Log.logWarn("HTTPPacket.readLine large response buffer seen");
        }
        // Never returns null. The bytes are decoded with the platform default charset, and an
        // interrupted read returns what was collected so far.
        return (sb.toString());
    }

    public boolean hasTransferEncoding() {
        return (hasHeader("Transfer-Encoding"));
    }

    public void setHostPort(String host, int port) {
        boolean isIPv6 = NetUtil.isIPv6Address(host);
        // IPv6 addresses are bracketed so the port's colon is unambiguous. For example, ::1 with
        // port 8080 gives [::1]:8080.
        String hp = isIPv6 ? ("[" + host + "]") : host;
        setHeader("HOST", hp + ":" + Integer.toString(port));
    }

    /**
     * Linear scan that returns the first header whose name matches ignoring case, or null when
     * none does.
     */
    public HeaderField2 getHeader(String name) {
        HeaderField2 h = null;
        int len = getHeaderCount();
        int i = 0;
        boolean end = false;
        while (!end) {
            if (i < len) {
                HeaderField2 t = getHeaderAt(i);
                if (t.getName().equalsIgnoreCase(name)) {
                    h = t;
                    end = true;
                }
                i++;
            } else {
                end = true;
            }
        }
        return (h);
    }

    public boolean hasHeader(String name) {
        return (getHeader(name) != null);
    }

    protected boolean readFrom(InputStream in) {
        return (parseStream(in, false));
    }

    public String getHeaderValue(String headerName) {
        HeaderField2 header = getHeader(headerName);
        // A missing header yields an empty string rather than null.
        return (header == null ? "" : header.getValue());
    }

    public void setInputStream(InputStream in) {
        inputStream = in;
    }

    public String getQuotedHeaderValue(String headerName) {
        return (getHeaderUnquoted(headerName, "\"", "\""));
    }

    public long getHeaderLong(String headerName) {
        HeaderField2 header = getHeader(headerName);
        // A missing header yields 0.
        return (header == null ? 0 : (NumberUtil.parseLong(header.getValue())));
    }

    public void setServer(String value) {
        setHeader("Server", value);
    }

    public void setQuotedHeader(String headerName, String value) {
        setHeaderQuoted(headerName, value, "\"", "\"");
    }

    public void setConnection(String value) {
        setHeader("Connection", value);
    }

    public void setDate(Calendar date) {
        setHeader("Date", (new HttpDate(date)).format());
    }

    /**
     * Copies the start line and appends the same header objects rather than copies. setBody then
     * sets Content-Length to the body length, replacing any copied value.
     */
    protected void copyFrom(HttpPacket packet) {
        setStartLine(packet.getStartLine());
        clearHeaders();
        int len = packet.getHeaderCount();
        for (int i = 0; i < len; i++)
            appendHeader(packet.getHeaderAt(i));
        setBody(packet.getContent());
    }

    public void appendHeader(HeaderField2 header) {
        headers.add(header);
    }

    protected boolean readFromConnection(SocketConnection connection) {
        return (readFrom(connection.getInputStream()));
    }

    public void addHeader(String name, String value) {
        HeaderField2 header = new HeaderField2(name, value);
        headers.add(header);
    }

    public void setContentRange(long first, long last, long total) // does not
                                                                   // set
                                                                   // length
    {
        String range = "";
        range += "bytes ";
        range += Long.toString(first);
        range += "-";
        range += Long.toString(last);
        range += "/";
        range += (0 < total ? Long.toString(total) : "*");
        setHeader("Content-Range", range);
    }

    public void setHeaderLong(String headerName, long value) {
        setHeader(headerName, Long.toString(value));
    }

    public void copyHeader(HeaderField2 header) {
        setHeader(header.getName(), header.getValue());
    }

    public void setContentBytes(byte buf[], boolean updateContentLength) {
        // Keeps the given array itself. Content-Length is rewritten only when updateContentLength
        // is true.
        content = buf;
        if (updateContentLength)
            setContentLength(content.length);
    }

    public boolean receive(SocketConnection connection) {
        // The reset comes first so that headers and body from an earlier message do not mix with
        // the new one.
        init();
        return (readFromConnection(connection));
    }

    /**
     * Returns false when the first line is empty or any exception escapes, and true otherwise.
     * When bodyHeaderOnly is set, it stops after the headers and leaves an empty body.
     */
    protected boolean parseStream(InputStream in, boolean bodyHeaderOnly) {
        try {
            BufferedInputStream bufIn = new BufferedInputStream(in, 4096);
            String inputLine = readLine(bufIn);
            if (inputLine == null || inputLine.length() <= 0)
                return (false);
            setStartLine(inputLine);
            HttpStatusLine statusHeader = new HttpStatusLine(inputLine);
            // 100 Continue: its headers are followed by the real start line
            boolean isContinue = statusHeader.getStatusCode() == 100;
            if (isContinue) {
                // Headers inside a 100 Continue block go through copyHeader too, so they stay on
                // the packet unless the real response repeats the same name.
                inputLine = readLine(bufIn);
                while (inputLine != null && inputLine.length() > 0) {
                    HeaderField2 header = new HeaderField2(inputLine);
                    // Lines that parse without a name are skipped.
                    if (header.hasName()) {
                        copyHeader(header);
                    }
                    inputLine = readLine(bufIn);
                }
                // The line after the blank line ending the 100 block is the real start line. If it
                // is empty, parsing ends successfully with no further headers.
                inputLine = readLine(bufIn);
                if (inputLine == null || inputLine.length() <= 0) {
                    return (true);
                }
                setStartLine(inputLine);
            }
            inputLine = readLine(bufIn);
            while (inputLine != null && inputLine.length() > 0) {
                HeaderField2 header = new HeaderField2(inputLine);
                if (header.hasName()) {
                    // copyHeader calls setHeader, so a repeated name keeps only its last value, in
                    // the place where the name first appeared.
                    copyHeader(header);
                }
                inputLine = readLine(bufIn);
            }
            if (bodyHeaderOnly) {
                setContentString("", false);
                return (true);
            }
            long bytesToRead = 0;
            // Only a Transfer-Encoding value equal to chunked, ignoring case, counts. A list such
            // as "gzip, chunked" is read by Content-Length instead.
            boolean isDataChunked = isChunked();
            if (isDataChunked) {
                try {
                    String line = readLine(bufIn);
                    // readLine has already dropped the line's CRLF
                    String numberBytesRead = line.trim();
                    // Chunk sizes are hex, so "1a" is 26. A size line with anything else, such as
                    // an extension after ';', fails to parse and counts as 0, which ends the body.
                    bytesToRead = Long.parseLong(numberBytesRead, 16);
                } catch (Exception ex) {
                    bytesToRead = 0;
                }
            } else {
                // Without Content-Length the size is 0, so the body is empty and nothing is read
                // until the connection closes.
                bytesToRead = getContentLength();
            }
            ByteArrayOutputStream bufOut = new ByteArrayOutputStream();
            // Runs once per chunk, or once for a Content-Length body.
            while (0 < bytesToRead) // read/write the content
            {
                final int READ_BUF_SIZE = BufferPool.bufferSize();
                long totalBytesRead = 0;
                byte buf[] = new byte[READ_BUF_SIZE];
                while (totalBytesRead < bytesToRead) {
                    long bytesToReadFromLong = bytesToRead - totalBytesRead;
                    // Each read is capped at the pool buffer size. With a 4096-byte buffer and
                    // 10000 bytes left, 4096 are requested.
                    int bTmpRead = (READ_BUF_SIZE < bytesToReadFromLong ? READ_BUF_SIZE : (int) bytesToReadFromLong);
                    try {
                        int bytesRead = bufIn.read(buf, 0, bTmpRead);
                        // An early end of stream ends this chunk short. For chunked data the next
                        // size line is still attempted.
                        if (bytesRead < 0)
                            break;
                        bufOut.write(buf, 0, bytesRead);
                        totalBytesRead += bytesRead;
                    } catch (Exception ex) {
                        Log.logThrowable(ex);
                        break;
                    }
                }
                long totalBytesSkipped = 0;
                if (isDataChunked) {
                    // skip the CRLF after the chunk data
                    while (true) {
                        // skip may return fewer bytes than asked, so the loop accumulates until
                        // both bytes are skipped or skip returns 0.
                        long bytesSkipped = bufIn.skip("\r\n".length() - totalBytesSkipped);
                        if (bytesSkipped <= 0) {
                            break;
                        }
                        totalBytesSkipped += bytesSkipped;
                        if (totalBytesSkipped >= "\r\n".length()) {
                            break;
                        }
                    }
                    try {
                        String line = readLine(bufIn);
                        String numberBytesRead = line.trim();
                        // A size of 0 ends the loop. Any trailer lines after the last chunk are
                        // left unread.
                        bytesToRead = Long.parseLong(numberBytesRead, 16);
                    } catch (Exception ex) {
                        bytesToRead = 0;
                    }
                } else {
                    bytesToRead = 0;
                }
            }
            // false leaves Content-Length as it was received, even when the body was chunked or
            // came up short.
            setContentBytes(bufOut.toByteArray(), false);
            return (true);
        } catch (Exception ex) {
            Log.logThrowable(ex);
            return (false);
        }
    }

    /**
     * Quotes are added only where missing. abc becomes "abc", and a value that is already quoted
     * is unchanged.
     */
    public void setHeaderQuoted(String headerName, String value, String startQuote, String endQuote) {
        if (!value.startsWith(startQuote)) {
            value = (startQuote + value);
        }
        if (!value.endsWith(endQuote)) {
            value = (value + endQuote);
        }
        setHeader(headerName, value);
    }

    /**
     * Takes everything after "charset" plus one character (the '=') to the end of the lowercased
     * Content-Type, then strips surrounding quotes. For example, text/html; charset="UTF-8" gives
     * utf-8. Any parameters after the charset stay in the result.
     */
    public String getCharSet() {
        String cs = "";
        String ct = getContentType();
        if (ct == null) {
        } else {
            ct = ct.toLowerCase();
            int index = ct.indexOf("charset");
            if (index < 0) {
            } else {
                int start = index + "charset".length() + 1;
                cs = new String(ct.getBytes(), start, ct.length() - start);
                if (cs.length() <= 0) {
                    cs = "";
                } else if (cs.charAt(0) == '"') {
                    // A leading quote removes both the first and the last character. The check
                    // below then removes any trailing quote still left.
                    cs = cs.substring(1, cs.length() - 1);
                }
                if (cs.length() <= 0) {
                    cs = "";
                } else if (cs.charAt(cs.length() - 1) == '"') {
                    cs = cs.substring(0, cs.length() - 1);
                }
            }
        }
        return (cs);
    }

    public long getContentLength() {
        return (getHeaderLong("Content-Length"));
    }

    public String getContentType() {
        return (getHeaderValue("Content-Type"));
    }

    public String getVersion() {
        return (version);
    }

    /**
     * Removes one leading character when the value starts with startQuote, and one trailing
     * character when it ends with endQuote. For example, "abc" becomes abc.
     */
    public String getHeaderUnquoted(String headerName, String startQuote, String endQuote) {
        String value = getHeaderValue(headerName);
        if (value.startsWith(startQuote))
            value = value.substring(1, value.length());
        if (value.endsWith(endQuote))
            value = value.substring(0, value.length() - 1);
        return (value);
    }

    /**
     * Clears the start line, headers, body and stream, but keeps the version.
     */
    public void init() {
        setStartLine("");
        clearHeaders();
        setContentBytes(new byte[0], false);
        setInputStream(null);
    }

    public boolean isChunked() {
        boolean is = false;
        if (hasTransferEncoding()) {
            String te = getTransferEncoding();
            if (te != null) {
                is = te.equalsIgnoreCase("Chunked");
            }
        }
        return (is);
    }

    protected String getStartLine() {
        return (startLine);
    }

    public boolean hasStartLine() {
        return (startLine.length() > 0);
    }

    public int getHeaderCount() {
        return (headers.size());
    }

    public void setContentString(String value, boolean updateContentLength) {
        setContentBytes(value.getBytes(), updateContentLength);
    }

    public void clearHeaders() {
        headers.clear();
        headers = new Vector();
    }

    /**
     * Writes each header as "Name: value" followed by CRLF, in list order. The output has no start
     * line and no closing blank line.
     */
    public String toHeaderString() {
        StringBuffer strBuf = new StringBuffer();
        int len = getHeaderCount();
        for (int i = 0; i < len; i++) {
            HeaderField2 header = getHeaderAt(i);
            String name = header.getName();
            String value = header.getValue();
            if (name.equalsIgnoreCase("HOST")) {
                if (value.startsWith("[")) {
                    int ebIndex = value.indexOf(']');
                    if (0 < ebIndex) {
                        String strIP = value.substring(1, ebIndex);
                        ebIndex++;
                        String strPort = value.substring(ebIndex);
                        value = ("[" + strIP + "]" + strPort);
                    }
                }
            }
            strBuf.append(name + ": " + value + "\r\n");
        }
        return (strBuf.toString());
    }

    /**
     * The index is zero-based over space-separated tokens, and a missing token gives "". For "GET
     * /a HTTP/1.1", index 1 gives /a.
     */
    protected String getStartLineToken(int tokenIndex) {
        StringTokenizer st = new StringTokenizer(startLine, " ");
        String t = "";
        for (int i = 0; i <= tokenIndex; i++) {
            if (st.hasMoreTokens())
                t = st.nextToken();
            else {
                t = "";
                break;
            }
        }
        return (t);
    }

    public byte[] getContent() {
        return (content);
    }

    public HeaderField2 getHeaderAt(int index) {
        return ((HeaderField2) headers.get(index));
    }

    /**
     * Decodes the body with the Content-Type charset. If the charset is absent or fails to decode,
     * it falls back to the platform default.
     */
    public String getContentString() {
        String ret;
        String charSet = getCharSet();
        if (charSet == null || charSet.length() <= 0) {
            ret = new String(content);
        } else {
            try {
                ret = new String(content, charSet);
            } catch (Exception ex) {
                Log.logThrowable(ex);
                ret = new String(content);
            }
        }
        return (ret);
    }

    public InputStream getInputStream() {
        return (inputStream);
    }

    public boolean hasInputStream() {
        return (inputStream != null);
    }

    public boolean hasConnectionHeader() {
        return (hasHeader("Connection"));
    }

    public String getConnectionValue() {
        return (getHeaderValue("Connection"));
    }

    public boolean isConnectionClose() {
        boolean is = false;
        if (hasConnectionHeader()) {
            String cv = getConnectionValue();
            if (cv != null) {
                is = cv.equalsIgnoreCase("close");
            }
        }
        return (is);
    }

    public boolean isKeepAlive() {
        boolean is = false;
        if (hasConnectionHeader()) {
            String cv = getConnectionValue();
            if (cv != null) {
                is = cv.equalsIgnoreCase("Keep-Alive");
            }
        }
        return (is);
    }

    public void setBody(byte[] buf) {
        // Unlike setContentBytes with false, this also rewrites Content-Length.
        setContentBytes(buf, true);
    }

    public boolean hasRange() {
        return (hasHeader("Content-Range") || hasHeader("Range"));
    }

    public String getTransferEncoding() {
        return (getHeaderValue("Transfer-Encoding"));
    }

    /**
     * Reads Content-Range first and falls back to Range. For "bytes 0-99/1000" it gives {0, 99,
     * 1000}. For "bytes=100-" it gives {100, 0, 0}, because no token follows the dash. Parts that
     * fail to parse stay 0.
     */
    public long[] getRange() // 0:first, 1:last, 2:length
    {
        long range[] = { 0L, 0L, 0L };
        if (hasRange()) {
            String value = getHeaderValue("Content-Range");
            if (value.length() <= 0) {
                value = getHeaderValue("Range");
            }
            if (value.length() > 0) {
                StringTokenizer st = new StringTokenizer(value, " =");
                if (st.hasMoreTokens() && st.nextToken().length() > 0 && st.hasMoreTokens()) {
                    String firstRange = st.nextToken(" =-");
                    try {
                        range[0] = Long.parseLong(firstRange);
                    } catch (NumberFormatException ex) {
                    }
                    if (st.hasMoreTokens()) {
                        String lastRange = st.nextToken("-/");
                        try {
                            range[1] = Long.parseLong(lastRange);
                        } catch (NumberFormatException ex) {
                        }
                        if (st.hasMoreTokens()) {
                            String totalRange = st.nextToken("/");
                            try {
                                range[2] = Long.parseLong(totalRange);
                            } catch (NumberFormatException ex) {
                            }
                        }
                    }
                }
            }
        }
        return (range);
    }

    public long getRangeStart() {
        return (getRange()[0]);
    }

    public long getRangeEnd() {
        return (getRange()[1]);
    }

    public boolean hasContent() {
        return (content.length > 0);
    }

    public void setContentType(String value) {
        setHeader("Content-Type", value);
    }

    public void setContentLength(long value) {
        setHeaderLong("Content-Length", value);
    }

    public void setContent(String s) {
        setContentString(s, true);
    }

    public void setHeader(String headerName, String value) {
        HeaderField2 header = getHeader(headerName);
        // An existing header keeps its original name spelling and position, and only its value
        // changes.
        if (header != null) {
            header.setValue(value);
        } else {
            addHeader(headerName, value);
        }
    }

    public void setHost(String value) {
        boolean isIPv6 = NetUtil.isIPv6Address(value);
        // Unlike setHostPort, no port is added. Only an IPv6 address gets brackets.
        if (isIPv6) {
            value = "[" + value + "]";
        }
        setHeader("HOST", value);
    }

    public void setVersion(String aVersion) {
        version = aVersion;
    }

}
