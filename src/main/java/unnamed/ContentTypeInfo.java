/*
 * Immutable summary of a parsed MIME content type, holding the type, subtype, boundary and charset
 * plus its own copy of the header fields. The header-name constants are lowercased, so map lookups
 * expect lowercase keys.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ContentTypeInfo implements Context2 {
    /**
     * Locale.US keeps the lowercasing independent of the device locale, where rules such as the
     * Turkish dotless i would change letters.
     */
    private static final String CONTENT_TYPE = "Content-Type".toLowerCase(Locale.US);
    private static final String CONTENT_LENGTH = "Content-Length".toLowerCase(Locale.US);
    private static final String CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding".toLowerCase(Locale.US);
    private static final String CONTENT_DISPOSITION = "Content-Disposition".toLowerCase(Locale.US);
    private static final String CONTENT_ID = "Content-ID".toLowerCase(Locale.US);
    private static final String CONTENT_MD5 = "Content-MD5".toLowerCase(Locale.US);
    private static final String CONTENT_DESCRIPTION = "Content-Description".toLowerCase(Locale.US);
    private static final String CONTENT_LANGUAGE = "Content-Language".toLowerCase(Locale.US);
    private static final String CONTENT_LOCATION = "Content-Location".toLowerCase(Locale.US);
    private static final String MIME_VERSION = "MIME-Version".toLowerCase(Locale.US);
    private final String mimeType;
    private final String mediaType;
    private final String subType;
    private final String boundary;
    private final String charset;
    private final Map headers;

    ContentTypeInfo(String mimeType, String mediaType, String subType, String boundary, String charset, Map headers) {
        this.mimeType = mimeType;
        this.mediaType = mediaType;
        this.subType = subType;
        this.boundary = boundary;
        this.charset = charset;
        // A null map becomes an empty map; otherwise the entries are copied, so later changes to
        // the caller's map do not show here.
        this.headers = headers != null ? new HashMap(headers) : Collections.emptyMap();
    }

    public String getBoundary() {
        return this.boundary;
    }

    public String getCharset() {
        return this.charset;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getSubType() {
        return this.subType;
    }

    /**
     * Headers are left out of the string form.
     */
    public String toString() {
        return "[mimeType=" + this.mimeType + ", mediaType=" + this.mediaType + ", subType=" + this.subType + ", boundary=" + this.boundary + ", charset=" + this.charset + "]";
    }

    public String getContentType() {
        // Looks up the lowercase Content-Transfer-Encoding key, whose value must be a
        // TransferEncodingField or the cast fails. With no such header, the result defaults to
        // 7bit.
        TransferEncodingField field = (TransferEncodingField) this.headers.get(CONTENT_TRANSFER_ENCODING);
        return field != null ? field.getEncoding() : "7bit";
    }
}
