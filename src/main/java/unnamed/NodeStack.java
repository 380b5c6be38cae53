/*
 * Keeps a stack of tree nodes that are organised into nested groups. beginGroup saves the current
 * group start on markStack and starts a new group at the present node count. endGroup with on set
 * to true moves every node of the group under a parent node and pushes that parent in their place.
 * With on set to false, endGroup only restores the outer start and leaves the nodes where they
 * are. rollbackGroup discards the group's nodes, and groupStart together with markStack has to
 * stay balanced with each beginGroup call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NodeStack {

    private boolean lastCommitted;
    
    private List nodes = new ArrayList();
    private List markStack = new ArrayList();
    private int nodeCount = 0;
    private int groupStart = 0; 
    
    
    public int groupSize() {
        return nodeCount - groupStart;
    }
    
    public void endGroup(TreeListener node, boolean on) {
        if (on) {
            int start = groupSize();
            groupStart = (Integer) markStack.remove(markStack.size() - 1);
            
            // move the group's nodes under the given node
            while (--start >= 0) {
                final TreeListener child = pop();
                child.add(node);
                node.insert(child, start);
            }
            
            node.onClose();
            push(node);
            lastCommitted = true;            
        } else {
            groupStart = (Integer) markStack.remove(markStack.size() - 1);
            lastCommitted = false;
        }
    }

    public void push(TreeListener node) {
        nodes.add(node);
        nodeCount++;
    }

    public void rollbackGroup(TreeListener node) {

        while(nodeCount > groupStart) {
            pop();
        }
        
        groupStart = (Integer) markStack.remove(markStack.size() - 1);
    }
    
    public void beginGroup(TreeListener node) {            
        markStack.add(Integer.valueOf(groupStart));
        groupStart = nodeCount;
        node.onOpen();
    }
    
    public TreeListener peek() {
        // Returns the top of the stack, the most recent node.
        return (TreeListener) nodes.get(nodes.size() - 1);
    }
    
    public TreeListener pop() {
        
        // Popping below the current group's start means that group is empty, so the enclosing
        // group's start is restored from markStack.
        if (--nodeCount < groupStart) {
            groupStart = (Integer) markStack.remove(markStack.size() - 1);
        }
        
        return (TreeListener) nodes.remove(nodes.size() - 1);
    }
}
