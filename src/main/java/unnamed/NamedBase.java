/*
 * Adds nothing to NamedElement and only passes the name to its constructor.
 */
package unnamed;

public class NamedBase extends NamedElement
{
  public NamedBase(String paramString)
  {
    super(paramString);
  }
}
