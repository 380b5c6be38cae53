/*
 * Sets up an output chain for a presentation and loads it in the constructor. Output goes through
 * DocumentContext, ReplayBuffer and DrawingParser, held in the fields of PresentationOpener that the
 * slide parsers read. The package's main presentation part is then found by content type and
 * passed to PresentationLoader.
 */
package unnamed;

public class PageContext extends PresentationOpener {

  SheetElementHolder slideMaster;
  DiagramDescriptor resources;

  public PageContext(ZipPackage zipPackage, Object output, int mode, DiagramDescriptor resources)
    throws ParseException2
  {
    this.resources = listener = resources;
    fileSource = new DocumentContext("file", output, mode);
    packageContainer = new ReplayBuffer(fileSource);
    documentReader = new DrawingParser(packageContainer);
    PsAnimationWriter.writeAnimationHeader(fileSource.writer);
    new BlipStore(packageContainer, null);

    PackagePart part;

    part = zipPackage.getPart(new ContentType("application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml"));
    new PresentationLoader(resources, this, part, fileSource);
    // finish comes last, so an exception from the loader skips it.
    packageContainer.finish();
  }

}
