package unnamed;

/**
 * Constant holder for default settings.
 */
public class Settings {

    /**
     * the default name.
     */
    public static String defaultName;
}
