package unnamed;

public class PumpThread extends DatagramReceiver implements Runnable {

	private TokenSink sink = null;
	private Thread thread = null;
	private boolean running = false;

	public PumpThread() {
		setSink(null);
	}

	public TokenSink getSink() {
		return sink;
	}

	public void setSink(TokenSink sink) {
		this.sink = sink;
	}
	
	/*
	 * Closes the receiver and waits for the receiving thread to finish.
	 */
	@Override
	public boolean close() {
		// The superclass close runs first so that a receivePacket call blocked in run can return,
		// most likely null, letting the loop end before join waits on it.
		boolean result = super.close();
		if (thread != null) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				Log2.error(e);
			}
			thread = null;
		}
		return(result);
	}
	
	/*
	 * Receives packets and hands them to the sink until stopped or no packet arrives.
	 */
	@Override
	public void run() {
		
		SsdpPacket request = null;
		TokenSink sink = getSink();
		running = true;

		// The loop ends when running is cleared or when receivePacket returns null; a null sink
		// means each packet is read and dropped.
		while (running){
			Thread.yield();
			request = receivePacket();
			if (request == null) {
				break;
			}
			if (sink != null) {
				sink.dispatchSearch(request);
			}
		}
	}
	
	/*
	 * Ends the receive loop, set running = false.
	 */
	public void stop() {
		running = false;
	}
}
