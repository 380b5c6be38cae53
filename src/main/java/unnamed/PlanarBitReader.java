/*
 * Packs planar image data into bytes. Each read() builds one byte, highest bits first, from the
 * base class's passStreams as blockRow selects. Mode bit 1 passes plane 6 bytes straight
 * through. Mode bit 2 alternates samples from planes 4 and 5. Otherwise each pair of samples takes
 * one from plane 0, 1, 2 or 3, chosen by blockCol, and then one from plane 5. Each plane keeps
 * its partly used byte and bit count between calls, and advance moves the position shared
 * with the base class.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PlanarBitReader extends Adam7InputStream {
    /**
     * Samples per output byte, 8 / bitsPerSample; with 2-bit samples this is 4 and sampleMask is
     * 3.
     */
    private final int samplesPerByte;
    private final int sampleMask;

    // Plane buffer
    private int plane0Byte;
    private int plane1Byte;
    private int plane2Byte;
    private int plane3Byte;
    private int plane4Byte;
    private int plane5Byte;
    
    /**
     * Bits of the matching planeNByte not yet used. Samples are taken from the high end down, and
     * a count of 0 makes the next use read a fresh byte from that plane's stream.
     */
    private int plane0BitsLeft;
    private int plane1BitsLeft;
    private int plane2BitsLeft;
    private int plane3BitsLeft;
    private int plane4BitsLeft;
    private int plane5BitsLeft;

    public PlanarBitReader(InputStream is, int width, int height, int planes, int bitsPerSample, int samplesPerPixel) throws DocumentException {
        super(is, width, height, planes, bitsPerSample, samplesPerPixel);
        this.samplesPerByte = 8 / bitsPerSample;
        this.sampleMask = (1 << bitsPerSample) - 1;
        this.plane0BitsLeft = 0;
        this.plane1BitsLeft = 0;
        this.plane2BitsLeft = 0;
        this.plane3BitsLeft = 0;
        this.plane4BitsLeft = 0;
        this.plane5BitsLeft = 0;
    }

    /**
     * Reads the next 8 bits and returns their int value, -1 for EOF.
     * 
     * @return the next 8 bits
     */
    @Override
    public int read() throws IOException {
        int nextByteValue;
        int shift;
        
        // Once the base class marks the stream finished, every call returns -1 without touching
        // the plane streams.
        if (currentPass == -1) {
            return currentPass;
        }
        
        if ((blockRow & 1) != 0) {
            nextByteValue = passStreams[6].read();
            advance(samplesPerByte);
            return nextByteValue & 0xFF;
        } else if ((blockRow & 2) != 0) {
            // lastShift stops packing at width: with 2-bit samples and width - column of 3, it is
            // 8 - 3*2 = 2, so shifts 6, 4 and 2 are filled and the low two bits stay 0. With 4 or
            // more pixels left it is clamped to 0 and the whole byte is filled.
            int lastShift = 8 - (width - pixelsInRow) * bitDepth;
            if (lastShift < 0) {
                lastShift = 0;
            }
            
            nextByteValue = 0;
            // Each pass writes a plane-4 sample and, if room remains after the inner decrement, a
            // plane-5 sample. The planes therefore alternate 4, 5, 4, 5 from the high bits down.
            for (shift = 8 - bitDepth; shift >= lastShift; shift -= bitDepth) {
                if (plane4BitsLeft == 0) {
                    plane4Byte = passStreams[4].read();
                    plane4BitsLeft = 8;
                }
                plane4BitsLeft -= bitDepth;
                nextByteValue |= (plane4Byte >> plane4BitsLeft & sampleMask) << shift;
                if ((shift -= bitDepth) >= lastShift) {
                    if (plane5BitsLeft == 0) {
                        plane5Byte = passStreams[5].read();
                        plane5BitsLeft = 8;
                    }
                    plane5BitsLeft -= bitDepth;
                    nextByteValue |= (plane5Byte >> plane5BitsLeft & sampleMask) << shift;
                }
            }
            // When advance reports true, leftover bits in partly used plane bytes are
            // dropped, so the next call starts on fresh bytes.
            if (advance(samplesPerByte)) {
                plane4BitsLeft = 0;
                plane5BitsLeft = 0;
            }
            return nextByteValue & 0xFF;
        } else {
            int lastShift = 8 - (width - pixelsInRow) * bitDepth;
            if (lastShift < 0) {
                lastShift = 0;
            }
            
            nextByteValue = 0;
            for (shift = 8 - bitDepth; shift >= lastShift; shift -= bitDepth) {
                int tempValue;
                // This picks the first sample of each pair. Without mode bit 4, blockCol 0, 2,
                // 4, 6 selects planes 0, 3, 1, 3, because bit 2 is tested before bit 4. With mode
                // bit 4, planes 2 and 3 alternate.
                if ((blockRow & 4) == 0) {
                    if ((blockCol & 2) != 0) {
                        if (plane3BitsLeft == 0) {
                            plane3Byte = passStreams[3].read();
                            plane3BitsLeft = 8;
                        }
                        plane3BitsLeft -= bitDepth;
                        tempValue = plane3Byte >> plane3BitsLeft;
                    } else if ((blockCol & 4) != 0) {
                        if (plane1BitsLeft == 0) {
                            plane1Byte = passStreams[1].read();
                            plane1BitsLeft = 8;
                        }
                        plane1BitsLeft -= bitDepth;
                        tempValue = plane1Byte >> plane1BitsLeft;
                    } else {
                        if (plane0BitsLeft == 0) {
                            plane0Byte = passStreams[0].read();
                            plane0BitsLeft = 8;
                        }
                        plane0BitsLeft -= bitDepth;
                        tempValue = plane0Byte >> plane0BitsLeft;
                    }
                } else if ((blockCol & 2) != 0) {
                    if (plane3BitsLeft == 0) {
                        plane3Byte = passStreams[3].read();
                        plane3BitsLeft = 8;
                    }
                    plane3BitsLeft -= bitDepth;
                    tempValue = plane3Byte >> plane3BitsLeft;
                } else {
                    if (plane2BitsLeft == 0) {
                        plane2Byte = passStreams[2].read();
                        plane2BitsLeft = 8;
                    }
                    plane2BitsLeft -= bitDepth;
                    tempValue = plane2Byte >> plane2BitsLeft;
                }
                
                nextByteValue |= (tempValue & sampleMask) << shift;
                // The second sample of a pair always comes from plane 5. It is skipped when width
                // is reached after the first.
                if ((shift -= bitDepth) >= lastShift) {
                    if (plane5BitsLeft == 0) {
                        plane5Byte = passStreams[5].read();
                        plane5BitsLeft = 8;
                    }
                    plane5BitsLeft -= bitDepth;
                    nextByteValue |= (plane5Byte >> plane5BitsLeft & sampleMask) << shift;
                }
                // blockCol advances once per pair, even when only the first sample fit, so the
                // plane choice carries into the next call.
                blockCol += 2;
            }
            
            // This is the same reset as above. Plane 4 is not read in this mode, so its counter is
            // left alone.
            if (advance(samplesPerByte)) {
                plane0BitsLeft = 0;
                plane1BitsLeft = 0;
                plane2BitsLeft = 0;
                plane3BitsLeft = 0;
                plane5BitsLeft = 0;
            }
            return nextByteValue & 0xFF;
        }
    }
}
