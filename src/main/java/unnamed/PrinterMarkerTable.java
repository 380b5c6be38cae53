/*
 * Gathers SNMP values of one table into a two-level map, from table id to entry id to
 * ComponentHolder, as decodeVarBind is called for each variable binding. Later it reads those
 * holders to answer two capability questions. getSupportedSizes turns each holder's limits into
 * paper codes through Measure and wraps each distinct code in a ColorEntry. getSupportedColors
 * maps each holder to a DuplexOption. Both read only what decodeVarBind has stored so far, so they
 * return empty vectors before any value arrives.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Collects the entries of the SNMP table under 1.3.6.1.2.1.43.13 and derives the supported paper
 * sizes and color modes from them.
 */

public class PrinterMarkerTable extends PlusSuffixMatcher {
	
	/**
	 * Maps an Integer table id to a Hashtable from Integer entry id to ComponentHolder; only
	 * decodeVarBind fills it.
	 */
	final private Hashtable markerTables;

	/**
	 * Lower bounds used by getSupportedSizes: rows may not fall below paper size 9's height, and
	 * columns may not fall below paper size 1's width.
	 */
	private static final Dimensions heightRange;
	private static final Dimensions widthRange;

	static {
		heightRange = Measure.getPaperSize (9);
		widthRange = Measure.getPaperSize (1);
	}
	
	public PrinterMarkerTable(String cell) {
		super(cell, "1.3.6.1.2.1.43.13");
		markerTables = new Hashtable();
	}
	
	/**
	 * Stores one value of the table; the bytes after the table id give the column, the table index
	 * and the entry index.
	 */
	@Override
	protected final void decodeVarBind(byte[] rgb, int start, VarBind varBind) {
		int offs = start + 1;

		// The bytes expected from start on are 13, 4, 1, column, table id, entry id; e.g. with
		// start 8 the column is read from rgb[11], the table id from rgb[12] and the entry id from
		// rgb[13].
		if (rgb[start] == 13) {
			int columnCode = offs + 2;
			int tableCode = offs + 3;
			int entryCode = offs + 4;

			// Checking entryCode against the length covers every byte read after start, so
			// identifiers that are too short or of another shape are ignored rather than throwing.
			if (entryCode < rgb.length && rgb[offs] == 4 && rgb[offs + 1] == 1) {
				// Holders are created the first time a table and entry pair is seen, so columns
				// may arrive in any order; a later value for the same column overwrites the
				// earlier one.
				Integer tableId = (int) rgb[tableCode];
				Hashtable entryMap;
				if (markerTables.containsKey(tableId)) {
					entryMap = ((Hashtable) markerTables.get(tableId));
				} else {
					entryMap = new Hashtable();
					markerTables.put(tableId, entryMap);
				}
				
				Integer entryId = (int) rgb[entryCode];
				ComponentHolder componentHolder;
				if (entryMap.containsKey(entryId)) {
					componentHolder = (ComponentHolder) entryMap.get(entryId);
				} else {
					componentHolder = new ComponentHolder(this);
					entryMap.put(entryId, componentHolder);
				}
				
				switch (rgb[columnCode]) {
				case 2:
					componentHolder.sessionHandler.value = varBind.getValue().toInt();
					break;

				case 3:
					componentHolder.tableHandler.value = varBind.getValue().toInt();
					break;

				case 4:
					varBind.getValue().toInt();
					break;

				case 5:
					componentHolder.rowCount = varBind.getValue().toInt();
					break;

				case 6:
					componentHolder.columnCount =  varBind.getValue().toInt();
					break;

				case 7: 
					componentHolder.tileSize = varBind.getValue().toInt();
					break;

				case 8:
					componentHolder.cellSize = varBind.getValue().toInt();
					break;

				case 9:
					componentHolder.queryHandler.value = varBind.getValue().toInt();
					break;

				case 10:
					varBind.getValue().toString();
					break;

				case 11:
					componentHolder.cacheHandler.value = varBind.getValue().toInt();
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * The result follows Hashtable enumeration order, which is unspecified; an empty table gives
	 * an empty vector.
	 */
	public final Vector getSupportedSizes() {
		Vector vector = new Vector();
		Enumeration e = markerTables.elements();
		while (e.hasMoreElements()) {
			Hashtable entryMap = ((Hashtable) e.nextElement());
			Enumeration e2 = (entryMap.elements());
			while (e2.hasMoreElements()) {
				ComponentHolder componentHolder = (ComponentHolder) e2.nextElement();
				
				double maxLength = componentHolder.cellSize;
				double minLength = componentHolder.tileSize;
				double columns =  componentHolder.columnCount;
				double rows = componentHolder.rowCount;

				// The unit starts at 3 and becomes 1 when tableHandler (column 3) holds 3. A tile
				// size of 127000 then forces it back to 3, and 5000 forces it to 1, so the tile
				// size wins; e.g. column 3 value 3 with tile size 127000 ends at unit 3.
				int unit = 3; 
				if (componentHolder.tableHandler.value == 3) 
					unit = 1;

				if (componentHolder.tileSize == 127000 && unit == 1)
					unit = 3;
				else if (componentHolder.tileSize == 5000 && unit == 3)
					unit = 1;

				// -1 and -2 stand for "unlimited" and "default size"
				if (componentHolder.rowCount == -1) {
					rows = Double.MAX_VALUE;
				} else if (componentHolder.rowCount == -2) {
					// The -2 marker takes its length from paper size 9's height, given in unit 3
					// and scaled into the chosen unit.
					rows = Measure.scale (Measure.paperSizes[9].height, 3, unit);
				}
				if (componentHolder.columnCount == -2) {
					columns = Measure.scale (Measure.paperSizes[1].width, 3, unit);
				}
				if (componentHolder.tileSize == -2) {
					// A -2 tile or cell size becomes 0.0 before the paper search.
					minLength = 0.0;
				}
				if (componentHolder.cellSize == -2) {
					maxLength = 0.0;
				}

				// never go below the reference paper sizes
				if (Double.compare(Measure.scale(rows, unit, heightRange.scale), heightRange.height) < 0)
					rows = Measure.scale (heightRange.height, heightRange.scale, unit);
				// Both checks compare after scaling into the reference size's own unit. When a
				// bound is too small, it is replaced by the reference size scaled back into the
				// chosen unit, so a -1 row count that became Double.MAX_VALUE passes unchanged.
				if (Double.compare(Measure.scale(columns, unit, widthRange.scale), widthRange.width) < 0)
					columns = Measure.scale (widthRange.width, widthRange.scale, unit);
				
				// findFittingPapers yields Short paper codes; the contains check keeps only the
				// first occurrence, so a size reported by several entries appears once.
				Enumeration shorties = Measure.findFittingPapers(
						maxLength, minLength, 
						columns, 
						rows, 
						unit).elements();
				
				while (shorties.hasMoreElements()) {
					Object entrant = shorties.nextElement();
					if (!vector.contains(entrant))
					vector.add((Short) entrant);
				}
			}
		}
		// Each code indexes Measure.paperSizes directly, so the codes from findFittingPapers must
		// be valid indices into that array.
		Vector vec = new Vector();
		Enumeration e3 = vector.elements();
		while (e3.hasMoreElements()) {
			Short r = (Short) e3.nextElement();
			vec.addElement(new ColorEntry(r.shortValue(), Measure.paperSizes[r.shortValue()]));
		}

		return vec;
	}
	
	/**
	 * Adds one DuplexOption per holder without removing duplicates: a column 9 value of 3 gives 1, 4
	 * gives 2, and anything else gives 0.
	 */
	public final Vector getSupportedColors() {
		Vector v = new Vector();
		Enumeration e = markerTables.elements();
		while(e.hasMoreElements()) {
			Hashtable entryMap = ((Hashtable) e.nextElement());
			Enumeration e2 = entryMap.elements();
			while (e2.hasMoreElements()) {
				ComponentHolder componentHolder = (ComponentHolder) e2.nextElement();

				v.addElement(new DuplexOption(
						componentHolder.queryHandler.value == 3 ? 1 : 
						componentHolder.queryHandler.value == 4 ? 2 : 
						0));
			}
		}

		return v;
	}
}
