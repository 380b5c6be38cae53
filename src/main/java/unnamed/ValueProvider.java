package unnamed;

/**
 * Attributed object that also exposes a single string value.
 */
public abstract interface ValueProvider
  extends Attributed
{
  public abstract String getValue();
}
