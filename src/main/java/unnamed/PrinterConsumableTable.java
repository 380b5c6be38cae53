/*
 * Collects SNMP variable bindings under the prefix 1.3.6.1.2.1.43.18 into a two-level Hashtable
 * keyed by two index bytes, then flattens it into StreamHandle objects. decodeVarBind fills one
 * field of a PrinterEntry per binding, creating the inner table and entry the first time their
 * keys appear. getEntries maps each entry's kind to a level and wraps it with the code, group and
 * description.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PrinterConsumableTable extends PlusSuffixMatcher
{
	private final Hashtable table = new Hashtable ();
	
	public PrinterConsumableTable (String instance)
	{
		super (instance, "1.3.6.1.2.1.43.18");
	}

	public final Vector getEntries () 
	{
		Vector result = new Vector ();
		
		Enumeration e = table.elements ();
		
		while (e.hasMoreElements ())
		{
			final Hashtable e1 = (Hashtable) e.nextElement ();
			final Enumeration e2 = e1.elements ();
			
			while (e2.hasMoreElements ())
			{
				final PrinterEntry entry = (PrinterEntry) e2.nextElement ();
				
				int level = -1;
				
				// A kind other than 1, 3, 4 or 5 leaves the level at -1.
				switch (entry.kind)
				{
				   case 1:
					   level = 1;
					   
					   break;
					   
				   case 4:
				   case 5:
					   level = 2;
					   break;
					   
				   case 3:
					   level = 3;
					   break;
				}
					   
					StreamHandle he = new StreamHandle (level, entry.code, entry.group, entry.description); 
				
				result.addElement (he);
			}
		}
		
		return result;
	}
	
	@Override
	protected final void decodeVarBind (byte[] value, int start, VarBind data)
	{
		int offset = start;
		int type = value [offset++];

		if (type == 18)
		{
			// Positions of the field id and the two table keys after the two marker bytes
			int fieldid = offset + 2;
			int index = offset + 3;
			int channel = offset + 4;

			// For bytes 18, 1, 1, 7, 2, 5 from start, both markers are 1, so the binding sets code
			// of entry 5 under key 2; the channel check covers the last byte read.
			if (channel < value.length && value [offset] == 1 && value [offset + 1] == 1)
			{
				// Bytes are signed, so an index byte 0xC8 becomes key -56.
				Integer ji = (int) value [index];

				Hashtable e1 = null;
				
				if (table.containsKey (ji))
				{
					e1 = (Hashtable) table.get (ji);
				}
				else
				{
					e1 = new Hashtable ();
					table.put (ji, e1);
				}

				Integer ji2 = (int) value [channel];

				PrinterEntry cur = null;
				
				if (e1.containsKey (ji2))
				{
					cur = (PrinterEntry) e1.get (ji2);
				}
				else
				{
					cur = new PrinterEntry (this);
					e1.put (ji2, cur);
				}

				// A field id other than 2, 4, 7 or 8 still creates the entry but sets nothing.
				switch (value [fieldid])
				{
					case 0x7:
						cur.code = data.getValue ().toInt ();
						break;
					case 0x4:
						cur.group = data.getValue ().toInt ();
						break;
					case 0x8:
						cur.description = data.getValue ().toString ();
						break;
					case 0x2:
						cur.kind = data.getValue ().toInt ();
						break;
				}
			}
		}
	}

}
