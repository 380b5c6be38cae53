/*
 * Holds the parsed parts of a multipart content type. All values are set once in the constructor
 * and are final. The MultipartBody getters then return them unchanged.
 */
package unnamed;

class MultipartContentType implements MultipartBody {

  private final String mimeType;
  private final String mediaType;
  private final String subType;
  private final String boundary;
  private final String charset;
  private final long length;
  private final String disposition;

  /**
   * Values are stored as given, with no checks, so every getter may return null. Note that length
   * is the last argument.
   */
  MultipartContentType( String mimeType, String mediaType, String subType, String boundary, String charset, String disposition, long length ) {
    this.mimeType = mimeType;
    this.mediaType = mediaType;
    this.subType = subType;
    this.boundary = boundary;
    this.charset = charset;
    this.disposition = disposition;
    this.length = length;
  }

  @Override
  public String getBoundary() {
    return boundary;
  }

  @Override
  public String getCharset() {
    return charset;
  }

  @Override
  public String getMimeType() {
    return mimeType;
  }

  @Override
  public String getSubType() {
    return subType;
  }

  @Override
  public String getDisposition() {
      return disposition;
  }
  
  @Override
  public String toString() {
    // The text covers mimeType, mediaType, subType, boundary and charset; a null field prints as
    // null.
    return "[mimeType=" + mimeType + ", mediaType=" + mediaType + ", subType=" + subType + ", boundary=" + boundary + ", charset=" + charset + "]";
  }

}
