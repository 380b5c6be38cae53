/*
 * Deserialised element holding a ScalarType read from its t attribute and a value string taken
 * from a child element. startElement sets the type when the tag opens. addChild later copies the
 * text of a namespace 28, local 2020 child into value, and other children go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * Descriptor element with the notion of type and value attributes.
 */
public class ValueTypeElement extends ElementBase
{
  /**
   * Value type if specified
   */
  public ScalarType valueType ;

  /**
   * Value if specified
   */
  public String value ;
  /** The grouping of a bar chart (c:grouping, id 952 of the chart namespace), clustered when absent. */
  public BarGrouping grouping ;


  /**
   * Constructor for a sax deserialised element
   * @param Namespace
   * @param LocalName
   */
  public ValueTypeElement(int Namespace, int LocalName)
  {
    super(Namespace, LocalName);
  }


  @Override
  public void attachChild(int Namespace, int LocalName, ChildElement3 Child)
  {
    if (Namespace == 28)
    {
      switch (LocalName)
      {
        case 2020 :
          // The child is cast to ElementBase to get its text. A repeated child of this name
          // overwrites the earlier value.
          setValue(((ElementBase)Child).getText()) ;
          break ;

        default :
          super.attachChild(Namespace, LocalName, Child);
      }
    }
    else
    {
      super.attachChild(Namespace, LocalName, Child);
    }
  }


  /**
   * @param valueType
   */
  public void setValueType(ScalarType valueType)
  {
    this.valueType = valueType;
  }

  /**
   * @param value
   */
  public void setValue(String value)
  {
    this.value = value;
  }


  /* (non-Javadoc)
   * @see unnamed.ChildElement3#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
   */
  @Override
  public void startElement(String uri, String localName, String name, Attributes attrs)
  {
    String value = attrs.getValue("t");

    // Without a t attribute, valueType keeps its previous value, which is null for a new element.
    if (value != null)
    {
      setValueType(ScalarType.fromValue(value));
    }
    if (namespaceId == 1 && elementId == 952)
    {
      String grouping = attrs.getValue("val");
      this.grouping = grouping == null ? BarGrouping.CLUSTERED : BarGrouping.fromValue(grouping);
    }

    super.startElement(uri, localName, name, attrs);
  }

}
