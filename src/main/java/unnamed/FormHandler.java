/*
 * Parser element that reads ten optional attributes into typed fields and collects MarkupElement183
 * children from namespace 28 into a list. Booleans go through BoolValue, byte arrays through
 * parseHexOrNull, numbers through getLong, and ct is kept as raw text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FormHandler extends ElementBase
{
   /**
    * Raw list created on the first added item; it stays null when no item arrives, so readers must
    * check for null.
    */
   public List items;

   /**
    * Each attribute field stays null while its attribute is absent.
    */
   public Long countC;
   public Long sizeFi;
   public String textCt;
   public Long sizeSi;
   public Boolean flagB;
   public byte[] bytesBc;
   public byte[] bytesFc;
   public Boolean flagI;
   public Boolean flagSt;
   public Boolean flagU;

   public FormHandler(int namespaceId, int indexedName)
   {
      super(namespaceId, indexedName);
   }

   public void setFlagB(Boolean newValue)
   {
      this.flagB = newValue;
   }

   public void setFlagI(Boolean flagI2)
   {
      this.flagI = flagI2;
   }

   public void setFlagSt(Boolean flagSt2)
   {
      this.flagSt = flagSt2;
   }

   public void setBytesBc(byte[] bytesBc2)
   {
      this.bytesBc = bytesBc2;
   }

   public void setBytesFc(byte[] bytesFc2)
   {
      this.bytesFc = bytesFc2;
   }

   @Override
   public void attachChild(int namespaceId, int indexedName, ChildElement3 newChild)
   {
      if (namespaceId == 28)
      {
         // Only indexed name 0x04e6 is collected; every other child goes to ElementBase.
         switch (indexedName)
         {
         case 0x04e6:
            this.addItem((MarkupElement183)newChild);
            return;
         default:
            break;
         }
      }

      super.attachChild(namespaceId, indexedName, newChild);
   }

   public void addItem(MarkupElement183 newChild)
   {
      // Items keep their arrival order, and duplicates are kept.
      if (this.items == null)
         this.items = new ArrayList();
      this.items.add(newChild);
   }

   public void setCountC(Long newValue)
   {
      this.countC = newValue;
   }

   public void setSizeFi(Long newValue)
   {
      this.sizeFi = newValue;
   }

   public void setTextCt(String newValue)
   {
      this.textCt = newValue;
   }

   public void setSizeSi(Long newValue)
   {
      this.sizeSi = newValue;
   }

   @Override
   public void startElement(String uri, String localName, String name, Attributes attributes)
   {
      // Attributes are read in a fixed order, and each absent one leaves its field unchanged; the
      // base handler runs last.
      String value = attributes.getValue("b");
      if (value != null)
         setFlagB(BooleanParser.valueOf(value));

      value = attributes.getValue("bc");
      // Whatever parseHexOrNull returns, null included, is stored as is; fc is handled the same
      // way.
      if (value != null)
         setBytesBc(parseHexOrNull(value));

      value = attributes.getValue("c");
      // getLong also converts fi and si.
      if (value != null)
         setCountC(getLong(value));

      value = attributes.getValue("ct");
      if (value != null)
         setTextCt(value);

      value = attributes.getValue("fc");
      if (value != null)
         setBytesFc(parseHexOrNull(value));

      value = attributes.getValue("fi");
      if (value != null)
         setSizeFi(getLong(value));

      value = attributes.getValue("i");
      if (value != null)
         setFlagI(BooleanParser.valueOf(value));

      value = attributes.getValue("si");
      if (value != null)
         setSizeSi(getLong(value));

      value = attributes.getValue("st");
      if (value != null)
         setFlagSt(BooleanParser.valueOf(value));

      value = attributes.getValue("u");
      if (value != null)
         setFlagU(BooleanParser.valueOf(value));

      super.startElement(uri, localName, name, attributes);
   }

   public void setFlagU(Boolean newValue)
   {
      this.flagU = newValue;
   }
}
