package unnamed;

/**
 * Callback that copies the event's title text onto the node the pool hands out.
 */
class TitleApplier implements Callback2 {
	
	@Override
	public void handle(HandleReleaser pool, ParseEvent o) {
		pool.acquireNode().title = o.titleText;
	}

}
