/*
 * Reads PNG transparency samples from the given stream when built, laid out by color type, and
 * serves them by index through getSample. Grayscale (0) gives one 16-bit sample, truecolor (2)
 * gives three, and indexed color (3) gives one 8-bit value per palette entry.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

class SampleTable {
    /** Our PngImageReader */
    final PngImageReader owner;
    
    private PngImageReader reader;
    private int[] samples;
    
    
    
    SampleTable(PngImageReader owner, PngImageReader r, int paletteEntries, int colorType,
                    InputStream trns) {
        this.owner = owner;
        reader = r;
        switch (colorType) {
            case 0 :
                samples = new int[1];
                samples[0] = 0;
                try {
                    // Two bytes, high first: 0x01 then 0x2C give 256 + 44 = 300. At end of stream
                    // read returns -1, which the mask turns into 0xFF. An IOException is logged
                    // and leaves the slot at 0.
                    int s = ((trns.read() & 0xFF) << 8)
                                    | (trns.read() & 0xFF);
                    samples[0] = s;
                } catch (IOException e) {
                    Logger.getLogger(PngImageReader.class.getName()).log(
                                    Level.SEVERE, null, e);
                }
                break;
            case 2 :
                samples = new int[3];
                samples[0] = 0;
                for (int i = 0; i < 3; i++) {
                    try {
                        int s = ((trns.read() & 0xFF) << 8)
                                        | (trns.read() & 0xFF);
                        samples[i] = s;
                    } catch (IOException e) {
                        Logger.getLogger(PngImageReader.class.getName()).log(
                                        Level.SEVERE, null, e);
                    }
                }
                break;
            case 3 :
                samples = new int[paletteEntries];
                for (int i = 0; i < paletteEntries; i++) {
                    try {
                        // Reads one byte per palette entry; bytes missing from the stream read as
                        // -1 and become 255 after the mask.
                        int s = trns.read() & 0xFF;
                        samples[i] = s;
                    } catch (IOException e) {
                        Logger.getLogger(PngImageReader.class.getName()).log(
                                        Level.SEVERE, null, e);
                    }
                }
                break;
            default :
                break;
        }
    }

    int getSample(int ndx) {
        // Any index outside the table, negative or too large, returns 0xFF (255).
        int sample = 0xFF;
        if (ndx >= 0 && ndx < this.samples.length) {
            sample = this.samples[ndx];
        }
        return sample;
    }
    
}
