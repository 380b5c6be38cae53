package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeElement extends ElementBase {

   public StringElement nameElement;
   public StringElement valueElement;
   public List items;
   public StringElement bodyElement;
   public MarkupElement markup;

   public ShapeElement(int namespace, int aname) {
      super(namespace, aname);
   }

   @Override
   public void addChild(int namespace, int aname, ChildElement3 kid) {
      if (0 == namespace) {
         switch (aname) {
         case 576:
            this.setNameElement((StringElement) kid);
            return;
         case 767:
            this.setValueElement((StringElement) kid);
            return;
         case 824:
            this.setMarkup((MarkupElement) kid);
            return;
         case 882:
            this.addItem((ItemElement) kid);
            return;
         case 1090:
            this.setBodyElement((StringElement) kid);
            return;
         }
      }

      super.addChild(namespace, aname, kid);
   }

   @Override
   public ChildElement3 createChild(int namespace, int name) {
      if (0 == namespace) {
         switch (name) {
         case 882:
            return new ItemElement(namespace, name);
         }
      }
      return super.createChild(namespace, name);
   }

   public void setMarkup(MarkupElement markup) {
      this.markup = markup;
   }

   public void setBodyElement(StringElement body) {
      this.bodyElement = body;
   }

   public void setNameElement(StringElement name) {
      this.nameElement = name;
   }

   public void setValueElement(StringElement value) {
      this.valueElement = value;
   }

   public void addItem(ItemElement anItem) {
      if (this.items == null) {
         this.items = new ArrayList();
      }
      this.items.add(anItem);
   }
}
