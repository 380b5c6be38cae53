/*
 * Stack of ElementItem objects with nested marks. mark saves the current mark and starts a new
 * frame at the current size, and depth counts the items above it. popToMark and collapse end the
 * frame by restoring the saved mark, so each of them needs a matching earlier mark.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LayerStack {
    private boolean closed;
    private List items = new ArrayList();
    private List markStack = new ArrayList();
    private int size = 0;
    private int mark = 0;

    public ElementItem getBottom() {
        // Throws IndexOutOfBoundsException when the stack is empty.
        return (ElementItem) this.items.get(0);
    }

    public ElementItem pop() {
        this.size--;
        // Popping below the frame's base ends that frame and restores the outer mark.
        if (this.size < this.mark) {
            this.mark = ((Integer) this.markStack.remove(this.markStack.size() - 1)).intValue();
        }
        return (ElementItem) this.items.remove(this.items.size() - 1);
    }

    public int depth() {
        return this.size - this.mark;
    }

    public void collapse(ElementItem parent, boolean keepAll) {
        // Moves the frame's items into parent in their original order. With items A, B, C above
        // the mark, C is inserted at 2, B at 1 and A at 0, and parent is then pushed where they
        // were. The mark is restored before popping, so pop does not also end the outer frame.
        // Without keepAll, the items stay and only the mark is restored.
        if (keepAll) {
            int n = depth();
            this.mark = ((Integer) this.markStack.remove(this.markStack.size() - 1)).intValue();
            while (true) {
                int pos = n - 1;
                if (n > 0) {
                    ElementItem child = pop();
                    child.addChild(parent);
                    parent.insertChild(child, pos);
                    n = pos;
                } else {
                    parent.detach();
                    push(parent);
                    this.closed = true;
                    return;
                }
            }
        } else {
            this.mark = ((Integer) this.markStack.remove(this.markStack.size() - 1)).intValue();
            this.closed = false;
        }
    }

    public void push(ElementItem element) {
        this.items.add(element);
        this.size++;
    }

    public void popToMark(ElementItem element) {
        while (this.size > this.mark) {
            pop();
        }
        this.mark = ((Integer) this.markStack.remove(this.markStack.size() - 1)).intValue();
    }

    public void mark(ElementItem element) {
        // Saves the outer mark so that pop, popToMark or collapse can restore it.
        this.markStack.add(Integer.valueOf(this.mark));
        this.mark = this.size;
        element.clear();
    }
}
