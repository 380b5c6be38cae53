/*
 * Keeps a fixed table that pairs flag bits with StreamHandle entries, and builds a list of the
 * handles that apply to a given selector value.
 */
package unnamed;

import java.util.Vector;

public class FlagDescriptors
{
  /**
   * Each entry holds one flag bit and one or two handles, and most entries have null as the second
   * handle. Some bits share an identical handle definition.
   */
  private static final FlagDescriptor[] descriptors = { new FlagDescriptor(
      1, 
      new StreamHandle(2, 20000), 
      new StreamHandle(1, 507)), 
      new FlagDescriptor(2, 
      new StreamHandle(3, 29, 5), 
      null), new FlagDescriptor(4, 
      new StreamHandle(4, -2), 
      null), new FlagDescriptor(8, 
      new StreamHandle(3, 8, 13), 
      null), new FlagDescriptor(16, 
      new StreamHandle(3, 808), 
      null), new FlagDescriptor(64, 
      new StreamHandle(3, 29, 13), 
      null), new FlagDescriptor(32, 
      new StreamHandle(3, 810), 
      null), new FlagDescriptor(128, 
      new StreamHandle(3, 22, 5), 
      null), new FlagDescriptor(2048, 
      new StreamHandle(3, 903), 
      null), new FlagDescriptor(4096, 
      new StreamHandle(3, 21, 5), 
      null), new FlagDescriptor(65536, 
      new StreamHandle(1, 24, 5), 
      null), new FlagDescriptor(131072, 
      new StreamHandle(2, 1104), 
      null), new FlagDescriptor(262144, 
      new StreamHandle(3, 1101), 
      null), new FlagDescriptor(524288, 
      new StreamHandle(3, 1509), 
      null), new FlagDescriptor(1048576, 
      new StreamHandle(3, 506), 
      null), new FlagDescriptor(2097152, 
      new StreamHandle(3, 34, 15), 
      null), new FlagDescriptor(4194304, 
      new StreamHandle(3, 501), 
      null), new FlagDescriptor(8388608, 
      new StreamHandle(4, -2), 
      null), new FlagDescriptor(16777216, 
      new StreamHandle(1, 23, 5), 
      null) };
  
  /**
   * Asks every descriptor, in table order, for its handle under paramInt and skips nulls. Each hit
   * is added as a new StreamHandle built from the table's handle instead of the shared table
   * object. If no descriptor matches, the result is an empty Vector.
   */
  public static final Vector getDescriptors(int paramInt)
  {
    Vector localVector = new Vector();
    for (int i = 0; i < descriptors.length; i++)
    {
      StreamHandle localStreamHandle = descriptors[i].getHandle(paramInt);
      if (localStreamHandle != null) {
        localVector.addElement(new StreamHandle(localStreamHandle));
      }
    }
    return localVector;
  }
}
