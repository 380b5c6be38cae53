/*
 * Decodes a zlib-wrapped deflate stream as a resumable state machine. decompress reads the two
 * header bytes and an optional four-byte dictionary id, hands the compressed blocks to
 * InflateBlocks, then reads the four-byte trailer and compares it. State lives in the ZStream's
 * state object, and mode records where to resume when input runs out, so callers can feed input in
 * pieces and call decompress again. initialize must run first to set the window size and create
 * the blocks; reset restarts a stream and end releases the blocks.
 */
package unnamed;

final class InflaterState {
    private static byte[] SYNC_MARKER = {0, 0, -1, -1};
    int mode;
    int noWrap;
    /**
     * First header byte, kept so that mode 1 can check it together with the second byte.
     */
    int lastByte;
    int windowBits;
    InflateBlocks blocks;
    /**
     * One-element array handed to blocks.reset when the blocks finish; mode 11 compares its entry
     * with the trailer.
     */
    long[] checkHolder = new long[1];
    /**
     * Accumulates four big-endian bytes, which are either the dictionary id or the trailer.
     */
    long checksum;
    int errorCode;

    int reset(ZStream strm) {
        if (strm == null || strm.state == null) {
            return -2;
        }
        strm.totalIn = 0;
        strm.totalOut = 0;
        strm.msg = null;
        // A raw stream (noWrap set) has no header, so it starts directly in block mode 7.
        strm.state.mode = strm.state.noWrap != 0 ? 7 : 0;
        strm.state.blocks.reset(strm, null);
        return 0;
    }

    int end(ZStream strm) {
        if (this.blocks != null) {
            // blocks is nulled afterwards, so a second call skips free.
            this.blocks.free(strm);
        }
        this.blocks = null;
        return 0;
    }

    int initialize(ZStream strm, int windowBits) {
        InflaterState inflaterState = null;
        strm.msg = null;
        this.blocks = null;
        this.noWrap = 0;
        // A negative windowBits selects a raw stream with the same window size, so -15 means
        // noWrap with 15 bits.
        if (windowBits < 0) {
            windowBits = -windowBits;
            this.noWrap = 1;
        }
        if (windowBits < 8 || windowBits > 15) {
            this.end(strm);
            return -2;
        }
        this.windowBits = windowBits;
        InflaterState inflaterState2 = inflaterState;
        // Reads noWrap from strm.state, not from this, so the flag set above only counts when
        // strm.state is this object. For wrapped streams the blocks get this as their check
        // object, otherwise null. The window is 1 << windowBits, which is 32768 for 15.
        if (strm.state.noWrap == 0) {
            inflaterState2 = this;
        }
        strm.state.blocks = new InflateBlocks(strm, inflaterState2, 1 << windowBits);
        this.reset(strm);
        return 0;
    }

    // Modes 0-1 read the header, 2-5 the preset dictionary id, 7 the blocks,
    // 8-11 the trailing check value; 12 is done and 13 is an error.
    int decompress(ZStream strm, int flush) {
        if (strm == null || strm.state == null || strm.nextIn == null) {
            return -2;
        }
        // With flush 4, f is -5, so a call that consumed input still returns -5 when input runs
        // out. Otherwise progress returns 0, and a call that consumes nothing returns the initial
        // -5.
        int f = flush == 4 ? -5 : 0;
        int r = -5;
        loop:
        while (true) {
            // Cases have no break on purpose: after consuming a byte, each case sets the next mode
            // and falls through, so one call reads as far as the input allows and mode says where
            // to resume.
            switch (strm.state.mode) {
                case 0: {
                    if (strm.availIn == 0) return r;
                    --strm.availIn;
                    ++strm.totalIn;
                    strm.state.lastByte = strm.nextIn[strm.nextInIndex++];
                    // The low four bits must be 8, and the high four bits plus 8 give the window
                    // size, which may not exceed the configured one; 0x78 gives method 8 and
                    // window 15.
                    if ((strm.state.lastByte & 0xF) != 8) {
                        strm.state.mode = 13;
                        strm.msg = "unknown compression method";
                        strm.state.errorCode = 5;
                        r = f;
                        continue loop;
                    }
                    if ((strm.state.lastByte >> 4) + 8 > strm.state.windowBits) {
                        strm.state.mode = 13;
                        strm.msg = "invalid window size";
                        strm.state.errorCode = 5;
                        r = f;
                        continue loop;
                    }
                    strm.state.mode = 1;
                    r = f;
                }
                case 1: {
                    if (strm.availIn == 0) {
                        return r;
                    }
                    --strm.availIn;
                    ++strm.totalIn;
                    int b = strm.nextIn[strm.nextInIndex++] & 255;
                    // The two header bytes read as a 16-bit number must be a multiple of 31; for
                    // example, 0x78 0x9C is 30876, which is 31 × 996.
                    if (((strm.state.lastByte << 8) + b) % 31 != 0) {
                        strm.state.mode = 13;
                        strm.msg = "incorrect header check";
                        strm.state.errorCode = 5;
                        r = f;
                        continue loop;
                    }
                    // Bit 32 of the second byte says a dictionary id follows; without it the
                    // blocks start right away.
                    if ((b & 32) == 0) {
                        strm.state.mode = 7;
                        r = f;
                        continue loop;
                    }
                    strm.state.mode = 2;
                    r = f;
                }
                case 2: {
                    if (strm.availIn == 0) {
                        return r;
                    }
                    --strm.availIn;
                    ++strm.totalIn;
                    strm.state.checksum = (strm.nextIn[strm.nextInIndex++] & 255) << 24 & 0xFF000000L;
                    strm.state.mode = 3;
                    r = f;
                }
                case 3: {
                    if (strm.availIn == 0) {
                        return r;
                    }
                    --strm.availIn;
                    ++strm.totalIn;
                    strm.state.checksum += (strm.nextIn[strm.nextInIndex++] & 255) << 16 & 0xFF0000;
                    strm.state.mode = 4;
                    r = f;
                }
                case 4: {
                    if (strm.availIn == 0) {
                        return r;
                    }
                    --strm.availIn;
                    ++strm.totalIn;
                    strm.state.checksum += (strm.nextIn[strm.nextInIndex++] & 255) << 8 & 65280;
                    strm.state.mode = 5;
                    r = f;
                }
                case 5: {
                    if (strm.availIn == 0) {
                        return r;
                    }
                    --strm.availIn;
                    ++strm.totalIn;
                    strm.state.checksum += (long)(strm.nextIn[strm.nextInIndex++] & 255);
                    // After the dictionary id is stored in strm.adler, the call returns 2 and
                    // leaves mode 6, so any further decompress call ends in the error mode.
                    strm.adler = strm.state.checksum;
                    strm.state.mode = 6;
                    return 2;
                }
                case 6: {
                    strm.state.mode = 13;
                    strm.msg = "need dictionary";
                    strm.state.errorCode = 0;
                    return -2;
                }
                case 7: {
                    r = strm.state.blocks.process(strm, r);
                    // A result of -3 from the blocks moves to the error mode without setting a
                    // message here. A result of 0 becomes f, and any code other than 1 is returned
                    // to the caller unchanged.
                    if (r == -3) {
                        strm.state.mode = 13;
                        strm.state.errorCode = 0;
                        continue loop;
                    }
                    if (r == 0) {
                        r = f;
                    }
                    if (r == 1) {
                        strm.state.blocks.reset(strm, strm.state.checkHolder);
                        // A raw stream has no trailer, so it finishes at once in mode 12.
                        if (strm.state.noWrap != 0) {
                            strm.state.mode = 12;
                            r = f;
                            continue loop;
                        }
                        strm.state.mode = 8;
                        r = f;
                        continue loop;
                    }
                    return r;
                }
                case 8: {
                    if (strm.availIn == 0) {
                        return r;
                    }
                    --strm.availIn;
                    ++strm.totalIn;
                    strm.state.checksum = (strm.nextIn[strm.nextInIndex++] & 255) << 24 & 0xFF000000L;
                    strm.state.mode = 9;
                    r = f;
                }
                case 9: {
                    if (strm.availIn == 0) {
                        return r;
                    }
                    --strm.availIn;
                    ++strm.totalIn;
                    strm.state.checksum += (strm.nextIn[strm.nextInIndex++] & 255) << 16 & 0xFF0000;
                    strm.state.mode = 10;
                    r = f;
                }
                case 10: {
                    if (strm.availIn == 0) {
                        return r;
                    }
                    --strm.availIn;
                    ++strm.totalIn;
                    strm.state.checksum += (strm.nextIn[strm.nextInIndex++] & 255) << 8 & 65280;
                    strm.state.mode = 11;
                    r = f;
                }
                case 11: {
                    if (strm.availIn == 0) {
                        return r;
                    }
                    --strm.availIn;
                    ++strm.totalIn;
                    strm.state.checksum += (long)(strm.nextIn[strm.nextInIndex++] & 255);
                    // Only the low 32 bits of both values are compared.
                    if ((int)strm.state.checkHolder[0] != (int)strm.state.checksum) {
                        strm.state.mode = 13;
                        strm.msg = "incorrect data check";
                        strm.state.errorCode = 5;
                        r = f;
                        continue loop;
                    }
                    strm.state.mode = 12;
                }
                // Modes 12 and 13 persist: each later call returns the same result until reset or
                // initialize changes mode.
                case 12: {
                    return 1;
                }
                case 13: {
                    return -3;
                }
                default: {
                    return -2;
                }
            }
        }
    }

}
