package unnamed;

import java.util.List;

/**
 * Stores text and children, and keeps a fixed reference to the parser that created it.
 */
class ParseNode {
    /** The text of this node */
    String text;
    
    /** The parser that created this node */
    final StyleParser2 owner;
    
    ParseNode (StyleParser2 owner) {
        this.owner = owner;
    }
    
    /** Child nodes of this node */
    List children;
}
