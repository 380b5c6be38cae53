/*
 * Gives read access to a MIME part's charset, type, subtype and disposition.
 */
package unnamed;

public interface MimeInfo {
  public String getCharset();

  public String getMimeType();

  public String getSubType();

  public String getDisposition();
}
