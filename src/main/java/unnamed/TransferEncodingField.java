/*
 * A parsed Content-Transfer-Encoding header field: the encoding that it names.
 */
package unnamed;

public interface TransferEncodingField extends SourceContext {
    String getEncoding();
}
