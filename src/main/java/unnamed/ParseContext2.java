/*
 * The catalog of a document read through a ColorSpace evaluator: init builds the page tree from
 * its Pages entry.
 */
package unnamed;

public class ParseContext2 extends NameTreeBase {
    private PageTreeNode pageTree;

    public ParseContext2(ColorSpace evaluator, SyncHashTable context) {
        super(evaluator, context);
    }

    /**
     * The Pages entry may be a page tree node already or a raw dictionary to wrap; anything else
     * leaves the tree null.
     */
    @Override
    public synchronized void init() {
        Object pages = evaluator.getValue(context, "Pages");
        if (pages instanceof PageTreeNode) {
            pageTree = (PageTreeNode) pages;
        } else if (pages instanceof SyncHashTable) {
            pageTree = new PageTreeNode(evaluator, (SyncHashTable) pages);
        }
        if (pageTree != null) {
            pageTree.init();
        }
    }

    public PageTreeNode getPageTree() {
        return pageTree;
    }
}
