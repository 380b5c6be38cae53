package unnamed;

/**
 * Base for factories described by a major and minor version, a name and a package name.
 */
public abstract class Descriptor2 implements RasterDriverFactory {
    private final int major;
    private final int minor;
    private final String name;
    private final String packageName;

    Descriptor2(int major, int minor, String name, String packageName) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.packageName = packageName;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

}
