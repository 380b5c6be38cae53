/*
 * Keeps one cell's r, t and vm attributes from its start tag and takes the text of one child
 * element as the formula; other children go to the ElementBase handling.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * 单元格操作单元对象
 * @className: CellElement
 */
public class CellElement extends ElementBase {
   public String formula;
   public String reference;
   public CellTypeCode type;
   public Long valueMeta;

   public CellElement(int namespace, int tag) {
      super(namespace, tag);
   }

   @Override
   public void attachChild(int namespace, int tag, ChildElement3 child) {
      switch (namespace) {
         case 28:
            switch (tag) {
               case 2017:
                  // Only namespace 28, tag 2017 is read as the formula; its text is copied and the
                  // child object itself is not kept.
                  setFormula(((ElementBase) child).getText());
                  return;
            }
            break;
      }
      super.attachChild(namespace, tag, child);
   }

   public void setFormula(String formula) {
      this.formula = formula;
   }

   public void setReference(String reference) {
      this.reference = reference;
   }

   public void setType(CellTypeCode type) {
      this.type = type;
   }

   public void setValueMeta(Long valueMeta) {
      this.valueMeta = valueMeta;
   }

   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String str;

      // A missing attribute leaves its field unchanged, so null on a new element.
      if ((str = attributes.getValue("r")) != null)
         setReference(str);
      if ((str = attributes.getValue("t")) != null)
         setType(CellTypeCode.fromValue(str));
      if ((str = attributes.getValue("vm")) != null) {
         setValueMeta(getLong(str));
      }
      // The attributes are stored before ElementBase processes the tag.
      super.startElement(uri, localName, qName, attributes);
   }

}
