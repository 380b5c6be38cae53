/*
 * Reads the refreshError and sheetId attributes when the element starts, and collects children in
 * namespace 28 with id 1579 as filter columns. createChild builds a MarkupElement257 for that same
 * pair, so the cast in attachChild matches the children this class creates. Other pairs go to the
 * superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SheetRecord extends ElementBase {

	public List filterColumns;
	public Boolean refreshError;
	public long sheetId;
	
	public SheetRecord(int ns, int id) {
		super(ns, id);
	}

	public void setRefreshError(Boolean boolean1) {
		refreshError = boolean1;
	}
	
	@Override
	public void attachChild(int ns, int id, ChildElement3 child) {
		if(ns == 28)
			switch(id) {
			case 1579:
                addFilterColumn((MarkupElement257)child);
                return;
			}
		super.attachChild(ns, id, child);
	}
	
	public void addFilterColumn(MarkupElement257 column) {
        // The list is created on the first add and stays null when no filter column appears.
        if(filterColumns == null)
        	filterColumns = new ArrayList();
        filterColumns.add(column);
	}
	
	@Override
	public ChildElement3 createChild(int ns, int id) {
		if(ns == 28 && id == 1579)
			return new MarkupElement257(ns, id);
		return super.createChild(ns, id);
	}	

	public void setSheetId(long l) {
		sheetId = l;
	}
	
	/**
	 * Reads the refreshError and sheetId attributes.
	 */
	@Override
	public void startElement(String ns, String name, String qualifiedName, Attributes attributes) {
		String av = attributes.getValue("refreshError"); //$NON-NLS-1$
        if (av != null) 
        	setRefreshError(BooleanParser.valueOf(av));
		av = attributes.getValue("sheetId"); //$NON-NLS-1$
        // A non-numeric value makes Long.parseLong throw NumberFormatException before the
        // superclass startElement runs.
        if (av != null) 
        	setSheetId(Long.parseLong(av));
		super.startElement(ns, name, qualifiedName, attributes);
	}	
}
