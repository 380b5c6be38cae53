/*
 * Supplies a root for NDR serialization that wraps the server name as a Unicode string record
 * inside a UniqueFilter.
 */
package unnamed;

class NamedServerProvider
  extends NdrSerializer
{
  private final String serverName;
  
  NamedServerProvider(String paramString)
  {
    this.serverName = paramString;
  }
  
  @Override
  public TypedBase getRoot()
  {
    return new UniqueFilter(
      new UnicodeStringRecord(this.serverName), 
      true, 
      false);
  }
}
