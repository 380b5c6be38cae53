package unnamed;

/**
 * Makes PDF dictionary wrappers through its single instance; as a Resolver2 it wraps every
 * request in a LazyBody without doing any work of its own.
 */
public class ProviderFactory implements Resolver2
{
  private static ProviderFactory instance;

  ProviderFactory()
  {
  }

  /**
   * Lazy and unsynchronised; two threads calling at once may each create an instance.
   */
  public static ProviderFactory getInstance()
  {
    if (instance == null)
      instance = new ProviderFactory();
    return instance;
  }

  public PdfDictionary createProvider(ContextStore contextStore, SyncHashTable colorProfile)
  {
    // Returns a new provider on every call.
    return new PdfDictionary(contextStore, colorProfile);
  }

  @Override
  public ParsedResourceAccess resolve(final NamedBody data, final Capability info)
  {
    return new LazyBody(data, info);
  }
}
