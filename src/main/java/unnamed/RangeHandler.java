/*
 * Handles an element with optional by, from and to integer attributes and one layout child.
 * startElement parses whichever attributes are present before delegating to ElementBase. readChild
 * keeps the child reported at depth 24 with tag 406 and passes all others to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RangeHandler extends ElementBase
{
  public Integer byIndex;

  public Integer fromIndex;

  public Integer toIndex;

  public LayoutElement layout;

  public RangeHandler(int depth, int indent)
  {
    super(depth, indent);
  }

  public void setByIndex(Integer byIndex)
  {
    this.byIndex = byIndex;
  }

  public void setFromIndex(Integer fromIndex)
  {
    this.fromIndex = fromIndex;
  }

  public void setToIndex(Integer toIndex)
  {
    this.toIndex = toIndex;
  }


  @Override
  public void readChild(int depth, int tagId, ChildElement3 container)
  {
    if (depth == 24)
      switch (tagId)
      {
        case 406:
          // The container must be a LayoutElement or the cast throws.
          setLayout((LayoutElement) container);
          return;
      }

    super.readChild(depth, tagId, container);
  }

  public void setLayout(LayoutElement layout)
  {
    this.layout = layout;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String var;

    var = attributes.getValue("by");
    // Each attribute is parsed with getInteger; an absent one keeps its previous value.
    if (var != null)
      setByIndex(getInteger(var));
    var = attributes.getValue("from");
    if (var != null)
      setFromIndex(getInteger(var));
    var = attributes.getValue("to");
    if (var != null)
      setToIndex(getInteger(var));
    super.startElement(uri, localName, qName, attributes);
  }
}
