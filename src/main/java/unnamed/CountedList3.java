/*
 * Collects IndexedReference children and an optional count attribute for one element. createChild
 * builds an IndexedReference for group 28 with token 1016, and handleChild appends that same pair
 * to items; every other pair goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CountedList3 extends ElementBase {

   public CountedList3(int a,int b) {
      super(a,b);
   }// end constructor

   /**
    * Null until addItem runs for the first time, then keeps items in arrival order.
    */
   public List items; // <IndexedReference:1016>

   // attributes
   public Long count;

   @Override
   public void attachChild(int g,int k,ChildElement3 child) {
      switch(g) {
         case 28:
            switch(k) {
               case 1016:
                  addItem((IndexedReference) child);
                  return;

               default:
                  break;
            }// end switch(k)

         default:
            break;
      }// end switch(g)
      // An unmatched token in group 28 breaks out of the inner switch and falls through the outer
      // default to this call.
      super.attachChild(g,k,child);
   }// end handleChild

   public void setCount(final Long count) {
      this.count = count;
   }// end setCount

   /**
    * The cast in handleChild means a child for this pair must be an IndexedReference, or a
    * ClassCastException is thrown there.
    */
   public void addItem(IndexedReference item) {
      if(items == null) items = new ArrayList<>();
      items.add(item);
   }// end addItem

   @Override
   public ChildElement3 createChild(int g,int k) {
      switch(g) {
         case 28:
            switch(k) {
               case 1016:
                  return new IndexedReference(g,k);

               default:
                  break;
            }// end switch(k)

         default:
            break;
      }// end switch(g)
      return super.createChild(g,k);
   }

   @Override
   public void startElement(String uri,String localName,String qName,Attributes attributes) {
      String count = attributes.getValue("count");
      if(count != null) {
         // getLong is inherited; count is stored as given and is never compared with the number of
         // items.
         setCount(getLong(count));
      }
      super.startElement(uri,localName,qName,attributes);
   }// end startElement
}// end class CountedList3
