/*
 * Keeps two specific child elements met while parsing and passes every other child to the
 * superclass.
 */
package unnamed;

public class ChildHolder extends XmlElement3
{
  public ShapeStyleHandler colorMap;
  public BackgroundElement background;

  public void setBackground(BackgroundElement backgroundElement)
  {
    this.background = backgroundElement;
  }

  @Override
  public void readChild(int namespace, int id, ChildElement3 child)
  {
	  // Children outside namespace 0 go to the superclass without their id being checked.
	  if (namespace != 0) {
		  super.readChild(namespace, id, child);
		  return;
	  }	  
      switch (id)
      {
      default:
        super.readChild(namespace, id, child);
        break;
      // In namespace 0, id 872 is stored as the background and id 1756 as the colour map; either
      // cast throws ClassCastException if the child has another type.
      case 872:
    	  setBackground((BackgroundElement)child);
    	  break;  
      case 1756:
    	  setColorMap((ShapeStyleHandler)child);
    	  break;
      }
  }
  	
  public void setColorMap(ShapeStyleHandler shapeStyleHandler)
  {
    this.colorMap = shapeStyleHandler;
  }

  public ChildHolder(int namespace, int id)
  {
    super(namespace, id);
  }
}
