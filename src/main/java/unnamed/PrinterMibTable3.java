package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class PrinterMibTable3 extends MibTableBase {
	private final Hashtable tables;

	public PrinterMibTable3(String name) {
		super(name, "1.3.6.1.2.1.43.10");
		this.tables = new Hashtable();
	}

	public boolean hasFatalStatus() {
		Enumeration tableEnum = this.tables.elements();

		// The scan continues after a match, so the result is true if any entry anywhere reports
		// 12, 13 or 14.
		boolean fatal = false;
		while(tableEnum.hasMoreElements()) {
			Enumeration entries = ((Hashtable)tableEnum.nextElement()).elements();

			while(entries.hasMoreElements()) {
				ManagerHolder entry = (ManagerHolder)entries.nextElement();
				if(entry != null && entry.managerA != null) {
					switch(entry.managerA.value) {
					case 12:
					case 13:
					case 14:
						fatal = true;
						break;
					default:
						break;
					}
				}
			}
		}

		return fatal;
	}

	@Override
	protected final void handleBinding(byte[] data, int offset, Problem variable) {
		// data[offset] is the selector byte; the fields that follow are read relative to start.
		int start = offset + 1;
		if(data[offset] == 10) {
			// Layout after the start: 2, 1, column type, table index, entry index
			int typeIndex = start + 2;
			int tableIndex = start + 3;
			int entryIndex = start + 4;
			// Only the table index byte is checked against the buffer length, so shorter data is
			// ignored silently.
			if(entryIndex < data.length && data[start] == 2 && data[start + 1] == 1) {
				// Keys come from signed bytes, so indexes above 127 become negative keys.
				Integer tableKey = new Integer(data[tableIndex]);
				Hashtable table;
				if(this.tables.containsKey(tableKey)) {
					table = (Hashtable)this.tables.get(tableKey);
				}
				else {
					table = new Hashtable();
					this.tables.put(tableKey, table);
				}

				Integer entryKey = new Integer(data[entryIndex]);
				ManagerHolder entry;
				if(table.containsKey(entryKey)) {
					entry = (ManagerHolder)table.get(entryKey);
				}
				else {
					entry = new ManagerHolder(this);
					table.put(entryKey, entry);
				}

				// Only column types 2, 3, 8 and 15 are stored; other columns still create an empty
				// entry.
				switch(data[typeIndex]) {
				case 2:
					entry.managerA.value = variable.getValue().toInt();
					break;
				case 3:
					entry.managerB.value = variable.getValue().toInt();
					break;
				case 8:
					entry.managerC.value = variable.getValue().toInt();
					break;
				case 15:
					entry.managerD.value = variable.getValue().toInt();
					break;
				default:
					break;
				}
			}
		}
	}
}
