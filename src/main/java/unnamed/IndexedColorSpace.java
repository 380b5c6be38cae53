/*
 * Color space whose single component is an index into a table of colors. The constructor reads the
 * base space, the highest index and the raw table bytes from the args vector. init, called first
 * by toColor, turns each group of base-component bytes into an RgbColor through the base
 * space.
 */
package unnamed;

import java.util.Vector;

public class IndexedColorSpace extends ColorSpace2 {
    private boolean initialized = false;
    ColorSpace2 baseSpace;
    /**
     * Kept only when argument 3 is neither a PdfString nor a CellRef2.
     */
    byte[] lookupBytes = new byte[]{	(byte)255, (byte)255,
            (byte)255, (byte)0,
            (byte)0, (byte)0};

    private RgbColor[] lookup;
    int lookupSize;
    int highIndex;

    IndexedColorSpace( ColorSpace ctx, SyncHashTable ref, Vector args ) {
        super( ctx, ref );
        this.baseSpace = parseColorSpace( ctx, args.elementAt( 1 ) );
        // A negative high index is clamped to 0, so at least one entry is asked for.
        this.highIndex = Math.max( ((Number)args.elementAt( 2 )).intValue(), 0 );
        if (args.elementAt( 3 ) instanceof PdfString) {
            String data = ((PdfString)args.elementAt( 3 )).format( ctx.root );
            // Long arithmetic stops components times entries from overflowing. Example: 3
            // components and high index 255 need 768 bytes, and a 600-character string yields 600.
            long needed = (long)baseSpace.getNumComponents() * ((long)this.highIndex + 1);
            byte[] bytes = new byte[ (int)Math.max( Math.min( needed, (long)data.length() ), 0 ) ];
            for ( int i = 0; i < bytes.length; i++ ) {
                bytes[ i ] = (byte)data.charAt( i );
            }
            this.lookupBytes = bytes;
        }
        else if (args.elementAt( 3 ) instanceof CellRef2) {
            PdfStream lookup = (PdfStream)ctx.resolve( (CellRef2)args.elementAt( 3 ) );
            this.lookupBytes = lookup.getBytes();
        }
    }

    public void setBitsPerIndex( int bits ) {
        // init overwrites lookupSize with the table length on its one run, so this value lasts
        // only if set after init.
        this.lookupSize = 1 << bits;
    }

    public RgbColor[] getLookup() {
        return this.lookup;
    }

    /**
     * Maps the value to an RGB color using the lookup table.
     *
     * @param color The color to map. This array has to contain the same
     *              amount of elements as this color space has color components.
     * @return The mapped RGB color.
     */
    @Override
    public RgbColor toColor( float[] color ) {
        this.init();
        // Example: a 4-entry table and a component of 0.5 give (int)(0.5*3), which is 1. The clamp
        // below keeps out-of-range input inside the table.
        int colorIdx = (int)(color[ 0 ] * (lookupSize - 1));
        colorIdx = Math.max( 0, Math.min( colorIdx, this.lookup.length - 1 ) );
        return this.lookup[ colorIdx ];
    }

    @Override
    public int getNumComponents() {
        return 1;
    }


    @Override
    public void init() {
        if (!this.initialized) {
            // Set before building, so later calls never rebuild the table.
            this.initialized = true;
            int baseComps = this.baseSpace.getNumComponents();
            int[] iData = new int[ baseComps ];
            float[] fData = new float[ baseComps ];

            int divisor = Math.max( baseComps, 1 );
            // Entries are the byte count divided by the component count and rounded up, with a
            // minimum of 1. Example: 3 components and 7 bytes give 3 entries, the last padded with
            // zeros below.
            long available = Math.max( ((long)this.lookupBytes.length + divisor - 1) / divisor, 1 );
            int entries = (int)Math.min( (long)highIndex + 1, available );
            lookup = new RgbColor[ entries ];
            for ( int i = 0; i < entries; i++ ) {
                for ( int j = 0; j < baseComps; j++ ) {
                    // Each group is stored in reverse, so its first byte lands in the last
                    // component.
                    int idx = baseComps - 1 - j;
                    long pos = (long)i * baseComps + j;
                    iData[ idx ] = pos < this.lookupBytes.length ? (int)this.lookupBytes[ (int)pos ] & 0xFF : 0;
                }

                this.baseSpace.normalize( iData, fData, 255f );
                lookup[ i ] = this.baseSpace.toColor( fData );
            }
            this.lookupSize = lookup.length;
        }
    }
}
