/*
 * Parses one package part with a SAX handler that calls onEnd when element 1779 of namespace 28
 * closes; onEnd then copies that element's item list into the loader as ParseNode rows, one per
 * item, each holding the item's name or else its entries.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public class StyleParser2 implements FileProcessor {
    private WorkbookContext loader;
	private PackagePart part;

	StyleParser2(WorkbookContext loader, PackagePart part) throws ParseException2
	{
		this.loader = loader;

		this.part = part;

		SaxContentHandler xmlStream = new SaxContentHandler(loader.sink);
        // Registered before parse so that the end event for 1779 reaches onEnd while this
        // constructor is still running.
        xmlStream.addEndListener(this, 28, 1779);
		xmlStream.parse(this.part);
	}

    @Override
    public void onStart(SaxContentHandler producer) {
        ElementSlot parent = producer.getAncestor(0);

        // With only a default branch, every start event logs the unknown-element message at level
        // 2.
        switch (parent.offset)
        {
            default:
                DebugLog2.logMessage(2, "ParseStyles: Unknown Element\n");
                break;
        }
    }

   @Override
   public void onEnd(SaxContentHandler producer) {
       ElementSlot parent = producer.getAncestor(0);

        switch (parent.offset)
        {
            default:
                DebugLog2.logMessage(2, "ParseStyles: Unknown Element\n");
                break;

           case 1779:
               CountedItemsElement3 counted = (CountedItemsElement3) parent.element;

               int c = counted.items.size();

               this.loader.offset = c;

               // The array is sized from the item count held in loader.offset, so three items give
               // rows at indices 0 to 2.
               this.loader.rows = new ParseNode[(int)this.loader.offset];

               ListIterator li = counted.items.listIterator();

               int i = 0;
               while (li.hasNext())
               {
                   TextItem v = (TextItem) li.next();

                   this.loader.rows[i] = new ParseNode(this);

                   // A name takes precedence over entries; an item with neither leaves both fields
                   // of its row unset.
                   if (v.name != null) {
                       this.loader.rows[i].text = v.name;
                   } else {
                       if (v.entries != null) {
                           List l = v.entries;
                           if (l != null)
                           {
                               this.loader.rows[i].children = l;
                           }
                       }
                   }

                   ++i;
               }

               break;
        }
    }
}
