package unnamed;

import java.util.List;

/**
 * Handles the parse callback for the root presentation element: it sets the page size, keeps the
 * document and binds every listed slide in list order.
 */
public class PresentationLoader implements FileProcessor {
	static PresentationDocument presentation;
	private PackagePart themeOverrideRel;
	private PackagePart themeRel;
	DocumentPart documentPart;
	private PackagePart slideRel;
	private PackagePart layoutRel;
	private PackagePart masterRel;
	private int slideIndex = 1;
	private PageContext pageContext;
	private PackagePart rels;
	private DocumentContext styles;

	public PresentationLoader() {
	}

	public PresentationLoader(DiagramDescriptor opcPackage, PageContext pageCtx, PackagePart rels, DocumentContext layoutCtx) throws ParseException {
		pageContext = pageCtx;
		this.rels = rels;
		styles = layoutCtx;
		SaxContentHandler elementBuilder = new SaxContentHandler(opcPackage);
		elementBuilder.init();
		elementBuilder.addListener(this, 24, 1458);
		elementBuilder.parse(rels);
	}

	@Override
	public void onStart(SaxContentHandler builder) {
		int elementId = builder.getAncestor(0).offset;
		Log2.log(2, "MainListener: Unknown Element\n");
	}

	@Override
	public void onEnd(SaxContentHandler builder) throws ParseException {
		ElementSlot elementData = builder.getAncestor(0);
		switch (elementData.offset) {
			case 1458:
				PresentationData presentationData = (PresentationData) elementData.element;
				int widthEmu = presentationData.slideSize.width;
				int heightEmu = presentationData.slideSize.height;
				// Dividing by 635 converts EMU to twentieths of a point, e.g. 9144000 EMU gives
				// 14400. Integer division drops any remainder.
				int width = widthEmu / 635;
				int height = heightEmu / 635;
				PageSize pageSize = new PageSize(width, height);
				pageContext.pageSize = pageSize;
				if (presentationData.document != null) {
					// Static, so loading another presentation replaces this for every instance.
					presentation = presentationData.document;
					documentPart = new DocumentPart(presentation, null);
				}

				if (presentationData.slideIdList != null) {
					// Each lookup uses the part found just before it: slide, then layout, then
					// master, then theme. The theme override comes from the slide itself.
					for (SlideIdEntry slideIdEntry : (List<SlideIdEntry>) presentationData.slideIdList.entries) {
						int slideId = (int) slideIdEntry.id;
						Log2.logf(2, "$$Slide ID: %d relId=" + slideIdEntry.relId + "\n", slideId);
						PartName partName = new PartName(slideIdEntry.relId);
						slideRel = rels.getPart(partName);
						layoutRel = slideRel.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
						masterRel = layoutRel.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster");
						themeRel = masterRel.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
						themeOverrideRel = slideRel.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
						// Neither binding instance is kept here.
						new ThemeBinding(pageContext, themeRel, themeOverrideRel);
						new SlideBinding(pageContext, slideRel, styles, slideIndex, layoutRel, masterRel, themeRel);
						// Slide numbers start at 1 and keep counting across callbacks, because
						// this is a field.
						slideIndex++;
					}
				}
			default:
		}
	}
}
