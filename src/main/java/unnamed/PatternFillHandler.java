/*
 * Parser element for a pattern fill. startElement turns the patternType attribute into an enum
 * value. addChild keeps foreground and background children from namespace 28 and passes all others
 * to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PatternFillHandler extends ElementBase
{
   public PatternType patternType;
   public ObjectRecord foreground;
   public ObjectRecord background;

   public PatternFillHandler(int namespaceId, int indexedName)
   {
      super(namespaceId, indexedName);
   }

   @Override
   public void attachChild(int namespaceId, int indexedName, ChildElement3 newChild)
   {
      if (namespaceId == 28)
      {
         // Indexed name 0x034c (fgColor) sets foreground and 0x0146 (bgColor) sets background; a
         // repeat replaces the earlier child. A mismatched type throws ClassCastException.
         switch (indexedName)
         {
         case 0x034c:
            this.setForeground((ObjectRecord)newChild);
            return;
         case 0x0146:
            this.setBackground((ObjectRecord)newChild);
            return;
         default:
            break;
         }
      }

      super.attachChild(namespaceId, indexedName, newChild);
   }

   public void setPatternType(PatternType newValue)
   {
      this.patternType = newValue;
   }

   public void setForeground(ObjectRecord newValue)
   {
      this.foreground = newValue;
   }

   public void setBackground(ObjectRecord newValue)
   {
      this.background = newValue;
   }

   @Override
   public void startElement(String uri, String localName, String name, Attributes attributes)
   {
      // The text is converted by PatternType.fromValue before the base handler runs, so an
      // exception there skips the base handling. An absent attribute leaves patternType null.
      String value = attributes.getValue("patternType");
      if (value != null)
         setPatternType(PatternType.fromValue(value));

      super.startElement(uri, localName, name, attributes);
   }
}
