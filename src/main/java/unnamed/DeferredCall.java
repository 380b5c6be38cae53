/*
 * Runnable that, when run, shows the credentials prompt on the stored fragment for the stored
 * host.
 */
package unnamed;

class DeferredCall implements Runnable
{

	DeferredCall(BrowserCredentialsFragment target, NetHost account) {
		this.target = target;
		this.account = account;
	}

	@Override
	public void run() {
		this.target.showCredentialsPrompt(this.account);
	}

	final BrowserCredentialsFragment target;
	final NetHost account;
}
