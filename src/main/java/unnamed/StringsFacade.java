/*
 * Gives static access to string lookup. Each method forwards to one shared StringLookup set by
 * setDelegate, so setDelegate must run before any lookup or the call throws NullPointerException.
 */
package unnamed;

public class StringsFacade
{
  private static StringLookup delegate;
  
  public static String lookup(int category, int key) {
	  return delegate.lookup(category, key);
  }    
	
  public static void setDelegate(StringLookup stringdelegate)
  {
    delegate = stringdelegate;
  }

  public static String lookupFormat(int stringId, String argsList)
  {
    return delegate.lookupKey(stringId, argsList);
  }

  public static String lookupWithArgs(int category, int key, String args)
  {
    return delegate.lookupIndexed(category, key, args);
  }
}
