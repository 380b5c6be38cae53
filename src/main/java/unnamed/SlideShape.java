/*
 * Holds one slide shape's position, text-body settings and drawing Shape, and passes them to the
 * page context's DrawingParser. findPlaceholder picks a placeholder shape by type and index and
 * returns a copy whose inherited style is that shape's text style. bindStyle or bindPlaceholder
 * then choose a title, subtitle or body style, and initText builds the text body from it. Each
 * draw method writes the Shape first and then passes fill, body, master, handout or presentation
 * parts to the writer. layout moves the bounds into the Shape and reads the adjusted edges back.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class SlideShape {
	DocumentPart textStyle;
	DocumentPart inheritedStyle;
	DefaultStyle shapeText;
	List paragraphs;
	/**
	 * Placeholder index; when the placeholder has no type, bindStyle reads -1 here as the body
	 * case and any other value as the subtitle case.
	 */
	int index;
	int left;
	int top;
	int width;
	int height;
	String language;
	float lineSpacingReduction;
	String textWrap;
	Integer lineWidth;
	String typeface;
	List bullets;
	float fontScale;
	int id;
	String type;
	private int nestLevel = 0;
	/**
	 * The four insets stay at -1 until applyTextProperties runs, which swaps any remaining -1 for
	 * a default value.
	 */
	int leftInset = -1;
	int topInset = -1;
	int rightInset = -1;
	int bottomInset = -1;
	/**
	 * layout copies this into shape.type and reads it back afterwards, and drawFrame sets both to
	 * 75 together, so the two stay equal.
	 */
	int geometryType = 1;
	/**
	 * 0, 1 or 2, taken from the top, centre or bottom anchor in applyTextProperties.
	 */
	int anchor = 0;
	int lineSpacing = -1;
	byte[] cachedBytes = null;
	int zOrder = 0;
	boolean shrinkOnOverflow = false;
	boolean rightToLeft = false;
	/**
	 * applyTextProperties only ever sets this to 1, for vertical text.
	 */
	int textDirection = 0;
	DrawingShape shape;

	/**
	 * Every instance owns a new Shape with its outline on, its fill off and an image source bound
	 * to that Shape, so copy can write fill and path values into separate objects.
	 */
	SlideShape() {
		this.shape = new DrawingShape();
		this.shape.lineStyle.enabled = true;
		this.shape.fillStyle.setFillEnabled(false);
		this.shape.pictureFill = new PatternImage(this.shape);
	}

	/**
	 * Looks for a shape whose type matches ignoring case, preferring an exact index match and
	 * otherwise taking the last shape of that type. It returns a copy, or null when no type
	 * matches.
	 */
	static SlideShape findPlaceholder(List shapes, long placeholderIndex, int slot,
			String placeholderType, boolean fromLayout) {
		SlideShape baseShape = null;
		Iterator iterator = shapes.iterator();
		SlideShape lastMatch = null;
		// A positive index with no type is searched as "body". With no type and an index of 0 or
		// less, equalsIgnoreCase(null) is false for every shape, so the result is null.
		if (placeholderIndex > 0L && placeholderType == null) {
			placeholderType = "body";
		}

		SlideShape shape;
		// Example: for shapes [body 1, body 2, title] and a search for index 5 with no type,
		// neither body index matches, so lastMatch ends as body 2 and the loop ends with shape
		// null.
		while (true) {
			if (!iterator.hasNext()) {
				shape = null;
				break;
			}
			shape = (SlideShape) iterator.next();
			if (shape.type == null
					|| !shape.type.equalsIgnoreCase(placeholderType)) {
				continue;
			}
			if (placeholderIndex >= 0L && shape.index == placeholderIndex) {
				lastMatch = shape;
				break;
			}
			// without an exact index match the last shape of this type is used
			lastMatch = shape;
		}

		if (shape == null) {
			shape = lastMatch;
		}

		if (shape != null) {
			// The copy gets the source's text style as its inherited style, so initText on the
			// copy builds on the source placeholder's formatting.
			baseShape = shape.copy();
			baseShape.inheritedStyle = shape.textStyle;
		}

		return baseShape;
	}

	/**
	 * Picks one entry of bodyTexts from index and sends it to the writer method for its runtime
	 * type. Indexes of 0 or less, 999 and 1000 select nothing and write nothing.
	 */
	private void drawListItem(List bodyTexts, PackagePart part,
			PageContext context, Boolean nested, TableStyleSet bodyText,
			ValueElement37 legendRecord, int index, PackagePart part2)
			throws ParseException2 {
		Object docPart = null;
		String pHldrIndex = null;
		if (index <= 1000) {
			// An index from 1 to 998 is one-based, so 3 reads get(2).
			if (index > 0 && index < 999) {
				docPart = bodyTexts.get(index - 1);
			}
		} else {
			// indexes above 1000 pick the entry named by their last digit
			pHldrIndex = String.valueOf(index);
			// Example: 1004 gives "4" and reads get(3). A trailing 0 gives get(-1), which List.get
			// rejects with an exception.
			pHldrIndex = pHldrIndex.substring(pHldrIndex.length() - 1);
			docPart = bodyTexts.get(Integer.parseInt(pHldrIndex) - 1);
		}
		if (docPart instanceof HandoutPart) {
			HandoutPart presentation = (HandoutPart) docPart;
            context.documentReader.applyGradientFill(presentation, -1, nested, bodyText);
		}
		if (docPart instanceof ReportPartContainer) {
			ReportPartContainer presentation = (ReportPartContainer) docPart;
			ValueElement37 legendParent = null;
			// A missing legend record, or one whose value is "phClr", falls back to the caller's
			// legendRecord. Otherwise the presentation's own record is used.
			if (presentation.styles == null
					|| presentation.styles.ST_OnOff1Value == SchemeColorValue.PH_CLR) {
				legendParent = legendRecord;
			} else {
				legendParent = presentation.styles;
			}
            context.documentReader.applySolidFill(presentation, part2,  nested, bodyText, legendParent);
		}
		if (docPart instanceof PictureProperties) {
			PictureProperties master = (PictureProperties) docPart;
            context.documentReader.applyBlipFill(master, part2, false,  false, false);
		}

	}

	/**
	 * Builds a new SlideShape field by field. textStyle, inheritedStyle, shapeText, lineWidth,
	 * lineSpacing, cachedBytes, zOrder and nestLevel are not carried over and keep their
	 * constructor values.
	 */
	private SlideShape copy() {
		SlideShape copiedShape = new SlideShape();
		copiedShape.type = this.type;
		copiedShape.index = this.index;
		copiedShape.id = this.id;
		copiedShape.type = this.type;
		copiedShape.left = this.left;
		copiedShape.top = this.top;
		copiedShape.width = this.width;
		copiedShape.height = this.height;
		copiedShape.leftInset = this.leftInset;
		copiedShape.topInset = this.topInset;
		copiedShape.rightInset = this.rightInset;
		copiedShape.bottomInset = this.bottomInset;
		copiedShape.geometryType = this.geometryType;
		copiedShape.anchor = this.anchor;
		// The paragraph and bullet lists are shared by reference, so changing a list's contents
		// affects both shapes.
		copiedShape.paragraphs = this.paragraphs;
		copiedShape.bullets = this.bullets;
		copiedShape.language = this.language;
		copiedShape.fontScale = this.fontScale;
		copiedShape.lineSpacingReduction = this.lineSpacingReduction;
		copiedShape.textWrap = this.textWrap;
		copiedShape.typeface = this.typeface;
		copiedShape.shrinkOnOverflow = this.shrinkOnOverflow;
		copiedShape.rightToLeft = this.rightToLeft;
		copiedShape.textDirection = this.textDirection;
		// The copy's DrawingShape is a copy too, so drawing the copy leaves the source as it was.
		copiedShape.shape = new DrawingShape(this.shape);
		return copiedShape;
	}

	/**
	 * Writes the Shape, then returns whatever writeText returns for this surface and startPos,
	 * with nesting off and no holder.
	 */
	int draw(StyleListElement surface, ColorElement3 definedElements, ValueElement37 startingInset, PageContext context,
			 int startPos) throws ParseException2 {
        context.documentReader.beginShape(this.shape, context.stylesPart,  context.presentationPart);
		return  context.documentReader.resolveColor(surface, definedElements, startingInset,  startPos, new Boolean(false),
				null);
	}

	/**
	 * A height2 of -2 means no text body: it returns null and leaves textStyle and shapeText as
	 * they were.
	 */
	DefaultStyle initText(ChartPartsElement2 context, int height2) {
		DefaultStyle text = null;
		if (height2 != -2) {
			// The text style is built from inheritedStyle as it is at this moment, so
			// findPlaceholder or bindStyle must set it first for inheritance to take effect.
			textStyle = new DocumentPart(context, inheritedStyle);
			PropertySlot fontStyle = textStyle.getSide(height2);
			shapeText = fontStyle.defaults();
			text = shapeText;
		}

		return text;
	}

	/**
	 * Writes the Shape and then the given lock settings, in that order.
	 */
	void render(ChartRefs lockSettings, PageContext context)
			throws ParseException2 {
        context.documentReader.beginShape(this.shape, context.stylesPart,  context.presentationPart);
        context.documentReader.applyShapeStyle(lockSettings);
	}

	/**
	 * Sends the shape's edges to the Shape, writes the body properties, then reads the adjusted
	 * edges back as position and size.
	 */
	void layout(ShapePropertyElement attributes, PageContext context, PackagePart part, ImageOptions images)
			throws ParseException2 {
		this.shape.setLeft(this.left);
		// Edges are derived from size. For example, left 100 and width 50 give a right edge of
		// 150.
		this.shape.setRight(this.left + this.width);
		this.shape.setTop(this.top);
		this.shape.setBottom(this.top + this.height);
		this.shape.type = this.geometryType;
        context.documentReader
				.applyShapeProperties(attributes, part, new Boolean(false), null, images, 1, false);
		// The read-back happens after the writer call. If adjusted left and right come back as 110
		// and 170, left becomes 110 and width becomes 60.
		this.left = this.shape.getLeft(0);
		this.width = this.shape.getRight(0)
				- this.shape.getLeft(0);
		this.top = this.shape.getTop(0);
		this.height = this.shape.getBottom(0)
				- this.shape.getTop(0);
		this.geometryType = this.shape.type;
	}

	/**
	 * Writes the Shape, then any fill through layout, any picture fill through drawListItem, and
	 * any master part, in that order.
	 */
	void drawFrame(Element12 attributes, PageContext pContext, PackagePart part, PackagePart pPart)
			throws ParseException2 {
        pContext.documentReader.beginShape(this.shape, pContext.stylesPart,  pContext.presentationPart);
		if (attributes.shapeProps != null) {
            layout(attributes.shapeProps,  pContext, part, null);
		}

		if (attributes.style != null && attributes.style.fillRef != null) {
			// The long slide index is narrowed to int and used both to resolve the list and as
			// drawListItem's selector.
			int formatSchemeListIndex = (int) attributes.style.fillRef.index;
			ValueElement37 layerRecord = attributes.style.fillRef.schemeClr;
			List formatSchemeList = ThemeColorLookup.getStyleList(formatSchemeListIndex,
					 pContext.stylesPart);
            drawListItem(formatSchemeList, part, pContext, new Boolean(
					false), null, layerRecord, formatSchemeListIndex, pPart);
		}

		if (attributes.blipFill != null) {
            pContext.documentReader.applyBlipFill(attributes.blipFill, part, true,
					 true, false);
			// A master background forces the type to 75 on both fields, so a later layout, which
			// copies geometryType into shape.type, keeps it.
			this.shape.type = 75;
			this.geometryType = 75;
		}

	}

	/**
	 * Writes the Shape and then, when print settings exist, the handout, master and presentation
	 * parts of colorMode in that order, followed by the colorModeExt entry.
	 */
	void drawLayoutElements(PrintColorElement printSettings,PageContext context, PackagePart part, Boolean printContainer,
			TableStyleSet mainOrder, PackagePart pPart) throws ParseException2 {
		context.documentReader.beginShape(this.shape, context.stylesPart, context.presentationPart);
		if (printSettings != null) {
			if (printSettings.colorMode != null) {
				if (printSettings.colorMode.hyperlink != null) {
					HandoutPart handoutPart = printSettings.colorMode.hyperlink;
					context.documentReader.applyGradientFill(handoutPart, -1,printContainer, mainOrder);
				}

				if (printSettings.colorMode.pictureProperties != null) {
					PictureProperties masterPart = printSettings.colorMode.pictureProperties;
					context.documentReader.applyBlipFill(masterPart, part, true,true, false);
				}

				if (printSettings.colorMode.reportPartContainer != null) {
					ReportPartContainer presentationPart = printSettings.colorMode.reportPartContainer;
					context.documentReader.applySolidFill(presentationPart, part,printContainer, mainOrder, null);
				}
			}

			if ((printSettings.colorModeExt != null) && (printSettings.colorModeExt.index != 0L && printSettings.colorModeExt.index != 1000L)) {
				int schemeIndex = (int) printSettings.colorModeExt.index;
				ValueElement37 color = printSettings.colorModeExt.schemeClr;
				// The list is resolved with the full index, before any reduction below.
				List formatSchemes = ThemeColorLookup.getStyleList(schemeIndex, context.stylesPart);
				// Above 1000 the index is reduced to its last digit and that entry is written
				// here. Example: 1003 writes get(2) and leaves schemeIndex at 3.
				if (schemeIndex > 1000) {
					String digits = String.valueOf(schemeIndex);
					schemeIndex = Integer.parseInt(digits
							.substring(digits.length() - 1));
					Object slide = formatSchemes.get(schemeIndex - 1);
					if (slide instanceof HandoutPart) {
						HandoutPart presentation = (HandoutPart) slide;
						context.documentReader.applyGradientFill(presentation, -1, printContainer, mainOrder);
					}

					if (slide instanceof ReportPartContainer) {
						ReportPartContainer presentation = (ReportPartContainer) slide;
						context.documentReader.applySolidFill(presentation, pPart,printContainer, mainOrder, null);
					}

					if (slide instanceof PictureProperties) {
						PictureProperties master = (PictureProperties) slide;
						context.documentReader.applyBlipFill(master, pPart, true, false,false);
					}
				}

                // drawListItem receives the reduced index, so after a reduction to 3 it selects
                // get(2) again and writes that same entry a second time with its own flags and
                // legend choice.
                drawListItem(formatSchemes, part, context, printContainer,
						mainOrder, color, schemeIndex, pPart);
			}
		}

	}

	/**
	 * Sets inheritedStyle from the placeholder type and index, then always rebuilds textStyle from
	 * it.
	 */
	void bindStyle(ShapeFillProps fillProperties,DocumentPart subtitleStyle, DocumentPart titleStyle,DocumentPart bodyStyle) {
		String phType = null;
		if (fillProperties.nonVisualProps.appProps.placeholder != null
				&& fillProperties.nonVisualProps.appProps.placeholder.type != null) {
			phType = fillProperties.nonVisualProps.appProps.placeholder.type;
		}

		if (fillProperties.nonVisualProps.appProps.placeholder != null
				&& fillProperties.nonVisualProps.appProps.placeholder.index != null) {
			fillProperties.nonVisualProps.appProps.placeholder.index
					.longValue();
		}

		ChartPartsElement2 context = fillProperties.textBody.namesDict;
		// Title and ctrTitle take titleStyle. subTitle, or no type with an index other than -1,
		// takes subtitleStyle. No type with index -1 takes bodyStyle. Any other type, such as
		// "body", keeps the current inheritedStyle.
		if (phType == null || !phType.equals("ctrTitle")
				&& !phType.equals("title")) {
			if (phType == null && this.index != -1
					|| phType != null && phType.equals("subTitle")) {
				this.inheritedStyle = subtitleStyle;
			} else if (phType == null && this.index == -1) {
				this.inheritedStyle = bodyStyle;
			}
		} else {
			this.inheritedStyle = titleStyle;
		}

		this.textStyle = new DocumentPart(context, this.inheritedStyle);
	}

	/**
	 * Writes the Shape, applies lock settings and fill, then copies body properties and paragraphs
	 * from the text body into this shape's fields. Fields whose source is null keep their values.
	 */
	void applyTextProperties(ShapeFillProps attributes, PageContext pContext, PackagePart part,
			ImageOptions images) throws ParseException2 {
		pContext.documentReader.beginShape(this.shape, pContext.stylesPart, pContext.presentationPart);
		// render writes the Shape again before the lock settings.
		render(attributes.blipFill, pContext);
		if (attributes.solidFill != null) {
            layout(attributes.solidFill,pContext, part, images);
		}

		if (attributes.textBody != null) {
			if (attributes.textBody.rootItem != null) {
				if (attributes.textBody.rootItem.wrap != null) {
					this.textWrap = attributes.textBody.rootItem.wrap.value();
					// The shared counter array is optional; when it is present, its first slot
					// counts wrap settings seen.
					if (SlideBinding.debugCounters != null) {
						int[] debugCounters = SlideBinding.debugCounters;
						++debugCounters[0];
					}
				}

				// Only the value "vert", ignoring case, changes the direction. Other values leave
				// textDirection as it was.
				if (attributes.textBody.rootItem.vertical != null
						&& attributes.textBody.rootItem.vertical.value()
								.equalsIgnoreCase("vert")) {
					this.textDirection = 1;
				}

				// parseInt throws NumberFormatException on non-integer text.
				if (attributes.textBody.rootItem.leftInset != null) {
					this.leftInset = Integer
							.parseInt(attributes.textBody.rootItem.leftInset);
				}

				// A -1 left by the parsed value or by an earlier default state is treated as unset
				// and replaced. These defaults apply only when body properties exist.
				if (this.leftInset == -1) {
					this.leftInset = 91440;
				}

				if (attributes.textBody.rootItem.topInset != null) {
					this.topInset = Integer
							.parseInt(attributes.textBody.rootItem.topInset);
				}

				if (this.topInset == -1) {
					this.topInset = 45720;
				}

				if (attributes.textBody.rootItem.rightInset != null) {
					this.rightInset = Integer
							.parseInt(attributes.textBody.rootItem.rightInset);
				}

				if (this.rightInset == -1) {
					this.rightInset = 91440;
				}

				if (attributes.textBody.rootItem.bottomInset != null) {
					this.bottomInset = Integer
							.parseInt(attributes.textBody.rootItem.bottomInset);
				}

				if (this.bottomInset == -1) {
					this.bottomInset = 45720;
				}

				// T, CTR and B map to 0, 1 and 2, and any other alignment maps to 0. A null anchor
				// leaves the previous value.
				TextAnchor alignment = attributes.textBody.rootItem.anchor;
				if (alignment != null) {
					switch (alignment) {
					case T:
						this.anchor = 0;
						break;
					case CTR:
						this.anchor = 1;
						break;
					case B:
						this.anchor = 2;
						break;
					default:
						this.anchor = 0;
					}
				}

				if (attributes.textBody.rootItem.autofit != null) {
					if (attributes.textBody.rootItem.autofit.fontScale != null) {
						this.fontScale = Float
								.parseFloat(attributes.textBody.rootItem.autofit.fontScale);
					}

					if (attributes.textBody.rootItem.autofit.lnSpcReduction != null) {
						this.lineSpacingReduction = Float
								.parseFloat(attributes.textBody.rootItem.autofit.lnSpcReduction);
					}
				}

				if (attributes.textBody.rootItem.rightToLeft != null) {
					this.rightToLeft = attributes.textBody.rootItem.rightToLeft
							.booleanValue();
				}

				// Only the presence of the setting is checked, so any non-null value turns
				// shrinking on.
				if (attributes.textBody.rootItem.autofit != null) {
					this.shrinkOnOverflow = true;
				}
			}

			if (attributes.textBody.items != null) {
				// The list is taken by reference, not copied.
				this.paragraphs = attributes.textBody.items;
			}
		}

	}

	/**
	 * Sets textStyle directly from the layout's styles, leaving inheritedStyle untouched. Title
	 * and ctrTitle map to titleStyle, body and subTitle to bodyStyle, and anything else, including
	 * no type, to otherStyle.
	 */
	void bindPlaceholder(ShapeFillProps bodyPrs, ShapeContainer2 layoutStyles)
			throws ParseException {
		String phType = null;
		if (bodyPrs.nonVisualProps.appProps.placeholder != null
				&& bodyPrs.nonVisualProps.appProps.placeholder.type != null) {
			phType = bodyPrs.nonVisualProps.appProps.placeholder.type;
		}

		if (bodyPrs.textBody != null) {
			ChartPartsElement2 context = bodyPrs.textBody.namesDict;
			if (phType == null
					|| !phType.equals("title") && !phType.equals("ctrTitle")) {
				if (phType != null && phType.equals("body") || phType != null
						&& phType.equals("subTitle")) {
					this.textStyle = new DocumentPart(context,
							new DocumentPart(layoutStyles.bodyStyle, null));
				} else {
					this.textStyle = new DocumentPart(context,
							new DocumentPart(layoutStyles.otherStyle, null));
				}
			} else {
				this.textStyle = new DocumentPart(context,
						new DocumentPart(layoutStyles.titleStyle, null));
			}

		} else {
			// A placeholder without a text body cannot take a style, so parsing stops
			// here.
			throw new ParseException("no text body in Placeholder");
		}
	}

	/**
	 * Writes the Shape, and if the group has a fill, applyTextProperties writes it again before
	 * applying that fill's properties.
	 */
	void drawNested(NestedGroup bodyPrs, PageContext pContext, PackagePart part) throws ParseException2 {
        pContext.documentReader.beginShape(this.shape, pContext.stylesPart,  pContext.presentationPart);
		if (bodyPrs.fill != null) {
            applyTextProperties(bodyPrs.fill, pContext, part,  null);
		}

	}
}
