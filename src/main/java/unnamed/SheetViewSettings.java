/*
 * Holds the view settings of one sheet element, filled from two kinds of callbacks. startElement
 * copies each recognized attribute into a field, converting booleans with BooleanParser, most numbers
 * with getLong and the view mode with ViewMode.fromString. addChild stores children of record type
 * 28 in the pane, sheet format, selection and extension slots. An absent attribute leaves its
 * field null, so null means not given rather than false or zero. Unrecognized children are left to
 * ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SheetViewSettings extends ElementBase {
   public Boolean showGridLines;
   public Boolean showRuler;
   public ViewMode view;
   public String topLeftCell;
   public Boolean showOutlineSymbols;
   public ChildListHandler2 pane;
   /**
    * Created lazily by addSelection, so it stays null when the element has no selection children;
    * selections are kept in arrival order.
    */
   public List selectionList;
   /**
    * Created lazily by addExtension, so it stays null when no extension child arrives.
    */
   public List extensionList;
   public Boolean defaultGridColor;
   public Boolean rightToLeft;
   public Boolean showRowColHeaders;
   public Boolean showWhiteSpace;
   public MarkupElement205 sheetFormat;
   public Boolean showZeros;
   public Boolean windowProtection;
   public Boolean tabSelected;
   public Long zoomScaleNormal;
   /**
    * The only primitive field: it stays 0 when the attribute is missing, unlike the nullable Long
    * zoom and color fields.
    */
   public long workbookViewId;
   public Long zoomScalePageLayoutView;
   public Long colorId;
   public Long zoomScale;
   public Long zoomScaleSheetLayoutView;
   public Boolean showFormulas;

   public SheetViewSettings(int recordType, int recordId) {
      super(recordType, recordId);
   }

   public void setWorkbookViewId(long workbookViewId) {
      this.workbookViewId = workbookViewId;
   }

   public void setShowOutlineSymbols(Boolean showOutlineSymbols) {
      this.showOutlineSymbols = showOutlineSymbols;
   }

   public void setTopLeftCell(String topLeftCell) {
      this.topLeftCell = topLeftCell;
   }

   public void setTabSelected(Boolean tabSelected) {
      this.tabSelected = tabSelected;
   }

   public void setColorId(Long colorId) {
      this.colorId = colorId;
   }

   @Override
   public void attachChild(int recordType, int recordId, ChildElement3 child) {
      // Only record type 28 is matched; each recordId casts the child to the type its slot
      // expects, so a child of another class under one of these ids fails with ClassCastException.
      if (recordType == 28) {
         switch(recordId) {
            case 824:
               // Pane and sheet format are single slots, so a repeated child replaces the earlier
               // one, whereas selections and extensions accumulate in lists.
               this.setPane((ChildListHandler2)child);
               return;
            case 1385:
               this.setSheetFormat((MarkupElement205)child);
               return;
            case 1436:
               this.addSelection((ChartDataElement)child);
               return;
            case 1650:
               this.addExtension((SheetView)child);
               return;
         }
      }

      // Other record types, and type 28 with any other id, fall through to the base class.
      super.attachChild(recordType, recordId, child);
   }

   public void setView(ViewMode view) {
      this.view = view;
   }

   public void setSheetFormat(MarkupElement205 sheetFormat) {
      this.sheetFormat = sheetFormat;
   }

   public void addExtension(SheetView extension) {
      if (this.extensionList == null) {
         this.extensionList = new ArrayList();
      }

      this.extensionList.add(extension);
   }

   public void addSelection(ChartDataElement selection) {
      if (this.selectionList == null) {
         this.selectionList = new ArrayList();
      }

      this.selectionList.add(selection);
   }

   public void setPane(ChildListHandler2 pane) {
      this.pane = pane;
   }

   public void setZoomScale(Long zoomScale) {
      this.zoomScale = zoomScale;
   }

   public void setDefaultGridColor(Boolean defaultGridColor) {
      this.defaultGridColor = defaultGridColor;
   }

   public void setRightToLeft(Boolean rightToLeft) {
      this.rightToLeft = rightToLeft;
   }

   public void setShowRowColHeaders(Boolean showRowColHeaders) {
      this.showRowColHeaders = showRowColHeaders;
   }

   public void setShowWhiteSpace(Boolean showWhiteSpace) {
      this.showWhiteSpace = showWhiteSpace;
   }

   public void setZoomScaleNormal(Long zoomScaleNormal) {
      this.zoomScaleNormal = zoomScaleNormal;
   }

   public void setShowZeros(Boolean showZeros) {
      this.showZeros = showZeros;
   }

   public void setZoomScalePageLayoutView(Long zoomScalePageLayoutView) {
      this.zoomScalePageLayoutView = zoomScalePageLayoutView;
   }

   public void setWindowProtection(Boolean windowProtection) {
      this.windowProtection = windowProtection;
   }

   public void setShowFormulas(Boolean showFormulas) {
      this.showFormulas = showFormulas;
   }

   public void setZoomScaleSheetLayoutView(Long zoomScaleSheetLayoutView) {
      this.zoomScaleSheetLayoutView = zoomScaleSheetLayoutView;
   }

   public void setShowGridLines(Boolean showGridLines) {
      this.showGridLines = showGridLines;
   }

   public void setShowRuler(Boolean showRuler) {
      this.showRuler = showRuler;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {
      // Each attribute is looked up by name and applied only when present, so a missing attribute
      // never clears a value already set.
      String value = attributes.getValue("colorId");
      if (value != null) {
         this.setColorId(getLong(value));
      }

      String value1 = attributes.getValue("defaultGridColor");
      if (value1 != null) {
         // Each boolean attribute goes through BooleanParser.valueOf and is stored as a Boolean
         // object, keeping null distinct from false.
         this.setDefaultGridColor(BooleanParser.valueOf(value1));
      }

      String value2 = attributes.getValue("rightToLeft");
      if (value2 != null) {
         this.setRightToLeft(BooleanParser.valueOf(value2));
      }

      String value3 = attributes.getValue("showFormulas");
      if (value3 != null) {
         this.setShowFormulas(BooleanParser.valueOf(value3));
      }

      String value4 = attributes.getValue("showGridLines");
      if (value4 != null) {
         this.setShowGridLines(BooleanParser.valueOf(value4));
      }

      String value5 = attributes.getValue("showOutlineSymbols");
      if (value5 != null) {
         this.setShowOutlineSymbols(BooleanParser.valueOf(value5));
      }

      String value6 = attributes.getValue("showRowColHeaders");
      if (value6 != null) {
         this.setShowRowColHeaders(BooleanParser.valueOf(value6));
      }

      String value7 = attributes.getValue("showRuler");
      if (value7 != null) {
         this.setShowRuler(BooleanParser.valueOf(value7));
      }

      String value8 = attributes.getValue("showWhiteSpace");
      if (value8 != null) {
         this.setShowWhiteSpace(BooleanParser.valueOf(value8));
      }

      String value9 = attributes.getValue("showZeros");
      if (value9 != null) {
         this.setShowZeros(BooleanParser.valueOf(value9));
      }

      String value10 = attributes.getValue("tabSelected");
      if (value10 != null) {
         this.setTabSelected(BooleanParser.valueOf(value10));
      }

      String value11 = attributes.getValue("topLeftCell");
      if (value11 != null) {
         this.setTopLeftCell(value11);
      }

      String value12 = attributes.getValue("view");
      if (value12 != null) {
         this.setView(ViewMode.fromString(value12));
      }

      String value13 = attributes.getValue("windowProtection");
      if (value13 != null) {
         this.setWindowProtection(BooleanParser.valueOf(value13));
      }

      String value14 = attributes.getValue("workbookViewId");
      if (value14 != null) {
         // workbookViewId is parsed directly with Long.parseLong, so non-numeric text throws
         // NumberFormatException here, while the other numeric attributes go through getLong.
         this.setWorkbookViewId(Long.parseLong(value14));
      }

      String value15 = attributes.getValue("zoomScale");
      if (value15 != null) {
         this.setZoomScale(getLong(value15));
      }

      String value16 = attributes.getValue("zoomScaleNormal");
      if (value16 != null) {
         this.setZoomScaleNormal(getLong(value16));
      }

      String value17 = attributes.getValue("zoomScalePageLayoutView");
      if (value17 != null) {
         this.setZoomScalePageLayoutView(getLong(value17));
      }

      String value18 = attributes.getValue("zoomScaleSheetLayoutView");
      if (value18 != null) {
         this.setZoomScaleSheetLayoutView(getLong(value18));
      }

      // The base startElement runs last, after every recognized attribute has been stored on this
      // object.
      super.startElement(uri, localName, qName, attributes);
   }
}
