/*
 * Base for processors that apply a position and scale, merge with another processor, and store
 * their result by drawing the target shape.
 */
package unnamed;

public abstract class ProcessorBase {

    DrawingShape   target;

    TextFlowLayout context = null;

    public DrawingShape getTarget() {
        return target;
    }

    public abstract void apply(Vector22 pos, Vector22 scale, DocumentContext processor);

    public abstract void merge(final ProcessorBase drawer, DocumentContext processor) throws ParseException2;

    public void store(DocumentContext processor, boolean hasContent) throws ParseException2 {
        target.drawShape(processor, hasContent);
    }

}
