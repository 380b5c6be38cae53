/*
 * Checked exception carrying no message or cause.
 */
package unnamed;

public class FormatException2 extends java.lang.Exception
{

  private static final long    serialVersionUID = 131688628842744851L;

  public FormatException2()
  {
    super();
  }

}
