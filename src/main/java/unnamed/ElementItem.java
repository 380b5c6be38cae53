package unnamed;

/**
 * Contract for tree nodes that can be cleared, detached from their parent, and given children
 * either appended or inserted at an index.
 */
public interface ElementItem {
    void clear();

    void detach();

    void addChild(ElementItem elementItem);

    void insertChild(ElementItem elementItem, int i);
}
