/*
 * Click handler that acts only when the owner's credentials hold a request: it flags them as
 * checking, refreshes progress and then starts the credential check.
 */
package unnamed;

class OwnedCallback extends CredentialsClickListener {

	final DialogTags owner;

	OwnedCallback(DialogTags owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	protected void apply(TripleValueRecord backgroundTaskPackage) {
		if (owner.credentials.target != null) {
			owner.credentials.checking = true;
			owner.updateProgress();
			CredentialCheckThread.launch(owner.credentials, backgroundTaskPackage);
		}
	}

}
