/*
 * A singly linked node holding a byte tag. pushChain pushes this node and then every following
 * node, so the last node of the chain ends up on top of the stack.
 */
package unnamed;

import java.util.Stack;

class ChainNode {
    ChainNode next;
    byte tag;

    ChainNode(ChainNode aNext, byte aTag) {
        next = aNext;
        tag = aTag;
    }

    void pushChain(Stack aStack) {
        aStack.push(this);
        if (next != null)
            next.pushChain(aStack);
    }
}
