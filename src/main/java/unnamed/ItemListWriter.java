/*
 * Writes a list of CharReader documents through a PartWriter. Each reader is stepped chunk by
 * chunk, every chunk is handed to writer.writeTo, and the reader is then reset so it can be read
 * again.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * A grouping of collections which should be written out.
 */
public class ItemListWriter {

    /**
     * The collections which will be written out.
     */
    private final List items;

    /**
     * @param items the collections to write
     */
    ItemListWriter(List items) {
        super();
        this.items = items;
	}

    /**
     * Tells the writer to write the documents.
     */
    public void writeItems(PartWriter writer) throws IOException {

        // The raw list is cast per element, so an item that is not a CharReader throws
        // ClassCastException. An IOException from writeTo stops the loop and leaves that reader
        // unreset.
        for (CharReader cds : (List<CharReader>) items) {

            // read off all chunks.
            while (cds.hasMoreChars()) {
                // parse the next set of tokens out.
                cds.step(false, false);
                // send the data to the writer.
                writer.writeTo(cds);
			}//end while chunk items
            // reset the controller to start again
            cds.reset();
		}//end iterate docs out
	}//end writeItems
}//end class ItemListWriter
