/*
 * Fills a section layout with default page geometry. If a SEPX position is given, it then walks
 * the property records stored there and overwrites the matching layout fields. Each record is a
 * 16-bit code whose top three bits give the operand size, followed by the operand. Codes are
 * dispatched in one switch, and unknown ones are logged. Record bytes come from the owning
 * document's sprmData, some defaults come from its headerData, and a class-wide counter array
 * tallies one property code.
 */
package unnamed;

/**
 * Section properties (SEPX) reader. Applies the section properties found in the document to a
 * section layout.
 */
class SectionPropertyReader {
 DocumentContext owner;

 private BinaryReader2 sprmBuffer;

 /**
  * Shared by all instances: registered once, on first construction, for the single key in
  * lookupKeys. Index 0 counts every record with code 20501.
  */
 private static int[] counterCache = null;
private static final String[] lookupKeys = {
       "PageLineNumbering",
       };


 SectionPropertyReader(DocumentContext aDocument,
                                  WordTextExtractor aWriter)  {
   if (counterCache == null) {
 	   counterCache = FeatureCounter.register(lookupKeys);
 	  }
   owner = aDocument;
   sprmBuffer = aDocument.mainStream;

 }

  /**
   * Get name of given SPRM.
   *
   * @param aSprm SPRM to get name from
   * @return Name of SPRM or "UNKNOWN" if aSprm is no known SPRM
   */
  private String describeSprm(int aSprm) {
    // Used only to name codes in the log line for unhandled records; any other code reads as
    // "UNKNOWN".
    String aRet = "UNKNOWN";
    switch (aSprm) {
      case 12289:
        aRet = "Heading number level";
        break;
      case 12307:
        aRet = "Line numbering code"; // lnc
        break;
      case 12308:
        aRet = "Group header (obsolete)";
        break;
      case 20508:
        aRet = "Starting page number";
        break;
    }
    return aRet;
  }


  /**
   * Apply SEPX contents found at given position to the given layout
   *
   * @param aCP Position of the SEPX data; -1 or 0 applies the defaults only
   * @param aLayout Section layout to apply the section properties into
   */
  void applySepx(int aCP, PageLayout aLayout) {

	    // Defaults in twips (1440 per inch): 12240 by 15840 is 8.5 by 11 inches. The 1440 margins
	    // are one inch and the 1800 margins are 1.25 inches.
	    aLayout.pageWidth = 12240; //page width in twips
	    aLayout.pageHeight = 15840; //page height in twips
	    aLayout.setTopMargin(1440);
	    aLayout.setLeftMargin(1800);
	    aLayout.setBottomMargin(1440);
	    aLayout.setRightMargin(1800);
	    aLayout.numColumns = 1; // number of columns
	    aLayout.equalColumns = true;
	    aLayout.columnGap = 720;        //distance between columns
	    aLayout.drawSeparators = false;      //line between columns
	    aLayout.borderTop = 0.0;         //top border
	    aLayout.borderLeft = 0.0;         //left border
	    aLayout.borderBottom = 0.0;         // bottom border
	    aLayout.borderRight = 0.0;         // right border
	    // Border slots are indexed 0 top, 1 left, 2 bottom, 3 right, matching the record handlers
	    // below.
	    for (int i = 0; i < 4; i++) {
	    	aLayout.borders[i] = new BorderSegment();
	    }
	  	 // Both column arrays must hold at least 44 entries; the column records below also reject
	  	 // indexes of 44 or more.
	  	 for (int i = 0; i < 44; i++) {        //column separation
	     	   aLayout.columnGaps[i] = 720;
	   	  }

	  	 for (int i = 0; i < 44; i++) {      //column width
	      	   aLayout.columnWidths[i] = 3960;
	    	  }
	     // Bit 15 of header word 82 becomes 0 or 1. For example, 0x8001 gives 1 and 0x7FFF gives
	     // 0.
	     aLayout.protectedFlag = (owner.header.readUnsignedShort(82) & 0x8000) >> 15;
	     aLayout.fibWord14 = owner.header.readUnsignedShort(14);



	      // The defaults above are always applied, even when there is no SEPX data.
	      if (aCP == -1 || aCP == 0)
		      return;

    // The SEPX block starts with a 16-bit byte count followed by that many bytes of records. For
    // example, aCP 100 with count 6 parses positions 102 to 107.
    int aSize = sprmBuffer.readUnsignedShort(aCP);
    int aIdx = aCP + 2;
    int aEnd = aIdx + aSize;
    while (aIdx < aEnd) {
      // First of the pair contains the type of the rest
      int aSprm = sprmBuffer.readUnsignedShort(aIdx);
      aIdx += 2;
      // Determine data size for value
      int aDataSize = 0;
      // Bits 13 to 15 of the code select the operand size. For example, 12293 is 0x3005, giving 1
      // and so one byte; 45087 is 0xB01F, giving 5 and so a word; 53812 is 0xD234, giving 6 and so
      // a length byte.
      switch (((aSprm >> 13) & 0x7)) {
        case 0:
          // Byte following
          aDataSize = 1;
          break;
        case 1:
          // Byte following
          aDataSize = 1;
          break;
        case 2:
          // Word following
          aDataSize = 2;
          break;
        case 3:
          // Double Word following
          aDataSize = 4;
          break;
        case 4:
          // Word following
          aDataSize = 2;
          break;
        case 5:
          // Word following
          aDataSize = 2;
          break;
        case 6:
          // Dynamic data: Length in first byte
          aDataSize = sprmBuffer.getByte(aIdx++) & 0xff;
          break;
        case 7:
          // Three bytes following
          aDataSize = 3;
          break;
      }
      // get parameter
      int aParam = -1;
      switch (aDataSize) {
        case 1:
          // next byte
          aParam = sprmBuffer.getByte(aIdx);
          break;
        case 2:
          // next word
          aParam = sprmBuffer.readUnsignedShort(aIdx);
          break;
        case 3:
          // next three bytes
          aParam = (sprmBuffer.getByte(aIdx) & 0xff)
              + ((sprmBuffer.getByte(aIdx + 1) & 0xff) << 8)
              + ((sprmBuffer.getByte(aIdx + 2) & 0xff) << 16);
          break;
        case 4:
          // next four bytes
          aParam = sprmBuffer.getInt(aIdx);
          break;
      }
      // Use parameter
      switch (aSprm) {
        case 12293:
            aLayout.equalColumns = (aParam == 0x01) ? true : false;
          break;
        case 12297:
            aLayout.columnBreakMode = aParam;
          break;
        case 12298:
        	aLayout.keepTogether = (aParam != 0) ? true : false;
          break;
        case 12305:
          // ignored
          break;
        case 12308:
          // ignored
          break;
        case 12313:
            aLayout.drawSeparators = (aParam == 0x01) ? true : false;
          break;
        case 12317:
          // ignored
          break;
        case 20491:
            aLayout.numColumns = aParam + 1; // stored as number of columns minus one
          break;
        case 20501:
        	// The operand is not used; the record is only counted.
        	counterCache[0] += 1;
          break;
        case 20518:
          // ignored
          break;
        case 28730:
          // ignored
            break;
        case 20530:
        	 aLayout.gridType = aParam;
        	 break;
        case 20531:
             aLayout.textFlow = aParam;
             break;
        case 21039:
            // page border options
            aLayout.borderType = aParam & 7;
            aLayout.borderPosition = (aParam >> 3) & 3;
            aLayout.borderUnits = (aParam >> 5) & 7;
            break;
        case 28715:
            // The four-byte operand packs width in byte 0, type in byte 1 and a palette index in
            // byte 2, with spacing in bits 24 to 28 scaled by 20. For example, 0x02060104 gives
            // width 4, type 1, palette index 6 and spacing 40.
            aLayout.borders[0].width = aParam & 0xff;
     	    aLayout.borders[0].type = (aParam & 0xff00) >> 8;               //Border type
     	    aLayout.borders[0].colorIndex = MathUtil.paletteColor((aParam & 0xff0000) >> 16, 1); //Border color
     	    aLayout.borderTop = ((aParam & 0x1f000000) >> 24) * 20;
            break;
        case 28716:
          	aLayout.borders[1].width = aParam & 0xff;
       	    aLayout.borders[1].type = (aParam & 0xff00) >> 8;                  //Border type
         	aLayout.borders[1].colorIndex = MathUtil.paletteColor((aParam & 0xff0000) >> 16, 1);  //Border color
         	aLayout.borderLeft = ((aParam & 0x1f000000) >> 24) * 20;
            break;
        case 28717:
          aLayout.borders[2].width = aParam & 0xff;
     	  aLayout.borders[2].type = (aParam & 0xff00) >> 8;
     	  aLayout.borders[2].colorIndex = MathUtil.paletteColor((aParam & 0xff0000) >> 16, 1);
     	  aLayout.borderBottom = ((aParam & 0x1f000000) >> 24) * 20;
            break;
        case 28718:
          aLayout.borders[3].width = aParam & 0xff;
       	  aLayout.borders[3].type = (aParam & 0xff00) >> 8;
       	  aLayout.borders[3].colorIndex = MathUtil.paletteColor((aParam & 0xff0000) >> 16, 1);
       	  aLayout.borderRight = ((aParam & 0x1f000000) >> 24) * 20;
          break;
        case 28720:
            aLayout.charSpace = aParam;
        	break;
        case 36876:
          aLayout.columnGap = aParam;
            break;
        case 36913:
          aLayout.lineSpacing = aParam;
            break;
        case 45079:
            aLayout.lineHeight = aParam;
          break;
        case 45080:
            aLayout.lineLength = aParam;
  	    	break;
        case 45093:
        	aLayout.gutterWidth = aParam;
      		break;
        case 45087:
        	aLayout.baseWidth = aParam;
        	 aLayout.pageWidth = aParam;// width of page in twips
        	 break;
        case 45088:
        	aLayout.baseHeight = aParam; // height of page in twips
        	 aLayout.pageHeight = aParam;
        	 break;
        case 36899:
            aLayout.setTopMargin(aParam);
             break;
         case 36900:
         aLayout.setBottomMargin(aParam);
        	break;
         case 45089:
        	 aLayout.setLeftMargin(aParam);
        	 break;
         case 45090:
        	 aLayout.setRightMargin(aParam);
        	 break;

        case 53812: //Top BorderSegment
            // The operand is read straight from the buffer: the first four bytes hold the colour
            // in their low 24 bits, and the next four hold width, type and spacing in bits 16 to
            // 20, scaled by 20.
            aLayout.borders[0].colorIndex = sprmBuffer.getInt(aIdx) & 0xffffff;
            int anInt = sprmBuffer.getInt(aIdx + 4);
            aLayout.borders[0].width = anInt & 0xff;
     	    aLayout.borders[0].type = (anInt & 0xff00) >> 8;               //Border type
            aLayout.borderTop = ((anInt & 0x1f0000) >> 16) * 20;

            Log2.log(2,"Page Brc top w=%d, type=%d, color=0x%x ",
                    (anInt & 0xff), (anInt & 0xff00) >> 8, aLayout.borders[0].colorIndex);
            Log2.log(2," margin=%f\n",  aLayout.borderTop);

            break;

        case 53813: // Left BorderSegment
          aLayout.borders[1].colorIndex = sprmBuffer.getInt(aIdx) & 0xffffff;
          // anInt, like aCol further down, is declared in an earlier case and reused, because a
          // switch body is one scope. Each case assigns it before use, so moving the declaring
          // case would break compilation.
          anInt = sprmBuffer.getInt(aIdx + 4);
          aLayout.borders[1].width = anInt & 0xff;
           	  aLayout.borders[1].type = (anInt & 0xff00) >> 8;               //Border type

            aLayout.borderLeft = ((anInt & 0x1f0000) >> 16) * 20;

          Log2.log(2,"Page Brc left w=%d, type=%d, color=0x%x ",
              (anInt & 0xff), (anInt & 0xff00) >> 8, aLayout.borders[1].colorIndex);
          Log2.log(2," margin=%f\n", aLayout.borderLeft);

          break;

        case 53814: // Bottom BorderSegment
            aLayout.borders[2].colorIndex = sprmBuffer.getInt(aIdx) & 0xffffff;
            anInt = sprmBuffer.getInt(aIdx + 4);
            aLayout.borders[2].width = anInt & 0xff;
             	  aLayout.borders[2].type = (anInt & 0xff00) >> 8;               //Border type

            aLayout.borderBottom = ((anInt & 0x1f0000) >> 16) * 20;

            Log2.log(2,"Page Brc bottom w=%d, type=%d color=0x%x ",
                (anInt & 0xff), (anInt & 0xff00) >> 8, aLayout.borders[2].colorIndex);
            Log2.log(2," margin=%f\n", aLayout.borderBottom);

            break;
        case 53815: // Right BorderSegment
          aLayout.borders[3].colorIndex = sprmBuffer.getInt(aIdx) & 0xffffff;

          anInt = sprmBuffer.getInt(aIdx + 4);
           aLayout.borders[3].width = anInt & 0xff;
          	  aLayout.borders[3].type = (anInt & 0xff00) >> 8;               //Border type

          aLayout.borderRight = ((anInt & 0x1f0000) >> 16) * 20;

          Log2.log(2,"Page Brc right w=%d, type=%d, color=0x%x",
              (anInt & 0xff), (anInt & 0xff00) >> 8, aLayout.borders[3].colorIndex);
          Log2.log(2," margin=%f\n", aLayout.borderRight);

          break;
        case 61955: //column width

            // The low byte is the column index and the next 16 bits are the width. For example,
            // 0x0F5001 sets column 1 to 3920. Widths under 718 and indexes of 44 or more are
            // dropped.
            int aCol = (aParam & 0xff);
          int aWidth = ((aParam >> 8) & 0xffff);
          if ((aCol < 44) && (aWidth >= 718)) {
            aLayout.columnWidths[aCol] = aWidth;
            Log2.log(2,"Column #%2d: width=%d\n", aCol, aWidth);
          } else if (aCol >= 44) {
        	  Log2.log(2,
                "INVALID Column Number: %d discarded! (Width would be %d)\n",
                aCol, aWidth);
          } else {
            Log2.log(2,"Column #%2d: width=%d TOO SMALL, discarded!\n", aCol,
                aWidth);
          }
          break;
        case 61956: //column separation

            aCol = (aParam & 0xff);
          // Same packing as the column width record, but any separation value is accepted.
          int aSep = ((aParam >> 8) & 0xffff);
          if (aCol < 44) {
        	   aLayout.columnGaps[aCol] = aSep;
        	  Log2.log(2,"Column #%2d: separation=%d\n", aCol, aSep);
          } else {
        	  Log2.log(2,
                "INVALID Column Number: %d discarded! (Separation would be %d)\n",
                aCol, aSep);
          }
          break;
        default:
        	// Codes 12305, 12308, 12317, 20518 and 28730 are matched above and skipped without
        	// logging.
        	Log2.log(2,"Unknown SEPX property " + describeSprm(aSprm) + "(%x)/%x\n", aSprm,
            aParam);
          break;
      }
      // increment index to next property, in order to proceed with next
      aIdx += aDataSize;


    }
  }
}
