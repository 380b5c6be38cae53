/*
 * Exposes process-wide flags and default service instances through static getters. Every field is
 * private and static and is set only by its initializer, so each getter returns the value fixed
 * when the class loads.
 */
package unnamed;

/**
 * Central holder of global flags and shared default instances.
 */
public final class Registry {

    private static boolean enabled = false;
    /**
     * Volatile, so a read from any thread sees the latest written value without locking.
     */
    private static volatile boolean ready = false;

    private static ConfigSource configSource = new DaemonThreadFactory();
    private static TaskScheduler scheduler = new ReaderFactory();
    private static TokenCodec cacheProvider = new OidCodec();
    private static ValueFormatter codec = new NamedValueFormatter();

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final boolean isReady() {
        return ready;
    }

    public static final ConfigSource getConfigSource() {
        return configSource;
    }

    public static final TaskScheduler getScheduler() {
        return scheduler;
    }

    public static final TokenCodec getCacheProvider() {
        return cacheProvider;
    }

    public static final ValueFormatter getCodec() {
        return codec;
    }
}
