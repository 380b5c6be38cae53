/*
 * Holds a file's path, display name and file name, plus a factory that builds readers for it.
 * Deletion touches the disk only for references marked temporary.
 */
package unnamed;

import java.io.File;

public class ExternalFileReference {
  private final String displayName;
  private final PrinterOutputFactory factory;
  private final String fileName;
  private final String path;
  private final boolean temporary;
  
  public ExternalFileReference(PrinterOutputFactory factory, String path, String name, String fileName) {
    // This form marks the reference as not temporary, so delete leaves the file in place.
    this(factory, path, name, fileName, false);
  }
  
  public ExternalFileReference(PrinterOutputFactory factory, String path, String name, String fileName, boolean isTemp) {
    this.factory = factory;
    this.path = path;
    this.temporary = isTemp;
    this.displayName = name;
    this.fileName = fileName;
  }
  
  public String getPath() {
    return this.path;
  }
  
  public Enableable createReader(RenderFactory source, PrintItem sink) {
    // Passes this reference with the given source and sink to the factory; without a factory both
    // createReader overloads return null.
    return this.factory != null ? this.factory.formatDocument(this, source, sink):null;
  }
  
  public Enableable createReader(ByteSink source, PrintItem sink) {
    return this.factory != null ? this.factory.formatDocumentWithSource(this, source, sink):null;
  }
  
  public void delete() {
    if(this.path != null) {
      if(this.temporary) {
        // The boolean result of File.delete is ignored, so a failed delete goes unreported.
        new File(this.path).delete();
      };
    };
  }
  
  public String getDisplayName() {
    return this.displayName;
  }
  
  public String getFileName() {
    return this.fileName;
  }
}
