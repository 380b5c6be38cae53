/*
 * Event whose source is the DocumentContext that raised it.
 */
package unnamed;

import java.util.EventObject;

public class DocumentEvent extends EventObject
{
  public DocumentEvent(DocumentContext source)
  {
    super(source);
  }
}
