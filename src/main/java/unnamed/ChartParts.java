package unnamed;

public class ChartParts extends ElementBase {
  public ChartFrame frame;
  public ChartTitle titleX;
  public ChartTitle titleY;
  public ChartTitle titleZ;
  public ChartLegend legend;
  public JustificationElement dataTable;

  public ChartParts(int protocolId, int typeId) {
    super(protocolId, typeId);
  }

  @Override
  public void attachChild(int protocolId, int typeId, ChildElement3 element) {
    // Each listed child fills one field, so a repeated child replaces the earlier one. Unlisted
    // type ids of protocol 35 fall through the inner switch to the base class, as do other
    // protocols.
    switch(protocolId)
    {
      case 35:
        switch(typeId)
        {
          case 682:
            {
              // Each cast throws ClassCastException if the element lacks the expected type.
              setFrame((ChartFrame)element);
              return;
            }
          case 1004:
            {
              setTitleX((ChartTitle)element);
              return;
            }
          case 1005:
            {
              setTitleY((ChartTitle)element);
              return;
            }
          case 1006:
            {
              setTitleZ((ChartTitle)element);
              return;
            }
          case 1109:
            {
              setLegend((ChartLegend)element);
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

  public void setLegend(ChartLegend legend) {
    this.legend = legend;
  }

  public void setTitleX(ChartTitle titleX) {
    this.titleX = titleX;
  }

  public void setTitleY(ChartTitle titleY) {
    this.titleY = titleY;
  }

  public void setTitleZ(ChartTitle titleZ) {
    this.titleZ = titleZ;
  }

  public void setFrame(ChartFrame frame) {
    this.frame = frame;
  }

}
