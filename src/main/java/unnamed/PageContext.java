/*
 * Sets up an output chain for a presentation and loads it in the constructor. Output goes through
 * LayoutContext, DiagramContext and ElementRenderer. The package's main presentation part is then
 * found by content type and passed to PresentationLoader.
 */
package unnamed;

public class PageContext {

  PresentationPart2 presentationPart;
  SheetElementHolder slideMaster;
  DrawingElement2 documentModel;
  PageSize themePart;
  OpcPackage resources;
  LayoutContext fileStorage;
  DiagramContext packageRoot;
  ElementRenderer xmlWriter;

  public PageContext(ZipPackage2 zipPackage, Object output, int mode, OpcPackage resources)
    throws DocumentLoadException
  {
    this.resources = resources;
    fileStorage = new LayoutContext("file", output, mode);
    packageRoot = new DiagramContext(fileStorage);
    xmlWriter = new ElementRenderer(packageRoot);
    AnimateXmlDumper.animateHeader(fileStorage.header);
    new BlipStore(packageRoot, null);

    Part part;

    part = zipPackage.findPart(new Identifier("application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml"));
    new PresentationLoader(resources, this, part, fileStorage);
    // finish comes last, so an exception from the loader skips it.
    packageRoot.finish();
  }

}
