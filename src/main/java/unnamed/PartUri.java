/*
 * Names a part URI; both constructors pass their input to NameSpec unchanged.
 */
package unnamed;

public class PartUri extends NameSpec {

    public PartUri(String str) {
        super(str);
    }

    public PartUri(byte[] bin) {
        super(bin);
    }

}
