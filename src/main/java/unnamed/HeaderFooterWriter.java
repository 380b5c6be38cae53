/*
 * Turns a header or footer format string into left, centre and right segment texts, each with its
 * own text style, and writes them through the ReplayBuffer as one section holding one paragraph.
 * The string arrives either as Java text through parseFormatCodes or as a length-prefixed record
 * of 8-bit or 16-bit characters through readChar. One of the two parsers must run first, because
 * it fills segmentTexts and segmentStyles, which writeSection reads; readChar also sets the top
 * and bottom margins on pageLayout. writeSection splits multi-line segments into at most five rows
 * and picks tab stops or an alignment from which segments are non-empty. It then writes each row
 * as left, tab, centre, tab, right. Page-number codes travel as the marker "&P" inside segment
 * text until writeSegment turns them into field runs.
 */
package unnamed;

import java.util.Calendar;

public class HeaderFooterWriter {
  /**
   * Receives all output; its context is also given to every TextStyle2 that the parsers create.
   */
  public ReplayBuffer writer;
  /**
   * Bit set tested by bitOffset; a matching bit turns the first argument given to Log2.writeLine
   * from 0 into 2.
   */
  int flags = 0;
  public PageLayout pageLayout;
  public String fileName;
  public String sheetName;
  public String pageCount;
  public String filePath;
  /**
   * Used only by readChar, which hands both margins to pageLayout after parsing.
   */
  public double topMargin = 0.5;
  public double bottomMargin = 0.5;
  /**
   * Multiplier applied to every segment's font size once at the end of each parse; 1.0 leaves
   * sizes unchanged.
   */
  public double scale = 1.0;
  private int pageSplitIndex = -1;

  /**
   * Index 0, 1 and 2 hold the left, centre and right segments, reached as justify - 1. Both arrays
   * are rebuilt by each parse and must be filled before writeSection runs, since it dereferences
   * every entry.
   */
  TextStyle2[] segmentStyles = new TextStyle2[3];
  String[] segmentTexts = new String[3];

  /**
   * One slot per output row, five at most. writeSection clears these arrays before it lays out the
   * rows.
   */
  String[] leftTexts = new String[5];
  String[] centerTexts = new String[5];
  String[] rightTexts = new String[5];
  
  
  /**
   * Bytes per character of the record being read: 1, or 2 when readChar sees flag 1. The value
   * stays set after readChar returns and drives readUnit.
   */
  private int byteStride = 1;
  
  /**
   * Returns 2 when any bit of val is also set in flags, otherwise 0.
   */
  private int bitOffset(int val) {
    return ((flags & val)!= 0) ? 2 : 0;
  }

  /**
   * Filled by refreshDateTime; "Unknown" remains only until the first refresh.
   */
  private String dateText = "Unknown";
  private String timeText = "Unknown";

  /**
   * Rebuilds both strings from the current clock without zero padding, so five past nine in the
   * morning gives "9:5 am". Calendar.HOUR runs from 0 to 11, so noon and midnight show an hour of
   * 0.
   */
  private void refreshDateTime() {
    Calendar cal = Calendar.getInstance();
    if (cal != null) {
      int year = cal.get(Calendar.YEAR);
      int month = cal.get(Calendar.MONTH);
      int day = cal.get(Calendar.DAY_OF_MONTH);
      int hours = cal.get(Calendar.HOUR);
      int minutes = cal.get(Calendar.MINUTE);
      String ampm = ((cal.get(Calendar.AM_PM) == 0)) ? "am" : "pm";
      
      // Calendar.MONTH is zero-based
      dateText = Integer.toString(month + 1) + "/"
              + Integer.toString(day) + "/" + Integer.toString(year);
      timeText = Integer.toString(hours) + ":"
              + Integer.toString(minutes) + " " + ampm;
    }
  }
  
  /**
   * Passes each size times scale to MathUtil.roundToInt and recomputes fontSizeTwips as 20 times
   * the new size, so a size of 18 gives 360. Every entry of segmentStyles must be non-null.
   */
  private void applyFontScale() {
    for (int i = 0; i < 3; i++) {
      segmentStyles[i].fontSize = MathUtil.roundToInt(segmentStyles[i].fontSize * scale);
      segmentStyles[i].fontSizeTwips = segmentStyles[i].fontSize * 20;
    }    
  }
  /**
   * Splits each style name on a comma with optional following spaces, or on whitespace, and keeps
   * the first token as the font name. Any token equal to bold or italic, ignoring case, sets that
   * flag, so "Arial,Bold Italic" becomes "Arial" with both flags set. A second run over names
   * already split changes nothing.
   */
  private void parseStyleNames() {
   
    for (int i = 0; i < 3; i++) {
      String name = null;
      if (segmentStyles[i] != null) {
        name = segmentStyles[i].name;
      }
      if (name != null) {
        String[] names = name.split(",\\s*|\\s+");
        segmentStyles[i].name = names[0];
        for (int j = 0; j < names.length; j++) {
          if (names[j].equalsIgnoreCase("bold")) {
            segmentStyles[i].bold = true;
          }
          if (names[j].equalsIgnoreCase("italic")) {
            segmentStyles[i].italic = true;
          }
        }
      }
    }
  }
  /**
   * Writes one cell of a row: an optional leading tab in the same style, then the text. fieldType
   * is set on the shared style object passed in, so it keeps the last value written after the call
   * returns.
   */
  private void writeSegment(String text, TextStyle2 style, boolean writeTab) throws ParseException {
    
    char[] tabChar = new char[1];
    tabChar[0] = '\t';
    
    if (writeTab) {
      writer.addText(String.valueOf(tabChar), style);
    }
    
    // Empty row slots arrive as null and still produce an empty run.
    if (text == null)
      text = "";
    
    // &P is written as the text "1" with fieldType 1, and plain runs are written with fieldType 0.
    if (text.equals("&P")) {
      // write page number
      style.fieldType = 1;
      writer.addText("1", style);
    }
    else if (text.contains("&P")) {
      // For example, "Page &P" gives pageOffset 5 and parts ["Page "], so "Page " is written and
      // then the field. A leading &P, as in "&Pof", leaves an empty first part, which is written
      // as an empty plain run after the field.
      int pageOffset = text.indexOf("&P");
      String[] parts = text.split("&P");
      if (pageOffset == 0) {
        // &P comes first, write page
        style.fieldType = 1;
        writer.addText("1", style);
        for (int i = 0; i < parts.length; i++) {
          style.fieldType = 0;
          writer.addText(parts[i], style);
        }
      }
      else if (pageOffset > 0) {
        // regular text comes first
        style.fieldType = 0;
        writer.addText(parts[0], style);
        style.fieldType = 1;
        writer.addText("1", style);
        for (int i = 1; i < parts.length; i++) {
          style.fieldType = 0;
          writer.addText(parts[i], style);
        }
      }
    }
    else {
      style.fieldType = 0;
      writer.addText(text, style);
    }
  }


  /**
   * Reads one character unit at pos: a short when byteStride is 2, otherwise a byte.
   */
  private int readUnit(BinaryReader2 data, int pos) {
    return (byteStride == 2) ? data.readShort(pos) : data.readByte(pos);
  }
  
  /**
   * Writes one header or footer zone in a fixed order: split style names, open the section, lay
   * out rows, write the paragraph between openParagraph and endParagraph, then close the section.
   * The same parsed state gives the same output on every call.
   */
  private void writeSection(int headerZone) throws ParseException {
    CellAlignment style = new CellAlignment();

    int lCount, cCount, rCount;
    int maxLength = 0;
    
    style.atLeastHeight = true;
    style.height = 200;
    
    parseStyleNames();
    
    // write section marker
    writer.beginSection(headerZone);
    
    
      
    // Clears rows left by an earlier call so only this call's segments are counted below.
    for (int i = 0; i < leftTexts.length; i++) {
      leftTexts[i] = null; centerTexts[i] = null; rightTexts[i] = null;
    }
    // pos is the row index. It moves only in the centre-only case below, where the other segments
    // are empty, so single-line segments always land in row 0.
    int pos = 0;
    for (int i = 0; i < segmentTexts.length; i++) {
      if (segmentTexts[i].length() != 0) {
        // Multi-line text is split on newlines and empty lines are skipped. Lines are placed only
        // when all three segments are set or when only the centre is set; with any other mix of
        // segments, a multi-line segment puts nothing in the rows.
        if (segmentTexts[i].contains("\n")) {          
          String[] parts = segmentTexts[i].split("\n");
          lCount = 0;cCount = 0;rCount = 0;
          
          for (int j=0;j<parts.length;j++) {          
            if (!parts[j].equals("")) {
            // write segments to left, center, and right arrays
              if (segmentTexts[0].length() != 0 &&
                      segmentTexts[1].length() != 0 &&
                      segmentTexts[2].length() != 0) {
                // With all three segments set, the first line goes to row pos and the next line to
                // row pos + 1. pos is then put back, so it is unchanged for the next segment.
                if (i == 0) {
                  if (lCount > 0) pos++;
                  leftTexts[pos] = parts[j];
                  if (lCount > 0) pos--;
                  lCount++;
                }
                if (i == 1) {                  
                  if (cCount > 0) pos++;
                  centerTexts[pos] = parts[j];
                  if (cCount > 0) pos--;
                  cCount++;
                }
                if (i == 2) {
                  if (rCount > 0) pos++;
                  rightTexts[pos] = parts[j];
                  if (rCount > 0) pos--;
                  rCount++;
                }
              }
              else if (segmentTexts[0].length() == 0 &&
                      segmentTexts[1].length() != 0 &&
                      segmentTexts[2].length() == 0) {
                // Centre-only text fills one row per line from row 0 upward; lines after the fifth
                // are dropped by the bounds check.
                if (pos < centerTexts.length) {
                  centerTexts[pos] = parts[j];
                  pos++;
                }
              }
            }
          }
        }
        else {
          // A single-line segment fills row 0 of its own column.
          if (i == 0) {
            leftTexts[pos] = segmentTexts[i];
          }
          else if (i == 1) {
            centerTexts[pos] = segmentTexts[i];
          }
          else if (i == 2) {
            rightTexts[pos] = segmentTexts[i];
          }
        }
      }
    }
    // Counts filled slots per column; a null slot counts as empty.
    int numEle = 0;
    for (int i = 0; i < leftTexts.length; i++) {
      if (leftTexts[i] != null) numEle++;
    }
    lCount = numEle;
    
    numEle = 0;
    for (int i = 0; i < centerTexts.length; i++) {
      if (centerTexts[i] != null) numEle++;
    }
    cCount = numEle;
    
    numEle = 0;
    for (int i = 0; i < rightTexts.length; i++) {
      if (rightTexts[i] != null) numEle++;
    }
    rCount = numEle;

    // Sets all three counts to their maximum. For left 1, centre 2 and right 0, the first test
    // makes lCount 2, the second makes rCount 2, and maxLength becomes 2.
    if (lCount > cCount) {
      cCount = lCount;
    }
    else {
      lCount = cCount;
    }    
    if (rCount > lCount) {
      lCount = rCount;
      cCount = rCount;
    }
    else {
      rCount = lCount;
    }
    maxLength = rCount;
      
    
    // Tab stops and alignment depend on which segments are non-empty. Left only, and left with
    // centre, match no branch and keep the CellAlignment defaults.
    if (segmentTexts[0].length() != 0 &&
        segmentTexts[1].length() != 0 &&
        segmentTexts[2].length() != 0) {
      style.tabCount = 2;
      // pageLayout must be set before this point. With pageWidth 12240 and both margins 1440, the
      // first stop sits at 6120 - 1440 = 4680 and the second at 12240 - 2880 = 9360.
      style.tabPositions[0] = (pageLayout.pageWidth / 2) - pageLayout.rightMarginFor(0);
      style.tabKinds[0] = 1;
      style.tabPositions[1] = pageLayout.pageWidth - pageLayout.leftMarginFor(0) - pageLayout.rightMarginFor(0);
      style.tabKinds[1] = 2;
    }
    else if (segmentTexts[0].length() == 0 &&
            segmentTexts[1].length() != 0 &&
            segmentTexts[2].length() == 0) {
      style.alignment = 1;
    }
    else if (segmentTexts[0].length() == 0 &&
            segmentTexts[1].length() != 0 &&
            segmentTexts[2].length() != 0) {
      style.tabCount = 2;
      // Unlike the three-segment case, no margin is subtracted here, so a width of 12240 puts the
      // first stop at 6120.
      style.tabPositions[0] = (pageLayout.pageWidth / 2);
      style.tabKinds[0] = 1;
      style.tabPositions[1] = pageLayout.pageWidth - pageLayout.leftMarginFor(0) - pageLayout.rightMarginFor(0);
      style.tabKinds[1] = 2;
    }
    else if (segmentTexts[0].length() != 0 &&
            segmentTexts[1].length() == 0 &&
            segmentTexts[2].length() != 0) {
      style.tabCount = 1;
      // A single stop at the page width minus both margins, 9360 in the example above.
      style.tabPositions[0] = pageLayout.pageWidth - pageLayout.leftMarginFor(0) - pageLayout.rightMarginFor(0);
      style.tabKinds[0] = 2;
    }
    else if (segmentTexts[0].length() == 0 &&
            segmentTexts[1].length() == 0 &&
            segmentTexts[2].length() != 0) {
      style.alignment = 2;
    }    

    // The adjustIndent calls with +4 here and -4 after endParagraph must stay paired so the indent
    // returns to where it started.
    Log2.writeLine(bitOffset(2), ">Para [header/footer]\n");
    Log2.adjustIndent(2, 4);

    writer.openParagraph(style);

    
    
    // Each row writes left with no tab, then a tab and the centre, then a tab and the right, and
    // empty slots still emit their tabs. When every segment is empty, maxLength is 0 and the
    // paragraph has no runs.
    for (int i = 0; i < maxLength; i++) {
      
      writeSegment(leftTexts[i], segmentStyles[0], false);

      writeSegment(centerTexts[i], segmentStyles[1], true);

      writeSegment(rightTexts[i], segmentStyles[2], true);
      
      // Between rows a tab and a newline run are written in the left style; no newline follows the
      // last row.
      if (i != (maxLength-1)) {
        writeSegment("\n", segmentStyles[0], true);
      }
    }
    
    // write end paragraph marker
    writer.endParagraph();
    
    Log2.adjustIndent(2, -4);


    // write end-of-section marker
    writer.endSection();
  }
    

  /**
   * Each write method passes a fixed zone number to writeSection and lays out whatever the last
   * parse left behind.
   */
  public void writeFirstFooter() throws ParseException {
    writeSection(5);
  }

  /**
   * Writes the same parsed segments twice, under zones 0 and 1.
   */
  public void writeHeaderPair() throws ParseException {
    writeSection(0);
    writeSection(1);
  }

  /**
   * Same as writeHeaderPair, with zones 2 and 3.
   */
  public void writeFooterPair() throws ParseException {
    writeSection(2);
    writeSection(3);
  }

  // Parses a header/footer format string into the left, center and right segments
  public void parseFormatCodes(String textRecSpec) {
    // Resets all three segments to empty text and an Arial style of size 20 with fontSizeTwips
    // 400, so nothing carries over from an earlier parse; writer must already be set.
    for (int i = 0; i < 3; i++) {
      segmentTexts[i] = "";
      segmentStyles[i] = new TextStyle2(writer.context);
      segmentStyles[i].name = "Arial";
      segmentStyles[i].fontSize = 20;
      segmentStyles[i].fontSizeTwips = segmentStyles[i].fontSize * 20;
    }
    
    // justify is 1, 2 or 3 for left, centre and right, and stays 0 until a section is chosen; any
    // code that needs a section while justify is 0 picks the centre. &L, &C and &R set
    // pendingStyleApply, and font-name and font-size codes clear it, so a font name takes effect
    // only as the first font code after a section switch.
    int pendingStyleApply = 0;
    int pos = 0;
    int justify = 0;
    int stop = 0;
    while (pos < textRecSpec.length()) {
      char escape = textRecSpec.charAt(pos);
      char token;
      // An & in the last position has no code after it, so it is handled as plain text below.
      if (escape == '&' && pos + 1 < textRecSpec.length()) {
        token = textRecSpec.charAt(pos + 1);
        switch (token) {
          case 'B': // Bold
            if (justify == 0) { justify = 2; }
            segmentStyles[justify - 1].bold = true;
            pos += 2;
            continue;
          case 'I': // Italic
            if (justify == 0) { justify = 2; }
            segmentStyles[justify - 1].italic = true;
            pos += 2;
            continue;
          case 'U': // Underline single
            if (justify == 0) { justify = 2; }
            segmentStyles[justify - 1].underlineStyle = 1;
            pos += 2;
            continue;
          case 'E': // Underline double
            if (justify == 0) { justify = 2; }
            segmentStyles[justify - 1].underlineStyle = 3; // double underline is type 3
            pos += 2;
            continue;
          case 'S': // Strikethrough
            if (justify == 0) { justify = 2; }
            segmentStyles[justify - 1].fallbackFontName = true;
            pos += 2;
            continue;
          case 'X': // Superscript
            if (justify == 0) { justify = 2; }
            segmentStyles[justify - 1].scriptPosition = 1; // superscript is type 1
            pos += 2;
            continue;
          case 'Y': // Subscript
            if (justify == 0) { justify = 2; }
            segmentStyles[justify - 1].scriptPosition = 2; // subscript is type 2
            pos += 2;
            continue;
          case 'L': // Justify left
            justify = 1;
            pendingStyleApply = 1;
            stop = 1;
            pos += 2;
            continue;
          case 'C': // Justify center
            justify = 2;
            pendingStyleApply = 1;
            stop = 1;
            pos += 2;
            continue;
          case 'R': // Justify right
            justify = 3;
            pendingStyleApply = 1;
            stop = 1;
            pos += 2;
            continue;
          // Collects characters after the opening quote up to and including the closing quote, or
          // to the end of the string, then drops the last one collected. &"Arial,Bold" yields
          // "Arial,Bold", which parseStyleNames later splits.
          case '\"': // Font
            String fontString = "";
            char Quote = ' ';
            int idx = 2;
            while (Quote != '\"' && pos + idx < textRecSpec.length()) {
              Quote = textRecSpec.charAt(pos + idx);
              fontString += Quote;
              idx++;
            }
            if (justify == 0) {
              justify = 2;
            }
            if (pendingStyleApply != 0 && fontString.length() > 0) {
              segmentStyles[justify - 1].name = fontString.substring(0, fontString.length() - 1);
            }
            pendingStyleApply = 0;
            pos += idx;
            continue;
          // Trace for "&12x" at pos 0: the loop collects "1" and "2", stops at 'x' with num 4, and
          // pos ends at 3, on the 'x'. The size stored is 12 * 2 = 24. At the end of the string,
          // num is bumped before the break so the same pos - 1 step lands exactly on the end.
          case '0': // Font size
          case '1':
          case '2':
          case '3':
          case '4':
          case '5':
          case '6':
          case '7':
          case '8':
          case '9':
            int num = 2;
            String DecNumStr = "";
            while ((token >= '0') && (token <= '9')) {
              DecNumStr += token;
              if (pos + num >= textRecSpec.length()) {
                num++;
                break;
              }
              token = textRecSpec.charAt(pos + num);
              num++;
            }
            pos += num;
            pos -= 1;
            if (justify == 0) {
              justify = 2;
            }
            segmentStyles[justify - 1].fontSize = Integer.parseInt(DecNumStr) * 2;
            pendingStyleApply = 0;
            continue;
          case 'D': // Date
            if (justify == 0) {
              justify = 2;
            }
            refreshDateTime();
            segmentTexts[justify - 1] = segmentTexts[justify - 1] + dateText;
            pos += 2;
            continue;
          case 'T': // Time
            if (justify == 0) {
              justify = 2;
            }
            refreshDateTime();
            segmentTexts[justify - 1] = segmentTexts[justify - 1] + timeText;
            pos += 2;
            continue;
          // Only the marker "&P" is stored here; writeSegment turns it into a page field when the
          // row is written.
          case 'P': // Page number
            if (justify == 0) {
              justify = 2;
            }
            segmentTexts[justify - 1] = segmentTexts[justify - 1] + "&P";
            pageSplitIndex = justify -1;
            pos += 2;
            continue;
          case 'F': // File name
            if (justify == 0) {
              justify = 2;
            }
            // A null fileName, sheetName, pageCount or filePath is appended as the text
            // "null".
            segmentTexts[justify - 1] = segmentTexts[justify - 1] + fileName;
            pos += 2;
            continue;
          case 'A': // Sheet name
          case 'G':
            if (justify == 0) {
              justify = 2;
            }
            segmentTexts[justify - 1] = segmentTexts[justify - 1] + sheetName;
            pos += 2;
            continue;
          case 'N': // Page count
            if (justify == 0) {
              justify = 2;
            }
            segmentTexts[justify - 1] = segmentTexts[justify - 1] + pageCount;

            pos += 2;
            continue;
          case 'Z': // File path
            if (justify == 0) {
              justify = 2;
            }
            segmentTexts[justify - 1] = segmentTexts[justify - 1] + filePath;
            pos += 2;
            continue;
          // Any other code, "&&" included, is consumed with no output.
          default:
            pos += 2;
            continue;
        }
      }
      // Text seen before any section code goes to the centre segment.
      if (justify == 0) {
        justify = 2;
        stop = 1;
      }
      if (stop != 0) {
        segmentTexts[justify - 1] += escape;
        pos++;
      }
      else
        pos += 2;
    }
    // Scaling runs after all size codes have been read, so each size is scaled once per parse.
    applyFontScale();
  }

  
  // Parses a length-prefixed format record with 8-bit or 16-bit characters
  public void readChar(BinaryReader2 data, int pos0)
  {
    // Record layout: a short character count at pos0, a flag byte at pos0 + 2, then the
    // characters. The end offset is pos0 + 3 + count * stride, so a count of 5 gives pos0 + 8 for
    // 8-bit text and pos0 + 13 when the flag is 1.
    int lengthOffset = data.readShort(pos0);
    int referenceOffset = pos0 + (lengthOffset+3);
    byteStride = 1;
    int flag = data.readByte(pos0+2);
    if (flag == 1) {// unicode
      byteStride = 2;
      referenceOffset = pos0 + (lengthOffset*2+3);
    }
    pos0 += 3;
      
    char token;
    boolean stop = false;
    char escape;
    int justify = 0;
    int pendingStyleApply = 0;

    // Same reset as in parseFormatCodes: empty texts and Arial styles of size 20.
    for (int i = 0; i < 3; i++) {
      segmentStyles[i] = new TextStyle2(writer.context);
      segmentStyles[i].name = "Arial";
      segmentTexts[i] = "";
      segmentStyles[i].fontSize = 20;
      segmentStyles[i].fontSizeTwips = segmentStyles[i].fontSize * 20;
    }

    int pos = pos0;
    // Uses the same codes and section rules as parseFormatCodes, but pos moves in steps of
    // byteStride and the loop stops at the record end.
    while (pos < referenceOffset) {
      escape = (char) readUnit(data, pos);
     
      
        // An & in the last unit has no code after it and is handled as plain text.
        if (escape =='&' && pos + byteStride < referenceOffset) {
          pos+=byteStride;
          token = (char) readUnit(data, pos);
          switch (token)
          {
            case 'B': // Bold
              if (justify == 0) {                
                justify = 2;
              }
              segmentStyles[justify - 1].bold = true; 
              pos+=byteStride;
              continue;
            case 'I': // Italic
              if (justify == 0) {
                justify = 2;
              }
              segmentStyles[justify - 1].italic = true;             
              pos+=byteStride;
              continue;
            case 'U': // Underline single
              if (justify == 0) {
                justify = 2;
              }
              segmentStyles[justify - 1].underlineStyle = 1;
              pos+=byteStride;
              continue;
            case 'E': // Underline double
            if (justify == 0) {
              justify = 2;
            }
            segmentStyles[justify - 1].underlineStyle = 3; // double underline is type 3
            pos+=byteStride;
            continue;
          case 'S': // Strikethrough
            if (justify == 0)
            {
              justify = 2;
            }
            segmentStyles[justify - 1].fallbackFontName = true;
            pos+=byteStride;
            continue;
          case 'X': // Superscript
            if (justify == 0)
            {
              justify = 2;
            }
            segmentStyles[justify - 1].scriptPosition = 1; // superscript is type 1
            pos+=byteStride;
            continue;
          case 'Y': // Subscript
            if (justify == 0)
            {
              justify = 2;
            }
            segmentStyles[justify - 1].scriptPosition = 2; // subscript is type 2
            pos+=byteStride;
            continue;
            case 'L': // Justify left
              justify = 1;
              pendingStyleApply = 1;
              stop = true;
              pos+=byteStride;
              continue;
            case 'C': // Justify center
              justify = 2;
              pendingStyleApply = 1;
              stop = true;
              pos+=byteStride;
              continue;
            case 'R': // Justify right
              justify = 3;
              pendingStyleApply = 1;
              stop = true;
              pos+=byteStride;
              continue;
            // Reads units after the quote until a quote is read or the record ends, leaves pos
            // just past the last unit read, and drops the final character as parseFormatCodes
            // does.
            case '\"': // Font
              String fontString = "";
              char Quote = ' ';
              int idx = byteStride;
              while (Quote != '\"') {             
                if (pos + idx >= referenceOffset) {
                  break;
                }
                Quote = (char) readUnit(data, pos+idx);
                idx+=byteStride;                
                fontString += Quote;
              }
               pos += idx;
              if (justify == 0) {
                justify = 2;
              }
              if (pendingStyleApply != 0 && fontString.length() > 0) {
                segmentStyles[justify - 1].name = fontString.substring(0, fontString.length() - 1);                
              }
              pendingStyleApply = 0;
              continue;
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
              // pos already points at the first digit; each pass steps one unit and reads the
              // next, so the loop leaves pos on the first non-digit or at the record end. "&12x"
              // with byteStride 1 gives a size of 24.
              int num = byteStride;
              String DecNumStr = "";
              while ((token >= '0') && (token <= '9')) {
                pos+=num;
                DecNumStr += token;
                if (pos >= referenceOffset) {
                  break;
                }
                token = (char) readUnit(data,pos);
              }             
              if (justify == 0) {
                justify = 2;
              }
              segmentStyles[justify - 1].fontSize = Integer.parseInt(DecNumStr) * 2;
              pendingStyleApply = 0;
              continue;
            case 'D':
              if (justify == 0) {
                justify = 2;
              }
              refreshDateTime();
              segmentTexts[justify - 1] = segmentTexts[justify - 1] + dateText;
              pos+=byteStride;
              continue;
            case 'T':
              if (justify == 0) {
                justify = 2;
              }
              refreshDateTime();
              segmentTexts[justify - 1] = segmentTexts[justify - 1] + timeText;
              pos+=byteStride;
              continue;
            case 'P':
              if (justify == 0) {
                justify = 2;
              }
              segmentTexts[justify - 1] = segmentTexts[justify - 1] + "&P";
              pageSplitIndex = justify -1;
              pos+=byteStride;
              continue;
            case 'F':
              if (justify == 0) {
                justify = 2;
              }
              segmentTexts[justify - 1] = segmentTexts[justify - 1] + fileName;
              pos+=byteStride;
              continue;
            case 'A': // Sheet name              
            case 'G':
              if (justify == 0) {
                justify = 2;
              }
              segmentTexts[justify - 1] = segmentTexts[justify - 1] + sheetName;
              pos+=byteStride;
              continue;
            case 'N': // Page count            
              if (justify == 0) {
                justify = 2;
              }
              segmentTexts[justify - 1] = segmentTexts[justify - 1] + pageCount;
              pos+=byteStride;
              continue;
            case 'Z': // File path
              if (justify == 0) {
                justify = 2;
              }
              segmentTexts[justify - 1] = segmentTexts[justify - 1] + filePath;             
              pos+=byteStride;
              continue;
            default:
              pos+=byteStride;
              continue;
            }
        }
        // Plain characters are appended only while stop is set, but pos always advances one unit.
        if (justify == 0) {
          justify = 2;
          stop = true;
        }
        if (stop) {
          int offset = (justify-1);
          segmentTexts[offset] += escape;          
        }
        pos+=byteStride;
      }
    applyFontScale();
      // Each margin is multiplied by 1440 and truncated, so the default 0.5 gives 720; pageLayout
      // must be set. parseFormatCodes does not touch the margins.
      pageLayout.setTopMargin((int)(topMargin * 1440));
      pageLayout.setBottomMargin((int)(bottomMargin * 1440));    
  }


  /**
   * The single-zone writers use zones 0 to 3 here and zone 4 below; writeFirstFooter uses 5.
   */
  public void writeEvenHeader() throws ParseException {
    writeSection(0);
  }

  public void writeOddHeader() throws ParseException {
    writeSection(1);
  }

  public void writeEvenFooter() throws ParseException {
    writeSection(2);
  }

  public void writeOddFooter() throws ParseException {
    writeSection(3);
  }


  public void writeFirstHeader() throws ParseException {
    writeSection(4);
  }


}
