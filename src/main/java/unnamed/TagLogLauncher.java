/*
 * Sets up a run of the XML parser from one input file name: it fills a Properties object with the
 * program and file names, loads settings from the first taglog.rc or .taglogrc found on a search
 * path, and prints the derived names. The .ps output and .log files sit in the user directory
 * under the input's base name, and the process exits if either resolves to the input itself.
 */
package unnamed;

import java.io.File;
import java.util.Properties;

public class TagLogLauncher
{

	Properties properties;
	DiagramDescriptor config;

	TagLogLauncher(String input) {
		String tmpDir;
		int pos;
		int end;

		properties = new Properties();
		properties.setProperty("runtime.pgm", "xmlParser");

		// With DO_TESTPATH set, its directory is searched before the user and home directories.
		String testPath = System.getenv("DO_TESTPATH");
		if (testPath != null) {
			tmpDir = testPath + SystemPaths.PATH_SEPARATOR + SystemPaths.USER_DIR
					+ SystemPaths.PATH_SEPARATOR + SystemPaths.USER_HOME;
		}
		else {
			tmpDir = SystemPaths.USER_DIR + SystemPaths.PATH_SEPARATOR + SystemPaths.USER_HOME;
		}

		String propFileName = findConfigFile("taglog.rc", tmpDir);
		if (propFileName == null) {
			propFileName = findConfigFile(".taglogrc", tmpDir);
		}

		if (propFileName == null) {
			config = new DiagramDescriptor();
		}
		else {
			config = new DiagramDescriptor(propFileName);
		}
		config.load(properties);

		// Determine log and PostScript file names

		pos = input.lastIndexOf(SystemPaths.FILE_SEPARATOR) + 1;
		// Example: "data/run.xml" gives base name "run", so the outputs are run.ps and run.log
		// under the user directory; a name with no dot keeps its whole final segment.
		end = input.lastIndexOf('.');
		if (end < 0) {
			end = input.length();
		}

		tmpDir = SystemPaths.USER_DIR + SystemPaths.FILE_SEPARATOR
				+ input.substring(pos, end);
		String outputFileName = tmpDir + ".ps";
		String logFileName = tmpDir + ".log";

		File inputFile = new File(input);
		File outputFile = new File(outputFileName);

		properties.setProperty("runtime.inFile", inputFile.getName());
		properties.setProperty("runtime.outFile", outputFile.getName());

		System.out.println("Input file: " + input);
		System.out.println("Log file  : " + logFileName);
		System.out.println("Out file  : " + outputFileName);

		java.nio.file.Path inputPath = inputFile.toPath().toAbsolutePath().normalize();
		if (inputPath.equals(new File(logFileName).toPath().toAbsolutePath().normalize())) {
			System.err.println("Error: Input and log file names match");
			System.exit(-1);
		}

		if (inputPath.equals(outputFile.toPath().toAbsolutePath().normalize())) {
			System.err.println("Error: Input and output file names match");
			System.exit(-1);
		}
	}

	private static String findConfigFile(String name, String path) {
		if (path == null) {
			return null;
		}
		// Directories are tried in list order and the first existing candidate wins; split treats
		// PATH_SEPARATOR as a regular expression.
		String[] fragments = path.split(SystemPaths.PATH_SEPARATOR);
		for (int i = 0; i < fragments.length; ++i) {
			String candidate = fragments[i] + SystemPaths.FILE_SEPARATOR + name;
			if ((new File(candidate)).exists()) {
				return candidate;
			}
		}
		return null;
	}
}
