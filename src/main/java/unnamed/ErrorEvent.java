/*
 * Error notification that carries an error code together with its Orderable source, a
 * BufferedChannel detail and an ErrorInfo, besides the standard event source.
 */
package unnamed;

import java.util.EventObject;

public class ErrorEvent extends EventObject
{
  private static final long serialVersionUID = -8623553792794471405L;
  private Orderable source;
  /**
   * Marked transient, so default serialization of the event leaves the channel out.
   */
  private transient BufferedChannel detail;
  private int error;
  private ErrorInfo extra;

  public ErrorEvent(Object eventSource, Orderable source, BufferedChannel detail, int error, ErrorInfo extra)
  {
    super(eventSource);
    this.source = source;
    this.detail = detail;
    this.error = error;
    this.extra = extra;
  }
}
