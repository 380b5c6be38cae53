/*
 * Opens a presentation. The public constructor builds a document context, a replay buffer over it
 * and a drawing parser, then writes an animation header and creates a BlipStore. It fetches the
 * main presentation part by content type and hands it to a SlideListener.
 */
package unnamed;

public class PresentationOpener {
	DocumentContext fileSource;
	DiagramDescriptor listener;
	ShapeNodeHandler stylesPart;
	ThemeColorsElement presentationPart;
	TableStyleSet themePart;
	Dimensions2 mediaPart;
	ReplayBuffer packageContainer;
	DrawingParser documentReader;

	/** For PageContext, which fills the fields itself. */
	PresentationOpener() {
	}

	public PresentationOpener(final ZipPackage zipPackage, final Object o,
			final int n, final DiagramDescriptor listener)
			throws ParseException2 {
		this.listener = listener;
		this.fileSource = new DocumentContext("file", o, n);
		this.packageContainer = new ReplayBuffer(this.fileSource);
		this.documentReader = new DrawingParser(this.packageContainer);
		PsAnimationWriter.writeAnimationHeader(this.fileSource.writer);
		new BlipStore(this.packageContainer, null);
		final PackagePart presentationDocument = zipPackage
				.getPart(new ContentType(
						"application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml"));
		new SlideListener(listener, this, presentationDocument,
				this.fileSource);
		// endDocument runs only after the SlideListener constructor has returned.
		this.packageContainer.endDocument();
	}
}
