/*
 * Parses a presentation part from the constructor and acts when element 1458 under namespace 24
 * closes. It turns the slide size into page dimensions and keeps the default text style. For each
 * listed slide, it follows relationships from the slide to its layout, master, theme and any theme
 * override, then runs ThemeParser and SlideParser on them.
 */
package unnamed;

import java.util.List;

public class PresentationLoader implements FileProcessor {
	/**
	 * Static, so all loaders share it and each parse overwrites the previous value.
	 */
	static ChartPartsElement2 presentation;
	private PackagePart themeOverrideRel;
	private PackagePart themeRel;
	PlaceholderResolver documentPart;
	private PackagePart slideRel;
	private PackagePart layoutRel;
	private PackagePart masterRel;
	/**
	 * Starts at 1 and rises after each slide, numbering slides in list order.
	 */
	private int slideIndex = 1;
	private PageContext pageContext;
	private PackagePart rels;
	private DocumentContext styles;

	public PresentationLoader() {
	}

	public PresentationLoader(DiagramDescriptor opcPackage, PageContext pageCtx, PackagePart rels, DocumentContext layoutCtx) throws ParseException2 {
		pageContext = pageCtx;
		this.rels = rels;
		styles = layoutCtx;
		SaxContentHandler elementBuilder = new SaxContentHandler(opcPackage);
		elementBuilder.enableLenient();
		elementBuilder.addEndListener(this, 24, 1458);
		elementBuilder.parse(rels);
	}

	@Override
	public void onStart(SaxContentHandler builder) {
		int elementId = builder.getAncestor(0).offset;
		Log2.log(2, "MainListener: Unknown Element\n");
	}

	@Override
	public void onEnd(SaxContentHandler builder) throws ParseException2 {
		ElementSlot elementData = builder.getAncestor(0);
		switch (elementData.offset) {
			case 1458:
				PresentationProperties presentationData = (PresentationProperties) elementData.element;
				int widthEmu = presentationData.slideSize.cx;
				int heightEmu = presentationData.slideSize.cy;
				// Integer division drops any remainder; for example, cx 9144000 gives 14400.
				int width = widthEmu / 635;
				int height = heightEmu / 635;
				pageContext.mediaPart = new Dimensions2(width, height, 0);
				if (presentationData.defaultTextStyle != null) {
					presentation = presentationData.defaultTextStyle;
					documentPart = new PlaceholderResolver(presentation, null);
				}

				if (presentationData.slideIdList != null) {
					for (SlideIdEntry slideIdEntry : (List<SlideIdEntry>) presentationData.slideIdList.items) {
						int slideId = (int) slideIdEntry.id;
						Log2.logf(2, "$$Slide ID: %d relId=" + slideIdEntry.relationshipId + "\n", slideId);
						slideRel = rels.getRelatedPart(new IdentifiedItem(slideIdEntry.relationshipId));
						layoutRel = slideRel.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
						masterRel = layoutRel.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
						// The theme is taken from the master, while the override is looked up on
						// the slide itself.
						themeRel = masterRel.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
						themeOverrideRel = slideRel.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
						new ThemeParser(pageContext, themeRel, themeOverrideRel);
						new SlideParser(pageContext, slideRel, styles, slideIndex, layoutRel, masterRel, themeRel);
						slideIndex++;
					}
				}
			// Case 1458 falls through into the empty default, so all other types are ignored.
			default:
		}
	}
}
