package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class DebugLog2{
	private static OutputStream output;
	/**
	 * Characters written on the current output line, counted across calls; reset to 0 by a newline
	 * or a wrap.
	 */
	static int column = 0;
	static int lineWidth = 104;
	public static String prefix = "";
	/**
	 * Indexed by category, so a category outside 0 to 15 throws ArrayIndexOutOfBoundsException in
	 * setIndent, addIndent or log.
	 */
	public static int[] indents = new int[16];

	private static boolean[] enabled = new boolean[16];
	
	static{
		// Only categories 1 and 11 start enabled.
		enabled[1] = true;
		enabled[11] = true;
	}

	public static void setIndent(int category, int value) {
		indents[category] = value;
		if (indents[category] == 8){
		}
	}

	/**
	 * Adds to the current width, so a negative value shrinks it. While the width is 0 or less, the
	 * indent loop writes no spaces.
	 */
	public static void addIndent(int category, int value) {
		indents[category] += value;
		if (indents[category] == 8){
		}
	}

	public static void log(int category, String format, double arg1) {
		if (enabled[category])
			write(category, String.format(format, new Double(arg1)));
	}

	public static void log(int category, String format, double arg1, double arg2) {
		if (enabled[category])
			write(category, String.format(format, new Double(arg1), new Double(arg2)));
	}

	public static void log(int category, String format, double arg1,
			double arg2, double arg3) {
		if (enabled[category])
			write(category, String.format(format, new Double(arg1), 
					new Double(arg2), new Double(arg3)));
	}

	public static void log(int category, String format, double arg1,
			double arg2, double arg3, double arg4) {
		if (enabled[category])
			write(category, String.format(format, new Double(arg1), 
					new Double(arg2), new Double(arg3), new Double(arg4)));
	}

	public static void log(int category,String format, double arg1, double arg2, int i) {
		if (enabled[category])
			write(category, String.format(format, new Double(arg1), 
					new Double(arg2), new Integer(i)));
	}

	public static void log(int category, String format, int arg1) {
		if (enabled[category])
			write(category, String.format(format, new Integer(arg1)));
	}

	public static void log(int category, String format, int arg1, double arg2,
			double arg3) {
		if (enabled[category])
			write (category, String.format(format, new Integer(arg1), 
					new Double(arg2), new Double(arg3)));
	}

	public static void log(int category, String format, int arg1, int arg2) {
		if (enabled[category])
			write(category, String.format(format, new Integer(arg1), new Integer(arg2)));
	}

	public static void log(int category, String format, int arg1, int arg2,
			int arg3) {
		if (enabled[category])
			write(category, String.format(format, new Integer(arg1), new Integer(arg2), new Integer(arg3)));
	}

	public static void log(int category, String format, int arg1, 
			int arg2, int arg3, int arg4) {
		if (enabled[category])
			write(category, String.format(format, new Integer(arg1), new Integer(arg2), new Integer(arg3), new Integer(arg4)));
	}

	public static void log(int category, String format, String arg1) {
		if (enabled[category])
			write(category, String.format(format, arg1));
	}

	public static void log(int category, String format, Object... args) {
		if (enabled[category])
			write(category, String.format(format, args));
	}
	
	private static void write(int category, String msg){
		if (output!=null){
			String toWrite = "";
			for(int n = 0; n < msg.length(); n++){
				char c = msg.charAt(n);
				if (c == '\n'){
					toWrite += "\n";
					column = 0;
				}else{
					// The wrap check runs before the character is written. With lineWidth 104, the
					// 105th character starts a new line, which is indented again. Indent spaces
					// are not counted in column, so with indent 4 a line holds 108 characters in
					// all.
					if (column >= lineWidth){
						toWrite += "\n";
				        column = 0;
					}
					
					if (column == 0){
						for (int indent = 0; indent < indents[category]; indent++){
							toWrite += " ";
						}
					}
					if (c<=255){
						toWrite += c;
					}else{
						toWrite += "\\u";
						toWrite += "0123456789abcdef".charAt(((int)c >> 12) & 0xF);
						toWrite += "0123456789abcdef".charAt(((int)c >>  8) & 0xF);
						toWrite += "0123456789abcdef".charAt(((int)c >>  4) & 0xF);
						toWrite += "0123456789abcdef".charAt(((int)c >>  0) & 0xF);
					}
					column++;
				}
			}
			if (toWrite.length() > 0){
				try {
					// getBytes uses the platform default charset, so characters from 128 to 255
					// are encoded by that charset.
					byte[] x = toWrite.getBytes();
					output.write(x,0,x.length);
					output.flush();
				}catch (IOException e){
					// ignore
				}
			}
		}
	}
	
	public static void setEnabled(int category, boolean status){
		// Only categories 1 to 11 can be switched. Any other value is ignored, so 0 and 12 to 15
		// stay off.
		switch(category){
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:{
			enabled[category] = status;
			break;
		}
		}
	}

	public static void logMessage(int category, String string) {
		if (enabled[category]){
			write(category,string);
		}	
	}

	public static void setOutput(OutputStream outputStream) {
		output = outputStream;
		
	}
	
	/**
	 * Writes the newline and resets column only when the category is enabled and an output stream
	 * is set.
	 */
	public static void println(int category){
		logMessage(category, "\n");
	}
}
