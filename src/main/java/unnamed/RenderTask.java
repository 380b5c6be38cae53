package unnamed;

public class RenderTask extends InterruptibleTask {

	private TokenSink worker;

	public RenderTask(TokenSink worker) {
		this.worker = worker;
	}

	@Override
	public void run() {
		TokenSink worker = getWorker();
		// the worker's interval is given in seconds
		long pauseLength = worker.getTimeout() * 1000L;
		while (isCurrentThread()) {
			try {
				Thread.sleep(pauseLength);
			} catch (InterruptedException e) {
			}
			worker.expireDevices();
		}

	}

	/**
	 * <p>Getter for the field 'worker'.</p>
	 */
	public TokenSink getWorker() {
		return worker;
	}
}
