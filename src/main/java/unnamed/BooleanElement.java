/*
 * Reads the val attribute as a boolean through BooleanParser.parseBoolean, then hands the rest of
 * start handling to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BooleanElement extends ElementBase {
   public boolean value;

   public BooleanElement(int g,int k) {
      super(g,k);
   }

   @Override
   public void attachChild(int g,int k,ChildElement3 s) {
      super.attachChild(g,k,s);
   }

   public void setValue(boolean value) {
      this.value = value;
   }

   @Override
   public void startElement(String uri,String localName,String qName,Attributes attributes) {

      String value = attributes.getValue("val");
      // Without a val attribute the field keeps its previous value, false on a new instance.
      if(value != null) {
         setValue(BooleanParser.parseBoolean(value));
      }
      super.startElement(uri,localName,qName,attributes);
   }

}// end class BooleanElement
