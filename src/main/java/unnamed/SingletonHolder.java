package unnamed;

/**
 * Static slot for one shared FontFactory; getInstance returns null until setInstance is called,
 * and each later call replaces it.
 */
public class SingletonHolder {
    private static FontFactory instance;

    public static final FontFactory getInstance() {
        return instance;
    }

    public static final void setInstance(FontFactory instance) {
        SingletonHolder.instance = instance;
    }
}
