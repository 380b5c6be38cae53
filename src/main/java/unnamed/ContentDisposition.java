/*
 * Content-Disposition header field of a MIME entity: its disposition type, such as "inline" or
 * "attachment".
 */
package unnamed;

public interface ContentDisposition extends SourceContext {

    String getDisposition();
}
