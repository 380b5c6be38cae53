/*
 * Turns one telephone record into a Phone on the contact. Type parameters set the type, which
 * starts at 7, while FAX and PREF act as flags, and the record value becomes the number.
 */
package unnamed;

import java.util.Set;

/**
 * Handles a telephone field and updates the contact with a parsed phone number.
 */
class TelephoneTypeParser implements FieldSetter{

	
	@Override
	public void visit(GlyphShape contact, ShapeSource record) {
		Phone entry = new Phone();
		entry.type = 7;
		boolean preferred = false;
		boolean isFax = false;
		
		// A later type parameter overwrites an earlier one, so with several, the set's iteration
		// order decides.
		for(String value : record.parameters){
			if(value.equals("WORK")){
				entry.type = 0;
			}else if (value.equals("HOME")){
				entry.type = 1;
			}else if (value.equals("CELL")){
				entry.type = 2;
			}else if (value.equals("PAGER")){
				entry.type = 5;
			}else if (value.equals("VOICE")){
				isFax = false;
			}else if (value.equals("FAX")){
				isFax = true;
			}else if (value.equals("PREF")){
				preferred = true;
			}else if(value.startsWith("X-")){
				entry.type = 8;
			}
			
		}
		
		// Fax remaps 0 to 3, 1 to 4 and anything else to 7, so HOME with FAX gives 4.
		if(isFax){
			if(entry.type == 0){
				entry.type = 3;
			}else if(entry.type == 1){
				entry.type = 4;
			}else{
				entry.type = 7;
			}
		}
		
		entry.number = record.value;
		if(preferred){
			// Preferred numbers go to the front of the list.
			contact.phones.add(0,entry);
		}else{
			contact.phones.add(entry);
		}
		
	}

}
