package unnamed;

/**
 * Walks a list of nodes: isReady tells whether another node follows, getSession returns it.
 */
public abstract interface ValueSource2
{
  public abstract boolean isReady();

  public abstract SourceNode getSession();
}
