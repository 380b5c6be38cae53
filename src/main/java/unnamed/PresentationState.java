package unnamed;

import java.util.Vector;

public class PresentationState {

	public static DocumentContext document;

	public static final String[] collectionNames = { "Collection of Slides",
			"Collection of Master Slides", "Collection of Notes Slides" };

	// Strings dealing with slide size
	public static final String[] paperSizeNames = { "On screen",
			"Letter sized paper", "A4 paper", "35mm", "Overhead", "Banner",
			"Custom" };

	public static final String[] colorSchemeNames = { "Background",
			"Text and Lines", "Shadows", "Title Text", "Fills", "Accent",
			"Accent and Hyperlink", "Accent and Followed Hyperlink" };

	// placeholder names
	public static final String[] placeholderTypeNames = { "Title", "Body",
			"Notes", "Outline", "Other (text in a shape)",
			"Center body (subtitle in title slide)",
			"Center title (title in title slide)",
			"Half body (body in two-column slide)",
			"Quarter body (body in four-body slide)" };

	public Ruler masterStyle;
	public int sectionCount;
	public Ruler currentStyle;

	int flags = 0;
	boolean sectionStarted = false;

	public int[] levelOffsets = new int[8];

	public int[] levelCounters = new int[8];

	public int[] levelFlags = new int[8];

	ParaLevelEntry[] paraLevelPool = new ParaLevelEntry[2000];

	public boolean hasOutput = false;

	public ParagraphPropsSlots[] listLevels = new ParagraphPropsSlots[9];

	public PageState[] masterStyles;

	public Ruler styleSheet = new Ruler();

	public int slideNumber;

	public ReplayBuffer output;

	public Vector<String> fontNames;
	public int defaultDepth;
	public int masterIndex;

	public SlideParagraphProps currentProps;
	public Vector<SlideParagraphProps> pendingProps;
	public int pendingOffset;
	public ContextSnapshot currentCharProps;
	public Vector<ContextSnapshot> pendingCharProps;

	{
		slideNumber = 0;
		masterStyles = new PageState[9];
	}

	PresentationState(ReplayBuffer out, DocumentContext docContext) {
		output = out;
		document = docContext;
		docContext.recordRangesInDrawingFlag = true;

		fontNames = new Vector<String>(0);
		fontNames.addElement("Arial");

		defaultDepth = 3;
		masterIndex = 1;

		for (int ii = 0; ii < listLevels.length; ii++) {
			listLevels[ii] = new ParagraphPropsSlots(this);
		}

		for (int ii = 0; ii < masterStyles.length; ii++) {
			masterStyles[ii] = new PageState(this);
		}

		for (int ii = 0; ii < listLevels.length; ii++) {
			for (int jj = 0; jj < listLevels[ii].slots.length; jj++) {
				listLevels[ii].slots[jj] = new SlideParagraphProps();
				listLevels[ii].slots[jj].paraProps.alignment = 1;
				listLevels[ii].slots[jj].indentLevel = jj;
			}
		}

		// using preallocate pool
		for (int ii = 0; ii < paraLevelPool.length; ii++) {
			paraLevelPool[ii] = new ParaLevelEntry(this);
		}

		currentProps = new SlideParagraphProps();
		currentProps.runLength = 0;
		currentProps.paraProps = new CellAlignment();
		pendingProps = new Vector<SlideParagraphProps>(0);
		pendingOffset = 0;

		for (int ii = 0; ii < masterStyles.length; ii++) {
			for (int jj = 0; jj < masterStyles[ii].slots.length; jj++) {
				masterStyles[ii].slots[jj] = docContext.fontState.copy();
				// masterStyles[] used currentFontState as a copy

				masterStyles[ii].slots[jj].name = fontNames
						.firstElement();

				if (masterStyles[ii].slots[jj].rawSize == 0) {
					masterStyles[ii].slots[jj].rawSize = 32;
				}
			}
		}

		currentCharProps = new ContextSnapshot();
		currentCharProps.level = 0;
		currentCharProps.csType = masterStyles[masterIndex].slots[currentProps.indentLevel]
				.copy();
		pendingCharProps = new Vector<ContextSnapshot>(0);

		for (int ii = 0; ii < levelCounters.length; ii++) {
			levelCounters[ii] = 0;
		}
		return;
	}

	private int logFlag(int flag) {
		return (flags & flag) != 0 ? 2 : 0;
	}

	public static void release() {
		document = null;
	}

	private String formatNumbering(SlideParagraphProps props, int num) {
		StringBuffer buf = new StringBuffer();

		switch (props.numberType) {
		case 1:
			buf.append((char) ((num + 65) - 1)).append('.');
			break;

		case 6:
			RomanNumerals.appendRoman(num, buf).append('.');
			return buf.toString().toLowerCase();

		case 7:
			RomanNumerals.appendRoman(num, buf).append('.');
			break;

		case 2:
			buf.append(Integer.toString(num)).append(')');
			break;

		case 0:
			buf.append((char) ((num + 97) - 1)).append('.');
			return buf.toString().toLowerCase();

		case 10:
			buf.append((char) ((num + 65) - 1)).append(')');
			break;

		case 9:
			buf.append((char) ((num + 97) - 1)).append(')');
			return buf.toString().toLowerCase();

		case 3:
		case 4:
		case 5:
		case 8:
		default:
			buf.append(Integer.toString(num)).append('.');
			break;
		}

		return buf.toString();
	}

	private void applyParaDefaults(SlideParagraphProps props) {
		CellAlignment para = props.paraProps;

		if (masterStyle.startCol != -1) {
			para.defaultTabStop = masterStyle.startCol;
		}

		if (masterStyle.count != -1) {
			para.tabCount = masterStyle.count;

			for (int ii = 0; ii < 128; ii++) {
				para.tabPositions[ii] = (ii < masterStyle.count) ? masterStyle.values[ii]
						: 0;
			}
		}

		if (masterStyle.offsetsX[0] != -1
				|| masterStyle.offsetsY[0] != -1) {
			if (masterStyle.offsetsX[props.indentLevel] != -1) {
				para.firstIndent = masterStyle.offsetsX[props.indentLevel];
			}

			if (masterStyle.offsetsY[props.indentLevel] != -1) {
				para.hangingSpace = masterStyle.offsetsY[props.indentLevel];
			}
		}
	}

	private void writeBulletOrNumber(CellAlignment para,
			int[] numberingCounters) throws ParseException2 {
		if ((currentProps.bulletFlags & 1) != 0 && currentProps.bulletChar != -1) {
			ContextSnapshot cfProps = currentCharProps;
			SlideParagraphProps pfProps = currentProps;
			String bulletsText = "";

			TextStyle2 saveState = cfProps.csType.copy();

			int originalColor = cfProps.csType.color;

			cfProps.csType.clearFont();

			cfProps.csType.name = fontNames
					.elementAt(pfProps.bulletTypeface);

			cfProps.csType.applyFontMetrics(cfProps.csType.loadFont(), cfProps.csType);

			if ((cfProps.csType.metrics.extraCount == 0 && !pfProps.useDefaultBulletFont && pfProps.bulletChar >= 256)
					|| (cfProps.csType.metrics.extraCount == 0 && pfProps.numberType != -1)) {

				cfProps.csType = saveState;
			}

			else {
				// reset all style flags
				cfProps.csType.fallbackFontName = cfProps.csType.bold = cfProps.csType.italic = cfProps.csType.underlined = cfProps.csType.shadow = cfProps.csType.emboss = cfProps.csType.engrave = cfProps.csType.smallCaps = cfProps.csType.tracking = cfProps.csType.condensed = false;

				cfProps.csType.kind = 0;

				// positive values scale the size in percent, negative ones set it directly
				if (pfProps.bulletSize != 0) {
					if (pfProps.bulletSize > 0) {
						cfProps.csType.rawSize = (int) (((double) cfProps.csType.rawSize * pfProps.bulletSize) / 100);
					} else {
						cfProps.csType.rawSize = -pfProps.bulletSize;
					}
				}

			}

			if (pfProps.bulletColor != -1) {
				cfProps.csType.color = pfProps.bulletColor;
			}

			if (pfProps.numberType != -1) {
				numberingCounters[currentProps.indentLevel]++;

				bulletsText = formatNumbering(pfProps,
						numberingCounters[currentProps.indentLevel]);

				DebugLog2.log(logFlag(1),
						"[%s] numbering in ", bulletsText);

				DebugLog2.log(logFlag(1), "%s ",
						cfProps.csType.name);

				DebugLog2
						.log(logFlag(1), "%dpt. color=0x%X\n",
								cfProps.csType.rawSize, cfProps.csType.color);

				DebugLog2.log(logFlag(1),
						"leftIndent1=%d leftIndent=%d\n", para.hangingSpace,
						para.firstIndent);

			} else {

				bulletsText = Character.toString((char) pfProps.bulletChar);

				DebugLog2.log(logFlag(1),
						"[%s] bullet in ", bulletsText);

				DebugLog2.log(logFlag(1), "%s ",
						cfProps.csType.name);

				DebugLog2
						.log(logFlag(1), "%dpt. color=0x%X\n",
								cfProps.csType.rawSize, cfProps.csType.color);

				DebugLog2.log(logFlag(1),
						"leftIndent1=%d leftIndent=%d\n", para.hangingSpace,
						para.firstIndent);

			}

			currentCharProps.csType.charGroup = (currentCharProps.csType.color);

			int cursorTab = MathUtil.roundToInt(document.section.cursorX);
			cfProps.csType.forceRecompute = true;
			output.addText(bulletsText, cfProps.csType);

			cfProps.csType = saveState;
			cfProps.csType.color = originalColor;

			cursorTab = MathUtil
					.roundToInt(document.section.cursorX - cursorTab);

			// pad with a tab when the bullet did not reach the hanging indent
			if (para.hangingSpace < 0 && cursorTab < -para.hangingSpace) {
				output.addText("\t", cfProps.csType);
			}

			cfProps.csType.forceRecompute = false;
		}
	}

	private CellAlignment hangingIndentCopy(CellAlignment para) {
		CellAlignment adjPara = para.copy();
		adjPara.hangingSpace = -(adjPara.firstIndent - adjPara.hangingSpace);

		// insert the first indent as an extra tab stop in front
		if (adjPara.hangingSpace < 0 && adjPara.tabCount < adjPara.tabPositions.length) {
			int ii = adjPara.tabCount + 1;

			double[] tabArray = new double[adjPara.tabPositions.length];

			tabArray[0] = adjPara.firstIndent;

			for (int stops = 0; stops < adjPara.tabCount; stops++) {
				tabArray[stops + 1] = (int) adjPara.tabPositions[stops];
			}

			adjPara.tabCount = ii;
			adjPara.tabPositions = tabArray;
		}

		return adjPara;
	}

	private void adjustLogIndent(int amount) {
		DebugLog2.setIndent(2, DebugLog2.indents[2] + amount);
	}

	void writeText(String text) throws ParseException2 {
		DebugLog2.logMessage(logFlag(1), "[" + text
				+ "]\n");

		int[] numberingCounters = { -1, -1, -1, -1, -1 };

		if (pendingProps != null && !pendingProps.isEmpty()) {
			currentProps = pendingProps.firstElement();
		}

		else {
			DebugLog2.logMessage(logFlag(1),
					"No PFProps - going with a master...\n");
			currentProps = listLevels[masterIndex].slots[0].copy();
			currentProps.runLength = text.length();
		}

		if (pendingCharProps != null && !pendingCharProps.isEmpty()) {
			currentCharProps = pendingCharProps.firstElement();
		} else {
			DebugLog2.logMessage(logFlag(1),
					"No CFProps - going with a master...\n");

			currentCharProps = new ContextSnapshot();
			currentCharProps.level = text.length();
			currentCharProps.csType = masterStyles[masterIndex].slots[0].copy();

		}

		if (masterStyle != null) {
			applyParaDefaults(currentProps);
		}

		boolean isStartPara = false;
		boolean ending = false;

		boolean isEndPara = false;

		int properCursor = 0;

		int charCursor = 0;

		while (true) {
			if (currentProps.numberType != -1) {

				DebugLog2.log(logFlag(1),
						"current schema=%d level=%d, start=%d\n",
						currentProps.numberType, currentProps.indentLevel,
						currentProps.numberStart);

				if (numberingCounters[currentProps.indentLevel] == -1) {
					numberingCounters[currentProps.indentLevel] = currentProps.numberStart - 1;
				}

				for (int ii = currentProps.indentLevel + 1; ii < 5; ii++) {
					numberingCounters[ii] = -1;
				}
			}

			int textLength = currentCharProps.level - properCursor;

			String textChunk = text;

			if (textLength > 0 && textLength < text.length()) {
				textChunk = text.substring(0, textLength);
			} else {
				textLength = text.length();
			}

			int endRun = 0;

			while (true) {
				if (endRun < textLength) {
					ending = false;

					char placeHolder = textChunk.charAt(endRun);

					// vertical tab or carriage return
					if (placeHolder == '\u000b' || placeHolder == '\r') {
						currentProps.paraProps.hidden = placeHolder == '\u000b';

						if (!isStartPara) {
							DebugLog2.log(logFlag(1),
									">EmptyPara with VT=%d\n",
									(placeHolder == '\u000b') ? 1 : 0);

							CellAlignment adjParaProps = hangingIndentCopy(currentProps.paraProps);

							output.addHyperlink(adjParaProps);

							if (isEndPara && placeHolder == '\u000b') {
								writeBulletOrNumber(adjParaProps, numberingCounters);
							}
						}

						output.addText("", currentCharProps.csType);

						if (!isStartPara) {
							DebugLog2.logMessage(logFlag(1),
									">EndEmptyPara\n");
							output.addBookmark();
						}

						if (isStartPara) {
							if (placeHolder == '\u000b' && endRun < textLength - 1) {

								DebugLog2.logMessage(logFlag(1),
										">EndPara with VT\n");

								output.addBookmark();

								DebugLog2.logMessage(logFlag(1),
										">NewPara\n");

								output.addHyperlink(currentProps.paraProps);

							}

							if (placeHolder == '\r') {
								DebugLog2.logMessage(logFlag(1),
										">EndPara with CR\n");

								output.addBookmark();
								isEndPara = true;
								isStartPara = false;
							}
						}

						endRun++;

						if (endRun == textLength && isStartPara) {

							DebugLog2.logMessage(logFlag(1),
									">EndPara\n");

							output.addBookmark();

							adjustLogIndent(-4);

							isStartPara = false;
						}

						ending = true;

						continue;
					}
				}

				if (endRun >= textLength) {
					properCursor += textLength;
					charCursor += textLength;

					// move on to the next paragraph run
					if (charCursor >= currentProps.runLength && pendingProps != null
							&& pendingProps.size() > 1) {

						pendingProps.removeElementAt(0);
						currentProps = pendingProps.firstElement();
						charCursor = 0;

						if (masterStyle != null) {
							applyParaDefaults(currentProps);
						}
					}

					// move on to the next character run
					if (properCursor >= currentCharProps.level && pendingCharProps != null && pendingCharProps.size() > 1) {

						pendingCharProps.removeElementAt(0);
						currentCharProps = pendingCharProps.firstElement();

						properCursor = 0;
					}

					if (text.length() <= textLength) {
						if (ending) {

							output.addHyperlink(currentProps.paraProps);
							output.addText("", currentCharProps.csType);
							output.addBookmark();
						}

						if (isStartPara) {
							output.addBookmark();

							adjustLogIndent(-4);
						}

						if (pendingProps != null) {
							pendingProps.clear();
						}

						if (pendingCharProps != null) {
							pendingCharProps.clear();
						}

						return;
					}

					text = text.substring(textLength);
					break;
				}

				int segmentEnd = textChunk.indexOf('\u000b', endRun);

				if (segmentEnd <= 0) {
					segmentEnd = textLength;

				}

				int crIndex = textChunk.indexOf('\r', endRun);
				boolean isCrOrVt = false;

				if (crIndex > 0 && crIndex < segmentEnd) {
					segmentEnd = crIndex;
					isCrOrVt = true;

				}

				if (!isStartPara) {
					CellAlignment startParaProps = hangingIndentCopy(currentProps.paraProps);

					DebugLog2.logMessage(logFlag(1),
							">StartPara\n");

					output.addHyperlink(startParaProps);
					adjustLogIndent(4);

					writeBulletOrNumber(startParaProps, numberingCounters);
					isStartPara = true;
				}

				String segment = textChunk.substring(endRun, segmentEnd);
				DebugLog2.log(logFlag(1), "[%s]\n", segment);

				currentCharProps.csType.charGroup = (currentCharProps.csType.color);

				output.addText(segment, currentCharProps.csType);

				if (isCrOrVt) {
					DebugLog2.logMessage(logFlag(1),
							">EndPara regular with CR\n");

					output.addBookmark();
					adjustLogIndent(-4);
					isStartPara = false;

					segmentEnd++;
				}

				endRun = segmentEnd;
			}
		}
	}

	// beginSection and endSection is for writing layout

	void beginSection() throws ParseException2 {
		sectionStarted = true;

		PageLayout pageLayout = new PageLayout();

		pageLayout.pageWidth = document.section.pageWidth;

		pageLayout.pageHeight = document.section.pageHeight;

		pageLayout.setLeftMargin(pageLayout
				.setRightMargin(document.section.leftMarginFor(0)));

		pageLayout.setTopMargin(pageLayout
				.setBottomMargin(document.section.topMarginFor(0)));

		DebugLog2.logMessage(logFlag(1), ">Section\n");

		output.addSpan(pageLayout, 0, 1);

		adjustLogIndent(4);

		FloatingBox floatingBox = new FloatingBox();

		floatingBox.setHorizontalStart(0);

		floatingBox.setRightOffsetStart(pageLayout.pageWidth);

		floatingBox.setTopOffset(0);

		floatingBox.setBottomOffset(pageLayout.pageHeight);

		floatingBox.hRelativeTo = 1;

		floatingBox.vRelativeTo = 1;

		floatingBox.position.x = 720;
		floatingBox.position.y = 720;

		floatingBox.topMargin = pageLayout.topMarginFor(0);

		floatingBox.bottomMargin = pageLayout.bottomMarginFor(0);

		floatingBox.leftMargin = pageLayout.leftMarginFor(0);

		floatingBox.rightMargin = pageLayout.rightMarginFor(0);

		DebugLog2.log(
				logFlag(1),
				">Box [pageStart()] x=%d/%d y=%d/%d\n",
				(floatingBox.computeLeftOffset(0) + floatingBox.leftMargin),
				(floatingBox.computeRightOffset(0) - floatingBox.rightMargin),
				(floatingBox.computeTopOffset(0) + floatingBox.topMargin),
				(floatingBox.computeBottom(0) - floatingBox.bottomMargin));

		output.addImage(floatingBox);

		adjustLogIndent(4);

		DrawingShape drawingShape = new DrawingShape();

		drawingShape.scaleYFactor = 1;
		drawingShape.scaleXFactor = 1;

		drawingShape.setLeft(0);
		drawingShape.setTop(0);

		drawingShape.setRight(pageLayout.pageWidth);
		drawingShape.setBottom(pageLayout.pageHeight);

		GroupShape drawingGroup = new GroupShape(drawingShape);

		drawingGroup.groupLeft = 0;
		drawingGroup.groupTop = 0;

		drawingGroup.groupRight = pageLayout.pageWidth;
		drawingGroup.groupBottom = pageLayout.pageHeight;

		DebugLog2.logMessage(logFlag(1), ">Group [pageStart()]\n");

		output.addComment(drawingGroup);

		adjustLogIndent(4);

		slideNumber++;

		currentStyle = styleSheet.copy();
	}

	void endSection() throws ParseException2 {
		if (sectionStarted) {

			adjustLogIndent(-4);

			output.addLineBreak();

			adjustLogIndent(-4);

			output.addField();

			adjustLogIndent(-4);

			output.addTabStop(1, 0);
		}
	}

	void writeHeaderFooter(PptRecordReader hf) throws ParseException2 {
		if (hf.savedWithFonts) {
			hf.savedWithFonts = false;
			return;
		}

		if (hf.headerEnabled && hf.headerShape != null) {

			hf.headerShape.style.textNoWrap = true;

			if (hf.headerShape.text != null && hf.headerShape.text.startsWith("*")) {
				hf.headerShape.text = hf.headerShape.text.substring(1);

				// truncate runlength, as asterick is removed
				hf.headerParagraphRuns.elementAt(0).runLength--;

				hf.headerCharacterRuns.elementAt(0).level--;
			}

			DebugLog2.log(8 , "$$ Printing header=[%s]\n", hf.headerShape.text);

			DebugLog2.logMessage(logFlag(1), ">DrawingItem [header]\n");
			DebugLog2.addIndent(logFlag(1), 4);

			LayoutHandler headerItem = new LayoutHandler(hf.headerShape.style);

			output.addShape(headerItem);

			pendingProps = new Vector<SlideParagraphProps>();
			pendingProps.addAll(hf.headerParagraphRuns);

			pendingCharProps = new Vector<ContextSnapshot>();
			pendingCharProps.addAll(hf.headerCharacterRuns);

			hf.printText(hf.headerShape);

			output.addPageBreak();

			DebugLog2.addIndent(logFlag(1), -4);
		}

		if (hf.footerEnabled && hf.footerShape != null) {
			hf.footerShape.style.textNoWrap = true;

			if (hf.footerShape.text != null && hf.footerShape.text.startsWith("*")) {
				hf.footerShape.text = hf.footerShape.text.substring(1);

				hf.footerParagraphRuns.elementAt(0).runLength--;

				hf.footerCharacterRuns.elementAt(0).level--;
			}

			DebugLog2.log(8, "$$ Printing footer=[%s]\n", hf.footerShape.text);

			DebugLog2.logMessage(logFlag(1), ">DrawingItem [footer]\n");
			DebugLog2.addIndent(logFlag(1), 4);

			LayoutHandler footerItem = new LayoutHandler(hf.footerShape.style);

			output.addShape(footerItem);

			pendingProps = new Vector<SlideParagraphProps>();
			pendingProps.addAll(hf.footerParagraphRuns);

			pendingCharProps = new Vector<ContextSnapshot>();
			pendingCharProps.addAll(hf.footerCharacterRuns);

			hf.printText(hf.footerShape);

			output.addPageBreak();

			DebugLog2.addIndent(logFlag(1), -4);
		}

		if (hf.dateTimeEnabled && hf.dateTimeShape != null) {
			hf.dateTimeShape.style.textNoWrap = true;

			if (hf.dateTimeShape.text != null && hf.dateTimeShape.text.startsWith("*")) {
				hf.dateTimeShape.text = hf.dateTimeShape.text.substring(1);

				hf.dateTimeParagraphRuns.elementAt(0).runLength--;

				hf.dateTimeCharacterRuns.elementAt(0).level--;
			}

			if (hf.dateTimeShape.text == null) {
				hf.dateTimeShape.text = "";
			}

			if (hf.dateTimeShape.text.length() == 0 && hf.dateTimeText != null) {
				hf.dateTimeShape.text = new String(hf.dateTimeText);

				hf.dateTimeParagraphRuns.elementAt(0).runLength = 
						hf.dateTimeCharacterRuns.elementAt(0).level = hf.dateTimeShape.text.length();

				DebugLog2.log(logFlag(1),
						"Formatted [%s] is placed into dateTime\n",
						hf.dateTimeShape.text);
			}

			DebugLog2.log(8, "$$ Printing dateTime=[%s]\n",
					hf.dateTimeShape.text);

			DebugLog2.logMessage(logFlag(1), ">DrawingItem [dateTime]\n");
			DebugLog2.addIndent(logFlag(1), 4);

			LayoutHandler dateTimeItem = new LayoutHandler(hf.dateTimeShape.style);

			output.addShape(dateTimeItem);

			pendingProps = new Vector<SlideParagraphProps>();
			pendingProps.addAll(hf.dateTimeParagraphRuns);

			pendingCharProps = new Vector<ContextSnapshot>();
			pendingCharProps.addAll(hf.dateTimeCharacterRuns);

			hf.printText(hf.dateTimeShape);

			output.addPageBreak();

			DebugLog2.addIndent(logFlag(1), -4);
		}

		if (hf.slideNumberEnabled && hf.slideNumberShape != null 
				&& !hf.slideNumberPrinted) {
			hf.slideNumberShape.style.textNoWrap = true;

			LayoutHandler slideNumberItem = new LayoutHandler(hf.slideNumberShape.style);

			output.addShape(slideNumberItem);

			String slideNumber = new Integer(this.slideNumber).toString();

			int slideNumberLength = slideNumber.length();

			int paraRunAdjusted = -1;
			int charRunAdjusted = -1;

			String originalText;

			if (hf.slideNumberShape.text != null) {
				originalText = new String(hf.slideNumberShape.text);

				// '*' marks where the slide number goes
				int endRun = hf.slideNumberShape.text.indexOf('*');

				if (endRun != -1) {
					hf.slideNumberShape.text = hf.slideNumberShape.text.substring(0, endRun)
									+ slideNumber + hf.slideNumberShape.text.substring(endRun + 1);

					int runStart = 0;

					for (int runIndex = 0; runIndex < hf.slideNumberParagraphRuns.size(); runIndex++) {
						int runLength = hf.slideNumberParagraphRuns.elementAt(runIndex).runLength;

						if (endRun < runStart + runLength) {
							hf.slideNumberParagraphRuns.elementAt(runIndex).runLength += slideNumberLength
									- 1;
							paraRunAdjusted = runIndex;
							break;
						}

						runStart += runLength;

					}

					int charCursor = 0;

					for (int charRunIndex = 0; charRunIndex < hf.slideNumberCharacterRuns.size(); charRunIndex++) {
						int charRunLength = hf.slideNumberCharacterRuns.elementAt(charRunIndex).level;

						if (endRun < charCursor + charRunLength) {
							hf.slideNumberCharacterRuns.elementAt(charRunIndex).level += slideNumberLength
									- 1;
							charRunAdjusted = charRunIndex;
							break;
						}

						charCursor += charRunLength;
					}
				}
			}

			else {
				originalText = null;

				hf.slideNumberShape.text = slideNumber;

				// reset back run length as asterick is not used
				hf.slideNumberParagraphRuns.elementAt(0).runLength = slideNumberLength;

				hf.slideNumberCharacterRuns.elementAt(0).level = slideNumberLength;
			}

			DebugLog2.log(logFlag(1), "Printing slideNumber=[%s]\n",
					hf.slideNumberShape.text);

			pendingProps = new Vector<SlideParagraphProps>();
			pendingProps.addAll(hf.slideNumberParagraphRuns);

			pendingCharProps = new Vector<ContextSnapshot>();
			pendingCharProps.addAll(hf.slideNumberCharacterRuns);

			hf.printText(hf.slideNumberShape);

			hf.slideNumberShape.text = originalText;

			if (paraRunAdjusted != -1) {
				hf.slideNumberParagraphRuns.elementAt(paraRunAdjusted).runLength -= slideNumberLength - 1;
			}

			if (charRunAdjusted != -1) {
				hf.slideNumberCharacterRuns.elementAt(charRunAdjusted).level -= slideNumberLength - 1;
			}

			output.addPageBreak();
		}

		hf.slideNumberPrinted = false;

	}

	boolean isAlignStart(int alignment) {
		return alignment == 0 || alignment == 2;
	}
}
