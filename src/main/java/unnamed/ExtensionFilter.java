/*
 * Accepts the visible files whose type, found from the name's extension, is one of the given
 * FileTypes indexes and whose content has the signature that the type needs.
 */
package unnamed;

import com.syveza.printApp.PrintableScannerService;

import java.io.File;
import java.io.FileFilter;

class ExtensionFilter implements FileFilter {

    private final int[] types;

    ExtensionFilter(int[] types) {
        this.types = types;
    }

    @Override
    public boolean accept(File f) {
        if (!f.isFile() || f.getName().startsWith(".") || f.isHidden()) {
            return false;
        }
        int type = FileTypes.indexOfMimeType(f.getName());
        for (int i = 0; i < types.length; i++) {
            if (types[i] == type) {
                return PrintableScannerService.isValidType(f, type);
            }
        }
        return false;
    }
}
