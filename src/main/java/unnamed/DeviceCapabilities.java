/*
 * Read-only queries about one capability entry: its flag words, a count, a name, vectors of names
 * and values, its dynamic and hidden state, and a test that matches two ints.
 */
package unnamed;

import java.util.Vector;

public abstract interface DeviceCapabilities
{
  public abstract short[] getFlags();
  
  public abstract int getCount();
  
  public abstract boolean matches(int paramInt1, int paramInt2);
  
  public abstract String getName();
  
  public abstract Vector getValues();
  
  public abstract Vector getNames();
  
  public abstract boolean isDynamic();
  
  public abstract boolean isHidden();
}
