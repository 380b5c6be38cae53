package unnamed;

public class ProviderFactory
{
  private static ProviderFactory instance;

  private ProviderFactory()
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

  public ProfileProvider createProvider(ContextStore contextStore, SyncHashTable colorProfile)
  {
    // Returns a new provider on every call.
    return new ProfileProviderImpl(contextStore, colorProfile);
  }
}
