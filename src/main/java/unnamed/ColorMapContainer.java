/*
 * Gathers the children of a color map element. A single DataField is kept in colorMap, and any
 * number of entries are appended in arrival order to a list created on first use. All other
 * children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ColorMapContainer extends ElementBase
{
  public DataField colorMap;
  /**
   * Stays null until the first entry arrives, so readers must treat null as meaning no entries.
   */
  public List entries;

  public ColorMapContainer(int protocolId, int typeId)
  {
    super(protocolId, typeId);
  }

  @Override
  public void attachChild(int protocolId, int typeId, ChildElement3 element)
  {
    switch (protocolId)
    {
      case 16 :
      {
        switch (typeId)
        {
          case 618 :
          {
            setColorMap((DataField)element);
            break;
          }
          case 766 :
          {
            addEntry((XmlElement3)element);
            break;
          }
          default :
          {
            super.attachChild(protocolId, typeId, element);
          }
        }
        break;
      }
      default :
      {
        super.attachChild(protocolId, typeId, element);
      }
    }
  }

  public void setColorMap(DataField colorMap)
  {
    this.colorMap = colorMap;
  }

  public void addEntry(XmlElement3 child)
  {
    if (entries == null)
    {
      entries = new ArrayList();
    }
    entries.add(child);
  }
}
