/*
 * Receives browse results through ItemConsumer and forwards them to the helper returned by
 * owner.getHelper(), doing nothing when that helper is null. A list adds the listener's
 * credentials first, then the matching entries. A single FileLocator becomes a credentials Bundle
 * sent as a message, and finish sets the presenter's stage.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

/**
  Forwards browse results and credential requests to the owner's helper.
 */
class ResultCallback implements ItemConsumer
{
    final BundleProvider owner;
    private final FileLocator listener;

    ResultCallback(BundleProvider consumer, FileLocator parent)
    {
        this.owner = consumer;
        
        this.listener = parent;
    }

    @Override
    public void accept(ArrayList items)
    {
        BrowserHelper helper = owner.getHelper();
        if (helper != null)
        {
            EventArg cred = listener.getCredentials();
            if (cred != null)
            {
                helper.addItem(listener, cred);
            }
            
            // add every entry whose flags have the top bit set
            for (Iterator it = items.iterator(); it.hasNext(); )
            {
                NetServerInfoEntry sse = (NetServerInfoEntry)it.next();
                
                if (ServerTypeFlags.hasFlag(sse.getFlags(), Integer.MIN_VALUE))
                {
                    // Matching entries are added by their name bytes with null credentials.
                    helper.addItem(new NamedItem(sse.getNameBytes()), null);
                }                
            }
        }
    }

    @Override
    public void finish()
    {
        owner.presenter.searchState = 3;
    }

    @Override
    public void accept(FileLocator dr)
    {
        BrowserHelper helper = owner.getHelper();
        if (helper != null)
        {
            // The provider must be a BundleProvider; nothing is sent when it or the built Bundle
            // is null.
            BundleProvider provider = helper.getProvider();
            if(provider != null)
            {
                Bundle b = provider.buildCredentialsBundle(dr);
                if (b != null)
                {
                    // The message is obtained from owner.presenter with arg1 1, arg2 0 and the
                    // Bundle as obj, then handed to the helper to send.
                    helper.sendMessage(owner.presenter.obtainMessage(
                        5133121, 1, 0, b));
                }
            }
        }                     
    }
}
