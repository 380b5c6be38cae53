package unnamed;

/**
 * Classes implementing this interface hold embedded frames.
 */
public interface FrameHolder {

	/**
	 * Returns whether this instance has an embedded frame.
	 *
	 * @return <tt>true</tt> if the instance has an embedded frame;
	 * 		<tt>false</tt> if it doesn't.
	 */
	boolean hasFrame();

	/**
	 * Returns the frame hold by this instance.
	 *
	 * @return The frame hold by this instance.
	 * @see #hasFrame()
	 */
	SourceNode getFrame();

}
