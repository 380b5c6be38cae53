/*
 * Redeclares FrameHolder's frame check and accessor and adds nothing else.
 */
package unnamed;

public interface LayoutSource extends FrameHolder {
    @Override
    public boolean hasFrame();

    @Override
    public SourceNode getFrame();
}
