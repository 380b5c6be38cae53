/*
 * Converts the document file at a path into text. It opens the file as a DocumentReader2 and
 * renders the reader's cursor with TemplateRenderer, using the shared static textConverter, which
 * is read on every conversion.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Converter for email template
 *
 */
public class EmailTemplate extends DocumentConverter
{
  public static StreamSource2 textConverter;

  public EmailTemplate()
  {
    super(
        15,
        OfficeXPrintWorker.class,
        4);
  }


  /**
   * Static method to open a document file
   * @param name of the file
   * @return a document reader to access the file
   * @throws IOException
   */
  private static DocumentReader2 openDocument(String name) throws IOException
  {
    FileInputStream iStream = null;

    try
    {
      iStream = new FileInputStream(name);
      return new DocumentReader2(iStream);
    }
    catch (IOException e)
    {
      Log.logThrowable(e);
      // The failure is logged and then rethrown unchanged, so callers still see the original
      // IOException.
      throw e;
    }
    finally
    {
      if (iStream != null)
        IoUtils.closeQuietly(iStream);
    }
  }

  @Override
  protected String convertPath(String path, JobCallback callback) throws IOException, NamedText
  {
    String result = null ;

    DocumentReader2 reader = openDocument(path);

    result = TemplateRenderer.render(textConverter, reader.createCursor(), callback);

    reader.close();

    return result;
  }

}
