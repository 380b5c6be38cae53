/*
 * Reads the blend attribute of its start tag as a BlendMode and stores six namespace-0 child
 * elements in typed fields as the parser hands them back; everything else is left to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * 带blend属性的元素解析类
 * @classname: SheetElement
 */
public class SheetElement extends ElementBase {
   public BlendMode blend;//混合模式
   public LegacyDrawingPart columns;
   public HandoutPart sheetViews;
   public LineShapeElement selection;
   public PresentationPart validations;
   public EmptyElement pageSetup;
   public SlideMasterPart header;

   public SheetElement(int namespace, int tag) {
      super(namespace, tag);
   }

   @Override
   public void attachChild(int namespace, int tag, ChildElement3 child) {
      switch (namespace) {
         case 0:
            switch (tag) {
               // The casts assume the element built for each tag already has the matching type.
               // This class creates none of them, so the base createChildElement must supply them.
               // A repeated tag overwrites the earlier child.
               case 927:
                  setSheetViews((HandoutPart) child);
                  return;
               case 347:
                  setHeader((SlideMasterPart) child);
                  return;
               case 1273:
                  setColumns((LegacyDrawingPart) child);
                  return;
               case 956:
                  setPageSetup((EmptyElement) child);
                  return;
               case 1394:
                  setSelection((LineShapeElement) child);
                  return;
               case 1748:
                  setValidations((PresentationPart) child);
                  return;
            }
            break;
      }
      // Tag 347 is also taken by PageSetupElement as a SlideMasterPart header, so both classes
      // store the same child type under that tag.
      super.attachChild(namespace, tag, child);
   }

   public void setBlend(BlendMode blend) {
      this.blend = blend;
   }

   public void setColumns(LegacyDrawingPart columns) {
      this.columns = columns;
   }

   public void setHeader(SlideMasterPart header) {
      this.header = header;
   }

   public void setPageSetup(EmptyElement pageSetup) {
      this.pageSetup = pageSetup;
   }

   public void setSelection(LineShapeElement selection) {
      this.selection = selection;
   }

   public void setSheetViews(HandoutPart sheetViews) {
      this.sheetViews = sheetViews;
   }

   public void setValidations(PresentationPart validations) {
      this.validations = validations;
   }

   //读取blend属性
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String str;

      // How an unknown blend string is handled is up to BlendMode.fromValue; the attribute is read
      // before ElementBase sees the tag.
      if ((str = attributes.getValue("blend")) != null)
         setBlend(BlendMode.fromValue(str));
      super.startElement(uri, localName, qName, attributes);
   }

}
