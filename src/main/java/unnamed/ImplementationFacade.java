/*
 * Static front for a single TypeRegistry2 that create() builds and fills with defaults. Until
 * create() has run, every entry point except common and getType throws a RuntimeException; after
 * that, each forwards to the registry. createEngine first derives the type from its string through
 * TypeRegistry2.getType.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImplementationFacade
{

  private static TypeRegistry2 registry;

  /**
   * For type 1, returns the version read from the file at path s, and the stream is closed whether
   * or not the read succeeds. An IOException is logged and yields 0, as does every other type.
   */
  static int common(String s, int i)
  {
    if (i == 1)
    {
      // type 1 is PDF: the file's PDF version, which the channel's capability check reads
      try
      {
        InputStream in = new FileInputStream(s);
        try
        {
          return AbstractIntentSource.readVersion(in);
        } finally
        {
          in.close();
        }
      } catch (IOException e)
      {
        Log.logThrowable(e);
        return 0;
      }
    } else
    {
      return 0;
    }
  }

  public static PrintResult createEngine(String s, PrintJob printjob, PrintItem printitem, StateListener2 statelistener2)
  {
    if (registry == null)
    {
      throw new RuntimeException("Missing implementation");
    }
    int i = ImplementationFacade.getType(s);
    return registry.evaluate(s, printjob, printitem, statelistener2, i);
  }

  public static void configure(String s, RenderFactory fontmapper, PrintItem printitem, int i)
  {
    if (registry == null)
    {
      throw new RuntimeException("Missing implementation");
    } else
    {
      registry.lookupValue(s, fontmapper, printitem, i);
      return;
    }
  }

  public static boolean isSupported(int i, PrintJob printjob, int j)
  {
    if (registry == null)
    {
      throw new RuntimeException("Missing implementation");
    } else
    {
      return registry.checkAccess(i, printjob, j);
    }
  }

  public static PrinterOutputFactory getElement(int i)
  {
    if (registry == null)
    {
      throw new RuntimeException("Missing implementation");
    } else
    {
      return registry.getEntry(i);
    }
  }

  /**
   * Calling this again replaces the registry with a freshly defaulted one, so anything held by the
   * old one is no longer reachable here.
   */
  public static void create()
  {
    registry = new TypeRegistry2();
    registry.registerDefaults();
  }

  /**
   * Returns whatever the registry's isDisabled reports for the type.
   */
  public static boolean isLoaded(int i)
  {
    if (registry == null)
    {
      throw new RuntimeException("Missing implementation");
    } else
    {
      return registry.isDisabled(i);
    }
  }

  public static final int getType(String s)
  {
    return TypeRegistry2.getType(s);
  }
}
