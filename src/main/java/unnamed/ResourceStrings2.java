/*
 * Forwards three name-array lookups to one static StringArrayProvider; setProvider must run before
 * any getter, and a later call replaces the provider for every caller.
 */
package unnamed;

public class ResourceStrings2 {
  private static StringArrayProvider provider;

  public static String[] getNames() {
    return provider.getPrimaryNames();
  }

  public static String[] getDescriptions() {
    return provider.getSecondaryNames();
  }

  public static String[] getKeys() {
    return provider.getTertiaryNames();
  }

  public static void setProvider(StringArrayProvider provider) {
    ResourceStrings2.provider = provider;
  }
}
