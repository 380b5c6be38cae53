/*
 * Exception type declared by SkippingReader's constructors; it adds only a serialVersionUID.
 */
package unnamed;

public class DataFormatException2 extends FormatException2
{
  private static final long serialVersionUID = -3557968921949113440L;
}
