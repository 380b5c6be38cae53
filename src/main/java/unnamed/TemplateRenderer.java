/*
 * Copies a template stream into a new "tpl" file, opens that file as a DocumentHandle for reading
 * and writing, and lets a WorkbookExporter fill it from the ConfigSource2 and JobCallback. render
 * returns the file name. When ss is null it returns null without opening the stream. The document
 * and the stream are always closed, and any failure is logged and rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
* Renders a template into a new document.
*/
public class TemplateRenderer {
	
  
  /**
   * Main entry point for rendering.
   */
  public static final String render(final StreamSource2 pts, final ConfigSource2 ss, final JobCallback fs)  throws IOException, NamedText 
    {
    try
      {
      String result = null;
      if(ss != null)
        {
     
        InputStream podStream = pts.openStream();

        Document podDoc = null;
        try
          {
          if (podStream != null)
            {
            result = readTemplate (podStream);

            podDoc = Document.open( result, AccessMode2.READ_WRITE );
 
            DocxPartLoader wrapper = new DocxPartLoader(podDoc, ss);
            WorkbookExporter podWriter = new WorkbookExporter(ss, wrapper, new PrintItemAdapter(fs));
            
            podWriter.export( );

            }
            else
              throw new Exception( "No Template Stream Found!" );
       
          }
        catch(Throwable t)
          {
          Log.logThrowable( t );
          throw t;
          }
        finally
          {
          IoUtils.closeQuietly(podDoc);
          IoUtils.closeQuietly(podStream);
          }
        }

      return result;
      }
    catch (Throwable thrown)
      {
      // sneakyThrow rethrows the original throwable without wrapping, so checked exceptions that
      // render does not declare still reach the caller; the throw here is never reached.
      throw sneakyThrow(thrown);
      }
    }
  /**
   * Copies the template stream into a new "tpl" file and returns its name.
   */
  static final String readTemplate(InputStream data)  throws IOException 
    {
    OutputStream os = null;
    try
      {
      int id = FileFacade.resolveId("tpl");
      if(id != -1)
        {
        os = FileFacade.openOutput(id);
        
        byte[] buff = new byte[1024];

        // Copies in 1024-byte chunks until read returns -1; a zero-length read writes nothing and
        // the loop keeps reading.
        int avail = data.read( buff );
        while (avail >=0  )
          {
          if (avail >0)
            {
            os.write(buff,0, avail);
            }

           avail = data.read( buff );
          }
        //Make Sure We Flushed So it was written to disk.
        os.flush();
        }

      String name = FileFacade.nameOf(id);

      return name;
      }
    catch ( IOException io )
      {
        Log.logThrowable ( io );
        throw io;
      }
    finally
      {
      IoUtils.closeQuietly ( os );
      }
    }

  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
    // The cast to T is erased at run time, so the throwable passes through unchanged whatever its
    // type.
    throw (T) thrown;
    }


}
