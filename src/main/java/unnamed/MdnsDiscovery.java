/*
 * Discovers printers over multicast DNS. query opens a UDP transport, starts MdnsContinuousQuery
 * for the configured service names and sends questions for whatever ObjectRegistry does not yet
 * know. Responses reach populate through MdnsResponseListener. Each record is checked against
 * ObjectRegistry: once a service's context, target entry and the target's ARecord are all
 * present, emitter.emit reports it, and otherwise the missing names are queried again. target
 * (the socket), thread and emitter come from BaseHolder. sendQuery needs the socket that query
 * opens, and it sizes every message by the queryId (the interface MTU) set there.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

public class MdnsDiscovery extends BaseHolder implements CollectionConsumer {
	private static final String[] SERVICE_TYPES = { "_pdl-datastream._tcp.local", "_printer._tcp.local", "_canon-bjnp1._tcp.local" };
	/**
	 * Shared by all instances and incremented by every buildMessage call, so each outgoing message
	 * gets the next id.
	 */
	private static int messageId = 0;

	private int queryId = -1;
	private ArrayList entries;

	public MdnsDiscovery(ContentEmitter job) {
		super(job);
	}

	/**
	 * Fills entries with SERVICE_TYPES on first use unless setServiceTypes already ran; it locks
	 * the same monitor as setServiceTypes, which also replaces entries.
	 */
	private synchronized Collection getEntries() {
		if (entries == null)
			setServiceTypes(SERVICE_TYPES);
		return entries;
	}

	/**
	 * Starts from a type 12 record and looks up the name it points to. It emits only when both the
	 * type 16 context and the target's ARecord exist; otherwise it returns one question per missing
	 * piece. Example: context and srv known but fmt missing gives a single type 1 question for
	 * srv.getTarget().
	 */
	private final Collection resolvePtr(StringRecord2 base) {
		Collection collection = new ArrayList();
		String str = base.getText();
		KeyValueRecord context = ObjectRegistry.getStyle(str);
		SrvRecord srv = ObjectRegistry.getTargetEntry(str);
		ARecord fmt = srv != null ? ObjectRegistry.getRule(srv.getTarget()) : null;

		if (context != null && fmt != null)
			emitter.emit(srv, fmt, context);
		else {
			if (context == null)
				collection.add(new NameEntry(str, 16, 1));
			// Without a target entry the target name is unknown, so its type 1 question has to
			// wait for a type 33 answer.
			if (srv == null)
				collection.add(new NameEntry(str, 33, 1));
			else if (fmt == null)
				collection.add(new NameEntry(srv.getTarget(), 1, 1));
		}

		return collection;
	}

	/**
	 * Same pattern as resolvePtr, but the type 16 record is itself the context, so only the target
	 * entry or its ARecord can be missing.
	 */
	private final Collection resolveHost(KeyValueRecord info) {
		Collection collection = new ArrayList();
		String host = info.getName();
		SrvRecord srv = ObjectRegistry.getTargetEntry(host);
		ARecord rule = srv != null ? ObjectRegistry.getRule(srv.getTarget()) : null;

		if (rule != null)
			emitter.emit(srv, rule, info);
		else if (srv == null)
			collection.add(new NameEntry(host, 33, 1));
		else
			collection.add(new NameEntry(srv.getTarget(), 1, 1));
		
		return collection;
	}

	private final Collection resolveSrv(SrvRecord base) {
		Collection collection = new ArrayList();
		String name = base.getName();
		KeyValueRecord context = ObjectRegistry.getStyle(name);
		ARecord rule = ObjectRegistry.getRule(base.getTarget());

		if (context != null && rule != null)
			emitter.emit(base, rule, context);
		else {
			if (context == null)
				collection.add(new NameEntry(name, 16, 1));
			if (rule == null)
				collection.add(new NameEntry(base.getTarget(), 1, 1));
		}

		return collection;
	}

	@Override
	public synchronized void populate(Collection records) {
		// The TreeSet merges duplicate questions raised by several records into one, which needs
		// NameEntry to be comparable.
		Collection collection = new TreeSet();
		for (Iterator it = records.iterator(); it.hasNext();) {
			TaggedRecord base = (TaggedRecord) it.next();

			switch (base.getType()) {
				case 1:
					// A type 1 record may complete a service whose other parts arrived earlier, so
					// emitFormat checks for that instead of asking anything; record types not
					// listed are ignored.
					emitFormat((ARecord) base);
					break;
				case 12:
					collection.addAll(resolvePtr((StringRecord2) base));
					break;
				case 16:
					collection.addAll(resolveHost((KeyValueRecord) base));
					break;
				case 33:
					collection.addAll(resolveSrv((SrvRecord) base));
			}
		}

		// A follow-up is sent only when some record still left something unresolved.
		if (collection.size() > 0)
			sendQuery(collection);
	}

	public void query(String interfaceAddress, boolean finishJobs) {
		// The interface MTU (-1 if unknown) is the size limit toByteArray gets for every later message.
		queryId = NetworkFacade.getMtu(interfaceAddress);
		MdnsResponseListener listener = new MdnsResponseListener(this);
		Collection entries = getEntries();
		Collection records = new ArrayList();
		// Takes whatever ObjectRegistry already holds for each service name, so services that are
		// already known are resolved or re-asked before any new traffic.
		for (Iterator it = entries.iterator(); it.hasNext();) {
			NameEntry entry = (NameEntry) it.next();
			records.addAll(ObjectRegistry.takeReady(entry.getName()));
		}

		Collection questions = new ArrayList();
		for (Iterator it = records.iterator(); it.hasNext();) {
			StringRecord2 rec = (StringRecord2) it.next();
			questions.addAll(resolvePtr(rec));
		}

		// With finishJobs the multicast socket is tried first. If that fails, target stays null
		// and a socket on the given interface with a random port is opened instead.
		if (finishJobs)
			openMulticast(listener);

		if (target == null)
			openSocket(interfaceAddress, listener);

		// If both opens failed, nothing is sent and no continuous query starts.
		if (target != null) {
			MdnsContinuousQuery.start(entries, target, queryId);
			sendQuery(questions);
		}
	}

	private boolean openSocket(String interfaceAddress, PrinterIdListener listener) {
		boolean ret = true;

		try {
			target = new UdpTransport(interfaceAddress, randomPort());
			target.setHandler(listener);
			target.open();
			thread = new ReaderThread("mDNSReceiver", target);
			thread.start();
		} catch (Exception e) {
			Log.logThrowable(e);
			ret = false;
			target = null;
		}

		return ret;
	}

	// Listens on the mDNS multicast group; the result is always false
	private boolean openMulticast(PrinterIdListener listener) {
		try {
			target = new UdpTransport("224.0.0.251", 5353);
			target.setHandler(listener);
			target.open();
			thread = new ReaderThread("mDNSReceiver", target);
			thread.start();
		} catch (Exception e) {
			Log.logThrowable(e);
			target = null;
		}

		return false;
	}

	private static Collection collectReady(Collection names) {
		Collection result = new ArrayList();
		for (Iterator it = names.iterator(); it.hasNext();) {
			NameEntry entry = (NameEntry) it.next();
			result.addAll(ObjectRegistry.takeReady(entry.getName()));
		}
		return result;
	}

	/**
	 * Each question name is sent along with the records ObjectRegistry already holds for it; a
	 * null collection gives a message carrying only the id.
	 */
	static DnsMessage buildMessage(Collection names) {
		int id;
		synchronized (MdnsDiscovery.class) {
			id = messageId++;
		}
		DnsMessage message = DnsMessage.withId(id);
		if (names != null) {
			message.addAllQuestions(names);
			message.addAllAnswers(collectReady(names));
		}
		return message;
	}

	void sendQuery(Collection names) {
		if (names != null && names.size() > 0) {
			DnsMessage msg = buildMessage(names);

			try {
				// Always addressed to the multicast group and port, whichever socket was opened;
				// send failures are only logged.
				target.send("224.0.0.251", 5353, msg.toByteArray(queryId));
			} catch (Exception e) {
				Log.logThrowable(e);
			}
		}
	}

	void emitFormat(ARecord fmt) {
		// Finds the target entry that points at this ARecord, then the context under that entry's
		// name; if either is missing, nothing is emitted.
		SrvRecord srv = ObjectRegistry.findTargetEntry(fmt);
		if (srv != null) {
			KeyValueRecord context = ObjectRegistry.getStyle(srv.getName());
			if (context != null && fmt != null)
				emitter.emit(srv, fmt, context);
		}
	}

	/**
	 * Replaces entries with one type 12 question per name; the next query call uses the new list.
	 */
	public synchronized void setServiceTypes(String[] list) {
		entries = new ArrayList();
		for (int i = 0; i < list.length; i++)
			entries.add(new NameEntry(list[i], 12, 1));
	}
}
