/*
 * Calls pollAllDevices on its target every 120000 ms, which is two minutes, for as long as
 * isCurrentThread() holds.
 */
package unnamed;

public class RefreshThread extends InterruptibleTask {
	private TokenSink pollTarget;
	
	public RefreshThread(TokenSink pollTarget) {
		this.pollTarget = pollTarget;
	}
		
	public TokenSink getPollTarget() {
		return pollTarget;
	}

	@Override
	public void run() {
		TokenSink target = getPollTarget();
		while (isCurrentThread()) {
			try {
				Thread.sleep(120000);
			} catch (InterruptedException e) {
			}
			target.pollAllDevices();
		}
	}
}
