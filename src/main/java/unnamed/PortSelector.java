/*
 * Picks an output stream for a host by finding which of the known ports can be reached, caching
 * that list and choosing one port from it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.SortedSet;
import java.util.TreeSet;

public class PortSelector
{
  private final String host;
  private int[] ports;
  private static final int[] defaultPorts = { 515, 9100 };
  private static final int[] knownPorts = { 515, 9100 };
  
  PortSelector(String paramString)
  {
    this.host = paramString;
  }
  
  /**
   * Returns the position of the port in knownPorts, or the array length when it is absent. For
   * example, 9100 gives 1 and 80 gives 2.
   */
  static final int indexOfPort(int paramInt)
  {
    int i = 0;
    int j = knownPorts.length;
    for (int k = 0; (k < j) && (paramInt != knownPorts[k]); k++) {
      i++;
    }
    return i;
  }
  
  private static final int[] findPorts(String paramString, int paramInt, int[] paramArrayOfInt)
  {
    return new PortScanner(paramString, paramArrayOfInt, paramInt).getReachablePorts();
  }
  
  private static final int minimumPort(int[] paramArrayOfInt)
  {
    // The TreeSet drops duplicates and orders the ports by ValueComparator, and the first element
    // in that order is returned. An empty array makes first() throw.
    SortedSet localSortedSet = new TreeSet(new ValueComparator());
    for (int i = 0; i < paramArrayOfInt.length; i++) {
      localSortedSet.add(paramArrayOfInt[i]);
    }
    return ((Integer)localSortedSet.first()).intValue();
  }
  
  /**
   * Probes up to paramInt1 times and stops at the first success. A count of zero or less returns
   * false without probing.
   */
  public static final boolean retryProbe(String paramString, int paramInt1, int paramInt2)
  {
    boolean bool = false;
    for (int i = 0; i < paramInt1; i++) {
      if (isPortAvailable(paramString, paramInt2))
      {
        bool = true;
        break;
      }
    }
    return bool;
  }
  
  static final boolean isPortAvailable(String paramString, int paramInt)
  {
    return new PortScanner(paramString, defaultPorts, paramInt).isReachable();
  }
  
  public final OutputStream getOutputStream()
    throws IOException
  {
    // The reachable ports are looked up only once per instance and reused by later calls.
    if (this.ports == null) {
      this.ports = findPorts(this.host, 6000, defaultPorts);
    }
    if ((this.ports == null) || (this.ports.length <= 0)) {
      throw new IOException("No available ports");
    }
    int i = minimumPort(this.ports);
    // Port 515 gets an LprOutputStream, and any other chosen port gets a raw PortOutputStream on
    // that port.
    return i == 515 ? new LprOutputStream(this.host) : new PortOutputStream(this.host, i);
  }
}
