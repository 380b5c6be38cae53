package unnamed;

/**
 * Single conversion step that returns an ErrorDetail.
 */
public abstract interface Converter2
{
  public abstract ErrorDetail convert(Versioned defaultStyleProvider);
}
