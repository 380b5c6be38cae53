/*
 * Immutable pair of a tag number and a version number.
 */
package unnamed;

public class TagVersion {

    public final int tag;

    public final int version;

    public TagVersion(int tag, int version) {
        super();
        this.tag = tag;
        this.version = version;
    }

}
