/*
 * Contract for a named object that can write itself to a DataWriter and read itself back from a
 * DataReader.
 */
package unnamed;

import java.io.IOException;

public interface Strokable
{   
    String name();

    void visit(DataWriter out) throws IOException;

    void visit(DataReader in) throws IOException;    
}
