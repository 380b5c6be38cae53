/*
 * Lazily turns a form XObject stream into a DisplayList. init reads the Matrix, BBox and Resources
 * entries, parses the decoded content with a ContentParser, and keeps the result until release
 * clears the initialized flag. When the form has no Resources of its own, it uses the parent
 * resources. So setParentResources and setFontResources take effect only if called before init. A
 * parse failure is logged and leaves an empty DisplayList instead of propagating.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class FormXObject extends PdfStream {

  private PointRect bbox;
  private GraphicsState3 fontResources;
  private DictRef resources;
  private DictRef parentResources;
  private DisplayList form;
  private Glyph matrix = new Glyph();
  private boolean initialized = false;

  public FormXObject(ContextStore doc, SyncHashTable expander, SlicedInputStream dict) {
    super(doc, expander, dict);
  }

  /**
   * Reads exactly the first six entries; a shorter vector throws, and a non-numeric entry throws
   * ClassCastException.
   */
  private static Glyph parseMatrix(Vector matrix) {
    float mat[] = new float[6];

    for (int i = 0; i < 6; i++) {
      Object obj = matrix.elementAt(i);
      mat[i] = ((Number)obj).floatValue();
    }

    return new Glyph(mat);
  }

  public Glyph getMatrix() {
    return matrix;
  }

  public void setParentResources(DictRef parentResources) {
    this.parentResources = parentResources;
  }

  public void setFontResources(GraphicsState3 fontResources) {

    // A null argument is ignored and keeps the earlier fonts.
    if (fontResources != null) {
      this.fontResources = fontResources;
    }
  }

  public DisplayList getForm() {
    return form;
  }

  public PointRect getBBox() {
    return bbox;
  }

  @Override
  public void release(boolean all) {
    if (form != null) form.dispose();

    if (resources != null) {
      resources.release(all);
    }

    if (parentResources != null) {
      parentResources = null;
    }

    // Clearing the flag makes the next init parse the stream again.
    initialized = false;

    fontResources = null;
  }

  @Override
  public synchronized void init() {

    Vector mat;

    if (!initialized) {

      if ((mat = (Vector)library.resolveProperty(entries,
              "Matrix")) != null) {
        matrix = parseMatrix(mat);
      }

      bbox = library.getArrayProperty(entries,"BBox");

      DictRef res;

      if ((res = library.getDictionaryValue(entries,
              "Resources")) != null)
        resources = res;
      else
        res = parentResources;

      ContentParser parser = new ContentParser(library, res);

      parser.setFonts(fontResources);

      InputStream stream = getDecodedStream();

      if (stream != null) {
        try {
          form = parser.parse(stream, false);
        } catch (Throwable t) {
          form = new DisplayList();

          if (Logger2.isInfoEnabled())
            Logger2.logInfo("Error parsing Form content stream.");

          Logger2.logException(t);
        } finally {
          try {
            stream.close();
          } catch (IOException ignored) {}
        }
      }

      // Set even when there is no decoded stream, in which case form keeps its earlier value.
      initialized = true;
    }
  }
}
