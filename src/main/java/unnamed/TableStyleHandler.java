/*
 * Receives parsed child elements and stores each recognised one in a public field named after its
 * element, or in a list for one repeating kind. attachChild matches only namespace code
 * 35, casts the child to ValueElement7 and calls the matching setter. Local code 538 instead
 * appends a PropertyElement2 to elements. Any unmatched namespace or code goes to
 * ElementBase.attachChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TableStyleHandler extends ElementBase {
   /**
    * Holds PropertyElement2 children in arrival order; null until addElement first runs.
    */
   public List elements;
   /**
    * Each ValueElement7 field holds the child element that it is named after,
    * set through attachChild, and stays null if no such child arrived.
    */
   public ValueElement7 adjustLineHeightInTable;
   public ValueElement7 alignTablesRowByRow;
   public ValueElement7 allowSpaceOfSameStyleInTable;
   public ValueElement7 applyBreakingRules;
   public ValueElement7 autoSpaceLikeWord95;
   public ValueElement7 autofitToFirstFixedWidthCell;
   public ValueElement7 balanceSingleByteDoubleByteWidth;
   public ValueElement7 cachedColBalance;
   public ValueElement7 convMailMergeEsc;
   public ValueElement7 displayHangulFixedWidth;
   public ValueElement7 doNotAutofitConstrainedTables;
   public ValueElement7 doNotBreakConstrainedForcedTable;
   public ValueElement7 doNotBreakWrappedTables;
   public ValueElement7 doNotExpandShiftReturn;
   public ValueElement7 doNotLeaveBackslashAlone;
   public ValueElement7 doNotSnapToGridInCell;
   public ValueElement7 doNotSuppressIndentation;
   public ValueElement7 doNotSuppressParagraphBorders;
   public ValueElement7 doNotUseEastAsianBreakRules;
   public ValueElement7 doNotUseHTMLParagraphAutoSpacing;
   public ValueElement7 doNotUseIndentAsNumberingTabStop;
   public ValueElement7 doNotVertAlignCellWithSp;
   public ValueElement7 doNotVertAlignInTxbx;
   public ValueElement7 doNotWrapTextWithPunct;
   public ValueElement7 footnoteLayoutLikeWW8;
   public ValueElement7 forgetLastTabAlignment;
   public ValueElement7 growAutofit;
   public ValueElement7 layoutRawTableWidth;
   public ValueElement7 layoutTableRowsApart;
   public ValueElement7 lineWrapLikeWord6;
   public ValueElement7 mwSmallCaps;
   public ValueElement7 noColumnBalance;
   public ValueElement7 noExtraLineSpacing;
   public ValueElement7 noLeading;
   public ValueElement7 noSpaceRaiseLower;
   public ValueElement7 noTabHangInd;
   public ValueElement7 printBodyTextBeforeHeader;
   public ValueElement7 printColBlack;
   public ValueElement7 selectFldWithFirstOrLastChar;
   public ValueElement7 shapeLayoutLikeWW8;
   public ValueElement7 showBreaksInFrames;
   public ValueElement7 spaceForUL;
   public ValueElement7 spacingInWholePoints;
   public ValueElement7 splitPgBreakAndParaMark;
   public ValueElement7 subFontBySize;
   public ValueElement7 suppressBottomSpacing;
   public ValueElement7 suppressSpacingAtTopOfPage;
   public ValueElement7 suppressSpBfAfterPgBrk;
   public ValueElement7 suppressTopSpacing;
   public ValueElement7 suppressTopSpacingWP;
   public ValueElement7 swapBordersFacingPages;
   public ValueElement7 truncateFontHeightsLikeWP6;
   public ValueElement7 ulTrailSpace;
   public ValueElement7 underlineTabInNumList;
   public ValueElement7 useAltKinsokuLineBreakRules;
   public ValueElement7 useAnsiKerningPairs;
   public ValueElement7 useFELayout;
   public ValueElement7 useNormalStyleForList;
   public ValueElement7 usePrinterMetrics;
   public ValueElement7 useSingleBorderforContiguousCells;
   public ValueElement7 useWord2002TableStyleRules;
   public ValueElement7 useWord97LineBreakRules;
   public ValueElement7 wpJustification;
   public ValueElement7 wpSpaceWidth;
   public ValueElement7 wrapTrailSpaces;

   /**
    * Both codes are passed unchanged to ElementBase; this class reads neither of them.
    */
   public TableStyleHandler(int namespaceId, int nameId) {
      super(namespaceId, nameId);
   }

   /**
    * Each setter replaces its field outright, so when two children share a code only the last one
    * is kept.
    */
   public void setDoNotLeaveBackslashAlone(ValueElement7 doNotLeaveBackslashAlone) {
      this.doNotLeaveBackslashAlone = doNotLeaveBackslashAlone;
   }

   public void setDoNotSnapToGridInCell(ValueElement7 doNotSnapToGridInCell) {
      this.doNotSnapToGridInCell = doNotSnapToGridInCell;
   }

   public void setDoNotSuppressIndentation(ValueElement7 doNotSuppressIndentation) {
      this.doNotSuppressIndentation = doNotSuppressIndentation;
   }

   public void setDoNotSuppressParagraphBorders(ValueElement7 doNotSuppressParagraphBorders) {
      this.doNotSuppressParagraphBorders = doNotSuppressParagraphBorders;
   }

   public void setDoNotUseEastAsianBreakRules(ValueElement7 doNotUseEastAsianBreakRules) {
      this.doNotUseEastAsianBreakRules = doNotUseEastAsianBreakRules;
   }

   public void setDoNotUseHTMLParagraphAutoSpacing(ValueElement7 doNotUseHTMLParagraphAutoSpacing) {
      this.doNotUseHTMLParagraphAutoSpacing = doNotUseHTMLParagraphAutoSpacing;
   }

   public void setDoNotUseIndentAsNumberingTabStop(ValueElement7 doNotUseIndentAsNumberingTabStop) {
      this.doNotUseIndentAsNumberingTabStop = doNotUseIndentAsNumberingTabStop;
   }

   public void setDoNotVertAlignCellWithSp(ValueElement7 doNotVertAlignCellWithSp) {
      this.doNotVertAlignCellWithSp = doNotVertAlignCellWithSp;
   }

   public void setDoNotVertAlignInTxbx(ValueElement7 doNotVertAlignInTxbx) {
      this.doNotVertAlignInTxbx = doNotVertAlignInTxbx;
   }

   public void setDoNotWrapTextWithPunct(ValueElement7 doNotWrapTextWithPunct) {
      this.doNotWrapTextWithPunct = doNotWrapTextWithPunct;
   }

   public void setFootnoteLayoutLikeWW8(ValueElement7 footnoteLayoutLikeWW8) {
      this.footnoteLayoutLikeWW8 = footnoteLayoutLikeWW8;
   }

   public void setForgetLastTabAlignment(ValueElement7 forgetLastTabAlignment) {
      this.forgetLastTabAlignment = forgetLastTabAlignment;
   }

   public void setGrowAutofit(ValueElement7 growAutofit) {
      this.growAutofit = growAutofit;
   }

   public void setLayoutRawTableWidth(ValueElement7 layoutRawTableWidth) {
      this.layoutRawTableWidth = layoutRawTableWidth;
   }

   public void setLayoutTableRowsApart(ValueElement7 layoutTableRowsApart) {
      this.layoutTableRowsApart = layoutTableRowsApart;
   }

   public void setLineWrapLikeWord6(ValueElement7 lineWrapLikeWord6) {
      this.lineWrapLikeWord6 = lineWrapLikeWord6;
   }

   public void setMwSmallCaps(ValueElement7 mwSmallCaps) {
      this.mwSmallCaps = mwSmallCaps;
   }

   public void setNoColumnBalance(ValueElement7 noColumnBalance) {
      this.noColumnBalance = noColumnBalance;
   }

   public void setNoExtraLineSpacing(ValueElement7 noExtraLineSpacing) {
      this.noExtraLineSpacing = noExtraLineSpacing;
   }

   public void setNoLeading(ValueElement7 noLeading) {
      this.noLeading = noLeading;
   }

   public void setNoSpaceRaiseLower(ValueElement7 noSpaceRaiseLower) {
      this.noSpaceRaiseLower = noSpaceRaiseLower;
   }

   public void setNoTabHangInd(ValueElement7 noTabHangInd) {
      this.noTabHangInd = noTabHangInd;
   }

   public void setPrintBodyTextBeforeHeader(ValueElement7 printBodyTextBeforeHeader) {
      this.printBodyTextBeforeHeader = printBodyTextBeforeHeader;
   }

   public void setPrintColBlack(ValueElement7 printColBlack) {
      this.printColBlack = printColBlack;
   }

   public void setSelectFldWithFirstOrLastChar(ValueElement7 selectFldWithFirstOrLastChar) {
      this.selectFldWithFirstOrLastChar = selectFldWithFirstOrLastChar;
   }

   public void setShapeLayoutLikeWW8(ValueElement7 shapeLayoutLikeWW8) {
      this.shapeLayoutLikeWW8 = shapeLayoutLikeWW8;
   }

   @Override
   public void attachChild(int namespaceId, int nameId, ChildElement3 childElement) {
      // Children in other namespaces skip the switch entirely, even when their local-name code
      // matches a case.
      if (namespaceId == 35) {
         // Cases run in ascending code order. A new single-value code needs a field, a setter and
         // a case here, or its child falls through to the superclass.
         switch(nameId) {
         // Every single-value case casts to ValueElement7, so a child of another type under one of
         // these codes throws ClassCastException.
         case 209:
            this.setAdjustLineHeightInTable((ValueElement7)childElement);
            return;
         case 219:
            this.setAlignTablesRowByRow((ValueElement7)childElement);
            return;
         case 222:
            this.setAllowSpaceOfSameStyleInTable((ValueElement7)childElement);
            return;
         case 254:
            this.setApplyBreakingRules((ValueElement7)childElement);
            return;
         case 286:
            this.setAutoSpaceLikeWord95((ValueElement7)childElement);
            return;
         case 289:
            this.setAutofitToFirstFixedWidthCell((ValueElement7)childElement);
            return;
         case 300:
            this.setBalanceSingleByteDoubleByteWidth((ValueElement7)childElement);
            return;
         case 426:
            this.setCachedColBalance((ValueElement7)childElement);
            return;
         // Code 538 is the only repeating child: it is appended rather than assigned, and it must
         // be a PropertyElement2.
         case 538:
            this.addElement((PropertyElement2)childElement);
            return;
         case 564:
            this.setConvMailMergeEsc((ValueElement7)childElement);
            return;
         case 691:
            this.setDisplayHangulFixedWidth((ValueElement7)childElement);
            return;
         case 703:
            this.setDoNotAutofitConstrainedTables((ValueElement7)childElement);
            return;
         case 704:
            this.setDoNotBreakConstrainedForcedTable((ValueElement7)childElement);
            return;
         case 705:
            this.setDoNotBreakWrappedTables((ValueElement7)childElement);
            return;
         case 709:
            this.setDoNotExpandShiftReturn((ValueElement7)childElement);
            return;
         case 712:
            this.setDoNotLeaveBackslashAlone((ValueElement7)childElement);
            return;
         case 717:
            this.setDoNotSnapToGridInCell((ValueElement7)childElement);
            return;
         case 719:
            this.setDoNotSuppressIndentation((ValueElement7)childElement);
            return;
         case 720:
            this.setDoNotSuppressParagraphBorders((ValueElement7)childElement);
            return;
         case 723:
            this.setDoNotUseEastAsianBreakRules((ValueElement7)childElement);
            return;
         case 724:
            this.setDoNotUseHTMLParagraphAutoSpacing((ValueElement7)childElement);
            return;
         case 725:
            this.setDoNotUseIndentAsNumberingTabStop((ValueElement7)childElement);
            return;
         case 729:
            this.setDoNotVertAlignCellWithSp((ValueElement7)childElement);
            return;
         case 730:
            this.setDoNotVertAlignInTxbx((ValueElement7)childElement);
            return;
         case 731:
            this.setDoNotWrapTextWithPunct((ValueElement7)childElement);
            return;
         case 888:
            this.setFootnoteLayoutLikeWW8((ValueElement7)childElement);
            return;
         case 895:
            this.setForgetLastTabAlignment((ValueElement7)childElement);
            return;
         case 955:
            this.setGrowAutofit((ValueElement7)childElement);
            return;
         case 1096:
            this.setLayoutRawTableWidth((ValueElement7)childElement);
            return;
         case 1097:
            this.setLayoutTableRowsApart((ValueElement7)childElement);
            return;
         case 1123:
            this.setLineWrapLikeWord6((ValueElement7)childElement);
            return;
         case 1253:
            this.setMwSmallCaps((ValueElement7)childElement);
            return;
         case 1269:
            this.setNoColumnBalance((ValueElement7)childElement);
            return;
         case 1272:
            this.setNoExtraLineSpacing((ValueElement7)childElement);
            return;
         case 1274:
            this.setNoLeading((ValueElement7)childElement);
            return;
         case 1281:
            this.setNoSpaceRaiseLower((ValueElement7)childElement);
            return;
         case 1282:
            this.setNoTabHangInd((ValueElement7)childElement);
            return;
         case 1461:
            this.setPrintBodyTextBeforeHeader((ValueElement7)childElement);
            return;
         case 1462:
            this.setPrintColBlack((ValueElement7)childElement);
            return;
         case 1649:
            this.setSelectFldWithFirstOrLastChar((ValueElement7)childElement);
            return;
         case 1667:
            this.setShapeLayoutLikeWW8((ValueElement7)childElement);
            return;
         case 1688:
            this.setShowBreaksInFrames((ValueElement7)childElement);
            return;
         case 1763:
            this.setSpaceForUL((ValueElement7)childElement);
            return;
         case 1765:
            this.setSpacingInWholePoints((ValueElement7)childElement);
            return;
         case 1773:
            this.setSplitPgBreakAndParaMark((ValueElement7)childElement);
            return;
         case 1822:
            this.setSubFontBySize((ValueElement7)childElement);
            return;
         case 1832:
            this.setSuppressBottomSpacing((ValueElement7)childElement);
            return;
         case 1835:
            this.setSuppressSpBfAfterPgBrk((ValueElement7)childElement);
            return;
         case 1836:
            this.setSuppressSpacingAtTopOfPage((ValueElement7)childElement);
            return;
         case 1837:
            this.setSuppressTopSpacing((ValueElement7)childElement);
            return;
         case 1838:
            this.setSuppressTopSpacingWP((ValueElement7)childElement);
            return;
         case 1842:
            this.setSwapBordersFacingPages((ValueElement7)childElement);
            return;
         case 1966:
            this.setTruncateFontHeightsLikeWP6((ValueElement7)childElement);
            return;
         case 1994:
            this.setUlTrailSpace((ValueElement7)childElement);
            return;
         case 1995:
            this.setUnderlineTabInNumList((ValueElement7)childElement);
            return;
         case 2003:
            this.setUseAltKinsokuLineBreakRules((ValueElement7)childElement);
            return;
         case 2004:
            this.setUseAnsiKerningPairs((ValueElement7)childElement);
            return;
         case 2005:
            this.setUseFELayout((ValueElement7)childElement);
            return;
         case 2006:
            this.setUseNormalStyleForList((ValueElement7)childElement);
            return;
         case 2007:
            this.setUsePrinterMetrics((ValueElement7)childElement);
            return;
         case 2008:
            this.setUseSingleBorderforContiguousCells((ValueElement7)childElement);
            return;
         case 2010:
            this.setUseWord2002TableStyleRules((ValueElement7)childElement);
            return;
         case 2011:
            this.setUseWord97LineBreakRules((ValueElement7)childElement);
            return;
         case 2071:
            this.setWpJustification((ValueElement7)childElement);
            return;
         case 2072:
            this.setWpSpaceWidth((ValueElement7)childElement);
            return;
         case 2082:
            this.setWrapTrailSpaces((ValueElement7)childElement);
            return;
         }
      }

      // Reached only for unmatched children, because every case returns.
      super.attachChild(namespaceId, nameId, childElement);
   }

   /**
    * Creates the list on first use. Duplicates are kept, and a null argument is added as an entry
    * because ArrayList accepts nulls.
    */
   public void addElement(PropertyElement2 propertyElement) {
      if (this.elements == null) {
         this.elements = new ArrayList();
      }

      this.elements.add(propertyElement);
   }

   /**
    * Like the other setters, this can also be called directly, and nothing checks that the
    * argument came from code 1688.
    */
   public void setShowBreaksInFrames(ValueElement7 showBreaksInFrames) {
      this.showBreaksInFrames = showBreaksInFrames;
   }

   public void setSpaceForUL(ValueElement7 spaceForUL) {
      this.spaceForUL = spaceForUL;
   }

   public void setSpacingInWholePoints(ValueElement7 spacingInWholePoints) {
      this.spacingInWholePoints = spacingInWholePoints;
   }

   public void setSplitPgBreakAndParaMark(ValueElement7 splitPgBreakAndParaMark) {
      this.splitPgBreakAndParaMark = splitPgBreakAndParaMark;
   }

   public void setSubFontBySize(ValueElement7 subFontBySize) {
      this.subFontBySize = subFontBySize;
   }

   public void setSuppressBottomSpacing(ValueElement7 suppressBottomSpacing) {
      this.suppressBottomSpacing = suppressBottomSpacing;
   }

   public void setSuppressSpacingAtTopOfPage(ValueElement7 suppressSpacingAtTopOfPage) {
      this.suppressSpacingAtTopOfPage = suppressSpacingAtTopOfPage;
   }

   public void setSuppressSpBfAfterPgBrk(ValueElement7 suppressSpBfAfterPgBrk) {
      this.suppressSpBfAfterPgBrk = suppressSpBfAfterPgBrk;
   }

   public void setSuppressTopSpacing(ValueElement7 suppressTopSpacing) {
      this.suppressTopSpacing = suppressTopSpacing;
   }

   public void setSuppressTopSpacingWP(ValueElement7 suppressTopSpacingWP) {
      this.suppressTopSpacingWP = suppressTopSpacingWP;
   }

   public void setSwapBordersFacingPages(ValueElement7 swapBordersFacingPages) {
      this.swapBordersFacingPages = swapBordersFacingPages;
   }

   public void setAdjustLineHeightInTable(ValueElement7 adjustLineHeightInTable) {
      this.adjustLineHeightInTable = adjustLineHeightInTable;
   }

   public void setTruncateFontHeightsLikeWP6(ValueElement7 truncateFontHeightsLikeWP6) {
      this.truncateFontHeightsLikeWP6 = truncateFontHeightsLikeWP6;
   }

   public void setUlTrailSpace(ValueElement7 ulTrailSpace) {
      this.ulTrailSpace = ulTrailSpace;
   }

   public void setAlignTablesRowByRow(ValueElement7 alignTablesRowByRow) {
      this.alignTablesRowByRow = alignTablesRowByRow;
   }

   public void setUnderlineTabInNumList(ValueElement7 underlineTabInNumList) {
      this.underlineTabInNumList = underlineTabInNumList;
   }

   public void setAllowSpaceOfSameStyleInTable(ValueElement7 allowSpaceOfSameStyleInTable) {
      this.allowSpaceOfSameStyleInTable = allowSpaceOfSameStyleInTable;
   }

   public void setUseAltKinsokuLineBreakRules(ValueElement7 useAltKinsokuLineBreakRules) {
      this.useAltKinsokuLineBreakRules = useAltKinsokuLineBreakRules;
   }

   public void setUseAnsiKerningPairs(ValueElement7 useAnsiKerningPairs) {
      this.useAnsiKerningPairs = useAnsiKerningPairs;
   }

   public void setUseFELayout(ValueElement7 useFELayout) {
      this.useFELayout = useFELayout;
   }

   public void setUseNormalStyleForList(ValueElement7 useNormalStyleForList) {
      this.useNormalStyleForList = useNormalStyleForList;
   }

   public void setUsePrinterMetrics(ValueElement7 usePrinterMetrics) {
      this.usePrinterMetrics = usePrinterMetrics;
   }

   public void setUseSingleBorderforContiguousCells(ValueElement7 useSingleBorderforContiguousCells) {
      this.useSingleBorderforContiguousCells = useSingleBorderforContiguousCells;
   }

   public void setUseWord2002TableStyleRules(ValueElement7 useWord2002TableStyleRules) {
      this.useWord2002TableStyleRules = useWord2002TableStyleRules;
   }

   public void setUseWord97LineBreakRules(ValueElement7 useWord97LineBreakRules) {
      this.useWord97LineBreakRules = useWord97LineBreakRules;
   }

   public void setWpJustification(ValueElement7 wpJustification) {
      this.wpJustification = wpJustification;
   }

   public void setWpSpaceWidth(ValueElement7 wpSpaceWidth) {
      this.wpSpaceWidth = wpSpaceWidth;
   }

   public void setWrapTrailSpaces(ValueElement7 wrapTrailSpaces) {
      this.wrapTrailSpaces = wrapTrailSpaces;
   }

   public void setDoNotExpandShiftReturn(ValueElement7 doNotExpandShiftReturn) {
      this.doNotExpandShiftReturn = doNotExpandShiftReturn;
   }

   public void setDoNotBreakConstrainedForcedTable(ValueElement7 doNotBreakConstrainedForcedTable) {
      this.doNotBreakConstrainedForcedTable = doNotBreakConstrainedForcedTable;
   }

   public void setDoNotBreakWrappedTables(ValueElement7 doNotBreakWrappedTables) {
      this.doNotBreakWrappedTables = doNotBreakWrappedTables;
   }

   public void setApplyBreakingRules(ValueElement7 applyBreakingRules) {
      this.applyBreakingRules = applyBreakingRules;
   }

   public void setAutoSpaceLikeWord95(ValueElement7 autoSpaceLikeWord95) {
      this.autoSpaceLikeWord95 = autoSpaceLikeWord95;
   }

   public void setAutofitToFirstFixedWidthCell(ValueElement7 autofitToFirstFixedWidthCell) {
      this.autofitToFirstFixedWidthCell = autofitToFirstFixedWidthCell;
   }

   public void setBalanceSingleByteDoubleByteWidth(ValueElement7 balanceSingleByteDoubleByteWidth) {
      this.balanceSingleByteDoubleByteWidth = balanceSingleByteDoubleByteWidth;
   }

   public void setCachedColBalance(ValueElement7 cachedColBalance) {
      this.cachedColBalance = cachedColBalance;
   }

   public void setConvMailMergeEsc(ValueElement7 convMailMergeEsc) {
      this.convMailMergeEsc = convMailMergeEsc;
   }

   public void setDisplayHangulFixedWidth(ValueElement7 displayHangulFixedWidth) {
      this.displayHangulFixedWidth = displayHangulFixedWidth;
   }

   public void setDoNotAutofitConstrainedTables(ValueElement7 doNotAutofitConstrainedTables) {
      this.doNotAutofitConstrainedTables = doNotAutofitConstrainedTables;
   }
}
