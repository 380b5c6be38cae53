package unnamed;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Content type of a body part, parsed lazily on first access.
 */
public class MimeMessagePart extends ForwardingBody implements ContentType3 {
    /**
     * Fields stay unset until the first accessor calls parse, which then runs once.
     */
    public static final Resolver2 defaultFactory = new MimeMessagePartFactory();
    private MimeParseException parseError;
    private boolean parsed = false;
    private String mimeType = null;
    private String mediaType = null;
    private String subType = null;
    private Map parameters = new HashMap();

    MimeMessagePart(NamedBody content, Capability factory) {
        super(content, factory);
    }

    /**
     * Resolves the mime type of a body part based on the provided
     * content-type header field provided (which may be null),
     * and the mime type of the parent body part.
     * <p>
     * "When the content-type header field is not provided, the default
     * is text/plain.
     * However, when the parent is a multipart/digest, the default is
     * message/rfc822."
     * @param contentType A content type header field.
     * @param parent  The content type of the containing body part, may be null.
     * @return the mime type
     */
    public static String resolveMimeType(ContentType3 contentType, ContentType3 parent) {
        // A missing type, or a multipart type without boundary, falls back to a default that
        // depends on the parent.
        if ((contentType == null)
                || (contentType.getMimeType() == null)
                || (contentType.isMultipart() && (contentType.getBoundary() == null))) {
            if ((parent != null) && parent.isMimeType("multipart/digest")) {
                return "message/rfc822";
            } else {
                return "text/plain";
            }
        } else {
            return contentType.getMimeType();
        }
    }

    /**
     * Parses the raw header body; errors are recorded rather than thrown, and whatever type the
     * parser produced is still used.
     */
    private void parse() {
        String header = getBody();
        StructuredParser parser = new StructuredParser(new StringReader(header));
        try {
            parser.parseAll();
        } catch (MimeParseException ex) {
            // save the error
            parseError = ex;
        } catch (LexicalError ex) {
            parseError = new MimeParseException(ex.getMessage());
        }

        // set the type, sub-type, and parameters
        mediaType = parser.getType();
        subType = parser.getSubType();
        // Type, lower-cased mimeType and parameters are set only when both media type and subtype
        // exist; otherwise mimeType stays null.
        if ((mediaType != null) && (subType != null)) {
            mimeType = mediaType + "/" + subType;
            mimeType = mimeType.toLowerCase();
            List names = parser.getNames();
            List values = parser.getValues();
            if ((names != null) && (values != null)) {
                // copy all parameters
                int n = Math.min(names.size(), values.size());
                for (int i = 0; i < n; ++i) {
                    // Names are lower-cased so getParameter lookups are case-insensitive; values
                    // keep their case.
                    String name = ((String) names.get(i)).toLowerCase();
                    String value = (String) values.get(i);
                    parameters.put(name, value);
                }
            }
        }

        // set flag to indicate that we've been parsed
        parsed = true;
    }

    @Override
    public boolean isMultipart() {
        if (!parsed) {
            parse();
        }

        if ((mimeType != null) && mimeType.startsWith("multipart/")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getBoundary() {
        return getParameter("boundary");
    }

    @Override
    public String getCharset() {
        return getParameter("charset");
    }

    @Override
    public String getMediaType() {
        if (!parsed) {
            parse();
        }

        return mediaType;
    }

    @Override
    public String getMimeType() {
        if (!parsed) {
            parse();
        }

        return mimeType;
    }

    public String getParameter(String name) {
        if (!parsed) {
            parse();
        }

        // A null name throws NullPointerException.
        return (String) parameters.get(name.toLowerCase());
    }

    @Override
    public String getSubType() {
        if (!parsed) {
            parse();
        }

        return subType;
    }

    @Override
    public boolean isMimeType(String mimeType2) {
        if (!parsed) {
            parse();
        }

        // The comparison ignores case; null is returned false when no type was parsed.
        return ((mimeType != null) && mimeType.equalsIgnoreCase(mimeType2));
    }
}
