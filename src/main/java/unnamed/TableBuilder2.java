package unnamed;

class TableBuilder2 {	
	private static int[] nestedTableCounts = null;
	private static final String[] tableLabels = {
	    "Nested Table"
	};

	private DocumentContext document;
	private BinaryReader2 tableStream, dataStream;
	private PieceIterator textReader;

	TableBuilder2(DocumentContext context) {
		document = context;
		tableStream = context.mainStream;
		dataStream = context.dataStream;

		if (nestedTableCounts == null) {
		    nestedTableCounts = FeatureCounters.registerNames(tableLabels);
		}

        // Count the runs in each PAPX FKP page
        int papxTable_p = tableStream.getInt(256 + 2);
        int papxTable_lim = tableStream.getInt(256 + 6);
        int fkps = (papxTable_lim - 4) / 8;

        int maxRuns = 0;
        for (int i = 0; i < fkps; i++) {
            int curFkp = context.tableStream.getInt(papxTable_p + 4 * (fkps + 1 + i));
            maxRuns += tableStream.readUnsignedByte(curFkp * 512 + 512 - 1);
        }

        // One extra entry holds the end of the last run
        maxRuns += 1;
        ranges = new ParseBuffer[maxRuns];
        int endFc = 0;
        for (int i = 0; i < fkps; i++) {
            int curFkp = context.tableStream.getInt(papxTable_p + 4 * (fkps + 1 + i));
            int curFkpPos = curFkp * 512;
            int runCount = tableStream.readUnsignedByte(curFkpPos + 512 - 1);
            for (int j = 0; j < runCount; j++) {
                int runStartFc = tableStream.getInt(curFkpPos + j * 4);
                endFc = tableStream.getInt(curFkpPos + (j + 1) * 4);
                int fda = curFkpPos + (runCount + 1) * 4 + (j * 13);
                int runOfs = tableStream.readUnsignedByte(fda) * 2;
                // A zero offset means the run has no properties
                if (runOfs <= 0) {
                    runOfs = 0;
                } else {
                    runOfs += curFkpPos;
                }
                ParseBuffer buf = new ParseBuffer(this);
                buf.readPos = runStartFc;
                buf.writePos = runOfs;
                ranges[pieceCount++] = buf;
            }
        }
        ParseBuffer buf = new ParseBuffer(this);
        buf.readPos = endFc;
        ranges[pieceCount] = buf;
	}
	
	
    int pieceCount = 0;
    ParseBuffer[] ranges;
	
	
	// ----------------Debugging utilities-----------------

	private int propFlags = 0;
	
	private int debugLevelFor(int flag) {
		return (propFlags & flag) != 0 ? 2 : 0;
	}

	private String sprmName(int sprm) {
		String label = "UNKNOWN";
		switch (sprm) {
		case 0x2403: label = "Justification 80"; break;
		case 0x2406: label = "fKeepFollow"; break;
		case 0x2416: label = "fInTable"; break;
		case 0x2417: label = "fTtp row end"; break;
		case 0x2423: label = "wrap code"; break;
		case 0x242A: label = "fNoAutoHyph"; break;
		case 0x2431: label = "fWidowControl"; break;
		case 0x2435: label = "fOverflowPunct"; break;
		case 0x2437: label = "fAutoSpaceDE"; break;
		case 0x2438: label = "fAutoSpaceDN"; break;
		case 0x2439: label = "wAlignFont"; break;
		case 0x2448: label = "fAdjustRight"; break;
		case 0x244B: label = "fInnerTableCell"; break;
		case 0x244C: label = "innerTableMarker"; break;
		case 0x2461: label = "Justification"; break;
		case 0x2462: label = "fNoAllowOverlap"; break;
		case 0x246D: label = "fContextualSpacing"; break;
		case 0x260A: label = "Para Index Level"; break;
		case 0x261B: label = "Para pcHoriz/Vert"; break;
		case 0x2640: label = "Outline List Level"; break;
		case 0x3403: label = "CantSplit Row"; break;
		case 0x3404: label = "fTableHeader"; break;
		case 0x3465: label = "Cell fNoAllowOverlap"; break;
		case 0x3466: label = "CantSplit row"; break;
		case 0x3488: label = "cHorzBands"; break;
		case 0x3489: label = "cVertBands"; break;
		case 0x360D: label = "Cell pcHoriz/Vert"; break;
		case 0x3615: label = "fAutofit Table"; break;
		case 0x442B: label = "wHeightAbs"; break;
		case 0x442C: label = "Drop Cap"; break;
		case 0x442D: label = "Para Shd80"; break;
		case 0x4439: label = "wAlignFont"; break;
		case 0x460B: label = "Para List Index"; break;
		case 0x5400: label = "Table Justification 2?"; break;
		case 0x548A: label = "Table Justification"; break;
		case 0x563A: label = "Table Style"; break;
		case 0x6412: label = "Line Spacing"; break;
		case 0x6424: label = "Para Brc80.top"; break;
		case 0x6425: label = "Para Brc80.left"; break;
		case 0x6426: label = "Para Brc80.bottom"; break;
		case 0x6427: label = "Para Brc80.right"; break;
		case 0x6467: label = "RSID"; break;
		case 0x646B: label = "pap.tap 2002"; break;
		case 0x6649: label = "fInTableW97"; break;
		case 0x740A: label = "Table Look"; break;
		case 0x7479: label = "Table RSID"; break;
		case 0x7621: label = "Cell Definition"; break;
		case 0x7623: label = "Cell rgdxaCenter"; break;
		case 0x840F: label = "Para dxaLeft"; break;
		case 0x8411: label = "Para dxaLeft1 W97"; break;
		case 0x8418: label = "Para dxaAbs"; break;
		case 0x8419: label = "Para dyaAbs"; break;
		case 0x841A: label = "Para dxaWidth"; break;
		case 0x842E: label = "Para dyaFromText"; break;
		case 0x842F: label = "Para dxaFromText"; break;
		case 0x845E: label = "Para dxaLeft"; break;
		case 0x8460: label = "Para dxaLeft1"; break;
		case 0x9407: label = "Row Height"; break;
		case 0x940E: label = "Cell dxaAbs"; break;
		case 0x940F: label = "Cell dyaAbs"; break;
		case 0x9410: label = "Cell dxaFromText"; break;
		case 0x9411: label = "Cell dyaFromText"; break;
		case 0x941E: label = "Cell dxaFromTextRight"; break;
		case 0x9601: label = "Row rgdxaCenter"; break;
		case 0x9602: label = "Gap"; break;
		case 0xA413: label = "Space Before"; break;
		case 0xA414: label = "Space After"; break;
		case 0xC60D: label = "Para Tabs"; break;
		case 0xC615: label = "Para Tabs"; break;
		case 0xC645: label = "Number Revision"; break;
		case 0xC64D: label = "Para Shd"; break;
		case 0xC64E: label = "Para Brc.top"; break;
		case 0xC64F: label = "Para Brc.left"; break;
		case 0xC650: label = "Para Brc.bottom"; break;
		case 0xC651: label = "Para Brc.right"; break;
		case 0xC66C: label = "Table YFTI"; break;
		case 0xD47F: label = "Table Top Border"; break;
		case 0xD605: label = "Table Borders 80"; break;
		case 0xD608: label = "Cell Boundaries"; break;
		case 0xD609: label = "Cell Shading 80"; break;
		case 0xD612: label = "Cell Shading"; break;
		case 0xD613: label = "Table Borders"; break;
		case 0xD61A: label = "Top Border Color"; break;
		case 0xD61B: label = "Left Border Color"; break;
		case 0xD61C: label = "Bottom Border Color"; break;
		case 0xD61D: label = "Right Border Color"; break;
		case 0xD620: label = "Set BRC80"; break;
		case 0xD62B: label = "Cell Merge Vertical"; break;
		case 0xD62C: label = "Table Vertical Align"; break;
		case 0xD62F: label = "Border Definitions"; break;
		case 0xD632: label = "Cell Margin"; break;
		case 0xD633: label = "Cell Spacing"; break;
		case 0xD634: label = "Cell Margin Default"; break;
		case 0xD635: label = "Cell Width"; break;
		case 0xD66A: label = "Conditional table fmt"; break;
		case 0xD670: label = "Table Shadow"; break;
		case 0xD680: label = "Table Bottom Border"; break;
		case 0xD681: label = "Table Left Border"; break;
		case 0xD682: label = "Table Right Border"; break;
		case 0xD683: label = "Table Horiz. Border"; break;
		case 0xD684: label = "Table Vert. Border"; break;
		case 0xD685: label = "Table Diag. TL2BR Border"; break;
		case 0xD686: label = "Table Diag. TR2BL Border"; break;
		case 0xD687: label = "Table shading"; break;
		case 0xF614: label = "Table Width"; break;
		case 0xF617: label = "Table Width Before"; break;
		case 0xF618: label = "Table Width After"; break;
		case 0xF661: label = "Table Width Indent"; break;
		default:
			break;
        }
		return label;
	}

	
	
	private PageLayoutState2 readNextRow() throws ParseException2 {
		PageLayoutState2 curRow = null;
		
		int debugIndent = DebugLog2.indents[2];
		PageLayoutState2 newRow = new PageLayoutState2(this);
		if (textReader.isValid()) {
			for (int count = 0; ; count++) {
				if (count > 1000) {
					throw new ParseException2("Too many rows");
				}

				// Read the row properties
				RenderState3 curProps = readRowProps(textReader);
				
				// Not in a table any more: all done.
				if (! curProps.fontState.fitToPage) break;

				// Skip over the paragraph end &
				// Handle any new or changed absolute paragraph positions
				textReader.skipRun();
				if (curProps.drawState.offsetX != 0) {
					newRow.offsetX = curProps.drawState.offsetX;
				}
				if (curProps.drawState.offsetY != 0) {
					newRow.offsetY = curProps.drawState.offsetY;
				}
				
				if (curProps.fontState.printGridLines) {
					// This is the row end marker; read global row settings and
					// return the row to the caller
					newRow.height = curProps.fontState.height;
					newRow.alignment = curProps.fontState.alignment;
					newRow.headersVisible = curProps.fontState.headersVisible;
					newRow.tableWidth = curProps.fontState.tableWidth;
          newRow.tableIndent = curProps.fontState.tableIndent;
					newRow.rowFormats = curProps.fontState.rowFormats;
					newRow.leftMargin = curProps.fontState.leftMargin;
					newRow.rightMargin = curProps.fontState.rightMargin;
					newRow.topMargin = curProps.fontState.topMargin;
					newRow.bottomMargin = curProps.fontState.bottomMargin;
					newRow.scaled = curProps.fontState.scaled;
					newRow.rowCount = curProps.fontState.rowCount;
					newRow.borders = curProps.fontState.borders;
					newRow.activeCell = curProps;
					curRow = newRow;
					break;
				}
			}
			DebugLog2.setIndent(2, debugIndent);
		}

		return curRow;
	}


	private int applySprm(BinaryReader2 reader, int sprmPtr, RenderState3 obj, boolean screenInfo) throws ParseException2 {
		int sprm = reader.readUnsignedShort(sprmPtr);
		int start = sprmPtr;
		sprmPtr += 2;
		int ispmd = (sprm >> 13) & 0x7;
		int sz;
		switch (ispmd) {
		case 0: // flag
		case 1: // flag
			sz = 1;
			break;
		case 2: // byte
		case 4: // word
		case 5:
			sz = 2;
			break;
		case 3:
			sz = 4;
			break;
		case 6: // variable length
			sz = reader.readUnsignedByte(sprmPtr);
			if (sprm == 0xD608) {
				// the size of this sprm spans two bytes
				sz += reader.readUnsignedByte(sprmPtr + 1) << 8;
			}
			sprmPtr++;
			break;
		case 7: // 3 byte
			sz = 3;
			break;
		default:
			sz = 0;
			break;
		}
		int operand;
		switch (sz) {
		case 1:
			operand = reader.readUnsignedByte(sprmPtr);
			break;
		case 2:
			operand = reader.readUnsignedShort(sprmPtr);
			break;
		case 3:
			operand = (reader.readUnsignedByte(sprmPtr) << 16) +
					reader.readUnsignedShort(sprmPtr+1);
			break;
		case 4:
			operand = reader.getInt(sprmPtr);
			break;
		default:
			operand = -1;
			break;
		}
			
		if (screenInfo) {
			DebugLog2.log(2, "  Para Property "+sprmName(sprm)+
					"(0x%x) val=%d 0x%x\n", sprm, operand, operand);
		}
		switch (sprm) {
		case 0x2403:
		case 0x2461: // Justification
			obj.textParams.alignment = operand;
			break;
		case 0x2405:
			obj.textParams.keepTogether = operand != 0;
			break;
		case 0x2406: // fKeepFollow
			obj.textParams.isKeepNext = operand != 0;
			break;
		case 0x2407:
			obj.textParams.hasDirectFormat = operand != 0;
			break;
		case 0x2408:
			obj.textParams.borderLineStyle = operand;
			break;
		case 0x2409:
			obj.textParams.borderPlacement = operand;
			break;
		case 0x2416: // fInTable
			obj.fontState.fitToPage = true;
			obj.textParams.inTable = true;
			break;
		case 0x2417: // fTtp row end
			obj.fontState.printGridLines = true;
			break;
		case 0x2423: // wrap code
			obj.drawState.wrapCode = operand;
			break;
		case 0x242A:
		case 0x2640:
		case 0x3465:
		case 0x3488:
		case 0x3489:
		case 0x5400:
		case 0x6467:
		case 0x740A:
		case 0x7479:
		case 0x7621:
		case 0x941E:
		case 0xD605:
		case 0xD61A:
		case 0xD61B:
		case 0xD61C:
		case 0xD61D:
		case 0xD635:
		case 0xD660:
		case 0xD662:
		case 0xD670:
		case 0xD685:
		case 0xD686:
		case 0xD687:
			// ignored
			break;
		case 0x2431: // fWidowControl
		    obj.textParams.isWidowControl = operand != 0;
		    break;
		case 0x2435: // fOverflowPunct
			obj.textParams.charRules.ruleFlags = operand != 0 ? obj.textParams.charRules.ruleFlags | 4 : obj.textParams.charRules.ruleFlags & -5;
			break;
		case 0x2436:
			obj.textParams.charRules.sizeLimit = operand != 0 ? obj.textParams.charRules.sizeLimit | 1 : obj.textParams.charRules.sizeLimit & -2;
			break;
		case 0x244B: // fInnerTableCell
			obj.italicFlag = operand != 0;
			break;
		case 0x245B:
			obj.textParams.isFirstInRow = operand != 0;
			break;
		case 0x245C:
			obj.textParams.isMinWidth = operand != 0;
			break;
		case 0x2462: // fNoAllowOverlap
			obj.drawState.noAllowOverlap = operand != 0;
			break;
		case 0x246D: // fContextualSpacing
			obj.textParams.contextualSpacing = operand != 0;
			break;
		case 0x260A: // Para Index Level
			obj.topMargin = operand;
			break;
		case 0x261B: // Para pcHoriz/Vert
			obj.drawState.horizontalAlign = (operand >> 6) & 0x3;
			obj.drawState.verticalAlign = (operand >> 4) & 0x3;
			obj.textParams.horizontalAlign = (operand >> 6) & 0x3;
			obj.textParams.verticalAlign = (operand >> 4) & 0x3;
			break;
		case 0x3403: // CantSplit row
			obj.fontState.gridVisible = true;
			break;
		case 0x3404: // fTableHeader
			obj.fontState.headersVisible = operand != 0;
			break;
		case 0x360D: // Cell pcHoriz/Vert
			obj.drawState.horizontalAlign = (operand >> 6) & 0x3;
			obj.drawState.verticalAlign = (operand >> 4) & 0x3;
			break;
		case 0x3615: // fAutofit Table
			obj.fontState.scaled = (operand & 0x01) == 0x1;
			break;
		case 0x442B: // wHeightAbs
			if (operand > 32768) {
				operand -= 32768;
				obj.textParams.frameHeight = operand;
			}
			break;
		case 0x442C: // Drop Cap
			obj.textParams.dropCap = operand;
			break;
		case 0x442D: // Para Shd80
			obj.textParams.startOffset = MathUtil.paletteColor(operand & 0x1f, 1);
			obj.textParams.endOffset = MathUtil.paletteColor(((operand & 0x3E0) >> 5), 0);
			obj.textParams.sequence = (operand & 0xFC00) >> 10;
			break;
		case 0x4455:
			obj.textParams.rightIndentChars = operand;
			break;
		case 0x4456:
			obj.textParams.leftIndentChars = operand;
			break;
		case 0x4457:
			obj.textParams.firstIndentChars = operand;
			break;
		case 0x4458:
			obj.textParams.spaceBeforeLines = operand;
			break;
		case 0x4459:
			obj.textParams.spaceAfterLines = operand;
			break;
		case 0x460B: // Para List Index
		    obj.rightMargin = operand;
			break;
		case 0x548A: // Table Justification
	    	obj.fontState.alignment = operand;
	    	break;
		case 0x563A: // Table Style
			obj.leftMargin = operand;
			break;
		case 0x6412: // Line Spacing
			{
				short spacing = (short) reader.readUnsignedShort(sprmPtr);
				int rule = reader.readUnsignedShort(sprmPtr + 2);
				obj.textParams.lineSpacingAmt = 0;
				obj.textParams.height = 0;
				obj.textParams.atLeastHeight = (operand & 0xFFFF) != 0;
				if (obj.textParams.atLeastHeight) {
					obj.textParams.height = spacing;
				} else {
					obj.textParams.lineSpacingAmt = spacing;
				}
				obj.textParams.heightRule = (short) rule;
				break;
			}
		case 0x6424:
			obj.textParams.borders[0].width = operand & 0xFF;
			obj.textParams.borders[0].type = (operand & 0xFF00) >> 8;
			obj.textParams.borders[0].colorIndex = MathUtil.paletteColor((operand & 0xFF0000) >> 16, 1);
			obj.textParams.borderTopSpace = ((operand & 0x1F000000) >> 24) * 20;
			obj.textParams.borders[0].shadowed = (operand & 0x20000000) != 0;
			break;
		case 0x6425:
			obj.textParams.borders[1].width = operand & 0xFF;
			obj.textParams.borders[1].type = (operand & 0xFF00) >> 8;
			obj.textParams.borders[1].colorIndex = MathUtil.paletteColor((operand & 0xFF0000) >> 16, 1);
			obj.textParams.borderGapLeft = ((operand & 0x1F000000) >> 24) * 20;
			obj.textParams.borders[1].shadowed = (operand & 0x20000000) != 0;
			break;
		case 0x6426:
			obj.textParams.borders[2].width = operand & 0xFF;
			obj.textParams.borders[2].type = (operand & 0xFF00) >> 8;
			obj.textParams.borders[2].colorIndex = MathUtil.paletteColor((operand & 0xFF0000) >> 16, 1);
			obj.textParams.borderBottomSpace = ((operand & 0x1F000000) >> 24) * 20;
			obj.textParams.borders[2].shadowed = (operand & 0x20000000) != 0;
			break;
		case 0x6427:
			obj.textParams.borders[3].width = operand & 0xFF;
			obj.textParams.borders[3].type = (operand & 0xFF00) >> 8;
			obj.textParams.borders[3].colorIndex = MathUtil.paletteColor((operand & 0xFF0000) >> 16, 1);
			obj.textParams.borderGapRight = ((operand & 0x1F000000) >> 24) * 20;
			obj.textParams.borders[3].shadowed = (operand & 0x20000000) != 0;
			break;
		case 0x646B:
			DebugLog2.log(debugLevelFor(1), "    pap.tap 2002 prl_p=%d sz=%d\n",
					operand+2, dataStream.readUnsignedShort(operand));
			DebugLog2.indents[2] += 4;
			applyNestedPapx(operand, obj);
			DebugLog2.indents[2] -= 4;
			break;
		case 0x6646:
			DebugLog2.logMessage(2, "6646? treating like pap.tap 2002\n");
			DebugLog2.indents[2] += 4;
			applyNestedPapx(operand, obj);
			DebugLog2.indents[2] -= 4;
			break;
		case 0x6649: // fInTableW97
			obj.fontState.footerRows = operand;
			break;
		case 0x7623: // Cell rgdxaCenter
			setCellWidths(obj, reader.readUnsignedByte(sprmPtr), reader.readUnsignedByte(sprmPtr+1),
			        reader.readUnsignedShort(sprmPtr+2));
			break;
		case 0x840E:
		case 0x845D:
			obj.textParams.rightIndent = signedTwips(operand);
			break;
		case 0x840F:
		case 0x845E: // Para dxaLeft
			obj.textParams.leftIndent = signedTwips(operand);
			break;
		case 0x8411:
		case 0x8460: // Para dxaLeft1
			obj.textParams.hangingSpace = signedTwips(operand);
			obj.textParams.isFirstOnPage = true;
			break;
		case 0x8418: // Para dxaAbs
			obj.drawState.offsetX = signedTwips(operand);
			obj.textParams.frameX = signedTwips(operand);
			break;
		case 0x8419: // Para dyaAbs
			obj.drawState.offsetY = signedTwips(operand);
			obj.textParams.frameY = signedTwips(operand);
			break;
		case 0x841A: // Para dxaWidth
			obj.textParams.frameWidth = operand;
			break;
		case 0x842E: // Para dyaFromText
			obj.drawState.fromTextY = operand;
			obj.textParams.fromTextY = operand;
			break;
		case 0x842F: // Para dxaFromText
			obj.drawState.fromTextX = operand;
			obj.textParams.fromTextX = operand;
			break;
		case 0x9407: // Row Height
			obj.fontState.height = signedTwips(operand);
			break;
		case 0x940E: // Cell dxaAbs
			obj.drawState.offsetX = signedTwips(operand);
			break;
		case 0x940F: // Cell dyaAbs
			obj.drawState.offsetY = signedTwips(operand);
			break;
		case 0x9410: // Cell dxaFromText
			obj.drawState.fromTextX = operand;
			break;
		case 0x9411: // Cell dyaFromText
			obj.drawState.fromTextY = operand;
			break;
		case 0x9601: // Row rgdxaCenter
			obj.fontState.centerOffset = operand;
			break;
		case 0x9602: // Gap
	    	obj.fontState.gap = operand;
	    	break;
		case 0xA413: // Space Before
			obj.textParams.indentWidth = operand;
			break;
		case 0xA414: // Space After
			obj.textParams.cachedWidth = operand;
			break;
		case 0xC60D: // Para Tabs
			{
				int p = sprmPtr + 1;
				int delCount = reader.readUnsignedByte(sprmPtr);
				for (int i = 0; i < delCount; i++) {
					int pos = reader.readUnsignedShort(p);
					DebugLog2.log(debugLevelFor(1), "Deleting tab at position %d\n", pos);
					deleteTab(obj, pos);
					p += 2;
				}
				int addPtr = p + 1;
				int addCount = reader.readUnsignedByte(p);
				for (int i = 0; i < addCount; i++) {
					insertTab(obj, reader.readUnsignedShort(i * 2 + addPtr),
							reader.readUnsignedByte(addCount * 2 + addPtr + i));
				}
				break;
			}
		case 0xC615: // Para Tabs
			{
				int p = sprmPtr + 1;
				int delCount = reader.readUnsignedByte(sprmPtr);
				for (int i = 0; i < delCount; i++) {
					deleteTab(obj, reader.readUnsignedShort(sprmPtr + 1 + i * 2));
					p += 4;
				}
				int addPtr = p + 1;
				int addCount = reader.readUnsignedByte(p);
				for (int i = 0; i < addCount; i++) {
					insertTab(obj, reader.readUnsignedShort(i * 2 + addPtr),
							reader.readUnsignedByte(addCount * 2 + addPtr + i));
				}
				break;
			}
		case 0xC64D: // Para Shd
			obj.textParams.startOffset = reader.getInt(sprmPtr);
			if ((obj.textParams.startOffset >> 24 & 0xFF) == 255) {
				obj.textParams.startOffset = 0;
			} else {
				obj.textParams.startOffset &= 0xFFFFFF;
			}
			obj.textParams.endOffset = reader.getInt(sprmPtr + 4);
			if ((obj.textParams.endOffset >> 24 & 0xFF) == 255) {
				obj.textParams.endOffset = 16777215;
			} else {
				obj.textParams.endOffset &= 0xFFFFFF;
			}
			obj.textParams.sequence = reader.readUnsignedShort(sprmPtr + 8);
			break;
		case 0xC64E: // Para Brc.top
			{
				obj.textParams.borders[0].colorIndex = reader.getInt(sprmPtr) & 0xFFFFFF;
				int brc = reader.getInt(sprmPtr + 4);
				obj.textParams.borders[0].width = brc & 0xFF;
				obj.textParams.borders[0].type = (0xFF00 & brc) >> 8;
				obj.textParams.borderTopSpace = ((0x1F0000 & brc) >> 16) * 20;
				DebugLog2.log(2, "Para Brc top w=%d, type=%d margin=%d color=0x%x", brc & 0xFF, (0xFF00 & brc) >> 8,
						obj.textParams.borderTopSpace, obj.textParams.borders[0].colorIndex);
				if ((0x200000 & brc) != 0) {
					obj.textParams.borders[0].shadowed = true;
				} else {
					obj.textParams.borders[0].shadowed = false;
					DebugLog2.logMessage(2, " not");
				}
				DebugLog2.logMessage(2, " shadowed\n");
				break;
			}
		case 0xC64F: // Para Brc.left
			{
				obj.textParams.borders[1].colorIndex = reader.getInt(sprmPtr) & 0xFFFFFF;
				int brc = reader.getInt(sprmPtr + 4);
				obj.textParams.borders[1].width = brc & 0xFF;
				obj.textParams.borders[1].type = (0xFF00 & brc) >> 8;
				obj.textParams.borderGapLeft = ((0x1F0000 & brc) >> 16) * 20;
				DebugLog2.log(2, "Para Brc left w=%d, type=%d margin=%d color=0x%x", brc & 0xFF, (0xFF00 & brc) >> 8,
						obj.textParams.borderGapLeft, obj.textParams.borders[1].colorIndex);
				if ((0x200000 & brc) != 0) {
					obj.textParams.borders[1].shadowed = true;
				} else {
					obj.textParams.borders[1].shadowed = false;
					DebugLog2.logMessage(2, " not");
				}
				DebugLog2.logMessage(2, " shadowed\n");
				break;
			}
		case 0xC650: // Para Brc.bottom
			{
				obj.textParams.borders[2].colorIndex = reader.getInt(sprmPtr) & 0xFFFFFF;
				int brc = reader.getInt(sprmPtr + 4);
				obj.textParams.borders[2].width = brc & 0xFF;
				obj.textParams.borders[2].type = (0xFF00 & brc) >> 8;
				obj.textParams.borderBottomSpace = ((0x1F0000 & brc) >> 16) * 20;
				DebugLog2.log(2, "Para Brc bottom w=%d, type=%d margin=%d color=0x%x", brc & 0xFF, (0xFF00 & brc) >> 8,
						obj.textParams.borderBottomSpace, obj.textParams.borders[2].colorIndex);
				if ((0x200000 & brc) != 0) {
					obj.textParams.borders[2].shadowed = true;
				} else {
					obj.textParams.borders[2].shadowed = false;
					DebugLog2.logMessage(2, " not");
				}
				DebugLog2.logMessage(2, " shadowed\n");
				break;
			}
		case 0xC651: // Para Brc.right
			{
				obj.textParams.borders[3].colorIndex = reader.getInt(sprmPtr) & 0xFFFFFF;
				int brc = reader.getInt(sprmPtr + 4);
				obj.textParams.borders[3].width = brc & 0xFF;
				obj.textParams.borders[3].type = (0xFF00 & brc) >> 8;
				obj.textParams.borderGapRight = ((0x1F0000 & brc) >> 16) * 20;
				DebugLog2.log(2, "Para Brc right w=%d, type=%d margin=%d color=0x%x", brc & 0xFF, (0xFF00 & brc) >> 8,
						obj.textParams.borderGapRight, obj.textParams.borders[3].colorIndex);
				if ((0x200000 & brc) != 0) {
					obj.textParams.borders[3].shadowed = true;
				} else {
					obj.textParams.borders[3].shadowed = false;
					DebugLog2.logMessage(2, " not");
				}
				DebugLog2.logMessage(2, " shadowed\n");
				break;
			}
		case 0xC66C: // Table YFTI
			DebugLog2.logMessage(debugLevelFor(1), "    Autofit results: ");
			if ((propFlags & 1) == 1) {
				reader.dump(sprmPtr, sz);
			}
			break;
		case 0xD47F: // Table Top Border
			setTableBorder(obj, reader, sprmPtr, 0);
			break;
		case 0xD608: // Cell Boundaries
			{
				int p = sprmPtr + 1;
				int lim = sprmPtr + sz;
				int cellPtr = p + 1;
				int cellCount = reader.readUnsignedByte(p);
				for (int i = 0; i < cellCount; i++) {
					CellProps2 cell = getCell(obj, i);
					int left = signedTwips(reader.readUnsignedShort(cellPtr));
					int width = signedTwips(reader.readUnsignedShort(cellPtr + 2)) - left;
					cell.block.width = width;
					DebugLog2.log(debugLevelFor(1), "    Setting cell %d width to %d\n", i, width);
					cellPtr += 2;
				}
				int cellIndex = 0;
				for (int q = cellPtr + 2; q < lim; q += 20) {
					reader.readUnsignedShort(q);
					reader.readUnsignedShort(q + 2);
					setCellBrc80s(obj, cellIndex, cellIndex + 1, reader.getInt(q + 4), reader.getInt(q + 8),
							reader.getInt(q + 12), reader.getInt(q + 16));
					cellIndex++;
				}
				break;
			}
		case 0xD609: // Cell Shading 80
			{
				int count = sz / 2;
				int p = sprmPtr;
				for (int i = 0; i < count; i++) {
					CellProps2 cell = getCell(obj, i);
					int shd = reader.readUnsignedShort(p);
					cell.block.startOffset = MathUtil.paletteColor(shd & 0x1f, 1);
					cell.block.endOffset = MathUtil.paletteColor((shd & 0x3E0) >> 5, 0);
					cell.block.sequence = (shd & 0xFC00) >> 10;
					p += 2;
				}
				break;
			}
		case 0xD612: // Cell Shading
			{
				int count = sz / 10;
				int p = sprmPtr;
				for (int i = 0; i < count; i++) {
					CellProps2 cell = getCell(obj, i);
					cell.block.startOffset = reader.getInt(p);
					if ((cell.block.startOffset >> 24 & 0xFF) == 255) {
						cell.block.startOffset = 0;
					} else {
						cell.block.startOffset &= 0xFFFFFF;
					}
					cell.block.endOffset = reader.getInt(p + 4);
					if ((cell.block.endOffset >> 24 & 0xFF) == 255) {
						cell.block.endOffset = 16777215;
					} else {
						cell.block.endOffset &= 0xFFFFFF;
					}
					cell.block.sequence = reader.readUnsignedShort(p + 8);
					p += 10;
				}
				break;
			}
		case 0xD613: // Table Borders
			for (int i = 0; i < 6; i++) {
				int c = reader.getInt(i * 8 + sprmPtr);
				int brc = reader.getInt(i * 8 + sprmPtr + 4);
				int width = brc & 0xFF;
				byte type = (byte) (brc >> 8 & 0xFF);
				obj.fontState.borders[i].colorIndex = c;
				obj.fontState.borders[i].width = width;
				obj.fontState.borders[i].type = type;
				DebugLog2.log(debugLevelFor(1), "    TableBorder  i=%d rgb=0x%x sz=%d type=%d\n", i, c, width, type);
			}
			break;
		case 0xD614:
			DebugLog2.log(2, "table Sprm %x ", sprm);
			DebugLog2.println(2);
			break;
		case 0xD62B: // Cell Merge Vertical
			setMergeFlags(obj, reader.readUnsignedByte(sprmPtr), reader.readUnsignedByte(sprmPtr + 1));
			break;
		case 0xD62C: // Table Vertical Align
			setCellAlignment(obj, reader.readUnsignedByte(sprmPtr), reader.readUnsignedByte(sprmPtr + 1),
					reader.readUnsignedByte(sprmPtr + 2));
			break;
		case 0xD62F: // Border Definitions
			setCellBorders(obj, reader.readUnsignedByte(sprmPtr), reader.readUnsignedByte(sprmPtr + 1),
					reader.readUnsignedByte(sprmPtr + 2), reader.getInt(sprmPtr + 3),
					reader.readUnsignedByte(sprmPtr + 7), reader.readUnsignedByte(sprmPtr + 8));
			break;
		case 0xD632: // Cell Margin
			setCellMargins(obj, reader.readUnsignedByte(sprmPtr), reader.readUnsignedByte(sprmPtr + 1),
					reader.readUnsignedByte(sprmPtr + 2), reader.readUnsignedByte(sprmPtr + 3),
					reader.readUnsignedShort(sprmPtr + 4));
			break;
		case 0xD634: // Cell Margin Default
			setTableMargin(obj, reader.readUnsignedByte(sprmPtr), reader.readUnsignedByte(sprmPtr + 1),
					reader.readUnsignedByte(sprmPtr + 2), reader.readUnsignedByte(sprmPtr + 3),
					reader.readUnsignedShort(sprmPtr + 4));
			break;
		case 0xD66A: // Conditional table fmt
			{
				int code = reader.readUnsignedShort(sprmPtr);
				if (code < 0) {
					code = 0;
				}
				// slot is the position of the highest set bit of the code
				int slot = 0;
				int rest = code;
				while (rest != 0) {
					rest >>= 1;
					slot++;
				}
				if (slot >= obj.condFormatOffsets.length || slot >= obj.condFormatLengths.length) {
					DebugLog2.log(2, "    Ignoring conditional table fmt code=0x%x\n", code);
					break;
				}
				obj.condFormatOffsets[slot] = sprmPtr + 2;
				obj.condFormatLengths[slot] = sz - 2;
				if (screenInfo) {
					DebugLog2.log(2, "    Adding conditional table fmt code=0x%x\n", code);
				}
				break;
			}
		case 0xD680: // Table Bottom Border
			setTableBorder(obj, reader, sprmPtr, 2);
			break;
		case 0xD681: // Table Left Border
			setTableBorder(obj, reader, sprmPtr, 1);
			break;
		case 0xD682: // Table Right Border
			setTableBorder(obj, reader, sprmPtr, 3);
			break;
		case 0xF614: // Table Width
			switch (operand >> 16) {
			case 0: obj.fontState.tableWidth = 0;
				break;
			case 2: obj.fontState.tableWidth = (0x10000 - operand & 0xFFFF) * -2;
				break;
			case 3: obj.fontState.tableWidth = operand & 0xFFFF;
				break;
			default:
				break;
			}
			break;
		case 0xF617: // Table Width Before
			switch (operand >> 16) {
			case 0: obj.fontState.widthBefore = 0;
				break;
			case 2: obj.fontState.widthBefore = (0x10000 - operand & 0xFFFF) * -2;
				break;
			case 3: obj.fontState.widthBefore = operand & 0xFFFF;
				break;
			default:
				break;
			}
			break;
		case 0xF618: // Table Width After
			switch (operand >> 16) {
			case 0: obj.fontState.widthAfter = 0;
				break;
			case 2: obj.fontState.widthAfter = (0x10000 - operand & 0xFFFF) * -2;
				break;
			case 3: obj.fontState.widthAfter = operand & 0xFFFF;
				break;
			default:
				break;
			}
			break;
		case 0xF661: // Table Width Indent
			switch (operand >> 16) {
			case 0: obj.fontState.tableIndent = 0;
				break;
			case 2: obj.fontState.tableIndent = (0x10000 - operand & 0xFFFF) * -2;
				break;
			case 3: obj.fontState.tableIndent = signedIndent(operand & 0xFFFF);
				break;
			default:
				break;
			}
			break;
		default:
			DebugLog2.log(2, "  !!! Unimplemented PAPX property %x("+sprmName(sprm)+")/%x/%x\n", sprm, operand, sz);
			if (sprm == 0) {
				throw new ParseException2("Illegal para property 0");
			}
			break;
		}
		return sprmPtr + sz - start;
	}


	private void applyNestedPapx(int operand, RenderState3 obj) throws ParseException2 {
		int len = 0;
		len = dataStream.readUnsignedShort(operand);
		operand += 2;
		applyPapx(dataStream, operand, operand + len, obj);
	}

	private void copyBorders(LayoutBlock to, LayoutBlock from) {
		if (from != null) {
			for (int i = 0; i < 6; i++) {
				if (from.borders[i].width >= 0) {
					to.borders[i].width = from.borders[i].width;
					to.borders[i].colorIndex = from.borders[i].colorIndex;
					to.borders[i].type = from.borders[i].type;
				}
			}
		}
	}
	
	private void applyBorderCode(BorderSegment seg, int newStyle) {
		if (newStyle < 0 || newStyle == 0) {
			// do nothing
		} else if ((seg.type & 0xFF) == 0xFF) {
				seg.width = newStyle & 0xFF;
				seg.type = (newStyle & 0xFF00) >> 8;
				seg.colorIndex = MathUtil.paletteColor((newStyle & 0xFF0000) >> 16, 1);
				seg.shadowed = (newStyle & 0x20000000) != 0;
		} else {
			// do nothing
		}
	}
	
	private void setCellWidths(RenderState3 obj, int start, int endp1, int width) {
		for (int i = start; i < endp1; i++) {
			CellProps2 cell = getCell(obj, i);
			cell.block.width = width;
			DebugLog2.log(debugLevelFor(1), "    Setting cell %d width to %d\n", i, width);
		}
	}

	private void setCellMargins(RenderState3 obj, int start, int endp1, int flags, int margin, int val) {
		for (int i = start; i < endp1; i++) {
			CellProps2 cell = getCell(obj, i);
			DebugLog2.log(debugLevelFor(1), "    Setting cell %d margin[%d] to %d\n", i, flags, margin == 0x03 ? val : 0);
			boolean v;
			int ii = 0;
			int bits = flags;
			while (bits > 0) {
				v = (bits & 0x01) == 1;
				bits >>= 1;
				ii++;
				if (v) {
					switch (ii) {
					case 1 : cell.block.paddingTop = margin == 0x03 ? val : 0; break;
					case 2 : cell.block.paddingLeft = margin == 0x03 ? val : 0; break;
					case 3 : cell.block.paddingBottom = margin == 0x03 ? val : 0; break;
					case 4 : cell.block.paddingRight = margin == 0x03 ? val : 0; break;
					default : break;
					}	
				}
			}
		}
	}
	
	private void setCellBorders(RenderState3 obj, int start, int endp1,
			int sides, int c, int width, int type) {
		for (int cell_p = start; cell_p < endp1; cell_p++) {
			CellProps2 cell = getCell(obj, cell_p);
			DebugLog2.log(debugLevelFor(1), "    Setting border for cell #%d sides "+
							"0x%x to ", cell_p, sides);
			DebugLog2.log(debugLevelFor(1), "rgb=0x%X width=%d type=%d\n",
                    		c, width, type);
			for (int i = 0; i < 6; i++) {
				if (((1 << i) & sides) != 0) {
					cell.block.borders[i].colorIndex = c;
					cell.block.borders[i].type = type;
					cell.block.borders[i].width =
							(type == 255) ? 0 : width;
				}
			}
		}
	}

	private void setTableBorder(RenderState3 obj, BinaryReader2 in_p, int p, int i) {
		int c = in_p.getInt(p);
		int b = in_p.getInt(p + 4);
		int width = b & 0xFF;
		byte type = (byte) ((b >> 8) & 0xFF);
		if (obj.current == null) {
			obj.current = new LayoutBlock();
		}
		obj.current.borders[i].colorIndex = c;
		obj.current.borders[i].width = width;
		obj.current.borders[i].type = type;
		DebugLog2.log(debugLevelFor(1), "    TableBorder  i=%d rgb=0x%x sz=%d type=%d\n", i, c, width, type);
	}

	private void applyParaProps(RenderState3 curProps, PieceIterator reader, int karma) throws ParseException2 {

		int pi = reader.paraIdx;
    curProps.textParams.isWidowControl = true;
    curProps.textParams.atLeastHeight = true;
    curProps.textParams.height = 0;
    curProps.textParams.defaultTabStop = 720;

		int debugIndent = DebugLog2.indents[2];
		int istdBase = curProps.leftMargin;
		if (istdBase > 0) {
			DebugLog2.log(debugLevelFor(1), "**Getting para properties from given table style %d\n", istdBase);
			DebugLog2.setIndent(2, debugIndent+4);
			document.styleSheet.applyParaStyle(curProps, istdBase, karma);
			DebugLog2.setIndent(2, debugIndent);
		}

		int exceptProps = ranges[pi].writePos;
		int papEnd;

		if (exceptProps != 0) {
      int baseProp = tableStream.readUnsignedByte(exceptProps);
      if (baseProp != 0) {
        // one-byte length
        papEnd = 2*baseProp + exceptProps;
        exceptProps++;
      } else {
        // length is in the following byte
        exceptProps++;
        baseProp = tableStream.readUnsignedByte(exceptProps);
        exceptProps++;
        papEnd = 2*baseProp + exceptProps;
      }
      // Get the paragraph style (pap.istd)
      curProps.style = tableStream.readUnsignedShort(exceptProps);
    } else {
      papEnd = 0;
    }

		DebugLog2.log(debugLevelFor(1), "**Getting para properties from given para style"+
				" %d\n", curProps.style);
		document.styleSheet.applyParaStyle(curProps, curProps.style, -1);

    curProps.textParams.isFirstOnPage = false;

		if (exceptProps != 0) {
			// move past the istd
			exceptProps += 2;
			DebugLog2.log(debugLevelFor(1), "**Getting para properties for pi=%d\n",pi);

			// apply the grpPrl
			applyPapx(tableStream, exceptProps, papEnd, curProps);

		}
		if (curProps.rightMargin == 0 && curProps.topMargin == 12
			&& ! curProps.textParams.isFirstOnPage) {
			DebugLog2.logMessage(1, "Correcting legacy hanging indent...\n");
			curProps.textParams.hangingSpace = 0;
		}
		if (curProps.rightMargin > 0 ) {
			// Reapply any non-istd properties
			document.paragraphFormats.addParaProps(this, curProps);
			curProps.bottomMargin = curProps.textParams.leftIndent;
			DebugLog2.logMessage(debugLevelFor(1), "**Re-applying local para properties\n");
			applyPapx(tableStream, exceptProps, papEnd, curProps);
		}

		int j = reader.getPieceIndex();
		int lastIndex = reader.getPieceCount();
		int grpPrl = tableStream.getInt(418);
		while (j < lastIndex) {
			int csw = reader.getPrm(j);
			if (csw != -1) {
				applyPrlList(document.tableStream, grpPrl, csw, curProps);
			}
			j++;
			if (reader.pieceStartsPara(j)) {
				break;
			}
		}
		curProps.underlineFlag = false;
		if (!curProps.textParams.inTable &&
			(curProps.textParams.frameX != 0 || curProps.textParams.frameY != 0 ||
			curProps.textParams.frameWidth != 0)) {
			curProps.underlineFlag = true;
			curProps.drawState.unbounded = true;
		}
	}

	private void writeRows(TableLayout dst, int n, PageLayoutState2 oldRow,
                         int bOdd, PieceIterator iter)
      throws ParseException2 {
		int debugIndent = DebugLog2.indents[2];
		TableRow table = new TableRow();
		table.columnIndex = n;
		table.height = oldRow.height;
		table.alignment = oldRow.alignment;
		table.forceShow = oldRow.headersVisible;
		table.borders = oldRow.borders;
		table.paddingLeft = oldRow.leftMargin;
		table.paddingRight= oldRow.rightMargin;
		table.paddingTop= oldRow.topMargin;
		table.paddingBottom = oldRow.bottomMargin;
		table.locked = oldRow.scaled;
		table.width = oldRow.tableWidth;
		dst.indent = oldRow.tableIndent;

		DebugLog2.log(2, ">Table Row height=%f ", table.height);
		DebugLog2.log(2, "marginDefaultTLBR [%f %f %f %f] ", 
                  table.paddingTop, table.paddingLeft, 
                  table.paddingBottom, table.paddingRight);
		DebugLog2.log(2, "border types LTRB=%d/%d/%d/%d\n", 
                  table.borders[0].type, 
                  table.borders[1].type,
                  table.borders[2].type,
                  table.borders[3].type);

		document.packageContainer.startRow(table);

		for (int i = 0; ; i++) {
			// Loop through cells
			int bColumnLim = 0;
			if (i == 0) {
				bColumnLim = 0x04;
			}
			if (i == oldRow.rowCount - 1) {
				bColumnLim |= 0x08;
			}
			if ((i % 2) == 0) {
				bColumnLim |= 0x20;
			} else {
				bColumnLim |= 0x10;
			}
			
			RenderState3 newProps = readCellProps(iter, 
                                      oldRow.activeCell, bOdd |	bColumnLim);
			DebugLog2.setIndent(2, debugIndent + 6);
			if (newProps.fontState.printGridLines) {
				// End of the row
				iter.skipRun();
				document.packageContainer.endRow();
				DebugLog2.setIndent(2, debugIndent);
				return;
			}
			DebugLog2.setIndent(2, debugIndent+4);
			
			// Load cell properties: cell size, margins, etc.
			CellProps2 curColumn = i < oldRow.rowFormats.length ? oldRow.rowFormats[i] : null;
			if (curColumn == null) {
        curColumn = new CellProps2(this);
			}

			// Table-level borders override cell level borders
			copyBorders(curColumn.block, newProps.current);

			DebugLog2.log(2, ">Table Cell MarginTLBR [%f %f %f %f] ",
				curColumn.block.paddingTop, curColumn.block.paddingLeft,
				curColumn.block.paddingBottom, curColumn.block.paddingRight);

			if (curColumn.block.frameType > 0) {
				RowSpan curMerge = dst.painters[curColumn.block.frameIndex];
				if (curMerge.status == 103) {
					curColumn.block.frameType = 3;
				} 
				DebugLog2.log(2, "width=%f", curColumn.block.width);
				DebugLog2.log(2, "vertAlign=%d merge=%d/%d\n", 
					curColumn.block.columnCount, curColumn.block.frameIndex, 
					curColumn.block.frameType);
			} else {
				DebugLog2.log(2, "width=%f ", curColumn.block.width);
				DebugLog2.log(2, " vertAlign=%d ", curColumn.block.columnCount);
			}
			DebugLog2.log(2, "Border types LTRB=%d/%d/%d/%d\n", 
				curColumn.block.borders[0].type, 
				curColumn.block.borders[1].type,
				curColumn.block.borders[2].type,
				curColumn.block.borders[3].type);

			DebugLog2.setIndent(2, debugIndent + 8);
			document.packageContainer.addCell(curColumn.block);

			int saw = 0;
			for (;;) {
				if (! iter.isValid()) {
					throw new ParseException2("Ran out of text looking for end of cell");
				}
				if (newProps.italicFlag) {
					// Only the first paragraph of a nested table gets a placeholder
					if (saw == 0) {
						writeParagraph(iter, newProps, bOdd | bColumnLim, "[NESTED TABLE]");
						nestedTableCounts[0]++;
					} else {
						iter.skipRun();
					}
					saw = 1;
				} else {
					writeParagraphsFrom(iter, newProps, bOdd | bColumnLim);
					saw = 0;
				}
				// A cell mark ends the cell
				boolean b = iter.prevChar == '\u0007';
				if (b) {
					break;
				}
				// Read some more properties to see if we're at the end of the cell
	    		newProps = readCellProps(iter, oldRow.activeCell, bOdd | bColumnLim);
			}
			document.packageContainer.endCell();
		}
	}

	private boolean sameFrame(PageLayoutState2 row1, PageLayoutState2 row2) {
		return row1 != null && row2 != null &&
			row1.offsetX == row2.offsetX &&
			row1.offsetY == row2.offsetY;
		  
	}

    private CellProps2 getCell(RenderState3 props, int column) {
        if (column < 0 || column >= props.fontState.rowFormats.length) {
          // Column outside the row: its settings are not kept
          return new CellProps2(this);
        }
    	CellProps2 cell = props.fontState.rowFormats[column];
        if (cell == null) {
          cell = new CellProps2(this);
          props.fontState.rowFormats[column] = cell;
        }
        if (props.fontState.rowCount <= column) {
          props.fontState.rowCount = column + 1;
        }
        return cell;
    }
    
    private void applyPrlList(BinaryReader2 grpprl, int offset, int matchIndex, RenderState3 obj)
    		throws ParseException2 {
    	int depth;
    	int pieceIndex = 0;
        for (depth = grpprl.readUnsignedByte(offset), offset++;
        		depth == 1; depth = grpprl.readUnsignedByte(offset), offset++) {
        	int piece_sz = grpprl.readUnsignedShort(offset);
        	offset += 2;
        	int piece_lim = offset + piece_sz;
        	if (matchIndex == pieceIndex) {
        		// apply at this level
        		while (offset < piece_lim) {
        			int sprm = grpprl.readUnsignedShort(offset);
        			int ispmd = (sprm >> 10) & 0x07;
        			if (ispmd == 0x01) {
        				// paragraph property
        				offset += applySprm(grpprl, offset, obj, false);
        			} else {
        				offset = skipPrl(grpprl, offset);
        			}
        			if (offset == -1) {
        				DebugLog2.logMessage(2, "Failed to get next Prl!!\n");
        				break;
        			}
        		}
        		if (offset != piece_lim) {
        			DebugLog2.log(2, "!!! mismatch fcClx=%x limPrc=%x\n", offset, piece_lim);
        		}
        		return;
        	}
        	offset = piece_lim;
        	pieceIndex++;
        }
    }

	private void setMergeFlags(RenderState3 obj, int cell_p, int value) {
		CellProps2 cell = getCell(obj, cell_p);
		// Set merge vertical bits in cell
		cell.mergeStart = (value & 0x02) == 0x02;
		cell.mergeCont = (value & 0x01) == 0x01;
	}

	private void setCellAlignment(RenderState3 obj, int start, int end, int align) {
		DebugLog2.log(debugLevelFor(1), "cell align %d/%d to %d\n", start, end, align);
		for (int cell_p = start; cell_p < end; cell_p++) {
			getCell(obj, cell_p).block.columnCount = align;
		}
	}

	private void setTableMargin(RenderState3 obj, int start, int end, int flags, int margin, int val) {
		DebugLog2.log(debugLevelFor(1), "    Setting table margin[%d] to %d\n", flags, margin == 0x03 ? val : 0);
		boolean v;
		int ii = 0;
		while (flags > 0) {
			v = (flags & 0x01) == 1;
			flags >>= 1;
			ii++;
			if (v) {
				switch (ii) {
				case 1 : obj.fontState.topMargin = margin == 0x03 ? val : 0; break;
				case 2 : obj.fontState.leftMargin = margin == 0x03 ? val : 0; break;
				case 3 : obj.fontState.bottomMargin = margin == 0x03 ? val : 0; break;
				case 4 : obj.fontState.rightMargin = margin == 0x03 ? val : 0; break;
				default : break;
				}	
			}
		}
	}	
	private void setCellBrc80s(RenderState3 obj, int start, int end, 
			int top, int left, int bottom, int right) {
		for (int cell_p = start; cell_p < end; cell_p++) {
			CellProps2 cell = getCell(obj, cell_p);
			DebugLog2.log(debugLevelFor(1), "    Setting BRC80s on cell %d: ", cell_p);
			DebugLog2.log(debugLevelFor(1), "LTRB=%d/%d/%d/%d\n", left, top, right, bottom);
			applyBorderCode(cell.block.borders[0], top); // Note swap top and left!!
			applyBorderCode(cell.block.borders[1], left);
			applyBorderCode(cell.block.borders[2], bottom);
			applyBorderCode(cell.block.borders[3], right);
		}
	}

	private void deleteTab(RenderState3 newProps, int pos) {
		int i = 0;
		while (i < newProps.textParams.tabCount && newProps.textParams.tabPositions[i] != pos) {
			i++;
		}
		if (i >= newProps.textParams.tabCount) {
			DebugLog2.logMessage(2, "Trying to delete non-existent tab position\n");
		} else {
			newProps.textParams.tabCount--;
			while (i < newProps.textParams.tabCount) {
				newProps.textParams.tabPositions[i] = newProps.textParams.tabPositions[i+1];
				newProps.textParams.tabKinds[i] = newProps.textParams.tabKinds[i+1];
				newProps.textParams.tabLeaders[i] = newProps.textParams.tabLeaders[i+1];
				i++;
			}
		}
	}
	
	private void insertTab(RenderState3 newProps, int pos, int tbd) {
		if (newProps.textParams.tabCount >= newProps.textParams.tabPositions.length
				|| newProps.textParams.tabCount >= newProps.textParams.tabKinds.length
				|| newProps.textParams.tabCount >= newProps.textParams.tabLeaders.length) {
			DebugLog2.logMessage(2, "Too many tab positions\n");
			return;
		}
		// Keep the tab positions sorted
		int i = ++newProps.textParams.tabCount - 1;
		while (i > 0 && newProps.textParams.tabPositions[i-1] >= pos) {
			newProps.textParams.tabPositions[i] = newProps.textParams.tabPositions[i-1];
			newProps.textParams.tabKinds[i] = newProps.textParams.tabKinds[i-1];
			newProps.textParams.tabLeaders[i] = newProps.textParams.tabLeaders[i-1];
			i--;
		}
		newProps.textParams.tabPositions[i] = pos;
		// The low three bits give the tab kind, the next three the leader
		newProps.textParams.tabKinds[i] = tbd & 0x07;
		newProps.textParams.tabLeaders[i] = (tbd >> 0x03) & 0x07;
	}
	
	private int skipPrl(BinaryReader2 grpprl, int offset) {
		int sprm = grpprl.readUnsignedShort(offset);
		offset += 2;
		int sz;
		int ispmd = (sprm >> 13) & 0x7;
		switch (ispmd) {
			case 0: // flag
			case 1: // flag
				sz = 1;
				break;
			case 2: // byte
			case 4: // word
			case 5:
				sz = 2;
				break;
			case 3:
				sz = 4;
				break;
			case 6: // var
				sz = grpprl.readUnsignedByte(offset);
				if (sprm == 0xD608) {
					// the size of this sprm spans two bytes
					sz += grpprl.readUnsignedByte(offset + 1) << 8;
				}
				offset++;
				break;
			case 7: // 3 byte
				sz = 3;
				break;
			default:
				return -1;
		}
		return sz + offset;
	}

	private int signedIndent(int value) {
		return (short) value;
	}

	private int signedTwips(int value) {
		return (short) value;
	}

	RenderState3 newRowProps() {
		return new RenderState3(this);
	}

	RenderState3 readRowProps(PieceIterator iter) throws ParseException2 {
		RenderState3 props = new RenderState3(this);
		applyParaProps(props, iter, -1);
		return props;
	}

  void applyPapx(final BinaryReader2 papx,
      int grpprl_p, final int grpprl_lim, final RenderState3 obj) throws ParseException2 {
    applyPapxTraced(papx, grpprl_p, grpprl_lim, obj, false);
  }

	void applyPapxTraced(
		final BinaryReader2 papx, int grpprl_p, final int grpprl_lim, 
		final RenderState3 obj, boolean trace) throws ParseException2 {
		if (propFlags > 0) {
			trace = true;
		}
		while (grpprl_p < grpprl_lim) {
			int paplen = applySprm(papx, grpprl_p, obj, trace);
			grpprl_p += paplen;
		}
		if (grpprl_p != grpprl_lim) {
			DebugLog2.log(2, "!!! mismatch papx_p=%x papx_lim=%x\n", grpprl_p, grpprl_lim);
		}
	}

	/**
	 * Write (render) paragraphs
	 * @param iter
	 */
	void writeParagraphs(PieceIterator iter, RenderState3 obj) throws ParseException2 {
		writeParagraph(iter, obj, -1, null);
	}

  void writeParagraphsFrom(PieceIterator textReader, RenderState3 newProps, int karma)
      throws ParseException2 {
    writeParagraph(textReader, newProps, karma, null);
  }

	void writeParagraph(PieceIterator iter, RenderState3 newProps,
			int karma, String override) throws ParseException2 {
		if (! iter.isValid()) {
			return;
		}
		
		TextState textState = null;
		if (newProps.rightMargin > 0) {
			newProps.textParams.hasDirectFormat = true;
			textState = document.paragraphFormats.formatNumber(newProps);
		}
		if (textState != null) {
			newProps.textParams.tabPositions[0] = newProps.textParams.leftIndent;
			if (newProps.bottomMargin > newProps.textParams.tabPositions[0]) {
				newProps.textParams.tabPositions[0] = newProps.bottomMargin;
			}
			newProps.textParams.tabCount = 1;
		}

		int debugIndent = DebugLog2.indents[2];
		int beginCp = iter.paraIdx;
		DebugLog2.logMessage(2, ">Para\n");
		document.packageContainer.startParagraph(newProps.textParams);
		if (override == null) {
			newProps.boldFlag = true;
			for (;;) {
				if (! iter.isValid()) {
					break;
				}
				DebugLog2.setIndent(2, debugIndent + 4);
				document.textExtractor.readTextRun(iter, newProps, textState, karma);
				if (iter.startsParagraph()) {
					break;
				}
			}
		} else {
			// write the given text in place of the paragraph
			ParserState parser = document.textExtractor.newCharFormat();
			parser.format.name = document.fontTable.getName(parser.head);
			document.packageContainer.addText(override, parser.format);
			iter.skipRun();
		}
		document.packageContainer.endParagraph();
		DebugLog2.setIndent(2, debugIndent);
	}

  RenderState3 readCellProps(PieceIterator iter, RenderState3 newProps, int overrideSetting)
      throws ParseException2 {
    RenderState3 obj = new RenderState3(this, newProps);
    obj.leftMargin = newProps.leftMargin;
    applyParaProps(obj, iter, overrideSetting);
    return obj;
  }

	/**
	 * Writes the run of framed paragraphs at one absolute position as a
	 * single-cell table.
   */
  void convertFrame2(PieceIterator iter, RenderState3 newProps) throws ParseException2 {
		int debugIndent = DebugLog2.indents[2];
		int x = newProps.textParams.frameX;
		int y = newProps.textParams.frameY;
		newProps.textParams.inTable = true;
		newProps.drawState.offsetX = x;
		newProps.drawState.offsetY = y;
		DebugLog2.logMessage(2, ">Table [frame]\n");
		document.packageContainer.startTable(newProps.drawState);
		DebugLog2.setIndent(2, debugIndent+4);
		TableRow row = new TableRow();
		int height = newProps.textParams.frameHeight;
		if (height > 0) {
			row.height = height;
		}
		DebugLog2.logMessage(2, ">Table Row [frame]\n");
		document.packageContainer.startRow(row);
		DebugLog2.setIndent(2, debugIndent+8);
		LayoutBlock cell = new LayoutBlock();
		DebugLog2.logMessage(2, ">Table Cell [frame]\n");
		int width = newProps.textParams.frameWidth; 
		// No frame width given: fall back to a default
		if (width <= 0) {
			DebugLog2.logMessage(2, "convertFrame(): inventing width\n"); 
			width = 2880;
			cell.autoSize = true;
		}
		cell.width = width;
		cell.startOffset = newProps.textParams.startOffset; 
		newProps.textParams.startOffset = -1;
		cell.endOffset = newProps.textParams.endOffset; 
		newProps.textParams.endOffset = -1;
		cell.sequence = newProps.textParams.sequence; 
		newProps.textParams.sequence = 0; 
		document.packageContainer.addCell(cell);
		DebugLog2.setIndent(2, debugIndent+12);

		while (newProps.underlineFlag && newProps.textParams.frameX == x &&
			newProps.textParams.frameY == y) {
			newProps.textParams.inTable = true;
			newProps.drawState.offsetX = x;
			newProps.drawState.offsetY = y;
			writeParagraphs(iter, newProps);
			if (! iter.isValid()) {
				break;
			}
			newProps = readRowProps(iter);
		}
		document.packageContainer.endCell();
		document.packageContainer.endRow();
		document.packageContainer.endTable();
		DebugLog2.setIndent(2, debugIndent);
	}

  /**
   * Writes the table starting at the current paragraph, row by row,
   * resolving vertical cell merges.
   */
  void writeTable(PieceIterator iter, RenderState3 newProps) throws ParseException2 {
    int debugIndent = DebugLog2.indents[2];

    int curRow = 0;

    DebugLog2.logMessage(2, ">Table\n");
    document.packageContainer.startTable(newProps.drawState);
    DebugLog2.setIndent(2, debugIndent + 4);

    PageLayoutState2 leadingRow = null;
    PageLayoutState2 followingRow = null;

    textReader = new PieceIterator(iter);
    leadingRow = readNextRow();
    if (leadingRow == null) {
      throw new ParseException2("Empty row");
    }
    followingRow = readNextRow();
    //
    // Emit the current row
    //
    while (leadingRow != null) {
      curRow++;
      //
      // Cell merges
      //
      int x = 0;
      for (int j = 0; j < leadingRow.rowCount; j++) {
        CellProps2 curCell = leadingRow.rowFormats[j];
        if (curCell == null) {
          continue;
        }
        double cellWidth = curCell.block.width;
        if (curCell.mergeStart) {
          if (newProps.drawState.spanCount >= newProps.drawState.painters.length) {
            DebugLog2.logMessage(2, "!!! Too many merges\n");
            x += cellWidth;
            continue;
          }
          // Start a new merge
          RowSpan newMerge = newProps.drawState.createPainter();
          newMerge.x = x;
          newMerge.firstRow = curRow;
          newMerge.status = 102;
          DebugLog2.log(2, "Adding merge %d\n", newProps.drawState.spanCount);
          curCell.block.frameIndex = newProps.drawState.spanCount;
          curCell.block.frameType = 1;
          newProps.drawState.painters[newProps.drawState.spanCount++] = newMerge;

        } else if (curCell.mergeCont) {
          // Scan for corresponding slot
          int k = 0;
          while (k < newProps.drawState.spanCount) {
            RowSpan curMerge = newProps.drawState.painters[k];
            if (curMerge.status == 102) {
              if (Math.abs(curMerge.x - x) <= 3) {
                // Matching merge: it closes here unless the next row continues it
                curMerge.status = 103;
                if (followingRow != null) {
                  int x2 = 0;
                  for (int j2 = 0; j2 < followingRow.rowCount; j2++) {
                    CellProps2 nextCell = followingRow.rowFormats[j2];
                    if (nextCell == null) {
                      continue;
                    }
                    double nextWidth = nextCell.block.width;
                    if (Math.abs(curMerge.x - x2) <= 3 &&
                        nextCell.mergeCont && !nextCell.mergeStart) {
                      curMerge.status = 101;
                      break;
                    }
                    x2 += (int)nextWidth;
                  }
                }
              }
              if (curMerge.status == 101) {
                DebugLog2.log(2, "Extending merge %d\n", k);
                curCell.block.frameIndex = k;
                curCell.block.frameType = 2;
                break;
              } else if (curMerge.status == 103) {
                DebugLog2.log(2, "Closing merge %d\n", k);
                curCell.block.frameIndex = k;
                curMerge.lastRow = curRow;
                curCell.block.frameType = 3;
                break;
              }
            }
            k++;
          }
          if (k == newProps.drawState.spanCount
              && newProps.drawState.spanCount < newProps.drawState.painters.length) {
            // Suitable merge not found, create a new one
            DebugLog2.logMessage(2, "!!! Continuation cell doesn't line up;"+
                " creating...\n");
            RowSpan newMerge = newProps.drawState.createPainter();
            newMerge.x = x;
            newMerge.firstRow = curRow;
            newMerge.status = 101;
            curCell.block.frameIndex = newProps.drawState.spanCount;
            curCell.block.frameType = 1;
            newProps.drawState.painters[newProps.drawState.spanCount++] = newMerge;
          }
        }
        x += cellWidth; 
      }
      //
      // Merges extended in this row become active again for the next row
      for (int k = 0; k < newProps.drawState.spanCount; k++) {
        RowSpan curMerge = newProps.drawState.painters[k];
        if (curMerge.status == 101) {
          curMerge.status = 102;
        }			
      }
      //
      // OK, write the row!
      //
      int letter = 0;
      if (curRow == 1) {  
        letter = 0x01;
      } 
      if (followingRow == null) {  
        letter |= 0x02;
      }
      int bOdd = 0;
      if ((curRow % 2) == 1) {
        bOdd |= 0x80;
      } else {
        bOdd |= 0x40;
      }

      writeRows(newProps.drawState, curRow, leadingRow, bOdd | letter, iter);
      leadingRow = !sameFrame(leadingRow, followingRow) ? null : followingRow;
      followingRow = readNextRow();
    }
    document.packageContainer.endTable();
    DebugLog2.setIndent(2, debugIndent);
  }
}
