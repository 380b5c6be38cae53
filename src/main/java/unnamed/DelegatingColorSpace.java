/*
 * A colour space whose colour conversion and component count come from an underlying colour space
 * set after construction, with a fill pattern held alongside. Until setUnderlying is given a
 * non-null value, toColor returns a fixed RgbColor and getNumComponents returns 0.
 */
package unnamed;

public class DelegatingColorSpace extends ColorSpace2 {
    private FillPattern pattern;
    private ColorSpace2 underlying;

    public DelegatingColorSpace( ColorSpace cs, SyncHashTable nameTable ) {
        super( cs, nameTable );
    }

    public FillPattern getPattern() {
        return this.pattern;
    }

    @Override
    public RgbColor toColor( float[] components ) {
        // With no underlying space, the components are ignored and the same fixed colour is
        // returned for every input.
        return ( this.underlying != null ) ? this.underlying.toColor( components ) : new RgbColor( -16777216 );
    }

    public void setUnderlying( ColorSpace2 cs ) {
        this.underlying = cs;
    }

    public void setPattern( FillPattern p ) {
        this.pattern = p;
    }

    @Override
    public int getNumComponents() {
        return ( this.underlying != null ) ? this.underlying.getNumComponents() : 0;
    }
}
