/*
 * Sets up an output chain for a presentation and loads it in the constructor. Output goes through
 * DocumentContext, ReplayBuffer and ElementRenderer. The package's main presentation part is then
 * found by content type and passed to PresentationLoader.
 */
package unnamed;

public class PageContext {

  ThemeColorsElement presentationPart;
  SheetElementHolder slideMaster;
  ShapeNodeHandler documentModel;
  PageSize themePart;
  DiagramDescriptor resources;
  DocumentContext fileStorage;
  ReplayBuffer packageRoot;
  ElementRenderer xmlWriter;

  public PageContext(ZipPackage zipPackage, Object output, int mode, DiagramDescriptor resources)
    throws ParseException
  {
    this.resources = resources;
    fileStorage = new DocumentContext("file", output, mode);
    packageRoot = new ReplayBuffer(fileStorage);
    xmlWriter = new ElementRenderer(packageRoot);
    AnimateXmlDumper.animateHeader(fileStorage.writer);
    new BlipStore(packageRoot, null);

    PackagePart part;

    part = zipPackage.getPart(new ContentType("application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml"));
    new PresentationLoader(resources, this, part, fileStorage);
    // finish comes last, so an exception from the loader skips it.
    packageRoot.finish();
  }

}
