/*
 * A static access point to one shared StringListProvider; setProvider must run before any getter,
 * since each getter calls the provider directly.
 */
package unnamed;

public class ListProviderHolder {
    private static StringListProvider provider;

    public static String[] getLabels() {
        return provider.getAliases();
    }

    public static void setProvider(StringListProvider provider) {
        ListProviderHolder.provider = provider;
    }

    public static String[] getTitles() {
        return provider.getTags();
    }

    public static String[] getNames() {
        return provider.getKeys();
    }
}
