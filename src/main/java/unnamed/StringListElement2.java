/*
 * An element that collects the text of certain child elements into a list of strings; all other
 * children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringListElement2 extends ElementBase {
   /**
    * Stays null until the first matching child arrives, so readers must handle null when there was
    * none.
    */
   public List values;

   public StringListElement2(int uri, int localname) {
       super(uri, localname);
   }

   public void addValue(String value) {
       if (values == null) {
           values = new ArrayList();
       }
       values.add(value);
   }

   @Override
   public void attachChild(int uri, int localname, ChildElement3 child) {

       // Only children with uri 28 and localname 274 are collected. They return early, so
       // ElementBase never receives them.
       if (false
           || (uri == 28)
           ) {
           switch (localname) {

               case 274:
                   addValue(((ElementBase)child).getText());
                   return;
               default:
                   break;
           }
       }

       super.attachChild(uri, localname, child);
   }
}
