/*
 * An XML element that adds nothing to its superclass; attaching a child just defers to the
 * inherited handling.
 */
package unnamed;

public class EmptyElement2
  extends XmlElement3
{
  public EmptyElement2(int paramInt1, int paramInt2)
  {
    super(paramInt1, paramInt2);
  }
  
  @Override
  public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramXmlNode)
  {
    super.attachChild(paramInt1, paramInt2, paramXmlNode);
  }
}
