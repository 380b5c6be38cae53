/*
 * Holds an action's fixed id, label and min/max value range, plus an enabled flag, the only
 * mutable field, which starts true.
 */
package unnamed;

public class ActionInfo
{
  public final int actionId;
  public final String label;
  public final int minValue;
  public final int maxValue;
  public boolean enabled;

  public ActionInfo(int actionId, String label, int minValue, int maxValue)
  {
    this.actionId = actionId;
    this.label = label;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.enabled = true;
  }
}
