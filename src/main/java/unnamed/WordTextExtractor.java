package unnamed;

class WordTextExtractor {
    private int fieldType;
    private static final String[] formatNames = { "UnsupportedImageFormat", "Ole or embedded object", "Bitmap image", "TIFF image" };
    
    String fieldInstruction;

    private int flags = 0;
    private  DocumentContext docContext;

    private static int pictureFormatCounts[] = null;
    
    private BinaryReader2 tableStream;
    private BinaryReader2 dataStream;
    private BinaryReader2 fatStream;

    /** list of pointers to PropMods for varying character runs */
    ScanState2[] charRuns;
    int runIndex = 0;
    boolean inField = false;

    private int lastCharWide = 0; // last char is wide if nonzero (0, 1)
    private int pendingFlag = 0;
    
    private int flagLogLevel(int i)
    {
      return ((flags & i) != 0) ? 2 : 0;
    }
    
    private String charPropName(int code)
    {
      String name = "UNKNOWN";
      switch (code)
      {
        case 2058:
          name = "fOle2"; break;
        case 2101:
          name = "fBold"; break;
        case 2102:
          name = "fItalic"; break;
        case 2106:
          name = "fSmallCaps"; break;
        case 2107:
          name = "fCaps"; break;
        case 2133:
          name = "fSpecial"; break;
        case 2134:
          name = "fObj"; break;
        case 2140:
          name = "fBoldBi"; break;
        case 2141:
          name = "fItalicBi"; break;
        case 2152:
          name = "gUsePgsuSettings"; break;
        case 2165:
          name = "fNoProof"; break;
        case 10351:
          name = "idctHint"; break;
        case 10814:
          name = "Underline code"; break;
        case 10818:
          name = "Color ICO"; break;
        case 18501:
          name = "Position"; break;
        case 18507:
          name = "Kerning"; break;
        case 18514:
          name = "Scaling"; break;
        case 18527:
          name = "RGLID"; break;
        case 18541:
          name = "RGLID"; break;
        case 18542:
          name = "RGLID"; break;
        case 18547:
          name = "RGLID"; break;
        case 18548:
          name = "RGLID"; break;
        case 18568:
          name = "pbi"; break;
        case 18992:
          name = "istd"; break;
        case 19011:
          name = "Half points"; break;
        case 19023:
          name = "Font code"; break;
        case 19025:
          name = "Font code non-Asian"; break;
        case 19038:
          name = "ftcBi"; break;
        case 19040:
          name = "IcoBi"; break;
        case 19041:
          name = "Half points BI"; break;
        case 26645:
          name = "RSID"; break;
        case 26646:
          name = "RSID"; break;
        case 26725:
          name = "Char Brc80"; break;
        case 26736:
          name = "RGB"; break;
        case 26759:
          name = "pbi"; break;
        case 27139:
          name = "CPicLocation"; break;
        case 34880:
          name = "Space After"; break;
        case 51826:
          name = "Char Brc"; break;
        case 51845:
          name = "Cond. char format"; break;
      }
      return name;
    }
    
    private void emitRun(String ut8tex, ParserState charProps) throws ParseException2
    {
      if (lastCharWide == 1)
        charProps.format.name = docContext.fontTable.getName(charProps.tail);
      else
        charProps.format.name = docContext.fontTable.getName(charProps.head);
      docContext.packageContainer.addText(ut8tex.toString(), charProps.format);
    }
    
    /**
     * Handle a text string from the word file.  Inside a field the text is
     * added to the field instruction, otherwise it is written out.
     */
    private void flushText(String stringToOutput, String text, RenderState3 renderState, ParserState charProps, boolean pending) throws ParseException2
    {
      // XXX - flush the text, it might be a field instruction...
      if (stringToOutput.length() > 0)
      {
        if (inField)
        {
          int prevLen = fieldInstruction.length();
          fieldInstruction += text.toString();
          if (fieldType == 0x31 || fieldType == 0xff)
          {
            int idx1 = fieldInstruction.indexOf('(');
            int idx2 = fieldInstruction.indexOf(',', idx1);
            if (idx1 > 0 && idx2 > 0 && idx2 >= prevLen)
              emitRun(fieldInstruction.substring(idx1 + 1, idx2), charProps);
          }
        }
        else
        {
          if (stringToOutput.length() > 64)
            DebugLog2.log(2, "%s", "[" + stringToOutput.substring(0, 64) + " TRUNCATED]\n");
          else
            DebugLog2.log(2, "%s", "[" + stringToOutput + "]\n");

          if (text.length() > 0 || (renderState.boldFlag & pending))
          {
            emitRun(text, charProps);
            if (fieldType == 0x1a)
              docContext.fieldText = text;
          }
        }
      }
    }
    
    private void handleSpecialChar(PieceIterator cp, ParserState charProps) throws ParseException2
    {
      char ch2 = cp.curChar;
      int currentLeftMargin = DebugLog2.indents[2];
      switch (ch2)
      {
        case '\u0013': // begin field
          inField = true;
          fieldInstruction = "";
          fieldType = (lookupFontIndex(cp.cpPos) >> 8) & 0xff;
          break;
        case '\u0014': // field separator
          DebugLog2.log(2, "Field separator desc=%s\n", fieldInstruction);
          if (fieldType == 0x21) // this field's result is written as "1"
          {
            charProps.format.fieldType = 1;
            emitRun("1", charProps);
            inField = true;
            break;
          }
          inField = false;
          break;
        case '\u0015':
          DebugLog2.logMessage(2, "Field end\n");
          fieldType = -1;
          inField = false;
          break;

        default:
          DebugLog2.log(2, "Unknown special character %d\n", ch2);
          break;
        case '\u0000':
          break;

        case '\u0003':
          DebugLog2.logMessage(2, "Footnote separator\n");
          break;

        case '\u0004':
          DebugLog2.logMessage(2, "Footnote continuation\n");
          break;

        case '\b': // Drawn object
          NodeState foit = this.docContext.doc.readNode(cp.cpPos);
          if (foit == null)
          {
              DebugLog2.logMessage(2, "!!! Couldn't find box; ignoring\n");
              break;
          }
          DebugLog2.log(2, ">Drawing Box x=%d/%d y=%d/%d ", foit.pending.computeLeftOffset(0),
                  foit.pending.computeRightOffset(0),
                  foit.pending.computeTopOffset(0),
                  foit.pending.computeBottom(0));
          DebugLog2.log(2, "rel=%d/%x blwtxt=%d\n",
                  foit.pending.hRelativeTo,
                  foit.pending.vRelativeTo,
                  foit.pending.behindDoc ? 1 : 0);
          DebugLog2.setIndent(2, currentLeftMargin + 4);
          this.docContext.packageContainer.startBox(foit.pending);
          this.docContext.drawingParser.convertDrawingBox2(this.fatStream, foit, this.docContext.packageContainer);
          this.docContext.packageContainer.endBox();
          DebugLog2.setIndent(2, currentLeftMargin);
          break;

        case '\u0001':
          if ((charProps.dataFlag != 0))
            break;

          if (charProps.ole2 || charProps.embeddedObject)
          {
            new EmbeddedObject(this.docContext.objectPool, charProps.picture.offset);
            DebugLog2.log(2, "Skipping Ole/Embedded object tag=0x%x\n", charProps.picture.offset);
            charProps.format.name = docContext.fontTable.getName(charProps.head);
            docContext.packageContainer.addText("[Embedded (Ole2) object]", charProps.format);
            pictureFormatCounts[1]++;

          }
          else
          {
            final int fcPic = charProps.picture.offset;
            convertPicture2(charProps);
          }
          break;
      }
    }
    
    private boolean applyToggle(boolean state0, int t)
    {
      boolean state = false;
      switch (t)
      {
        case 1: // turned on
          state = true;
          break;
        case 0x80: // inherit style toggle
          state = state0;
          break;
        case 0x81: // invert style toggle
          state = !state0;
          break;
      }
      return state;
    }
    
    private void convertPicture2(ParserState tx) throws ParseException2
    {
      final int fcPic = tx.picture.offset;
      DebugLog2.log(2, "Picture fcPic=%d\n", fcPic);
      int currentLeftMargin = DebugLog2.indents[2];
      int blipOffset = fcPic;
      int size = dataStream.getInt(fcPic);
      final int picEnd = fcPic + size;
      int cbHeader = dataStream.getShort(fcPic + 4);
      int mappingMode = dataStream.getShort(fcPic + 6);
    
      DebugLog2.log(2, "Data %x/%x ", size, dataStream.getShort(fcPic + 4));
      DebugLog2.log(2, "mm=%d x/y=%d/%d hMF=%d\n", mappingMode, dataStream.getShort(fcPic + 8),
              dataStream.getShort(fcPic + 10), dataStream.getShort(fcPic + 12));
    
      int rgbxaSrc = fcPic + 14;
      int dxaGoal = dataStream.getShort(rgbxaSrc + 14);
      int dyaGoal = dataStream.getShort(rgbxaSrc + 16);
      int mx = dataStream.getShort(rgbxaSrc + 18);
      int my = dataStream.getShort(rgbxaSrc + 20);
      DebugLog2.log(2, "Goal=%d/%d Scale=%d/%d\n", dxaGoal, dyaGoal, mx, my);
      DebugLog2.log(2, "Crop=%d/%d/%d/%d\n", dataStream.getShort(rgbxaSrc + 22), dataStream.getShort(rgbxaSrc + 24),
              dataStream.getShort(rgbxaSrc + 26), dataStream.getShort(rgbxaSrc + 28));
      DebugLog2.log(2, "Misc=%x\n", dataStream.getShort(rgbxaSrc + 30));
    
      blipOffset += cbHeader;
      if (mappingMode == 98)
        pictureFormatCounts[2]++;
      else if (mappingMode == 99)
        pictureFormatCounts[3]++;
      else if (mappingMode == 100)
        ;
      else
        pictureFormatCounts[0]++;

      TextRunState tis = new TextRunState();
      int physOffset;
      try {
          physOffset = this.docContext.drawingParser.scanShape2(dataStream, blipOffset, -1, tis, this.docContext.packageContainer);
      } catch (ParseException2 pe) {
          DebugLog2.logMessage(1, "Skipping over unrecognized picture format");
          return;
      }

      FloatingBox fib = new FloatingBox();
      fib.isInline = true;
      fib.updateWrapType();
      fib.setHorizontalStart(0);
      fib.setRightOffsetStart(dxaGoal * mx / 1000);
      fib.setTopOffset(0);
      fib.setBottomOffset(dyaGoal * my / 1000);
      this.docContext.packageContainer.startBox(fib);
      DebugLog2.logMessage(2, ">Box for blip [convertPicture()]\n");
      DebugLog2.setIndent(2, currentLeftMargin + 4);
      tis.style.setLeft(0);
      tis.style.setTop(0);
      tis.style.setRight(fib.computeRightOffset(0));
      tis.style.setBottom(fib.computeBottom(0));
      if (tis.style.isRenderable())
          this.docContext.packageContainer.addShape(new LayoutHandler(tis.style));
      else if (physOffset < picEnd)
        this.docContext.drawingParser.loadBlip(dataStream, physOffset, 0, 0, tis.style.getRight(0), tis.style.getBottom(0), tis, this.docContext.packageContainer, true);
      this.docContext.packageContainer.endBox();
      DebugLog2.setIndent(2, currentLeftMargin);
    }
    
    /** Looks up fc0 (less delta) in the table described at off and returns
     * the matching 16-bit entry, or -1 if there is none.
     */
    
    private int findIndexInTable(int fc0, int off, int delta)
    {
      int index = -1;
      int fcStart = tableStream.getInt(off);
      off += 4;
      int tableSize = tableStream.getInt(off);
      off += 4;
      int count = tableSize / 6;
      int shortsOffset = fcStart + (count + 1) * 4;
      for (int p = 0; p < count; ++p)
      {
        final int fc = fatStream.getInt(fcStart + 4 * p);
        if ((fc + delta) == fc0)
        {
          index = fatStream.getShort(shortsOffset + 2 * p);
          break;
        }
      }
      return index;
    }
    
    private int toSignedShort(int n)
    {
      return n << 16 >> 16;
    }
    
    private int isWideChar(int n)
    {
      return (((n >= 0x3000) && (n <= 0x33FF)) ||
        ((n >= 0x4E00) && (n <= 0xD7A3)) ||
        ((n >= 0xF900) && (n <= 0xFAFF)) ||
        ((n >= 0xFE20) && (n <= 0xFE6F)) ||
        ((n >= 0xFF00) && (n <= 0xFFEF))) ? 1 : 0;
    }
    
    private int lookupFontIndex(int fcStart)
    {
      int fontIndex = this.findIndexInTable(fcStart, 282, this.docContext.mainCpOffset);
      if (fontIndex < 0)
      {
        fontIndex = this.findIndexInTable(fcStart, 290, this.docContext.secondaryCpOffset);
        if (fontIndex < 0)
          fontIndex = -1;
      }
      return fontIndex;
    }
    
    /**
     * Builds the current character properties from the character run
     * allowing for table cell context
     */
    
    ParserState buildCharProps(RenderState3 its, int tableLoc, int tableCell, boolean checkStyles) throws ParseException2
    {
        ParserState chx = new ParserState(this);
        chx.format.rawSize = 20;
        this.docContext.styleSheet.applyDefaults(chx);
        int currentLeftMargin = DebugLog2.indents[2];
        // apply the base table style attributes to cell
        if (its.leftMargin > 0)
        {
            DebugLog2.log(flagLogLevel(1), "**Getting char properties from given table style %d\n", its.leftMargin);
            DebugLog2.setIndent(2, currentLeftMargin + 4);
            this.docContext.styleSheet.applyCharStyle(chx, its.leftMargin, tableCell);
            DebugLog2.setIndent(2, currentLeftMargin);
        }
        DebugLog2.log(flagLogLevel(1), "**Getting char properties from given para style %d\n", its.style);
        DebugLog2.setIndent(2, currentLeftMargin + 4);
        this.docContext.styleSheet.applyCharStyle(chx, its.style, -1);
        DebugLog2.setIndent(2, currentLeftMargin);
        if (checkStyles && its.rightMargin > 0)
        {
            this.docContext.paragraphFormats.addCharProps(chx, its);
        }
        if (tableLoc >= 0)
        {
            int xx2 = this.charRuns[tableLoc].last;
            if (xx2 != 0)
            {
                xx2 += tableStream.getUnsignedByte(xx2) + 1;
                DebugLog2.logMessage(flagLogLevel(1),"**Getting explicit char properties (1)\n");
                this.applyCharProps(tableStream, this.charRuns[tableLoc].last + 1, xx2, chx);
            }

            // only apply these styles if we're not building a header or title style
            if (!this.docContext.styleSheet.isHeadingStyle(its.style) || 
                !this.docContext.styleSheet.isTitleStyle(chx.styleIndex))
            {
                if (chx.styleIndex > 0)
                {
                    DebugLog2.setIndent(2, currentLeftMargin + 4);
                    this.docContext.styleSheet.applyCharStyle(chx, chx.styleIndex, tableCell);
                    DebugLog2.setIndent(2, currentLeftMargin);
                    DebugLog2.logMessage(flagLogLevel(1),"Getting explicit char properties (2)\n");
                    int xx1 = this.charRuns[tableLoc].last;
                    if (xx1 != 0)
                        this.applyCharProps(tableStream, this.charRuns[tableLoc].last + 1,
                          this.charRuns[tableLoc].last + 1 + tableStream.getUnsignedByte(xx1), chx);
                }
            }

        }
        // without an explicit link color, fall back to the text color
        if (chx.format.linkColor == -1)
        {
            chx.format.linkColor = chx.format.color;
        }
        return chx;
    }

    /**
     * Apply the character-run properties to ds
     */
    void applyCharProps(BinaryReader2 propMods, int start, int end, ParserState ds) throws ParseException2
    {
        applyCharPropsLogged(propMods, start, end, ds, (flags & 1) == 1);
    }
    
    /**
     * Apply the character-run properties to ds
     */
    void applyCharPropsLogged(BinaryReader2 propMods, int start, int end, ParserState ds, boolean logging) throws ParseException2
    {
      int pos = start;
      int val;
      while (pos < end)
      {
        int opcode = propMods.getShort(pos);
        pos += 2;
        int optcode = (opcode >> 13) & 0x7;
        int operandSize = 0;
        switch (optcode)
        {
          case 0:
          case 1:
            operandSize = 1;
            break;
          case 2:
          case 4:
          case 5:
            operandSize = 2;
            break;
          case 3:
            operandSize = 4;
            break;
          case 6:
            operandSize = propMods.getUnsignedByte(pos);
            pos += 1;
            break;
          case 7:
            operandSize = 3;
            break;

        }
        switch (operandSize)
          {
          case 2:
            val = propMods.getShort(pos);
            break;
          case 4:
            val = propMods.getInt(pos);
            break;
          case 1:
            val = propMods.getUnsignedByte(pos);
            break;
          default:
            val = -1;
            break;
        }
        if (logging)
        {
          DebugLog2.log(2, "  CharProperty " + this.charPropName(opcode) + "(0x%x) val=%d 0x%x\n", opcode, val, val);
        }
        switch (opcode)
        {
          case 1:
            ds.symbolChar = (char) val;
            break;
          case 2050:
          case 2065:
          case 2140:
          case 2141:
          case 2152:
          case 2165:
          case 10351:
          case 18527:
          case 18541:
          case 18542:
          case 18547:
          case 18548:
          case 19025:
          case 19038:
          case 19040:
          case 19041:
          case 26645:
          case 26646:
            // recognised, not used
            break;
          case 2054:
            ds.dataFlag = val;
            break;
          case 2058:
            {
              ds.ole2 = val != 0;
              break;
            }
          case 2101:
            ds.format.bold = applyToggle(ds.format.bold, val);
            break;
          case 2102:
            ds.format.italic = applyToggle(ds.format.italic, val);
            break;
          case 2103:
            ds.format.fallbackFontName = applyToggle(ds.format.fallbackFontName, val);
            break;
          case 2104:
            ds.format.outline = applyToggle(ds.format.outline, val);
            break;
          case 2105:
            ds.format.shadow = applyToggle(ds.format.shadow, val);
            break;
          case 2106:
            ds.format.smallCaps = applyToggle(ds.format.smallCaps, val);
            break;
          case 2107:
            ds.format.tracking = applyToggle(ds.format.tracking, val);
            break;
          case 2108:
            ds.format.hidden = applyToggle(ds.format.hidden, val);
            break;
          case 2132:
            ds.format.engrave = val != 0;
            break;
          case 2133:
            ds.special = val;
            break;
          case 2134:
            {
              ds.embeddedObject = val != 0;
              break;
            }
          case 2136:
            ds.format.emboss = val != 0;
            break;
          case 10764:
            ds.format.highlightColor = val;
            break;
          case 10804:
            ds.format.emphasisMark = val;
            break;
          case 10814:
            ds.format.kind = val;
            break;
          case 10818:
            ds.format.color = MathUtil.paletteColor(val, 1);
            break;
          case 10824:
            ds.format.scriptPosition = val;
            break;
          case 10835:
            ds.format.italicFlag = val != 0;
            break;
          case 18501:
            ds.format.shift = toSignedShort(val); // signed 16-bit
            break;
          case 18507:
            ds.format.kerning = val;
            break;
          case 18510:
            ds.format.sizeAdjust = val;
            break;
          case 18514:
            ds.format.horizontalScale = val;
            break;
          case 18534:
            // palette indices for shading foreground/background, then the pattern
            ds.format.frontColor = MathUtil.paletteColor(val & 0x1f, 0);
            ds.format.backColor = MathUtil.paletteColor((val & 0x3e0) >> 5, 0);
            ds.format.shadePattern = (val & 0xfc00) >> 10;
            break;
          case 18992:
            ds.styleIndex = val;
            break;
          case 19011:
            ds.format.rawSize = val;
            ds.inheritedSize = false;
            break;
          case 19023:
            ds.head = val;
            break;
          case 19024:
            ds.tail = val;
            break;
          case 26725:
            ds.format.glyphBuffer.width = val & 0xff;
            ds.format.glyphBuffer.type = (0xff00 & val) >> 8;
            ds.format.glyphBuffer.colorIndex = MathUtil.paletteColor((0xff0000 & val) >> 16, 1);
            ds.format.borderSpace = ((0x1f000000 & val) >> 24) * 20;
            ds.format.glyphBuffer.shadowed = (val & 0x20000000) != 0;
            break;
          case 26736:
            ds.format.color = val;
            break;
          case 26743:
            ds.format.linkColor = val;
            break;
          case 27139:
            ds.picture.offset = val;
            ds.special = 1;
            break;
          case 27145:
            {
              ds.special = 1;
              ds.symbolChar = (char)(val >> 16);
              ds.symbolFont = val & 0xffff;
              break;
            }
          case 34880:
            ds.format.letterSpacing = toSignedShort(val);
            break;
          case 51825:
            // colors with 0xff in the top byte are treated as white
            ds.format.frontColor = propMods.getInt(pos);
            if ((ds.format.frontColor >> 24 & 0xff) == 255)
              ds.format.frontColor = 16777215;
            else
              ds.format.frontColor &= 0xffffff;
            ds.format.backColor = propMods.getInt(pos + 4);
            if ((ds.format.backColor >> 24 & 0xff) == 255)
              ds.format.backColor = 16777215;
            else
              ds.format.backColor &= 0xffffff;
            ds.format.shadePattern = propMods.getShort(pos + 8);
            break;
          case 51826:
            ds.format.glyphBuffer.colorIndex = propMods.getInt(pos) & 0xffffff;
            val = propMods.getInt(pos + 4);
            ds.format.glyphBuffer.width = val & 0xff;
            ds.format.glyphBuffer.type = (val & 0xff00) >> 8;
            ds.format.borderSpace = ((val & 0x1f0000) >>> 16) * 20;
            DebugLog2.log(2, "Text Brc right w=%d, type=%d margin=%d color=0x%x", val & 0xff, (val & 0xff00) >> 8, ds.format.borderSpace, ds.format.glyphBuffer.colorIndex);
            if ((val & 0x200000) != 0)
              ds.format.glyphBuffer.shadowed = true;
            else
            {
              ds.format.glyphBuffer.shadowed = false;
              DebugLog2.logMessage(2, " not");
            }

            DebugLog2.logMessage(2, " shadowed\n");
            break;
          case 51845: // Conditional formatting code
            {
              int code = propMods.getShort(pos);
              if (code < 0)
                code = 0;
              // convert the highest set bit to an index
              int idx = 0;
              for (int bits = code; bits != 0; bits >>= 1)
                ++idx;
              if (idx >= ds.condFormatStarts.length || idx >= ds.condFormatLengths.length)
              {
                DebugLog2.log(2, "!!! Conditional char fmt code=0x%x out of range; ignoring\n", code);
                break;
              }
              ds.condFormatStarts[idx] = pos + 2;
              ds.condFormatLengths[idx] = operandSize - 2;
              if (logging)
              {
                DebugLog2.log(2, "    Adding conditional char fmt code=0x%x\n", code);
              }
            }
            break;

          default:
          {
            DebugLog2.log(2, "!!! Unimplemented CHPX property %04x(" + charPropName(opcode) + "): %x\n", opcode, val);
            if (opcode == 0)
            {
              throw new ParseException2("Illegal char property 0");
            }
          }
        }
        pos += operandSize;
      }
    }

    // Reads the characters that share the current character run and
    // writes them out with that run's properties.

    void readTextRun(PieceIterator cpIterator, RenderState3 renderState, TextState so, int tableCell) throws ParseException2
    {
      int charPropsIndex = cpIterator.textIdx;
      int current_lim = this.docContext.textExtractor.charRuns[charPropsIndex].last;
      ParserState ps = this.docContext.textExtractor.buildCharProps(renderState, charPropsIndex, tableCell, false);
      String in2 = "", ut8tex = "";
      boolean pendingSignal = false;
      while (cpIterator.isValid() && this.docContext.textExtractor.charRuns[cpIterator.textIdx].last == current_lim)
      {
        char ch = cpIterator.curChar;
        if (ps.special == 1)
        {
          if (so != null && so.active)
          {
            flushText(so.text, so.text, renderState, so.token, false);
            so.active = false;
          }
          if (ps.symbolChar != 0)
          {
            char[] chbuff = new char[] { ps.symbolChar };
            String st2 = new String(chbuff);
            DebugLog2.log(2, "special: %s", "[" + st2 + "]\n");
            ps.format.name = this.docContext.fontTable.getName(ps.head);
            this.docContext.packageContainer.addText(st2, ps.format);
            renderState.boldFlag = false;
          }
          else
            handleSpecialChar(cpIterator, this.docContext.textExtractor.buildCharProps(renderState, cpIterator.textIdx, tableCell, false));
        }
        // vertical tab, form feed and 0x0E are written as runs of their own
        else if (ch == '\u000b' || ch == '\u000c' || ch == 14)
        {
          if (in2.length() > 0)
          {
            flushText(ut8tex, in2, renderState, ps, pendingSignal);
            pendingSignal = false;
          }
          flushText("\\0"+Integer.toHexString(ch), ""+ch, renderState, ps, pendingSignal);
          ut8tex = in2 = "";
          pendingSignal = false;
        }
        else
        {
          if (so != null && so.active)
          {
            flushText(so.text, so.text, renderState, so.token, false);
            so.active = false;
          }
          // did we hit a multi-byte character, and so need to deliver
          // the preceding text before using UTF-16
          int iswide = isWideChar(ch);
          if (ut8tex.length() > 0 && iswide != lastCharWide)
          {
             flushText(ut8tex, in2, renderState, ps, pendingSignal);
             ut8tex = in2 = "";
          }
          lastCharWide = iswide;
          String prefix = "\\";
          String bak2;
          if (ch >= 32)
            ut8tex += ch;
          else
          {
            if (ch < 16)
              prefix += '0';
            bak2 = prefix + Integer.toHexString(ch);
            ut8tex += bak2;
            if (cpIterator.curChar == '\u001f')
              in2 += ch;
          }
          if (ch == '\r' || ch == 7)
            pendingSignal = true;
          else if ((ch >= 32) ||
                   (ch == 9) || // tab
                   (ch == 30))
          {
            in2 += ch;
          }
        }
        cpIterator.advance();
        if (cpIterator.startsParagraph())
        {
          break;
        }
      }
    if (cpIterator.curChar == '\r' || cpIterator.curChar == 7 || cpIterator.startsParagraph())
      ps.format.endOfParagraph = true;
    flushText(ut8tex, in2, renderState, ps, pendingSignal);
    }

    ParserState newCharFormat() {
      ParserState ps = new ParserState(this);
      ps.format.rawSize = 20;
      return ps;
    }

    WordTextExtractor(DocumentContext encoder, TableBuilder2 tableBuilder, DrawingParser2 drawingParser, StyleTable styleTable)
    {
        this.docContext = encoder;
        this.tableStream = encoder.mainStream;
        this.dataStream = encoder.dataStream;
        this.fatStream = encoder.tableStream;
        if (pictureFormatCounts == null)
        {
          pictureFormatCounts = FeatureCounters.registerNames(formatNames);
        }
        int totalCharRuns = 0;
        final int fcTableOffs = this.tableStream.getInt(250);
        final int pageCount = (this.tableStream.getInt(254) - 4) / 8;
        int prevLastFc = 0;
        for (int q = 0; q < pageCount; ++q)
        {
          final int pageOffset = this.fatStream.getInt((pageCount + 1 + q) * 4 + fcTableOffs) * 512;
          totalCharRuns += this.tableStream.getUnsignedByte(pageOffset + 511);
        }
        ++totalCharRuns;
        this.charRuns = new ScanState2[totalCharRuns];
        for (int q = 0; q < pageCount; ++q)
        {
          final int pageOffset = this.fatStream.getInt((pageCount + 1 + q) * 4 + fcTableOffs) * 512;
          final int fkpSize = this.tableStream.getUnsignedByte(pageOffset + 511);
          for (int r = 0; r < fkpSize; ++r)
          {
            int fcStart = this.tableStream.getInt(pageOffset + r * 4);
            prevLastFc = this.tableStream.getInt(pageOffset + (r + 1) * 4);
            int propOffset = this.tableStream.getUnsignedByte(pageOffset + (fkpSize + 1) * 4 + r);
            int last = 0;
            if (propOffset > 0)
            {
              last = pageOffset + 2 * propOffset;
            }
            ScanState2 cps3 = new ScanState2(this);
            cps3.first = fcStart;
            cps3.last = last;
            this.charRuns[this.runIndex++] = cps3;
          }
        }
        ScanState2 cps3 = new ScanState2(this);
        cps3.first = prevLastFc;
        this.charRuns[this.runIndex] = cps3;
        tableStream.getInt(24);
        tableStream.getInt(28);
    }
}
