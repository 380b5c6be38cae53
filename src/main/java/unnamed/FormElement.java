/*
 * Element node that collects its namespace 1 children. Single-valued ones (settings, theme, child
 * list, value element) go into fields, and repeatable ones (LongValueElement2 with id 292 and
 * SheetContent with id 1655) are appended to lists created on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FormElement extends ElementBase {
   public DrawingChildElement formSettings;
   public Theme theme;
   /**
    * Holds LongValueElement2 children in document order.
    */
   public List items;
   public ChildList childList;
   public ValueElement31 valueElement;
   public List sheetContents;

   public FormElement(int namespace, int elementId) {
      super(namespace, elementId);
   }

   /**
    * Single-valued ids overwrite an earlier child, while ids 292 and 1655 accumulate in arrival
    * order. Any other id, and every child outside namespace 1, goes to ElementBase.
    */
   @Override
   public void addChildElement(int namespace, int elementId, ChildElement3 child) {
      if(namespace == 1) {
         switch(elementId) {
         case 292:
            this.addLongValue((LongValueElement2)child);
            return;
         case 617:
            this.setFormSettings((DrawingChildElement)child);
            return;
         case 824:
            this.setChildList((ChildList)child);
            return;
         case 1626:
            this.setValueElement((ValueElement31)child);
            return;
         case 1655:
            this.addSheetContent((SheetContent)child);
            return;
         case 2029:
            this.setTheme((Theme)child);
            return;
         }
      }

      super.addChildElement(namespace, elementId, child);
   }

   public void setChildList(ChildList childList) {
      this.childList = childList;
   }

   public void setFormSettings(DrawingChildElement formSettings) {
      this.formSettings = formSettings;
   }

   /**
    * The list is created on first add, so sheetContents is null, not empty, when no such child
    * appeared; readers must check for null.
    */
   public void addSheetContent(SheetContent sheetContent) {
      if(this.sheetContents == null) {
         this.sheetContents = new ArrayList();
      }

      this.sheetContents.add(sheetContent);
   }

   public void setValueElement(ValueElement31 valueElement) {
      this.valueElement = valueElement;
   }

   /**
    * Only id 1655 is built here, as SheetContent, to match addSheetContent; all others come from
    * ElementBase.createChild.
    */
   @Override
   public ChildElement3 createChild(int namespace, int elementId) {
      if(namespace == 1) {
         switch(elementId) {
         case 1655:
            return new SheetContent(namespace, elementId);
         }
      }

      return super.createChild(namespace, elementId);
   }

   /**
    * Like addSheetContent, items stays null until the first id 292 child arrives.
    */
   public void addLongValue(LongValueElement2 item) {
      if(this.items == null) {
         this.items = new ArrayList();
      }

      this.items.add(item);
   }

   public void setTheme(Theme theme) {
      this.theme = theme;
   }
}
