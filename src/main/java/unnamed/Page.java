/*
 * A page source with a single page: next always returns false and resolveFile always returns null.
 * The key PHOTO resolves to the photo, and properties come from resource strings, the page name or
 * the printed-by label.
 */
package unnamed;

import java.io.File;

public class Page extends BasePageSource {
    
    private final PhotoDecoder photo;
    
    private final String name;
    
    public Page(PhotoDecoder photo, String name) {
        super();
        this.photo = photo;
        this.name = name;
    }
    
    /**
     * Only PRINTED_BY_LABEL maps to index 1; any other key returns the empty string.
     */
    private String getPrintedBy(String key) {
        String printedBy = "";
        int yy = -1;
        if (key.compareTo("PRINTED_BY_LABEL") == 0) {
            yy = 1;
        }

        if (yy >= 0) {
            printedBy = StringsFacade.lookup(1229799751, yy);
        }

        return printedBy;
    }

    @Override
    public boolean next() {
        return false;
    }
    
    @Override
    public File resolveFile(String key) {
        return null;
    }
    
    @Override
    public PhotoDecoder decoderFor(String key) {
        return (key.compareTo("PHOTO") == 0) ? photo : null;
    }
    
    @Override
    public String getProperty(String property) {
        // Checks run in order: any property ending in _STRING goes to the named resource lookup
        // first, so "NAME_STRING" never returns name. Exactly NAME returns name, and everything
        // else goes through getPrintedBy.
        return property.endsWith("_STRING") ? StringsFacade.lookupFormat(1229799751, property) :
            ((property.compareTo("NAME") == 0) ? name :
            getPrintedBy(property));
    }

}
