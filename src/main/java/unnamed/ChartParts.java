/*
 * Collects the named parts of a chart as child elements arrive. attachChild routes each child by
 * its protocol and type id into one field through the matching setter, and anything it does not
 * recognise goes to ElementBase. Each field holds a single element, so a later child with the same
 * ids replaces the earlier one.
 */
package unnamed;

public class ChartParts extends ElementBase {
  public MarkupElement401 frame;
  public MarkupElement491 titleX;
  public MarkupElement491 titleY;
  public MarkupElement491 titleZ;
  public MarkupElement498 legend;
  public JustificationElement dataTable;

  public ChartParts(int protocolId, int typeId) {
    super(protocolId, typeId);
  }

  /**
   * Under protocol 35 each known type id casts the child to the field's type and returns. An
   * unknown type id falls out of the inner switch into the default branch, so it reaches
   * super.attachChild just as children of other protocols do.
   */
  @Override
  public void attachChild(int protocolId, int typeId, ChildElement3 element) {
    switch(protocolId)
    {
      case 35:
        switch(typeId)
        {
          case 682:
            {
              setFrame((MarkupElement401)element);
              return;
            }
          case 1004:
            {
              setTitleX((MarkupElement491)element);
              return;
            }
          case 1005:
            {
              setTitleY((MarkupElement491)element);
              return;
            }
          case 1006:
            {
              setTitleZ((MarkupElement491)element);
              return;
            }
          case 1109:
            {
              setLegend((MarkupElement498)element);
              return;
            }
          case 1597:
            {
              setDataTable((JustificationElement)element);
              return;
            }
        }
      default:
        {
          super.attachChild(protocolId, typeId, element);
        }
    }
  }

  public void setDataTable(JustificationElement dataTable) {
    this.dataTable = dataTable;
  }

  public void setLegend(MarkupElement498 legend) {
    this.legend = legend;
  }

  public void setTitleX(MarkupElement491 titleX) {
    this.titleX = titleX;
  }

  public void setTitleY(MarkupElement491 titleY) {
    this.titleY = titleY;
  }

  public void setTitleZ(MarkupElement491 titleZ) {
    this.titleZ = titleZ;
  }

  public void setFrame(MarkupElement401 frame) {
    this.frame = frame;
  }

}
