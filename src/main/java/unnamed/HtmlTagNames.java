/*
 * Reports "BODY" as both the class names and the required attributes, and "HTML" as the optional
 * attributes, returning the same static array on every call.
 */
package unnamed;

public class HtmlTagNames
  extends TreeNode3
{
  /**
   * Shared arrays: anything written into a returned array changes what later calls return.
   */
  private static final String[] BODY_ONLY = { "BODY" };
  private static final String[] HTML_ONLY = { "HTML" };
  
  @Override
  public String[] getClassNames()
  {
    return BODY_ONLY;
  }
  
  @Override
  public String[] getRequiredAttributes()
  {
    return BODY_ONLY;
  }
  
  @Override
  public String[] getOptionalAttributes()
  {
    return HTML_ONLY;
  }
}
