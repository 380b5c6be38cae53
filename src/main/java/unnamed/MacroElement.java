/*
 * Builds one parsed XML element. startElement reads the unqualified attributes fPublished,
 * converted through BooleanParser, and macro, then calls the base class. attachChild stores known
 * children from namespaces 2 and 7 into typed fields, chosen by local-name code, and passes every
 * other child to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MacroElement extends ElementBase
{
  public ShapePropertyElement colorScheme;
  public Boolean published;
  public String macro;
  public ChildDispatchElement printOptions;
  public PictureProperties pageSetup;
  public ChartRefs formatting;
  public ShapePropertyElement frame;
  public ChartRefs header;
  public PropertyNode layout;

  public MacroElement(int ns, int localName)
  {
    super(ns, localName);
  }

  public void setMacro(String macro)
  {
    this.macro = macro;
  }

  @Override
  public void attachChild(int ns, int localName, ChildElement3 elt)
  {
    // Each known local-name code casts the child to its field's type, so a child of another type
    // throws ClassCastException. An unknown code breaks out of the inner switch and falls through
    // to default, which hands it to the base class.
    switch (ns)
    {
      case 7:
        // The other version of this element, under namespace 7.
        switch (localName)
        {
          case 1807:
            this.setHeader((ChartRefs)elt);
            return;
          case 1760:
            this.setFrame((ShapePropertyElement)elt);
            return;
          case 1314:
            this.setLayout((PropertyNode)elt);
            return;
          default:
            break;
        }
        super.attachChild(ns, localName, elt);
        break;
      case 2:
        switch (localName)
        {
          case 1760:
            this.setColorScheme((ShapePropertyElement)elt);
            return;
          case 1807:
            this.setFormatting((ChartRefs)elt);
            return;
          case 1317:
            this.setPrintOptions((ChildDispatchElement)elt);
            return;
          case 347:
            this.setPageSetup((PictureProperties)elt);
            return;
          default:
            break;
        }
      default:
        super.attachChild(ns, localName, elt);
        break;
    }
  }

  public void setLayout(PropertyNode val)
  {
    this.layout = val;
  }

  public void setHeader(ChartRefs val)
  {
    this.header = val;
  }

  public void setFrame(ShapePropertyElement val)
  {
    this.frame = val;
  }

  public void setFormatting(ChartRefs elt)
  {
    this.formatting = elt;
  }

  public void setPageSetup(PictureProperties uri)
  {
    this.pageSetup = uri;
  }

  public void setPrintOptions(ChildDispatchElement opt)
  {
    this.printOptions = opt;
  }

  public void setColorScheme(ShapePropertyElement elt)
  {
    this.colorScheme = elt;
  }

  public void setPublished(Boolean bool)
  {
    this.published = bool;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
  {
    // Attributes are looked up by qualified name only. An absent attribute leaves its field
    // untouched, which is null on a new element. Both fields are set before super.startElement
    // runs.
    String ns = "fPublished";
    String value = attrs.getValue(ns);
    if (value != null)
    {
      this.setPublished(BooleanParser.valueOf(value));
    }
    ns = "macro";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setMacro(value);
    }
    super.startElement(uri, localName, qName, attrs);
  }
}
