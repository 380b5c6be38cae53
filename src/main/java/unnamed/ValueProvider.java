package unnamed;

/**
 * SourceContext object that also exposes a single string value.
 */
public abstract interface ValueProvider
  extends SourceContext
{
  public abstract String getValue();
}
