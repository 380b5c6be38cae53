/*
 * Produces the joined stream one byte per read() call from a TileInputStream whose tiles each
 * carry JPEG markers. read() dispatches on outputState to a helper: readBuffered serves the
 * caller's buffer, and parseMarkers walks a tile's header segments and keeps, drops or rewrites
 * them. injectRestartInterval writes a restart-interval segment, readTileData copies scan data,
 * and emitEndOfImage finishes. Each helper sets outputState and parseState for the next call, and
 * readTileHeader moves to the next tile once bytesRead passes segmentLength. The integer literals
 * assigned to outputState and parseState elsewhere equal the STATE_ and PARSE_ constants.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

// Joins the JPEG tiles of a source into one JPEG stream: the first tile's headers are passed on with the
// frame size patched and a restart interval added, the scan data of every further tile follows behind a restart marker.
public class TiledJpegStream extends InputStream {
	private static final int STATE_BUFFERED = 0x1;
	private static final int STATE_DIRECT = 0x2;
	private static final int STATE_MARKERS = 0x3;
	private static final int STATE_ADD_RESTART = 0x4;
	private static final int STATE_DATA = 0x5;
	private static final int STATE_EOI = 0x6;
	private static final int PARSE_BUFFERED = 0x1;
	private static final int PARSE_SKIP_SEGMENT = 0x2;
	private static final int PARSE_MARKER_CODE = 0x3;
	private static final int PARSE_SEGMENT_DATA = 0x4;
	private static final int PARSE_EDIT_SOF = 0x5;
	private static final int PARSE_SCAN_DATA = 0x6;
	private static final int PARSE_RESTART_INTERVAL = 0x7;
	private static final int PARSE_SCAN_MARKER = 0x8;
	private final TileInputStream source;
	/**
	 * Bytes taken from source for the current tile, reset by readTileHeader and compared with
	 * segmentLength to detect the tile's end.
	 */
	private int bytesRead;
	private int outputState;
	private int segmentLength;
	private int countdown;
	/**
	 * Holds the restart interval value computed from the tile size by injectRestartInterval.
	 */
	private int tileCount;
	private int markerCode;
	/**
	 * Position within the current marker segment; it is set to 2 on the byte after the marker
	 * code, so the two length bytes sit at 2 and 3.
	 */
	private int markerIndex;
	private final byte[] buffer;
	private int bufferPos;
	private int parseState;
	private int tileIndex;
	/**
	 * Next restart marker number, 0 to 7, shared by tile joins and by renumbered in-tile markers,
	 * so numbering runs on across tiles modulo 8.
	 */
	private int restartCounter;
	private boolean restartEnabled;
	
	/**
	 * With a buffer, its bytes are served first and tiles start once it runs low; without one,
	 * reads go straight to source. tileIndex starts at -1 so the first readTileHeader makes it 0,
	 * the tile whose headers are kept.
	 */
	public TiledJpegStream(TileInputStream source, byte[] buffer, int bufferPos, int bufferLen) {
		if (source == null) {
			throw new IllegalArgumentException("Source must not be null");
		} else {
			this.source = source;
			this.buffer = buffer;
			if (buffer != null) {
				this.bufferPos = 0;
				this.outputState = 1;
				this.parseState = 1;
			} else {
				this.outputState = 2;
			}

			this.tileIndex = -1;
			this.restartCounter = 0;
			this.restartEnabled = false;
		}
	}
	
	private int readBuffered() throws IOException {
        // Stops two bytes short of the end: for a 10-byte buffer, indices 0 to 7 are returned and
        // the ninth read starts the first tile.
        return bufferPos < buffer.length - 2 ? (buffer[bufferPos++] & 255) : readTileHeader();
    }
	
	/**
	 * Reads source bytes until one is to be output, with parsing staying true for each dropped
	 * byte, and returns -1 at the end of source. A dropped segment starts after an already emitted
	 * 0xFF, which then pairs with the next kept marker code, so FF D8 FF E0 ... FF C0 comes out as
	 * FF C0.
	 */
	private int parseMarkers() throws IOException {
        int markerLen = 0;
        int marker = -1;
        boolean parsing = true;

        while (parsing) {
            marker = source.read();

            if (marker == -1) {
                return -1;
            }

            marker &= 0xff;
            parsing = false;
            ++bytesRead;

            switch (parseState) {
            case PARSE_BUFFERED:
                if (marker == 0xff) {
                    parseState = PARSE_MARKER_CODE;
                }
                break;
            case PARSE_SKIP_SEGMENT:
                if (marker == 0xff) {
                    parseState = PARSE_MARKER_CODE;
                    parsing = true;
                } else {
                    parsing = true;
                }
            	break;
            case PARSE_MARKER_CODE: {
                if (this.tileIndex > 0) {
                    // later tiles: only their scan data is kept
                    if (marker == 0xd8) {
                        // Every marker but D8 has its segment skipped by length, and markerCode
                        // records it so that a DA segment can end in a restart marker.
                        this.parseState = PARSE_SKIP_SEGMENT;
                    } else {
                        parseState = PARSE_SEGMENT_DATA;
                    }
                    markerIndex = 2;
                    parsing = true;
                } else {
                    switch (marker) {
                    case 0xc0:
                        markerCode = marker;
                        parseState = PARSE_EDIT_SOF;
                        markerIndex = 2;
                        break;
                    case 0xd8:
                        parseState = PARSE_SKIP_SEGMENT;
                        parsing = true;
                        markerIndex = 2;
                        break;
                    case 0xda:
                        // The first scan header is kept as it is when the tile already carried its
                        // own restart interval; otherwise the DA byte is consumed and 0xDD is
                        // returned after the emitted 0xFF.
                        if (restartEnabled) {
                            parseState = PARSE_SCAN_DATA;
                            outputState = 5;
                        } else {
                            // emit a restart interval segment before the scan
                            outputState = 4;
                            marker = markerCode = 0xdd;
                        }
                        markerIndex = 2;
                        break;
                    case 0xdd:
                        restartEnabled = true;
                        parseState = PARSE_RESTART_INTERVAL;
                        countdown = 4;
                        markerIndex = 2;
                        break;
                    // Application segments E0 to EF of the first tile are dropped by length; any
                    // marker code not listed throws.
                    case 224:
                    case 225:
                    case 226:
                    case 227:
                    case 228:
                    case 229:
                    case 230:
                    case 231:
                    case 232:
                    case 233:
                    case 234:
                    case 235:
                    case 236:
                    case 237:
                    case 238:
                    case 239:
                        parseState = PARSE_SEGMENT_DATA;
                        parsing = true;
                        markerIndex = 2;
                        break;
                    default:
                        throw new IOException("Unexpected JPEG Marker code");
                    }
                }
                
                if (parsing) {
                    markerCode = marker;
                }
            	break;
            }
            case PARSE_SEGMENT_DATA:
                // markerLen is the big-endian length from bytes 2 and 3 and counts itself, so a
                // length of 12 covers indices 2 to 13; the byte at 13, the segment's last, is the
                // one that meets markerIndex > markerLen and is replaced or dropped.
                if (markerIndex == 2) {
                    markerLen = marker << 8;
                    parsing = true;
                } else if (markerIndex == 3) {
                    markerLen += marker;
                    parsing = true;
                } else if (markerIndex > markerLen) {
                    if (markerCode == 0xda) {
                        // the scan header of a later tile is replaced by the next restart marker
                        marker = 208 | restartCounter;
                        restartCounter = (restartCounter + 1) & 7;
                        parseState = PARSE_SCAN_DATA;
                        outputState = 5;
                    } else {
                        parseState = PARSE_SKIP_SEGMENT;
                        parsing = true;
                    }
                } else {
                    parsing = true;
                }
                ++markerIndex;
            	break;
            case PARSE_EDIT_SOF:
                if (markerCode != 0xc0) {
                    throw new IOException("Unexpected marker edit " + markerCode);
                }
                marker = patchDimension(marker);
            	break;
             case PARSE_RESTART_INTERVAL:
                --countdown;
                if (countdown == 0) {
                    parseState = PARSE_BUFFERED;
                }
                break;
            }
        }
        
        return marker;
    }
	
	/**
	 * Writes the FF DD payload and then FF DA, one byte per call, as markerIndex runs from 2 to 7.
	 * The interval is the tile's pixel count divided by 64, so 256 by 256 tiles give 1024 and the
	 * bytes 00 04 04 00 FF DA; only the low 16 bits of the interval are written.
	 */
	private int injectRestartInterval() throws IOException {
        switch(markerCode) {
        case 0xdd:
        	int outValue;
            switch(markerIndex) {
            case 2:
                tileCount = source.getTileWidth() * source.getTileHeight() >> 6;
                outValue = 0;
                break;
            case 3:
                outValue = 4;
                break;
            case 4:
                outValue = (tileCount >> 8) & 0xff;
                break;
            case 5:
                outValue = tileCount & 0xff;
                restartEnabled = true;
                break;
            case 6:
                outValue = 0xff;
                break;
            case 7:
                outValue = 0xda;
                // The scan header bytes that followed the consumed DA are then copied unchanged as
                // scan data.
                outputState = 5;
                parseState = PARSE_SCAN_DATA;
                break;
            default:
                throw new IOException("Unexpected marker index value + " + markerIndex);
            }
            markerIndex++;
            return outValue;
        default:
            throw new IOException("Unexpected marker injection " + markerCode);
        }
    }
	
	/**
	 * Moves source to its next tile and sets the byte budget to getTileOffset minus 2. With 1000
	 * the budget is 998, so the 999th byte read ends the tile and is replaced. A lone tile has its
	 * first two bytes skipped and is then passed through untouched in direct mode.
	 */
	private int readTileHeader() throws IOException {
        source.advanceTile();
        ++tileIndex;
        bytesRead = 0;
        int headerOffset = (int)source.getTileOffset();
        segmentLength = headerOffset - 2;
        int result;

        if (source.getTileCount() == 1) {
            outputState = 2;
            source.read();
            source.read();
            result = source.read();
        } else {
            parseState = PARSE_BUFFERED;
            outputState = STATE_MARKERS;
            result = parseMarkers();
        }

        return result;
    }
	
	/**
	 * FF 00 stuffing passes unchanged, and a further 0xFF keeps the marker state, so fill bytes
	 * before a marker are followed correctly.
	 */
	private int readTileData() throws IOException {
        int result = -1;
        int readResult = source.read();

        if (readResult != -1) {
            result = readResult & 0xff;
            ++bytesRead;

            switch (parseState) {
            case PARSE_SCAN_DATA:
                if (result == 0xff) {
                    parseState = PARSE_SCAN_MARKER;
                }
                break;
            case PARSE_SCAN_MARKER:
                if (result == 0) {
                    parseState = PARSE_SCAN_DATA;
                } else if ((result & 0xf8) == 0xd0) {
                    // renumber restart markers so they continue across tiles
                    result = 0xd0 | restartCounter;
                    restartCounter = (restartCounter + 1) & 7;
                    parseState = PARSE_SCAN_DATA;
                }
                break;
            default:
                throw new IOException("Bad flush tile converter state " + outputState);
            }

            // Once the budget is passed, the current byte is replaced by the next tile's first
            // output byte, or after the last tile by 0xFF, which emitEndOfImage completes as FF
            // D9.
            if (bytesRead > segmentLength) {
                if (tileIndex < source.getTileCount() - 1) {
                    parseState = 1;
                    result = readTileHeader();
                } else {
                    parseState = 3;
                    outputState = 6;
                    result = 0xff;
                }
            }
        }

        return result;
    }
	
	/**
	 * Returns 0xD9 once and resets parseState, so every later call returns -1 as end of stream.
	 */
	private int emitEndOfImage() {
        int readByte;

        if (parseState == 3) {
            parseState = 1;
            readByte = 0xd9;
        } else {
            readByte = -1;
        }

        return readByte;
    }
	
	/**
	 * Rewrites the kept start-of-frame segment: bytes 5 and 6 become the source height and bytes 7
	 * and 8 its width, big-endian. Index 18 is the last byte of a 17-byte segment, as with three
	 * components, after which bytes pass through again.
	 */
	private int patchDimension(int value) {
        if (markerIndex == 5) {
            value = (source.getHeight() >> 8) & 0xff;
        } else if (markerIndex == 6) {    
            value = source.getHeight() & 0xff;
        } else if (markerIndex == 7) {
            value = (source.getWidth() >> 8) & 0xff;
        } else if (markerIndex == 8) {    
            value = source.getWidth() & 0xff;
        } else if (markerIndex == 18) {
            parseState = PARSE_BUFFERED;
        }
        ++markerIndex;
        return value;
    }
	
	@Override
	public int read() throws IOException {
        int value;

        switch (outputState) {
        case STATE_BUFFERED:
            value = readBuffered();
            break;
        case STATE_DIRECT:
            value = source.read();
            break;
        case STATE_MARKERS:
            value = parseMarkers();
            break;
        case STATE_ADD_RESTART:
            value = injectRestartInterval();
            break;
        case STATE_DATA:
            value = readTileData();
            break;
        case STATE_EOI:
            value = emitEndOfImage();
            break;
        default:
            throw new IOException("Bad conversion state " + outputState);
        }

        return value;
    }
}
