/*
 * Sequence node holding the document source, then the octet string only when it is non-null.
 */
package unnamed;

public class CompoundWrapper extends SequenceNode
{
  public CompoundWrapper(DocumentSource documentSource, OctetString octetString)
  {
    super(2);
    addChild(documentSource);
    if (octetString != null)
    {
      addChild(octetString);
    }
  }
}
