package unnamed;

/**
 * Base for factories described by a major and minor version, a name and a package name: the
 * format id, color depth, manufacturer and model of BaseDriverFactory.
 */
public abstract class Descriptor2 extends BaseDriverFactory implements RasterDriverFactory {

    Descriptor2(int major, int minor, String name, String packageName) {
        super(major, minor, name, packageName);
    }

    public int getMajor() {
        return getFormatId();
    }

    public int getMinor() {
        return getColorDepth();
    }

    public String getName() {
        return getManufacturer();
    }

    public String getPackageName() {
        return getModel();
    }

}
