/*
 * Holds an integer code and a version string, writes them as an int followed by a string, and
 * reads them back in that same order so readFrom restores what writeTo produced. It also turns the
 * version string into one packed integer.
 */
package unnamed;

import java.io.IOException;

public class FontEntry2{
	int code;
	String versionName;

	public static final String VERSION_MAX = Integer.toString(Short.MAX_VALUE)+".65535";

	public FontEntry2(){}

	public FontEntry2(int code, String versionName){
		this.code = code;
		this.versionName = versionName;
	}

	public int getCode(){
		return code;
	}

	public final void writeTo(DataWriter out) throws IOException{
		out.writeInt(code);
		out.writeNullableString(versionName);
	}

	public final void readFrom(DataReader in) throws IOException{
		code = in.readInt();
		versionName = in.readOptionalString();
	}

	// Packs the leading digits of the first two dot-separated parts as (major << 16) | minor.
	public int getVersion(){
		int r = 0;
		if(versionName==null || versionName.length()<=0) return r;

		String[] sV = versionName.split("\\.");
		for(int i=0, m=Math.min(sV.length,2); i<m; i++){
			StringBuffer b = new StringBuffer();
			for(int p=0, n=sV[i].length(); p<n; p++){
				final char c = sV[i].charAt(p);
				if('0'<=c && c<='9'){
					b.append(c);
				}else if(0<b.length()){
					break;
				}
			}

			if(0<b.length()){
				r |= (Integer.parseInt(b.toString()) & 0xFFFF);
				b.delete(0, b.length());
				// Leading non-digits are skipped and digits stop at the first non-digit after
				// them. "2.10" gives 0x2000A, "1b.3" gives 0x10003, and "x.5" gives 5, because a
				// first part with no digits skips the shift.
				if(i==0) r <<= 16;
			}
		}
		return r;
	}
}
