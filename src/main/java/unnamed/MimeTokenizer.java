/*
 * Splits a MIME message, read whole into memory, into the tokens that MimeStreamReader hands on:
 * header fields, multipart preambles, body parts and epilogues, and bodies. Multiparts are split
 * unless the mode is M_FLAT and embedded messages are read only in M_RECURSE. Each header field is
 * parsed by the ExtensionFactory, which then describes the body. A body stream is decoded from
 * base64 or quoted-printable when its Content-Transfer-Encoding says so.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MimeTokenizer {

    /**
     * One token: its state and, as the state needs, its field, its body descriptor or the range of
     * its bytes in the message.
     */
    private static final class Token {
        final MimeToken state;
        NamedBody field;
        MultipartBody descriptor;
        int start;
        int end;
        String encoding;

        Token(MimeToken state) {
            this.state = state;
        }
    }

    private final ParserConfig settings;
    private final Capability monitor;
    private final ExtensionFactory fields;
    private ExpandMode mode = ExpandMode.M_RECURSE;
    private final List tokens = new ArrayList();
    private int current;
    private byte[] data = new byte[0];

    /**
     * A null monitor is lenient (Capability.NONE); null fields get the lenient field parsers.
     */
    public MimeTokenizer(ParserConfig settings, Capability monitor, ExtensionFactory fields) {
        this.settings = settings;
        this.monitor = monitor != null ? monitor : Capability.NONE;
        this.fields = fields != null ? fields
                : new DefaultReadableSource(null, ConfigFactory.createLegacy(), this.monitor);
    }

    public ParserConfig getSettings() {
        return settings;
    }

    public void setRecursionMode(ExpandMode mode) {
        this.mode = mode;
    }

    public void parse(InputStream is) throws IOException, DocumentException2 {
        start(is);
        add(MimeToken.T_START_MESSAGE);
        readEntity(0, data.length, fields, MimeToken.T_END_MESSAGE);
        add(MimeToken.T_END_OF_STREAM);
    }

    /**
     * Reads a body that has no header of its own. The returned Content-Type field stands for the
     * header; the tokens start at the body.
     */
    public NamedBody parseHeadless(InputStream is, String contentType)
            throws IOException, DocumentException2 {
        start(is);
        fields.reset();
        NamedBody field = fields.create(new HeaderField("Content-Type", contentType));
        readBody(0, data.length, fields, null);
        add(MimeToken.T_END_MESSAGE);
        add(MimeToken.T_END_OF_STREAM);
        return field;
    }

    public MimeToken getState() {
        return token().state;
    }

    public NamedBody getField() {
        return token().field;
    }

    public MultipartBody getBodyDescriptor() {
        return token().descriptor;
    }

    public InputStream getRawInputStream() {
        Token t = token();
        return new ByteArrayInputStream(data, t.start, t.end - t.start);
    }

    /**
     * Bodies in base64 or quoted-printable come decoded; everything else as it stands.
     */
    public InputStream getInputStream() {
        Token t = token();
        if (t.state == MimeToken.T_BODY && "base64".equals(t.encoding)) {
            return new ByteArrayInputStream(Base64Codec.decode(bytes(t)));
        }
        if (t.state == MimeToken.T_BODY && "quoted-printable".equals(t.encoding)) {
            return new ByteArrayInputStream(decodeQuotedPrintable(bytes(t)));
        }
        return getRawInputStream();
    }

    /**
     * Stays on T_END_OF_STREAM once there.
     */
    public void next() {
        if (current < tokens.size() - 1) {
            current++;
        }
    }

    private Token token() {
        return (Token) tokens.get(current);
    }

    private Token add(MimeToken state) {
        Token t = new Token(state);
        tokens.add(t);
        return t;
    }

    private byte[] bytes(Token t) {
        byte[] result = new byte[t.end - t.start];
        System.arraycopy(data, t.start, result, 0, result.length);
        return result;
    }

    private void start(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = is.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        data = out.toByteArray();
        tokens.clear();
        current = 0;
    }

    /**
     * The index just past the next LF, or end.
     */
    private int lineEnd(int pos, int end) {
        while (pos < end) {
            if (data[pos++] == '\n') {
                break;
            }
        }
        return pos;
    }

    /**
     * The index where the line's text ends, before its CR LF.
     */
    private int textEnd(int pos, int eol) {
        while (eol > pos && (data[eol - 1] == '\n' || data[eol - 1] == '\r')) {
            eol--;
        }
        return eol;
    }

    /**
     * Header, an empty line, then the body, closed by the given token. A folded line (one that
     * starts with a space or tab) continues the field before it.
     */
    private void readEntity(int start, int end, ExtensionFactory source, MimeToken close)
            throws DocumentException2 {
        source.reset();
        add(MimeToken.T_START_HEADER);
        String encoding = null;
        int fieldStart = -1;
        int pos = start;
        while (pos < end) {
            int eol = lineEnd(pos, end);
            int len = textEnd(pos, eol) - pos;
            boolean folded = len > 0 && (data[pos] == ' ' || data[pos] == '\t');
            if (!folded && fieldStart >= 0) {
                encoding = addField(fieldStart, pos, source, encoding);
                fieldStart = -1;
            }
            if (len == 0) {
                pos = eol;
                break;
            }
            if (settings.getLimit() > 0 && len > settings.getLimit()) {
                throw new DocumentException2("Maximum line length limit exceeded");
            }
            if (fieldStart < 0) {
                fieldStart = pos;
            }
            pos = eol;
        }
        if (fieldStart >= 0) {
            encoding = addField(fieldStart, pos, source, encoding);
        }
        add(MimeToken.T_END_HEADER);
        readBody(pos, end, source, encoding);
        add(close);
    }

    /**
     * A field line that has no ':' is an error when the monitor is enabled, else it is skipped.
     * Gives the transfer encoding as it stands after this field.
     */
    private String addField(int start, int end, ExtensionFactory source, String encoding)
            throws DocumentException2 {
        int stop = textEnd(start, end);
        GrowableByteBuffer raw = new GrowableByteBuffer(stop - start);
        raw.append(data, start, stop - start);
        HeaderField header;
        try {
            header = MimeParser.INSTANCE.parseNameValue(raw);
        } catch (DocumentException2 e) {
            if (monitor.isEnabled()) {
                throw e;
            }
            return encoding;
        }
        add(MimeToken.T_FIELD).field = source.create(header);
        if (header.getName().equalsIgnoreCase("Content-Transfer-Encoding")) {
            return header.getBody().trim().toLowerCase(Locale.US);
        }
        return encoding;
    }

    private void readBody(int start, int end, ExtensionFactory source, String encoding)
            throws DocumentException2 {
        MultipartBody descriptor = source.getSettings();
        String mimeType = descriptor.getMimeType();
        String boundary = descriptor.getBoundary();
        if (mode != ExpandMode.M_FLAT && boundary != null && mimeType.startsWith("multipart/")) {
            add(MimeToken.T_START_MULTIPART).descriptor = descriptor;
            readMultipart(start, end, "--" + boundary, source);
            add(MimeToken.T_END_MULTIPART);
        } else if (mode == ExpandMode.M_RECURSE && mimeType.equals("message/rfc822")) {
            add(MimeToken.T_START_MESSAGE);
            readEntity(start, end, source.copy(), MimeToken.T_END_MESSAGE);
        } else {
            Token t = add(MimeToken.T_BODY);
            t.descriptor = descriptor;
            t.start = start;
            t.end = end;
            t.encoding = encoding;
        }
    }

    /**
     * The line break before a delimiter line belongs to the delimiter. Without a closing
     * delimiter the last part runs to the end and the epilogue is empty.
     */
    private void readMultipart(int start, int end, String delimiter, ExtensionFactory source)
            throws DocumentException2 {
        int partStart = -1;
        int pos = start;
        while (pos < end) {
            int eol = lineEnd(pos, end);
            int kind = delimiterKind(pos, textEnd(pos, eol), delimiter);
            if (kind != 0) {
                int low = partStart < 0 ? start : partStart;
                int before = pos;
                if (before > low && data[before - 1] == '\n') {
                    before--;
                    if (before > low && data[before - 1] == '\r') {
                        before--;
                    }
                }
                if (partStart < 0) {
                    Token t = add(MimeToken.T_PREAMBLE);
                    t.start = start;
                    t.end = before;
                } else {
                    readPart(partStart, before, source);
                }
                if (kind == 2) {
                    Token t = add(MimeToken.T_EPILOGUE);
                    t.start = eol;
                    t.end = end;
                    return;
                }
                partStart = eol;
            }
            pos = eol;
        }
        if (partStart < 0) {
            Token t = add(MimeToken.T_PREAMBLE);
            t.start = start;
            t.end = end;
        } else {
            readPart(partStart, end, source);
        }
        Token t = add(MimeToken.T_EPILOGUE);
        t.start = end;
        t.end = end;
    }

    private void readPart(int start, int end, ExtensionFactory source) throws DocumentException2 {
        add(MimeToken.T_START_BODYPART);
        readEntity(start, end, source.copy(), MimeToken.T_END_BODYPART);
    }

    /**
     * 0 for a line that is no delimiter, 1 for a part delimiter and 2 for the closing one. Only
     * whitespace may follow the delimiter on its line.
     */
    private int delimiterKind(int pos, int stop, String delimiter) {
        int n = delimiter.length();
        if (stop - pos < n) {
            return 0;
        }
        for (int i = 0; i < n; i++) {
            if (data[pos + i] != (byte) delimiter.charAt(i)) {
                return 0;
            }
        }
        int i = pos + n;
        int kind = 1;
        if (stop - i >= 2 && data[i] == '-' && data[i + 1] == '-') {
            kind = 2;
            i += 2;
        }
        for (; i < stop; i++) {
            if (data[i] != ' ' && data[i] != '\t') {
                return 0;
            }
        }
        return kind;
    }

    /**
     * Soft line breaks ("=" at the end of a line) are dropped before the "=XX" escapes are
     * decoded; a body that is not valid quoted-printable is given as it stands.
     */
    private static byte[] decodeQuotedPrintable(byte[] raw) {
        try {
            String text = new String(raw, "ISO-8859-1").replaceAll("=\r?\n", "");
            return QuotedPrintable2.decode(text);
        } catch (UnsupportedEncodingException e) {
            return raw;
        } catch (RuntimeException e) {
            return raw;
        }
    }
}
