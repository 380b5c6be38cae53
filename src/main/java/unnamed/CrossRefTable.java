package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 *
 * The cross-reference table keeps references to all objects in the PDF file.
 * This class can read 3 types of xref entries - compressed entries, table
 * entries and crossreference-stream entries. The xref-table will ask the
 * document to load the hybrid xref-table and fall-back table if necessary.
 *
 */
public class CrossRefTable
{
	/** Contains the location or a compressed entry of each object */
	private SyncHashTable entries = new SyncHashTable(4096);

	/** The document for this cross-reference table */
	private PdfTrailer document;

	/** The fall-back table if the file is broken */
	private CrossRefTable fallbackTable;

	/** A reference to an xref-table associated with this table */
	private CrossRefTable hybridTable;

	/** True if the file had a normal cross-reference table */
	private boolean fromTable;

	/** True if we have already checked the file for a fall-back table */
	private boolean fallbackLoaded;

	/** True if we have already checked the file for a hybrid xref-table / XRef */
	private boolean hybridLoaded;

	// -------------------------------------------------------------------------

	/**
	 * Creates and initializes a new cross-reference table
	 */
	public CrossRefTable()
	{
	}

	/**
	 * Adds an object entry to the xref-table. This takes an object number
	 * and the offset in the data file where the object can be found as well
	 * as the generation number of the object.
	 *
	 * @param objectNumber  the number of the object to add
	 * @param objOffset     the offset in the PDF to find this object
	 * @param genNumber     the generation number of the object
	 */
	protected void addObjectEntry(int objectNumber, long objOffset,
		int genNumber)
	{
		// A later entry for the same object number replaces any earlier one, whether plain or
		// compressed.
		ValueRange entry = new ValueRange(objectNumber, objOffset,
			genNumber);
		entries.put(objectNumber, entry);
	}

	/**
	 * Attempts to read entries from a cross-reference stream
	 *
	 * @param context  the local context for the stream
	 * @param dict     the dictionary of the stream
	 * @param stream   the bit-stream for the entries
	 */
	public void readStreamEntries(ContextStore context, SyncHashTable dict,
		InputStream stream)
	{
		try {
			// Size is needed only when Index is absent; the default subsection then covers objects
			// 0 to Size-1.
			int intSize = context.getInt(dict, "Size");
			Vector index = (Vector) context.resolveProperty(dict, "Index");

			if(index == null) {
				index = new Vector(2);
				index.add(Integer.valueOf(0));
				index.add(Integer.valueOf(intSize));
			}

			Vector w = (Vector) context.resolveProperty(dict, "W");
			int fieldLengths[] = null;

			if(w != null) {
				fieldLengths = new int[w.size()];

				for(int i = 0; i < w.size(); i++) {
					Number n = (Number) w.get(i);
					fieldLengths[i] = n.intValue();
				}
			}

			// Without three non-negative widths the entries cannot be split, so nothing is read at
			// all.
			if(fieldLengths == null || fieldLengths.length < 3
				|| fieldLengths[0] < 0 || fieldLengths[1] < 0
				|| fieldLengths[2] < 0) {
				if(Logger2.isLoggable()) {
					Logger2.logErrorWithException("Error parsing xRef stream entries.",
						new IOException("Invalid W entry in xRef stream"));
				}
				return;
			}

			int fieldOneLen = fieldLengths[0];
			int fieldTwoLen = fieldLengths[1];
			int fieldThreeLen = fieldLengths[2];

			// Index holds start/count pairs; a trailing odd element is ignored. For example [0 5
			// 10 2] covers objects 0-4 and 10-11.
			for(int i = 0; i + 1 < index.size(); i += 2) {
				Number n = (Number) index.get(i);
				int startNumber = n.intValue();
				n = (Number) index.get(i + 1);
				int intCount = n.intValue();

				// Stops at the first pair that is negative or whose end would overflow an int,
				// leaving later pairs unread.
				if(startNumber < 0 || intCount < 0
					|| intCount > Integer.MAX_VALUE - startNumber) {
					break;
				}

				int endNumber = startNumber + intCount;

				for(int o = startNumber; o < endNumber; o++) {
					// extract the three fields; the type defaults to 1 when its width is 0
					int fieldOne = 1;

					// A zero width for field one makes every entry type 1 without consuming any
					// bits.
					if(fieldOneLen > 0) {
						fieldOne = BitStreamUtil.readUnsignedInt(
							stream, fieldOneLen);
					}

					// The order of the reads must match the field order of each entry, since the
					// bit-stream cannot be rewound.
					if(fieldOne == 0) {
						// free object
						int fieldTwo = BitStreamUtil.readUnsignedInt(stream,
							fieldTwoLen);
						int fieldThree = BitStreamUtil.readUnsignedInt(stream,
							fieldThreeLen);
						this.addFreeEntry(o, fieldTwo, fieldThree);
					} else if(fieldOne == 1) { // type 1 - uncompressed entries

						// The offset is read as a long so that files larger than 2 GB still
						// resolve.
						long fieldTwo = BitStreamUtil.readLong(stream,
							fieldTwoLen);
						int fieldThree = 0;

						// A zero-width generation field defaults to generation 0.
						if(fieldThreeLen > 0) {
							fieldThree = BitStreamUtil.readUnsignedInt(stream,
								fieldThreeLen);
						}

						this.addObjectEntry(o, fieldTwo, fieldThree);
					} else if(fieldOne == 2) { // type 2 - compressed entries

						int fieldTwo = BitStreamUtil.readUnsignedInt(stream,
							fieldTwoLen);
						int fieldThree = BitStreamUtil.readUnsignedInt(stream,
							fieldThreeLen);
						this.addCompressedEntry(o, fieldTwo, fieldThree);
					}
				}
			}
		} catch (IOException e) {
			if(Logger2.isLoggable()) {
				Logger2.logErrorWithException("Error parsing xRef stream entries.", e);
			}
		}
	}

	/**
	 * Gives us a chance to chain fallback xref tables to this one
	 *
	 * @param table the fall-back table to append to the chain
	 */
	public void chainFallback(CrossRefTable table)
	{
		// The new table is appended at the end of the chain, so tables are searched in the order
		// they were chained.
		if(this.fallbackTable == null) {
			this.fallbackTable = table;
		} else {
			fallbackTable.chainFallback(table);
		}
	}

	/**
	 * Attempts to read entries from a cross-reference table
	 *
	 * @param tokenizer the tokenizer for the cross-reference table
	 */
	public void readTableEntries(Tokenizer tokenizer)
	{
		// Marks this table as a classic table so that lookup misses may trigger loading the hybrid
		// table.
		this.fromTable = true;

		try {
			Object intToken;

			// cross reference sub-header - we loop until a token that is not a number
			while((intToken = tokenizer.readToken(16))
				instanceof Number) {
					// The object number rises by one per entry, whatever its kind, so 'f' and
					// unknown entries still take up a number.
					int startNumber = ((Number) intToken).intValue(); // the object number of the first entry in the subsection
					int intCount = tokenizer.readNumber().intValue(); // how many entries in the subsection

					for(int i = 0; i < intCount; i++) {
						long objOffset = tokenizer.readInt(); // the byte offset of the object
						int genNumber = tokenizer.readInt(); // the generation number of the object
						char action = tokenizer.readChar(); // whether the object is in use (n) or free (f)

						if(action == 'n') {
							addObjectEntry(startNumber, objOffset, genNumber);
						} else if(action == 'f') {
							// The offset of a free entry holds the next free object number and is
							// narrowed to int.
							addFreeEntry(startNumber, (int) objOffset, genNumber);
						}

						startNumber++;
					}
				}

			// return the token that ended the table
			tokenizer.pushBack();
		} catch (IOException err) {
			if(Logger2.isLoggable()) {
				Logger2.logErrorWithException("Error parsing xRef table entries.", err);
			}
		}
	}

	/**
	 * Sets the document for the cross-reference table.
	 *
	 * @param document the document for the table
	 */
	public void setDocument(PdfTrailer document)
	{
		this.document = document;
	}

	/**
	 * Handle a free-reference entry. Subclasses may override this method.
	 *
	 * @param objectNumber the object number of the free entry
	 * @param freeOffset   the number of the next free object
	 * @param genNumber    the generation number of the free entry
	 *
	 */
	protected void addFreeEntry(int objectNumber, int freeOffset, int genNumber)
	{
	}

	/**
	 * Adds an entry to the table for a compressed object.
	 *
	 * @param objectNumber  the object number of the compressed object.
	 * @param streamObjNumber    the object number of the object stream
	 * @param index         the index of the compressed object
	 *                      in the object stream
	 */
	protected void addCompressedEntry(int objectNumber, int streamObjNumber,
		int index)
	{
		// we store an indirect reference to the actual entry
		Range3  ce = new Range3(objectNumber, streamObjNumber,
			index);
		entries.put(objectNumber, ce);
	}

	/**
	 * Returns an object's reference.
	 *
	 * @param objRef the object reference object
	 *
	 * @return an entry reference, or an compressed entry reference.
	 */
	public IntRange getObject(Integer objRef)
	{
		// A miss here is resolved through the hybrid table first and then the fall-back chain.
		IntRange ff = (IntRange) entries.get(objRef);
		if(ff == null) {
			// The hybrid table is only tried for classic tables, and at most once; without a
			// document nothing is marked, so a later call may retry.
			if(fromTable && !hybridLoaded && hybridTable == null) {
				if(document != null) {
					document.loadXrefStream();
					hybridTable = document.getXrefStream();
					hybridLoaded = true;
				}
			}

			// look in the hybrid table before the fall-back tables
			if(hybridTable != null) {
				ff = hybridTable.getObject(objRef);

				if(ff != null) {
					return ff;
				}
			}

			// loadPrevious is expected to fill fallbackTable, presumably through
			// chainFallback; this table only calls it once.
			if(!fallbackLoaded && fallbackTable == null) {
				if(document != null) {
					document.loadPrevious();
					fallbackLoaded = true;
				}
			}

			if(fallbackTable != null) {
				ff = fallbackTable.getObject(objRef);
			}
		}

		// Returns null when no table holds the object.
		return ff;
	}
}
