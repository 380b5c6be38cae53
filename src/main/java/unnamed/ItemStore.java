/*
 * Contract for a store of Printer objects: listing, lookup by index, a default printer, adding,
 * removing and resolving, sorting by a Comparator, refreshing under a WakeMode, and reading from
 * or saving to byte streams.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.List;

public interface ItemStore {
   List getPrinters();

   void stopReader();

   Printer getDefaultPrinter();

   Printer getPrinter(int index);

   boolean refreshPrinters(WakeMode mode);

   int getSize();

   void save(OutputStream outputstream);

   void addPrinter(Printer printer);

   Printer resolvePrinter(Printer printer);

   void removePrinter(Printer printer);

   void setDefaultPrinter(Printer printer);

   void startReader(InputStream inputstream);

   int readCount(InputStream inputstream);

   void sort(Comparator comparator);

   List sortedPrinters(Comparator comparator);
}
