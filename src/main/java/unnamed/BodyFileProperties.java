/*
 * Serves one body file and a few text properties: the key BODY resolves to the stored path,
 * resolveEntry returns null and next reports no further items.
 */
package unnamed;

import java.io.File;

public class BodyFileProperties
  extends AlwaysActiveBase
{
  private final String bodyPath;
  private final String filename;
  
  public BodyFileProperties(String paramString1, String paramString2)
  {
    this.bodyPath = paramString1;
    this.filename = paramString2;
  }
  
  @Override
  public File resolveFile(String paramString)
  {
    // Matching is exact and case-sensitive, and any other key gives null.
    return paramString.compareTo("BODY") == 0 ? new File(this.bodyPath) : null;
  }
  
  @Override
  public ImageCodec resolveEntry(String paramString)
  {
    return null;
  }
  
  @Override
  public String getProperty(String paramString)
  {
    String str = "";
    if (paramString.endsWith("_STRING"))
    {
      int i = 1347179608;
      str = StringsFacade.lookupFormat(i, paramString);
    }
    else if ((paramString.compareTo("FILENAME") == 0) && (this.filename != null))
    {
      // FILENAME gives the name after a newline, or the empty string when no name was given.
      str = "\n" + this.filename;
    }
    return str;
  }
  
  @Override
  public boolean next()
  {
    return false;
  }
}
