/*
 * Converts a job path by building a font through a font substitution and rendering the shared
 * template with it.
 */
package unnamed;

import java.io.IOException;

public class PrinterTestTemplate extends DocumentConverter {

    public PrinterTestTemplate() {
        super(34, OfficeXPrintWorker.class, 4);
    }

    /**
     * Static settings shared by every instance; they must be set before convertPath runs.
     */
    public static boolean substituteAllowed;
    public static StreamSource2 templateSource;

    private static FontSubstitution2 createSubstitution(String path, String fileName) {
        return new FontSubstitution2(path, fileName, substituteAllowed);
    }

    @Override
    protected String convertPath(String path, JobCallback notify) throws IOException, NamedText {
        // The substitution is built from the path, the callback's file name and the static
        // substituteAllowed flag.
        FontSubstitution2 subst = createSubstitution(path, notify.getFileName());
        ConfigSource2 font = subst.createFont();
        return TemplateRenderer.render(templateSource, font, notify);
    }
}
