/*
 * Emits PostScript that wraps drawn objects for animation, plus a debug copy of the timing XML.
 * Every method does nothing unless AppConfig.forceOverwrite is set. animateHeader writes the
 * doobject and dotimeline definitions once; each animated object is then bracketed by
 * animateStart, which pushes a dictionary and opens a procedure, and animateEnd, which closes it
 * and calls doobject. Start and end must be paired for the same Shape or the braces will not
 * balance.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes PostScript animation markers and dumps animation XML.
 */
public class AnimateXmlDumper {

	/**
	 * Dump animated XML.
	 * @param xmlSource xmlSource
	 * @param gout graphics output
	 * @throws WriteException write exception
	 */
	static void dumpXml(final PackagePart xmlSource, final Painter gout) throws WriteException {
		if (AppConfig.forceOverwrite) {
			// I/O failures are swallowed, so a failed dump never stops output; only WriteException
			// from gout propagates.
			try {
				final ContentReader is = new ContentReader(xmlSource);
				final int imageSize = is.available();
				final byte[] imageBase = new byte[imageSize];
				is.read(imageBase, 0, imageSize);
				is.close();
				String name = xmlSource.getName();
				final int n = name.lastIndexOf('/');
				if (n >= 0) {
					name = name.substring(n + 1);
				}
				final File file = new File(name);
				final OutputStream os = new FileOutputStream(file);
				final String path = file.getCanonicalPath();
				Log2.logFormatText(1, "Dumping XML to file %s\n", path);
				// The canonical path is also written as a comment in the output, recording where
				// the XML went.
				gout.comment("Animate Timing " + path);
				os.write(imageBase);
				os.close();
			} catch (IOException e) {
				// ignore.
			}
		}
	}


	/**
	 *
	 * Start of a viewing for doobject.
	 *
	 * @param bounds Shape
	 * @param gout   Graphics Output
	 * @throws WriteException write exception
	 */
	public static void animateStart(final Shape bounds, final Painter gout) throws WriteException {
		// Objects with a negative pendingIndexA get no wrapper.
		if (AppConfig.forceOverwrite && bounds.pendingIndexA >= 0) {
			Log2.logFormat(10, "Animate Start Spid %d\n", bounds.pendingIndexA);
			gout.comment("Animate Group Id " + bounds.pendingIndexB);
			gout.comment("Animate Start Spid " + bounds.pendingIndexA);
			// Leaves an open brace: drawing code written after this becomes the procedure body
			// closed by animateEnd. BBox lists the adjusted edges at 0 in left, bottom, right, top
			// order.
			gout.writeRaw(
					"% Create the 'doobject' dictionary\n" +
					"<<\n" +
					"    /ID " + bounds.pendingIndexA + "\n" +
					"    /BBox [ " + bounds.getAdjustedLeft(0) + " " + bounds.getAdjustedBottom(0) + " " + bounds.getAdjustedRight(0)
							+ " " + bounds.getAdjustedTop(0) + " ]\n" + ">>\n" + "% Create the 'doobject' procedure\n" + "{\n");
		}
	}

	/**
	 * End of an animated viewing for doobject.
	 *
	 * @param bounds Shape
	 * @param gout   Graphics Output
	 * @throws WriteException write exception
	 */
	public static void animateEnd(final Shape bounds, final Painter gout) throws WriteException {
		if (AppConfig.forceOverwrite && bounds.pendingIndexA >= 0) {
			Log2.logFormat(10, "Animate End Spid %d\n", bounds.pendingIndexA);
			gout.comment("Animate End Spid " + bounds.pendingIndexA);
			// doobject then takes the dictionary and the procedure just closed from the operand
			// stack.
			gout.writeRaw("}\n" + "% Run the 'doobject' operator\n" + "doobject\n");
		}
	}

	/**
	 * Generates an animation header.
	 *
	 * @param gout   Graphics Output
	 * @throws WriteException write exception
	 */
	static void animateHeader(final Painter gout) throws WriteException {
		if (AppConfig.forceOverwrite) {
			Log2.log(10, "Animate Header\n");
			gout.comment("Animate Header");
			// Where systemdict has doobject or dotimeline, they are wrapped so do_animations can
			// switch them off; otherwise doobject's fallback drops the dictionary and runs the
			// procedure once between gsave and grestore. Without systemdict's dotimeline, or with
			// do_animations false, dotimeline just pops its argument.
			gout.writeRaw("% Start of DO animation header\n" + "% If this file is sent to a printer that defines 'doobject' in systemdict,\n"
					+ "% define a 'doobject' procedure in userdict that lets do_animations turn\n" + "% animation processing on or off.\n"
					+ "% If this file file is sent to a printer that does not define 'doobject'\n" + "% in systemdict, define a 'doobject'"
					+ " procedure that pops the dictionary\n" + "% and runs the procedure exactly once.\n"
					+ "/do_animations where { pop } { /do_animations true def } ifelse\n" + "systemdict /doobject known\n" + "{\n"
					+ "    /doobject { do_animations { systemdict /doobject get exec } { exch pop gsave newpath exec grestore }"
					+ " ifelse } def\n" + "}\n" + "{\n" + "    /doobject { exch pop gsave newpath exec grestore } def\n" + "}\n" + "ifelse\n"
					+ "systemdict /dotimeline known\n" + "{\n"
					+ "    /dotimeline { do_animations { systemdict /dotimeline get exec } { pop } ifelse } def\n" + "}\n" + "{\n"
					+ "    /dotimeline { pop } def\n" + "}\n" + "ifelse\n"
					+ "% If do_animations is still undefined, we support animations\n"
					+ "% and are not forcing them off, so set do_animations to TRUE.\n"
					+ "/do_animations where { pop } { /do_animations true def } ifelse\n" + "% If we are not doing animations, we define a"
					+ " dummy 'dotimeline'\n" + "% procedure that pops and ignores its argument, and a 'doobject'\n"
					+ "% procedure that executes the animated element exactly once.\n" + "do_animations not {\n"
					+ "    /dotimeline { pop } def\n" + "    /doobject   { exch pop gsave newpath exec grestore } def\n" + "} if\n"
					+ "% End of DO animation header\n");
		}
	}


}
