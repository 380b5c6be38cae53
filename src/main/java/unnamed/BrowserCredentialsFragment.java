/*
 * Abstract list fragment whose list state is a CredentialsLoader and which handles hosts that need
 * credentials. buildCredentialsBundle resolves a host's NetBIOS names into the arguments for a
 * credentials prompt. onActivityResult reads the address and context back and re-runs the query on
 * a new thread. Subclasses supply the adapter, the prompt and the server name that picks the
 * header text.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintAppBase;

/**
 * Base fragment for lists of domains or servers that may ask for credentials.
 */
public abstract class BrowserCredentialsFragment
		extends BrowserFragmentBase
{
	protected BrowserCredentialsFragment(int resourceId)
	{
		super(resourceId);
	}

	/**
	 * The cast assumes task was built by createState, which returns a CredentialsLoader.
	 */
	protected CredentialsLoader getListState()
	{
		return (CredentialsLoader)task;
	}

	@Override
	protected CredentialsLoader createState()
	{
		return new CredentialsLoader(this);
	}

	/**
	 * Causes derived classes to create an adapter for use with the associated list view.
	 */
	protected abstract NetBiosSearchManager createAdapter(ResultListener2 listener);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case 21059:
			{
				// Clears the flag that restoreState sets after showing the credentials dialog.
				task.cancelled = false;

				switch (resultCode)
				{
					case Activity.RESULT_OK:
					{
						// The result intent carries the AddressedSender under the same key that
						// buildCredentialsBundle stores it under.
						AddressedSender credentials = (AddressedSender)
								data.getSerializableExtra(
										"com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");

						// Rebuilds the host from the returned address and context so the query can
						// be run again.
						NetHost host = new NetHost(credentials.getAddress());
						host.setContext(credentials.getContext());

						// Execute the query in a separate thread.
						new Thread(new DeferredCall(this, host),
								"browserLocated").start();
					}

					case Activity.RESULT_CANCELED:
						break;
				}
			}
			break;

			default: super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void initializeList(Bundle savedInstanceState)
	{
		setListAdapter(task.adapter);

		// Update the title on applicable activities.
		FragmentActivity activity = getActivity();
		Bundle bundle = getArguments();

		// Without arguments the title is left as it is; a missing title id reads as -1.
		if (bundle != null)
		{
			int titleId = bundle.getInt(
					"com.syveza.title_id", -1);

			// In dual-pane layouts the title goes through MainFrag together with the parent title
			// id.
			if (PrintAppBase.dualPane)
			{
				MainFrag.setTitleFor(activity, bundle.getInt("com.syveza.parent_title_id",
						-1), titleId);
			}
			else
			{
				activity.setTitle(titleId);
			}
		}
	}

	protected abstract void showCredentialsPrompt(NetHost host);

	public final Bundle buildCredentialsBundle(NetHost host)
	{
		// Both lookups pass 4000L and 3 to NetHost; without a local name the method returns null
		// and builds no prompt arguments.
		NetBiosName local = host.getLocal(4000L, 3);

		NetBiosName remote = host.getRemote(4000L, 3);

		Bundle credentialsArgs = null;

		if (local != null)
		{
			String tmpName = local.getName();
			// Example: local name SRV with remote name GRP gives "SRV (GRP)"; with no remote name
			// it is just "SRV".
			String tmpServerName = (remote != null ?
					String.format("%s (%s)", tmpName, remote.getName()) :
					local.getName());

			String title = getString(R.string.browser_credentials_title, tmpServerName);
			String serverMessage = null;
			String originalServerName = getServerName();
			
			// A non-null server name selects the server header, which shows both that name and the
			// resolved one; otherwise the domain header is used.
			if (originalServerName != null)
			{
				serverMessage = getString(R.string.list_servers_credentials_header,
						originalServerName, tmpServerName);
			}
			else
			{
				serverMessage = getString(R.string.list_domains_credentials_header, tmpServerName);
			}

			credentialsArgs = new Bundle();

			credentialsArgs.putString("com.syveza.printApp.TileString", title);
			credentialsArgs.putString("com.syveza.printApp.HeaderString", serverMessage);
			credentialsArgs.putSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS",
					new AddressedSender(host.getAddress()));
			credentialsArgs.putString("com.syveza.printApp.DEFAULT_DOMAIN", tmpName);
			credentialsArgs.putString("com.syveza.printApp.ServerString", tmpName);

			EventArg credentialsContext = host.getContext();

			// The context entry is added only when the host has one.
			if (credentialsContext != null)
			{
				credentialsArgs.putSerializable("com.syveza.printApp.DOMAIN_CREDENTAILS",
						new SerializedWrapper(credentialsContext));
			}
		}

		return credentialsArgs;
	}

	/**
	 * Does nothing until the view exists; after the dialog is shown the task is marked cancelled,
	 * and onActivityResult clears that flag again.
	 */
	public final void restoreState(Bundle state)
	{
		if (viewCreated)
		{
			CredentialsDialog.showCredentials(this, state);

			task.cancelled = true;
		}
	}

	protected abstract String getServerName();

	/**
	 * Assumes the adapter holds a BrowserItem at every position.
	 */
	protected final BrowserItem getItemAt(int position)
	{
		return (BrowserItem)task.adapter.getItem(position);
	}
}
