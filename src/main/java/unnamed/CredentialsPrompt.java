/*
 * Decides which credentials to offer when a server asks for a logon. readArguments first takes a
 * wrapped object from the "OBJECT_NEEDING_CREDENTIALS" argument. Failing that, it looks
 * credentials up in the cache, first by server name and then by domain name, and the state it
 * records picks the header text. The server name fills the tile, header, server and default domain
 * strings. createLifecycle passes the server name and whatever credentials readArguments found to
 * a PrinterResolver with 60000L, so readArguments has to run before it for credentials to reach
 * the resolver.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.syveza.motoprint.mobile.R;

class CredentialsPrompt  extends PrinterSearch {
 
	CredentialsPrompt(PrinterConnectionFragment listener) {
        super(listener);
    }

    @Override
    public final void readArguments(Bundle arguments)
    {
        ArchiveEntry resolved = (ArchiveEntry) arguments.getSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
        if (resolved != null) {
            this.credentials = resolved.getWrapped();
        }

        // The cache is consulted only when the arguments carried no credentials and a cache is
        // present.
        if (credentials == null && cache != null) {
            if (serverName != null) {
                credentials = cache.get(serverName.getName());
                // state is set to 1 only when the lookup finds credentials; otherwise the domain
                // lookup below runs and sets state to 3.
                if (credentials != null) {
                    state = 1;
                }
            } 

            if (credentials == null && domainName != null) {
                credentials = cache.get(domainName.getName());
                state = 3;
            }
        }
    }

    @Override
    public final String getTileString(Context context) {
        return context.getString(R.string.printer_share_logon, new Object[] { serverName.getName() });
    }

    @Override
    public String getServerString(Context context){
        return serverName.getName();
    }

    @Override
    public String getHeaderString(Context context) {
        final int stringId;
        // State 1, set by a server-name hit, shows the stale message and 2 the resubmit message;
        // 3, set by the domain lookup, and any other value fall to the submit message.
        switch(state) {
            case 1:
                stringId = R.string.stale_credentials;
                break;
            case 2:
                stringId = R.string.resubmit_credentials;
                break;
            default:
                stringId = R.string.submit_credentials;
                break;
        }

        return context.getString(stringId, new Object[] { serverName.getName() });
    }

    @Override
    public String getDefaultDomain() {
        return serverName.getName();
    }

	@Override
	protected final Lifecycle createLifecycle() {
		return new PrinterResolver(this, serverName, credentials, 60000L);
	}
}
