/*
 * Builds a text-run element. startElement reads the t attribute as a CompassDirection. addChild
 * takes three kinds of namespace-28 child: a single text, extra texts and CellStyleRefElement
 * items. Any other child goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TextRunElement extends ElementBase
{
  public CompassDirection tokenType;
  public String text;
  public List items;
  public List texts;

  public TextRunElement(int ns, int localName)
  {
    super(ns, localName);
  }

  @Override
  public void attachChild(int ns, int localName, ChildElement3 elt)
  {
    switch (ns)
    {
      // Code 2017 replaces text, while 1791 appends to texts and 1955 appends to items. All three
      // cast the child, so a child of the wrong type throws ClassCastException. Any other code
      // falls through to the base class.
      case 28:
        switch (localName)
        {
          case 2017:
            this.setText(((ElementBase)elt).getText());
            return;
          case 1791:
            this.addText(((ElementBase)elt).getText());
            return;
          case 1955:
            this.addItem((CellStyleRefElement)elt);
            return;
          default:
            break;
        }
      default:
        super.attachChild(ns, localName, elt);
        break;
    }
  }

  public void addItem(CellStyleRefElement elt)
  {
    // The list is created on first use, so null means nothing was added; it never means an empty
    // list.
    if (this.items == null)
    {
      this.items = new ArrayList();
    }
    this.items.add(elt);
  }

  public void setTokenType(CompassDirection t)
  {
    this.tokenType = t;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  public void addText(String text)
  {
    if (this.texts == null)
    {
      this.texts = new ArrayList();
    }
    this.texts.add(text);
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
  {
    // The token is converted by CompassDirection.fromValue before super.startElement runs.
    String ns = "t";
    String value = attrs.getValue(ns);
    if (value != null)
    {
      this.setTokenType(CompassDirection.fromValue(value));
    }
    super.startElement(uri, localName, qName, attrs);
  }
}
