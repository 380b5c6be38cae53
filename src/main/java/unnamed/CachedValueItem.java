/*
 * Named node that holds two byte sequences, each paired with a transient text field; a setter
 * resets that text field to null whenever its sequence is replaced.
 */
package unnamed;

public class CachedValueItem extends NamedNode {

    private transient boolean loaded;
    private transient boolean dirty;
    private ByteSequence first;
    private transient String firstText;
    private ByteSequence second;
    private transient String secondText;

    public CachedValueItem(String name) {
        super(name);
        this.loaded = false;
        this.dirty = false;
        this.first = null;
        this.firstText = null;
        this.loaded = true;
        this.second = null;
        this.secondText = null;
        // Once construction finishes, both loaded and dirty are true, because these later
        // assignments override the earlier false ones.
        this.dirty = true;
    }

    public void setFirst(ByteSequence first) {
        this.first = first;
        this.firstText = null;
        // Replacing the first sequence clears loaded, while setSecond clears dirty instead.
        this.loaded = false;
    }

    public void setSecond(ByteSequence second) {
        this.second = second;
        this.secondText = null;
        this.dirty = false;
    }
}
