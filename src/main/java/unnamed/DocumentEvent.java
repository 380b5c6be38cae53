/*
 * Event whose source is the DocumentModel that raised it.
 */
package unnamed;

import java.util.EventObject;

public class DocumentEvent extends EventObject
{
  public DocumentEvent(DocumentModel source)
  {
    super(source);
  }
}
