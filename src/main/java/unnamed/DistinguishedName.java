/*
 * Parses a distinguished name string into an ordered list of Rdn objects and can print it back.
 * The constructor makes one pass over the characters as a state machine: state 1 finds an
 * attribute type, 2 reads a name, 3 reads a dotted numeric type, 4 skips to the value, and 5, 6
 * and 7 read quoted, hex and bare values. A scratch char array and an index collect each name and
 * value. A delimiter flushes the current Rdn into the list, and toString joins the stored Rdns
 * with commas.
 */
package unnamed;

import java.util.ArrayList;

public class DistinguishedName {

	/**
	 * Holds the Rdns in input order. The list is empty after the no-argument constructor or an
	 * empty string, and toString then returns null.
	 */
	private ArrayList rdns = new ArrayList();

	public DistinguishedName() {
	}

	@SuppressWarnings("empty-statement")
	public DistinguishedName(String dname) {
		if(dname.length() == 0) return;
		char[] chars = new char[dname.length()];
		int spaceCount = 0;
		String attrName = "";
		int hexCount = 0;
		Rdn rdn = new Rdn();
		// i is the read position, index is the fill level of chars, and end marks where the raw
		// text of the current value starts.
		int i = 0,
		index = 0,
		end = 0;
		int state = 1;
		int top = dname.length() - 1;
		// Every state leaves i on the last character it consumed, and the shared i++ at the bottom
		// of the loop moves on to the next one.
		while (i <= top){
			char c = dname.charAt(i);

			switch (state) {
				case 1:
					// looking for start of next attribute type or end of name
					// skip leading/trailing spaces
					while(c == ' ' && i < top){
						i++;
						c = dname.charAt(i);
					}
					if(isAttrStart(c)){
						// With an oid. or OID. prefix the first digit is left for state 3 to
						// reread as part of the name.
						if(dname.startsWith("oid.", i) || dname.startsWith("OID.", i)){
							i += 4;
							if(i > top){
								//Bad dname
								throw new IllegalArgumentException(dname);
							}
							c = dname.charAt(i);
							if(!isDigit(c)){
								throw new IllegalArgumentException(dname);
							}
							i--; // Reread this char as part of name
							state = 3;
						}else{//FIXED NAME
							// Start of an attr name
							chars[index] = c;
							index++;
							state = 2;
						}
					}else if(isDigit(c)){//OID
						// Start of an oid attr name
						i--; // Reread this char as part of name
						state = 3;
					}else if (!Character.isSpaceChar(c)){
						// Bad dname
						throw new IllegalArgumentException(dname);
					}
					break;
				case 2:
					// parsing the attribute name
					if(isAttrStart(c) || isDigit(c) || c == '-'){
						chars[index] = c;

						index++;
					}else{
						// Finished reading attr name

						// skip leading/trailing spaces
						while(c == ' ' && i < top){
							i++;
							c = dname.charAt(i);
						}
						if(c != '='){
							// Bad dname
							throw new IllegalArgumentException(dname);
						}
						// The name is copied out of chars and index is reset, so the value can
						// reuse the same buffer.
						attrName = new String(chars, 0, index);

						index = 0;
						state = 4;
					}
					break;
				case 3:
					// parsing the attribute oid
					// oids must begin with digit and can only be followed
					// by digits and '.'
					if (isDigit(c)) {
						// For example, 10.0=x and 0.5=x are accepted, while 05=x throws because the
						// zero is followed by a digit.
						boolean beginsWithZero = (c == '0');

						// first char
						chars[index] = c;

						index++;

						i++;
						c = dname.charAt(i);
						if (isDigit(c) && beginsWithZero) {
							// a component starting with 0 may have no further digits
							throw new IllegalArgumentException(dname);
						}
						while(isDigit(c) && i < top){
							chars[index] = c;

							i++;
							c = dname.charAt(i);
							index++;
						}
						if(c == '.'){
							// Another oid segment found
							chars[index] = c;

							index++;
						}else{
							// skip leading/trailing spaces
							while(c == ' ' && i < top){
								i++;
								c = dname.charAt(i);
							}
							if(c != '='){
								//bad DN
								throw new IllegalArgumentException(dname);
							}
							attrName = new String(chars, 0, index);
							index = 0;
							state = 4;
						}
					} else {
						// invalid DN
						throw new IllegalArgumentException(dname);
					}
					break;
				case 4:
					// Whitespace after kv separator are ignored
					end = i;
					while (c == ' ') {
						if (end >= top) {
							throw new IllegalArgumentException(dname);
						}
						end++;
						c = dname.charAt(end);
					}

					if (c == '\"') {
						state = 5;
						i = end;
					} else if (c == '#') {
						// Set start of hex digits,
						// count is always even
						hexCount = 0;
						chars[index] = c;
						index++;
						state = 6;
						i = end;
					} else {
						state = 7;
						// i is set to one before the first value character, so the bottom
						// increment lands on it.
						i = end - 1;
					}
					break;
				case 5: // parse a quoted string
					if (c == '\"') {
						// The raw text keeps both surrounding quotes, while chars holds only the
						// content between them.
						String attValue = dname.substring(end, i + 1);

						if (i < top) {
							i++;
							c = dname.charAt(i);
						}

						// skip trailing spaces
						while(c == ' ' && i < top){
							i++;
							c = dname.charAt(i);
						}
						// After optional spaces, a quoted value must be followed by a delimiter or
						// the end of input. A plus keeps adding to the same Rdn, making it
						// multi-valued, while a comma or semicolon stores the Rdn and starts a new
						// one.
						if(c == ',' || c == ';' || c == '+' || i == top){
							// look for ',' or ';' or '+' as a delimiter
							rdn.addAttribute(attrName, new String(chars, 0, index), attValue);

							if(c != '+'){
								rdns.add(rdn);

								rdn = new Rdn();
							}
							// reset
							index = 0;
							spaceCount = 0;
							state = (c == ' ' || end + attValue.length() > top) ? 8 : 1;
						} else {
							throw new IllegalArgumentException(dname);
						}
					} else if (c == '\\') {
						if (i >= top) {
							throw new IllegalArgumentException(dname);
						}

						i++;
						char escaped = dname.charAt(i);
						if(isHexDigit(escaped)){//hex-pair
							if(i >= top){
								throw new IllegalArgumentException(dname);
							}
							i++;
							char escape2 = dname.charAt(i);
							if(isHexDigit(escape2)){
								// A hex pair becomes one character: for example, a backslash
								// followed by 41 gives 4 * 16 + 1 = 65. When the result needs
								// escaping, a backslash is kept in front of it.
								escaped = hexPairToChar(escaped, escape2);

								if(needsEscape(escaped)){
									chars[index] = '\\';
									index++;
								}
								chars[index] = escaped;
								index++;
								// reset space count
								spaceCount = 0;
							}else{
								throw new IllegalArgumentException(dname);
							}
						}else if(needsEscape(escaped) || escaped == '#' || escaped == '=' || escaped == ' '){
							chars[index] = escaped;
							index++;
							spaceCount = 0;
						}else{
							throw new IllegalArgumentException(dname);
						}
					}else{
						chars[index] = c;

						index++;
					}
					break;
				case 6: // parsing the attribute hex string

					// String encoded using octothorpe
					if (isHexDigit(c) && i <= top) {
						chars[index] = c;

						index++;
						hexCount++;
					} else {
						// Bad DN if we ended on an odd count
						// could have end in this state due to charval
						// being empty
						if (hexCount % 2 == 0 && hexCount != 0) {
							String attValue = dname.substring(end, i);

							// skip trailing spaces
							while (c == ' ' && i < top) {
								i++;
								c = dname.charAt(i);
							}
							if (c == ',' || c == ';' || c == '+' || i == top) {
								// look for ',' or ';' or '+' as a delimiter
								rdn.addAttribute(attrName, new String(chars, 0, index), attValue);
								
								if(c != '+'){
									rdns.add(rdn);

									rdn = new Rdn();
								}
								// Reset
								index = 0;
								state = 1;
							} else {
								throw new IllegalArgumentException(dname);
							}
						} else {
							throw new IllegalArgumentException(dname);
						}
					}
					break;
				case 7: // bare string

					if (c == '\\') {
						if (i >= top) {
							throw new IllegalArgumentException(dname);
						}

						i++;
						char escaped = dname.charAt(i);

						// Valid escapes are \, are space, # + " ; < = > are
						// escaped by \
						if(isHexDigit(escaped)){ // hex-pair
							if(i >= top){
								throw new IllegalArgumentException(dname);
							}
							i++;
							char escape2 = dname.charAt(i);

							if(isHexDigit(escape2)){
								escaped = hexPairToChar(escaped, escape2);

								if (needsEscape(escaped)) {
									chars[index] = '\\';
									index++;

									chars[index] = escaped;
									index++;
								} else {
									chars[index] = escaped;
									index++;
								}
								spaceCount = 0;
							}else{
								throw new IllegalArgumentException(dname);
							}
						}else if (needsEscape(escaped) || escaped == '#' || escaped == '=' || escaped == ' '){
							chars[index] = escaped;

							index++;
							spaceCount = 0;
						}else{
							throw new IllegalArgumentException(dname);
						}
					}else if (c == ' ') {
						// remove trailing spaces when adding value
						spaceCount++;

						chars[index] = c;

						index++;
					}else if(c != ',' && c != ';' && c != '+'){
						// These are reserved and need escaping
						if (needsEscape(c)) {
							throw new IllegalArgumentException(dname);
						}
						spaceCount = 0;

						// Keep on
						chars[index] = c;

						index++;
					}else{
						// look for ',' or ';' or '+' as a delimiter
						rdn.addAttribute(attrName, new String(chars, 0, index - spaceCount), dname.substring(end, i - spaceCount));
						if(c != '+'){
							rdns.add(rdn);
							rdn = new Rdn();
						}

						// reset
						spaceCount = 0;
						state = 1;
						index = 0;
					}

					break;
			}

			i++;
		}

		// Input that ends without a delimiter flushes its last value here. State 6 only counts
		// when its hex digits form whole pairs. State 8 means a final quoted value was already
		// stored. Any other final state throws, such as state 1 after a trailing comma.
		if(state == 7 || (state == 6 && hexCount % 2 == 0 && hexCount != 0)){
			rdn.addAttribute(attrName, new String(chars, 0, index- spaceCount), dname.substring(end, i - spaceCount));
			rdns.add(rdn);
		}else if(state == 4){
			// Boundary case, where attribute value is empty string
			rdn.addAttribute(attrName, "", "");
			rdns.add(rdn);
		}else if(state != 8){
			// dname ended in a bad state
			throw new IllegalArgumentException(dname);
		}

	}

	private boolean isAttrStart(char c){
		// True only for the ASCII letters A to Z and a to z.
		return (c < '[' && c > '@') || (c < '{' && c > '`');
	}

	private boolean needsEscape(char c){
		if(c == ',' || c == '+' || c == '\"' || c == ';' || c == '<'
				|| c == '>' || c == '\\'){
			return true;
		}
		return false;
	}

	private static char hexPairToChar(char high, char low){
		int val;
		// Subtracting '7' maps A to 10 and subtracting 'W' maps a to 10, so upper and lower case
		// hex digits give the same value.
		if(high < ':' && high > '/'){
			val = (high - '0') * 16;
		}else if(high < 'G' && high > '@'){
			val = (high - '7') * 16;
		}else if(high < 'g' && high > '`'){
			val = (high - 'W') * 16;
		}else{
			// Should never happen - checked by isHexDigit
			throw new IllegalArgumentException("Not hex digit");
		}

		if(low < ':' && low > '/'){
			val += (low - '0');
		}else if(low < 'G' && low > '@'){
			val += (low - '7');
		}else if(low < 'g' && low > '`'){
			val += (low - 'W');
		}else{
			// Should never happen - checked by isHexDigit
			throw new IllegalArgumentException("Not hex digit");
		}

		return (char) val;
	}

	private boolean isDigit(char c){
		return c < ':' && c > '/';
	}

	private static boolean isHexDigit(char c){
		// digit | A-F | a-f
		return (c < ':' && c > '/') || (c < 'G' && c > '@')
				|| (c < 'g' && c > '`');
	}

	@Override
	public String toString() {
	
		String name;
		int idx;
		String rdnValue;
		int len = rdns.size();

		// An empty list yields null rather than an empty string.
		if (len < 1)
			return null;
		
		// Each Rdn's string form passes through DistinguishedNameUtil.escapeRdnValue before the comma join.
		name = DistinguishedNameUtil.escapeRdnValue(rdns.get(0).toString());
		for (idx = 1; idx < len; idx++) {
			rdnValue = rdns.get(idx).toString();
			name += ("," + DistinguishedNameUtil.escapeRdnValue(rdnValue));
		}
		return name;
	}
}
