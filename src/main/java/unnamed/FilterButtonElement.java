package unnamed;

import org.xml.sax.Attributes;

/**
 * Holds an autofilter column's colId and button flags plus one child per supported type, each
 * replaced by a later duplicate.
 */
public class FilterButtonElement extends XmlElement3
{
  public long colId;
  public Boolean showButton;
  public Boolean hiddenButton;
  public FilterElement filterElement;
  public IconElement iconElement;
  public ValueRangeHandler valueRangeHandler;
  public ConditionalFormatRule conditionalFormatRule;
  public ItemListElement18 itemListElement18;
  public FilterCriteria filterCriteria;
  public MarkupElement127 filters;

  public FilterButtonElement(int namespaceId, int localNameId)
  {
    super(namespaceId, localNameId);
  }

  public void setHiddenButton(Boolean value)
  {
    this.hiddenButton = value;
  }

  public void setShowButton(Boolean value)
  {
    this.showButton = value;
  }

  public void setColId(long value)
  {
    this.colId = value;
  }

  @Override
  public void attachChild(int namespaceId, int localNameId, ChildElement3 item)
  {
    // Only namespace 28 children are captured here; everything else goes to the base class.
    switch (namespaceId)
    {
    case 28:
      switch (localNameId)
      {
      // Each child is cast by its local name id, so a mismatch between id and type throws
      // ClassCastException.
      case 517:
        setConditionalFormatRule((ConditionalFormatRule)item);
        break;
      case 591:
        setFilterCriteria((FilterCriteria)item);
        break;
      case 765:
        setValueRangeHandler((ValueRangeHandler)item);
        break;
      case 824:
        setItemListElement18((ItemListElement18)item);
        break;
      case 1022:
        setIconElement((IconElement)item);
        break;
      case 1949:
        setFilterElement((FilterElement)item);
        break;
      case 864:
        setFilters((MarkupElement127)item);
        break;
      default:
        super.attachChild(namespaceId, localNameId, item);
      }break;
    default:
      super.attachChild(namespaceId, localNameId, item);
    }
  }

  public void setFilterElement(FilterElement value)
  {
    this.filterElement = value;
  }

  public void setValueRangeHandler(ValueRangeHandler value)
  {
    this.valueRangeHandler = value;
  }

  public void setConditionalFormatRule(ConditionalFormatRule value)
  {
    this.conditionalFormatRule = value;
  }

  public void setFilterCriteria(FilterCriteria value)
  {
    this.filterCriteria = value;
  }

  public void setIconElement(IconElement value)
  {
    this.iconElement = value;
  }

  public void setItemListElement18(ItemListElement18 value)
  {
    this.itemListElement18 = value;
  }

  public void setFilters(MarkupElement127 value)
  {
    this.filters = value;
  }

  @Override
  public ChildElement3 createChild(int namespaceId, int localNameId)
  {
    // Only local name 864 is built here; the other captured children come from the base factory.
    ChildElement3 v = null;
    switch (namespaceId)
    {
    case 28:
      switch (localNameId)
      {
      case 864:
        v = new MarkupElement127(namespaceId, localNameId);
        break;
      default:
        return super.createChild(namespaceId, localNameId);
      }break;
    default:
      return super.createChild(namespaceId, localNameId);
    }
    return v;
  }

  @Override
  public void startElement(String uri, String localName, String qname, Attributes attrs)
  {
    // Long.parseLong throws NumberFormatException on a non-numeric colId; absent attributes keep
    // their previous values.
    String val = attrs.getValue("colId");
    if (val != null)
    {
      setColId(Long.parseLong(val));
    }
    val = attrs.getValue("hiddenButton");
    if (val != null)
    {
      setHiddenButton(BooleanParser.valueOf(val));
    }
    val = attrs.getValue("showButton");
    if (val != null)
    {
      setShowButton(BooleanParser.valueOf(val));
    }

    super.startElement(uri, localName, qname, attrs);
  }
}
