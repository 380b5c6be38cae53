/*
 * Keeps one Renderer2 in a static field shared by all callers; it is null until set.
 */
package unnamed;

public class ConfigHolder {
    private static Renderer2 sharedConfig;

    public static final Renderer2 getSharedConfig() {
        return sharedConfig;
    }

    public static final void setSharedConfig(Renderer2 config) {
        sharedConfig = config;
    }

}
