/*
 * Pages through bindings under a key prefix. Each response is checked, the bindings inside the
 * prefix are forwarded, and if the listener's next returns true, the request is resent starting
 * from the last returned binding. The request object table is reused and changed in place between
 * rounds. Every outcome, whether an error, the end of the prefix or an IOException from send, is
 * reported through callback.finished.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Response callback that walks the bindings below a key prefix, resending the request from the
 * last returned binding while the listener asks for more.
 */
class RangeQueryCallback implements ObjectId
{
	final BulkRequester owner;
	/**
	 * Constructor.
	 *
	 * @param bulk owner of the session used to send requests
	 * @param callback receives the results
	 * @param keyPrefix prefix that returned keys must start with
	 * @param sendTarget target of the requests
	 * @param userObject passed back with every result
	 * @param initialVb request that is resent for the next range
	 */
	public RangeQueryCallback(final BulkRequester bulk,
							  final WalkListener callback,
							  final AuthInfo keyPrefix,
							  final VersionedTimeout sendTarget,
							  final Object userObject,
							  final Context4 initialVb)
	{
		owner = bulk;
		this.callback = callback;
		this.userObject = userObject;
		table = initialVb;
		this.keyPrefix = keyPrefix;
		this.sendTarget = sendTarget;
	}
	@Override
	public void onResponse(final ProcessEvent evt)
	{
		// Cancels the previous request on the session before the response is handled.
		owner.renderer.finish(evt.getPreviousState(), this);
		final Context4 vbs = evt.getNextState();
		boolean lastResult = false;
		if (vbs == null)
		{
			// A null response is reported as -1, a nonzero error status as that status, and a
			// response of type -88 is passed through whole.
			callback.finished(new ValidationException(this, userObject, -1));
		}
		else if (vbs.getErrorStatus() != 0)
		{
			callback.finished(new ValidationException(this, userObject, vbs.getErrorStatus()));
		}
		else if (vbs.getType() == -88)
		{
			callback.finished(new ValidationException(this, userObject, vbs));
		}
		else
		{
			final List rvbs = new ArrayList(vbs.size());
			// Starts from the request's first key, so each accepted key must be strictly greater
			// than the last one. For example, receiving 1.3.5 after 1.3.6 reports -2.
			AuthInfo highest = table.get(0).getOid();
			for (int i = 0; !lastResult && i < vbs.size(); i++)
			{
				final VarBind vb = vbs.get(i);
				// The walk ends at the first key that is null, shorter than the prefix or outside
				// it. That binding and everything after it are dropped.
				lastResult = vb.getOid() == null ||
							 vb.getOid().size() < keyPrefix.size() ||
							 keyPrefix.comparePrefix(keyPrefix.size(), vb.getOid()) != 0;
				if (!lastResult)
				{
					if (!NullValue.isExceptionSyntax(vb.getVariable().getSyntax()))
					{
						if (vb.getOid().compareTo(highest) <= 0)
						{
							callback.finished(new ValidationException(this, userObject, -2));
							return;
						}
						highest = vb.getOid();
						rvbs.add(vb);
					}
					else
					{
						// A binding whose value has an exception syntax ends the walk without
						// being forwarded.
						lastResult = true;
					}
				}
			}
			if (vbs.size() == 0)
			{
				lastResult = true;
			}
			final VarBind[] vbsToPass = (VarBind[])rvbs.toArray(new VarBind[rvbs.size()]);
			if (lastResult)
			{
				callback.finished(new ValidationException(this, userObject, vbsToPass));
			}
			else
			{
				if (callback.next(new ValidationException(this, userObject, vbsToPass)))
				{
					//the last vb becomes the new starting point.
					final VarBind last = (VarBind)vbs.get(vbs.size() - 1).copy();
					last.setVariable(new NullValue());
					table.set(0, last);
					table.setRequestId(new ObjectKey(0));
					send();
				}
			}
		}
	}
	public void send()
	{
		try
		{
			owner.renderer.process(table, sendTarget, null, this);
		}
		catch (SnmpException e)
		{
			callback.finished(new ValidationException(this, userObject, e));
		}
	}
	private WalkListener callback;
	private Object userObject;
	private Context4 table;
	private AuthInfo keyPrefix;
	private VersionedTimeout sendTarget;
}
