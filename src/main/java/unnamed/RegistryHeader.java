/*
 * The record that a saved list of favourite printers starts with: which printer is the default,
 * as its index in the list (-1 when there is none). RestoreFavouritesThread reads it back.
 */
package unnamed;

import java.io.Serializable;

class RegistryHeader implements Serializable {

    private static final long serialVersionUID = 1L;

    final int defaultPrinterId;

    RegistryHeader(PrinterRegistry registry) {
        defaultPrinterId = (registry.defaultPrinter != null)
            ? registry.printers.indexOf(registry.defaultPrinter) : -1;
    }
}
