/*
 * Checked exception for Office processing, optionally carrying a message. The fixed
 * serialVersionUID keeps serialized forms compatible.
 */
package unnamed;

/**
 * Standard Office exception.<br>
 */
public class OfficeException extends Exception
{
  private static final long serialVersionUID = 437114690203773034L;

  public OfficeException()
  {
    super();
  }

  public OfficeException( String aStr )
  {
    super( aStr );
  }
}
