/*
 * Opens a named zip package, picks a converter from the main content type the package holds, and
 * runs that converter by constructing it. Debug output goes to the given stream when one is
 * passed, and FeatureCounters.init runs first. I/O errors become ParseException2, while bad
 * arguments and unknown formats become XmlFormatException. The package is closed whenever it was
 * opened.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PackageOpener {
    TagLogLauncher packageInfo;

    PackageOpener(String str, InputStream inputStream, Object obj, OutputStream outputStream, int i) throws ParseException2, XmlFormatException {
        if (outputStream != null) {
            DebugLog2.setOutput(outputStream);
        }
        FeatureCounters.init();
        this.packageInfo = new TagLogLauncher(str);
        ZipPackage zipPackage = null;
        try {
            DebugLog2.log(2, "Opening package named \"%s\"\n", str);
            zipPackage = new ZipPackage(str);
            // The checks run in order (worksheet, presentation, then document), so a package
            // holding more than one of these types goes to the first match.
            if (zipPackage.hasPart(new ContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml"))) {
                new WorkbookContext(zipPackage, obj, i, this.packageInfo.config);
            } else if (zipPackage.hasPart(new ContentType("application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml"))) {
                new PresentationOpener(zipPackage, obj, i, this.packageInfo.config);
            } else if (zipPackage.hasPart(new ContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml"))) {
                new DocxConverter(zipPackage, obj, i, this.packageInfo.config);
            } else {
                System.err.println("Unrecognizable file format");
                throw new XmlFormatException("Unrecognized MSOX file");
            }
        } catch (IOException e3) {
            // Any IOException, whether from opening or from converting, is reported as a missing
            // file.
            System.err.println("No file named \"" + str + "\"");
            throw new ParseException2(e3.getMessage());
        } catch (IllegalArgumentException e4) {
            System.err.println(e4.toString());
            throw new XmlFormatException(e4.getMessage());
        } finally {
            if (zipPackage != null) {
                try {
                    zipPackage.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
