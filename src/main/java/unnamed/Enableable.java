/*
 * Contract for objects whose enabled state can be switched on or off.
 */
package unnamed;

public interface Enableable
{
  void setEnabled(boolean status);
}
