/*
 * Declares a collection of PrintJob nodes that can be fetched by position, returned as a List,
 * sorted with a Comparator, and read from or written to byte streams.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.List;

/**
 * A collection of <CODE>PrintJob</CODE> nodes.
 */
public interface NodeCollection {
    
    void add(PrintJob node);
    PrintJob addNodeAt(PrintJob printnode);
    
    void clear();
    void contains(PrintJob printnode);
    PrintJob first();
    
    PrintJob get(int pos);
    
    List asList();
    
    void readFrom(InputStream argstream);
    
    void remove(PrintJob printnode);
    int getSize();
    int readCount(InputStream isv);
    void writeTo(OutputStream dest);
    
    void sort(Comparator argcomparator);
}
