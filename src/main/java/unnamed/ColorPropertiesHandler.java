/*
 * Gathers the color attributes of a WordprocessingML element into public fields and sorts its
 * parsed children: one known child becomes the shading record and all others go into a list.
 * startElement fills the fields before the base class handles the element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ColorPropertiesHandler extends XmlElement3
{
   public Color2 color;
   public ThemeColor themeColor;
   public byte themeTint[];
   /**
    * Created on the first child that is not the shading record, so it stays null if there is no
    * other child.
    */
   public List children;
   public ContainerRecord2 shading;
   public byte themeShade[];

   public void setColor(Color2 color)
   {
      this.color = color;
   }

   public void setThemeColor(ThemeColor themeColor)
   {
      this.themeColor = themeColor;
   }

   public void setThemeTint(byte themeTint[])
   {
      this.themeTint = themeTint;
   }

   public void setThemeShade(byte themeShade[])
   {
      this.themeShade = themeShade;
   }

   public void setShading(ContainerRecord2 shading)
   {
      this.shading = shading;
   }

   public ColorPropertiesHandler(int ccpType, int pointer)
   {
      super(ccpType, pointer);
   }

   @Override
   public void attachChild(int cppTypeNo, int id, ChildElement3 obj)
   {
      // Only namespace 35 with id 751 goes to shading; every other pair is added to children
      // rather than passed to the base class.
      if(cppTypeNo == 35)
      {
         switch(id)
         {
            case 751:
               setShading((ContainerRecord2)obj);
               return;
            default:
               break;
         }
      }
      addChild(obj);
   }

   public void addChild(Object child)
   {
      if(children == null)
         children = new ArrayList();
      children.add(child);
      return;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes)
   {
      // Each attribute is optional and an absent one leaves its field unchanged; themeShade and
      // themeTint pass through the inherited parseHexOrNull.
      Object obj;
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color");
      if(obj != null)
         setColor(new Color2(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor");
      if(obj != null)
         setThemeColor(ThemeColor.fromValue(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade");
      if(obj != null)
         setThemeShade(parseHexOrNull(((String) (obj))));
      obj = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint");
      if(obj != null)
         setThemeTint(parseHexOrNull(((String) (obj))));
      super.startElement(uri, localName, qName, attributes);
      return;
   }
}
