/*
 * Builds two offset tables from the model's header and table stream at construction, one plain and
 * one alternate. Given a text base, it picks the table by layout, finds the matching entry's
 * position and unpacks the saved state from the table stream at that position into a new
 * WriterState2. readOffsets also sets the shared table field that findStateForTextBase reads
 * later.
 */
package unnamed;

import java.util.Vector;

/**
Using the header information of the document's model, this object is
used to find the exact state of the FSA on the text stream at a
specified text offset. That information will prepare the FSA for
processing text with that offset in a model.
*/
class FsaMatcher {
	private DocumentContext reader;
    private BinaryReader2 table;
    private Vector plainOffsets;
    private Vector altOffsets;

	FsaMatcher(DocumentContext dm, WordTextExtractor tc) {
		reader = dm;
		plainOffsets = readOffsets(474, 478);

		altOffsets = readOffsets(
            482, 486);
	}

    /**
     * Linear scan that returns the position of the first entry whose cp equals textBase exactly,
     * or -1 when there is none or the list is null.
     */
    private int findOffset(Vector list, int textBase) {
        int value = -1;

        if (list != null) {
            FsaEntry fe;

            for (int i=0; i<list.size(); i++) {
                fe = (FsaEntry)list.elementAt(i);

                if (fe.cp == textBase) {
                    value = fe.position;
                    break;
                }
            }
        }

        return value;
    }

	/**
 	 * Builds a vector of data structures that represent the header of the
	 * FSA. At every known text offset, the data structure includes the 
	 * absolute starting position of the FSA block in the table stream.
	 */
	private Vector readOffsets(int fcPlex, int fcMac) {
		int fcmin = reader.header.getInt(fcPlex);
        int fcmax = reader.header.getInt(fcMac);
		// For example, fcmax 64 gives nelem (64-4)/30 = 2, and the remainder is dropped.
		int nelem = (fcmax-4) / 30;
		Vector list = new Vector();

		table = reader.tableStream;

		for (int i=0; i<nelem; i++) {
            FsaEntry fe = new FsaEntry(this);

			// First the cp array, then the position array
			fe.cp = table.getInt(fcmin + i*4);
			// Positions begin after nelem+1 ints, so with nelem 2 the entries sit at fcmin+12 and
			// fcmin+38, 26 bytes apart.
			fe.position = (nelem+1)*4 + fcmin + i*26;
			list.add(fe);
		}

		return list;
	}

	WriterState2 findStateForTextBase(int textBase) {
        WriterState2 state = new WriterState2(this);
        int match = -1;

        if (reader.secondaryCpOffset > 0 && textBase >= reader.secondaryCpOffset) {
            // In the alternate layout, the alt offset is subtracted before the lookup, so the
            // stored cps are relative to it.
            match = findOffset(altOffsets, 
                textBase - reader.secondaryCpOffset);
        }
        else {
            match = findOffset(plainOffsets, textBase);
        }            

        if (match == -1) {
			// Warning: offset in text stream not found in table
            DebugLog2.log(2, "!!! Can't match text_base %x to any FSA\n",
                textBase);
            // Callers receive null when nothing matches, so they must check before use.
            state = null;
        }
        else {
            // read in the FSA state
            state.pending = table.getInt(match);

            state.buffer.setLeftOffset(table.getInt(match+0x04));
            state.buffer.setTopOffset(table.getInt(match+0x08));
            state.buffer.setRightOffset(table.getInt(match+0x0c));
            state.buffer.setBottomOffset(table.getInt(match+0x10));

            int u = table.getShort(match+0x14);

            // For example, u 0x46 gives hRelativeTo 3, vRelativeTo 0, wrapType 2 and wrapSide 0, with
            // both flags false.
            state.buffer.hRelativeTo = (u >>  1) & 0x03;
            state.buffer.vRelativeTo = (u >>  3) & 0x03;
            state.buffer.wrapType = (u >>  5) & 0x0f;
            state.buffer.wrapSide = (u >>  9) & 0x0f;
            state.buffer.behindText =    (u & (1 << 14)) != 0;
            state.buffer.lockAnchor =    (u & (1 << 15)) != 0;

            // resume runs only after every field is loaded.
            state.buffer.updateWrapStyle();            
        }

		return state;
	}

    /**
     * One entry of an offset table: a text position (cp) and the offset in the table stream where
     * the saved state for that position starts.
     */
    static class FsaEntry {
        int cp;
        int position;
        final FsaMatcher owner;

        FsaEntry(FsaMatcher owner) {
            this.owner = owner;
        }
    }
}
