package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.List;

/**
 * A store of Printer entries that can be saved to and loaded from streams and sorted with a
 * supplied comparator.
 */
public interface ItemStore {
   List getAll();

   void clear();

   Printer getDefaultPrinter();

   Printer get(int index);

   boolean accepts(WakeMode mode);

   int getSize();

   void save(OutputStream outputstream);

   void add(Printer printer);

   Printer find(Printer printer);

   void remove(Printer printer);

   void update(Printer printer);

   void load(InputStream inputstream);

   int importFrom(InputStream inputstream);

   void sort(Comparator comparator);
}
