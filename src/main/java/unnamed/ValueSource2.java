package unnamed;

/**
 * Redeclares both inherited methods without adding any members.
 */
public abstract interface ValueSource2
  extends ValueSource
{
  @Override
  public abstract boolean isReady();

  @Override
  public abstract SourceNode getSession();
}
