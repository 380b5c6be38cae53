/*
 * Holds a URL string together with a one-byte type code.
 */
package unnamed;

public class UrlRef
{
    public String url;
    public byte type;
}
