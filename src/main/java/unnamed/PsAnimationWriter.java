/*
 * Emits PostScript that wraps animated shapes for a 'doobject' operator. writeAnimationHeader
 * defines fallback 'doobject' and 'dotimeline' procedures. Each shape is then bracketed by
 * writeAnimationStart, its drawing commands and the matching writeAnimationEnd. Every method
 * writes nothing unless animations are enabled in the settings. The start call opens a dictionary
 * and a procedure brace that only the end call closes, so both calls must see the same shape and
 * the same guard result.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PsAnimationWriter {

	/**
	 * Writes the start of the 'doobject' procedure for an animated shape
	 * 
	 * @param doc
	 *            the animated shape
	 * @param canvas
	 *            the destination
	 * @throws ParseException2
	 */
	public static void writeAnimationStart(DrawingShape doc, Painter canvas) throws ParseException2 {
		// A negative textFillRef marks the shape as not animated; the same test in
		// writeAnimationEnd keeps the braces balanced.
		if (AppSettings.animationsEnabled == true && doc.textFillRef >= 0) {
			// Start the special animate procedure
			DebugLog2.log(10, "Animate Start Spid %d\n", doc.textFillRef);
			canvas.comment("Animate Group Id " + doc.textLineRef);
			canvas.comment("Animate Start Spid " + doc.textFillRef);
			// Leaves an ID/BBox dictionary on the operand stack and opens a procedure. The box is
			// written as left, bottom, right, top from the shape's accessors, each called with
			// argument 0.
			canvas.writeRaw(   "% Create the 'doobject' dictionary\n<<\n    /ID "
                    + doc.textFillRef + "\n    /BBox [ "
                    + doc.getLeft(0) + " "
                    + doc.getBottom(0) + " "
                    + doc.getRight(0) + " "
                    + doc.getTop(0)
                    + " ]\n>>\n% Create the 'doobject' procedure\n{\n");
		}
	}

	public static void writeAnimationEnd(DrawingShape doc, Painter canvas) throws ParseException2 {
		if (AppSettings.animationsEnabled == true && doc.textFillRef >= 0) {
			// End of the special animate procedure
			DebugLog2.log(10, "Animate End Spid %d\n", doc.textFillRef);
			canvas.comment("Animate End Spid " + doc.textFillRef);
			// Closes the procedure and calls doobject, which consumes the dictionary and procedure
			// pushed by the start call.
			canvas.writeRaw(   "}\n% Run the 'doobject' operator\n"
                    + "doobject\n");
		}
	}

	/**
	 * The same for a drawn Shape: its sequenceId is the shape id, and 0 (unset) marks a shape
	 * that is not animated. The box is the shape's bounds at its position.
	 */
	public static void writeAnimationStart(Shape shape, Painter canvas) {
		// The box comes from the position and the bounds. For example, position (10, 20) with
		// bound width 30 and height 40 gives [ 10 60 40 20 ], with each value cut to an int.
		if (AppSettings.animationsEnabled == true && shape.sequenceId > 0) {
			DebugLog2.log(10, "Animate Start Spid %.0f\n", shape.sequenceId);
			canvas.comment("Animate Group Id " + shape.groupIndex);
			canvas.comment("Animate Start Spid " + shape.sequenceId);
			canvas.writeRaw(   "% Create the 'doobject' dictionary\n<<\n    /ID "
                    + shape.sequenceId + "\n    /BBox [ "
                    + (int) shape.position.x + " "
                    + (int) (shape.position.y + shape.getBoundHeight()) + " "
                    + (int) (shape.position.x + shape.getBoundWidth()) + " "
                    + (int) shape.position.y
                    + " ]\n>>\n% Create the 'doobject' procedure\n{\n");
		}
	}

	public static void writeAnimationEnd(Shape shape, Painter canvas) {
		if (AppSettings.animationsEnabled == true && shape.sequenceId > 0) {
			DebugLog2.log(10, "Animate End Spid %.0f\n", shape.sequenceId);
			canvas.comment("Animate End Spid " + shape.sequenceId);
			canvas.writeRaw(   "}\n% Run the 'doobject' operator\n"
                    + "doobject\n");
		}
	}

	/**
	 * Copies the timing part to a file in the working directory.
	 * 
	 * @param xmlTiming
	 * @throws ParseException2
	 */
	static void dumpXmlToFile(PackagePart xmlTiming, Painter canvas) throws ParseException2 {
		if (AppSettings.animationsEnabled == true) {
			// Write out the xml file
			try {
				ContentReader pipe = new ContentReader(xmlTiming);
				// The buffer is sized from available() before a single read, and the reader is
				// closed before the file is written.
				int size = pipe.available();
				byte[] buffer = new byte[size];
				pipe.read(buffer, 0, size);
				pipe.close();
				String name = xmlTiming.getName();
				// Only the text after the last slash is kept, so a part named a/b/c.xml is written
				// as c.xml in the current working directory; a name without a slash is used whole.
				int pos = name.lastIndexOf('/');
				if (pos >= 0) {
					name = name.substring(pos + 1);
				}
				File testit = new File(name);
				OutputStream os = new FileOutputStream(testit);
				try {
					// The absolute path is logged and also written as a PostScript comment, so the
					// output records where the dump went.
					String pathname = testit.getCanonicalPath();
					DebugLog2.log(1, "Dumping XML to file %s\n", pathname);
					canvas.comment("Animate Timing " + pathname);
					os.write(buffer);
				} finally {
					// IOExceptions are ignored silently.
					os.close();
				}
			} catch (IOException ie) {
			}
		}
	}

	/**
	 * Writes the prologue, which must come before any doobject call. When the printer's systemdict
	 * has doobject or dotimeline, the userdict versions forward to it while do_animations is true.
	 * Otherwise doobject drops the dictionary and runs the procedure once inside gsave/grestore,
	 * and dotimeline pops its argument. A do_animations value defined before this header is kept.
	 */
	static void writeAnimationHeader(Painter canvas) throws ParseException2 {
		if (AppSettings.animationsEnabled == true) {
			DebugLog2.logMessage(10, "Animate Header\n");
			canvas.comment("Animate Header");
			canvas.writeRaw(   "% Start of DO animation header\n"
                    + "% If this file is sent to a printer that defines 'doobject' in systemdict,\n"
                    + "% define a 'doobject' procedure in userdict that lets do_animations turn\n"
                    + "% animation processing on or off.\n"
                    + "% If this file file is sent to a printer that does not define 'doobject'\n"
                    + "% in systemdict, define a 'doobject' procedure that pops the dictionary\n"
                    + "% and runs the procedure exactly once.\n"
                    + "/do_animations where { pop } { /do_animations true def } ifelse\n"
                    + "systemdict /doobject known\n"
                    + "{\n"
                    + "    /doobject { do_animations { systemdict /doobject get exec } { exch pop gsave newpath exec grestore } ifelse } def\n"
                    + "}\n"
                    + "{\n"
                    + "    /doobject { exch pop gsave newpath exec grestore } def\n"
                    + "}\n"
                    + "ifelse\n"
                    + "systemdict /dotimeline known\n"
                    + "{\n"
                    + "    /dotimeline { do_animations { systemdict /dotimeline get exec } { pop } ifelse } def\n"
                    + "}\n"
                    + "{\n"
                    + "    /dotimeline { pop } def\n"
                    + "}\n"
                    + "ifelse\n"
                    + "% If do_animations is still undefined, we support animations\n"
                    + "% and are not forcing them off, so set do_animations to TRUE.\n"
                    + "/do_animations where { pop } { /do_animations true def } ifelse\n"
                    + "% If we are not doing animations, we define a dummy 'dotimeline'\n"
                    + "% procedure that pops and ignores its argument, and a 'doobject'\n"
                    + "% procedure that executes the animated element exactly once.\n"
                    + "do_animations not {\n"
                    + "    /dotimeline { pop } def\n"
                    + "    /doobject   { exch pop gsave newpath exec grestore } def\n" + "} if\n"
                    + "% End of DO animation header\n");
		}
	}
}
