/*
 * Discovers services over multicast DNS. startQuery opens a UDP channel and asks PTR questions
 * (type 12, class 1) for the service names, plus follow-ups for PTR records already cached.
 * populate dispatches each received record by type to a resolver that reads ResourceCache and
 * either hands a complete SRV, A and TXT set to source.apply or returns questions for the missing
 * records. Those questions go out together as one message. sendMessage needs the target channel
 * that startQuery opens.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Discovers printers over multicast DNS by querying a set of service names
 * and resolving the SRV, TXT and A records of the answers.
 */

public class MdnsPrinterDiscovery extends BaseHandler
                                  implements CollectionConsumer {
    /**
     * Static and incremented under the class lock, so every instance shares one id sequence.
     */
    private static int msgId;
    private static final String[] DEFAULT_SERVICE_NAMES = {
        "_pdl-datastream._tcp.local",
        "_printer._tcp.local",
        "_canon-bjnp1._tcp.local",
    };

    /**
     * List of NameEntry questions of type 12, class 1; null until setServiceNames runs, either
     * directly or through serviceNameList.
     */
    private ArrayList serviceNames;
    /**
     * Size limit handed to toByteArray. It stays -1 until startQuery stores the host's MTU, so
     * messages built before then use -1.
     */
    private int rateLimit = -1;

    public  MdnsPrinterDiscovery(final ContextSink source) {
        super(source);
    }

    private synchronized Collection serviceNameList() {
        if (serviceNames == null) {
            setServiceNames(DEFAULT_SERVICE_NAMES);
        }
        return serviceNames;
    }

    // Reports the service once its TXT (16) and A (1) records are known;
    // otherwise returns questions for the missing records.

    private final Collection resolveRecord(final SrvRecord record) {
        final Collection base = new ArrayList();
        final String target = record.getName();
        final KeyValueRecord text = ResourceCache.getBlobRecordByName(target);
        // TXT is looked up by the service's own name and A by the host it targets: an SRV named
        // svc._printer._tcp.local targeting host.local asks for TXT of the first and A of the
        // second.
        final ARecord addr = ResourceCache.getARecordByName(record.getTarget());

        // Missing both records yields two questions in one list; having both reports the service
        // and returns an empty list.
        if ((text != null) && (addr != null)) {
            source.apply(record, addr, text);
        } else {
            if (text == null) {
                base.add(new NameEntry(target, 16, 1));
            }
            if (addr == null) {
                base.add(new NameEntry(record.getTarget(), 1, 1));
            }
        }
        return base;
    }

    /**
     * Starts from a TXT record, finds the SRV of the same name, then finds the A record of that
     * SRV's target. Without the SRV only an SRV question (33) is asked, because the host for the A
     * question is not yet known.
     */
    private final Collection resolveAddress(final KeyValueRecord text) {
        final Collection base = new ArrayList();
        final String target = text.getName();
        final SrvRecord record = ResourceCache.getIncRecordByName(target);
        final ARecord addr =
            (record != null) ? ResourceCache.getARecordByName(record.getTarget())
                             : null;

        if (addr != null) {
            source.apply(record, addr, text);
        } else if (record == null) {
            base.add(new NameEntry(target, 33, 1));
        } else {
            base.add(new NameEntry(record.getTarget(), 1, 1));
        }
        return base;
    }

    /**
     * The PTR's text is a service instance name that keys both TXT and SRV, while A is keyed by
     * the SRV's target. At most two questions result: TXT plus either SRV or A.
     */
    private final Collection resolveStringRecord(final StringRecord2 record) {
        final Collection base = new ArrayList();
        final String target = record.getText();
        final KeyValueRecord text = ResourceCache.getBlobRecordByName(target);
        final SrvRecord srvrec = ResourceCache.getIncRecordByName(target);
        final ARecord addr =
            (srvrec != null) ? ResourceCache.getARecordByName(srvrec.getTarget())
                             : null;

        if ((text != null) && (addr != null)) {
            source.apply(srvrec, addr, text);
        } else {
            if (text == null) {
                base.add(new NameEntry(target, 16, 1));
            }
            if (srvrec == null) {
                base.add(new NameEntry(target, 33, 1));
            } else if (addr == null) {
                base.add(new NameEntry(srvrec.getTarget(), 1, 1));
            }
        }
        return base;
    }

    /**
     * Binds a UDP channel to the host name and a port from randomPort, attaches the listener and
     * starts the reader thread. Returns true only when every step succeeds.
     */
    private boolean openSocket(final String hostName,
                               final PrinterIdListener listener) {
        boolean result = false;
        try {
            target = new UdpChannel(hostName, randomPort());
            target.setHandler(listener);
            target.open();
            thread = new ReaderThread("mDNSReceiver", target);
            thread.start();
            result = true;
        } catch (final Exception ioExc) {
            Logger2.logException(ioExc);
            // Clearing target on any failure is what startQuery's null checks rely on to see that
            // no channel is open.
            target = null;
        }

        return result;
    }

    /**
     * Never sets result, so it always returns false. Callers must check the target field instead
     * of the return value.
     */
    private boolean openDefaultSocket(final PrinterIdListener listener) {
        boolean result = false;
        try {
            target = new UdpChannel("224.0.0.251", 5353);
            target.setHandler(listener);
            target.open();
            thread = new ReaderThread("mDNSReceiver", target);
            thread.start();
        } catch (final Exception ioExc) {
            Logger2.logException(ioExc);
            target = null;
        }

        return result;
    }

    /**
     * Collect the cached records for the names of the given questions.
     */

    private static Collection collectRecords(final Collection names) {
        final Collection queryRecords = new ArrayList();

        Iterator iter = names.iterator();
        while(iter.hasNext()) {
            final NameEntry record = (NameEntry)iter.next();
            // Whatever the cache yields for each question name becomes the answer section of the
            // outgoing message in buildMessage.
            queryRecords.addAll(ResourceCache.drainValidLists(record.getName()));
        }

        return queryRecords;
    }

    /**
     * After 2147483647 the post-increment wraps to -2147483648, and ids continue from there.
     */
    private static synchronized int nextMsgId() {
        return msgId++;
    }

    /**
     * Null questions give a message carrying only a fresh id; otherwise both the questions and the
     * cached records for their names are added.
     */
    static DnsMessage buildMessage(final Collection questions) {
        final DnsMessage outgoing =
            DnsMessage.withId(nextMsgId());

        if (questions != null) {
            outgoing.addAllQuestions(questions);
            final Collection additional = collectRecords(questions);
            outgoing.addAllAnswers(additional);
        }

        return outgoing;
    }

    /**
     * Reports only when a cached SRV targets this address and that SRV's TXT is cached. It never
     * returns follow-up questions.
     */
    void handleRecord(final ARecord addr) {
        final SrvRecord record =
            ResourceCache.findIncRecordByTarget(addr);

        if (record != null) {
            final KeyValueRecord text =
                ResourceCache.getBlobRecordByName(record.getName());

            if ((text != null) && (addr != null)) {
                source.apply(record, addr, text);
            }
        }
    }

    /**
     * Resolves cached PTR answers before opening the socket. In legacy mode it tries port 5353
     * first and falls back to the host socket only if target is still null.
     */
    public void startQuery(final String hostName,
                           final boolean legacy) {
        // Stored before any send, so every message of this query is sized to the host's MTU.
        rateLimit = NetworkFacade.getMtu(hostName);

        final MdnsResponseHandler listener = new MdnsResponseHandler(this);
        final Collection services = serviceNameList();
        final Collection expanded = new ArrayList();

        // Records cached under each service name are gathered and then cast to StringRecord2, so
        // any other type there throws ClassCastException.
        Iterator iter = services.iterator();
        while(iter.hasNext()) {
            final NameEntry request = (NameEntry)iter.next();
            expanded.addAll(ResourceCache.drainValidLists(request.getName()));
        }

        final Collection approximated = new ArrayList();
        iter = expanded.iterator();
        while(iter.hasNext()) {
            final StringRecord2 record = (StringRecord2)iter.next();
            approximated.addAll(resolveStringRecord(record));
        }

        if (legacy) {
            openDefaultSocket(listener);
        }

        if (target == null) {
            openSocket(hostName, listener);
        }

        // If both sockets failed nothing is sent, and the failures are only logged.
        if (target != null) {
            // Service questions and follow-ups go out as two messages with consecutive ids; an
            // empty follow-up list is skipped inside sendMessage.
            sendMessage(services);
            sendMessage(approximated);
        }
    }

    @Override
    public synchronized void populate(final Collection records) {
        // The TreeSet drops duplicate questions asked by several records in one batch, and
        // requires NameEntry to be comparable.
        final Collection queries = new TreeSet();
        Iterator iter = records.iterator();

        while(iter.hasNext()) {
            final TaggedRecord resource = (TaggedRecord)iter.next();
            // Types 12, 16 and 33 may return questions, and 1 only reports. Other types are
            // ignored. Each cast assumes the record's class matches its type code.
            switch(resource.getType()) {
            case 12:
                queries.addAll(resolveStringRecord((StringRecord2)resource));
                break;
            case 16:
                queries.addAll(resolveAddress((KeyValueRecord)resource));
                break;
            case 33:
                queries.addAll(resolveRecord((SrvRecord)resource));
                break;
            case 1:
                handleRecord((ARecord)resource);
                break;
            }
        }

        if (queries.size() > 0) {
            sendMessage(queries);
        }
    }

    void sendMessage(final Collection questions) {
        // Null or empty question lists are skipped, so no message id is consumed for them.
        if ((questions != null) && (questions.size() > 0)) {
            final DnsMessage msg = buildMessage(questions);

            try {
                // Always sends to the mDNS multicast group, even when the target was opened on a
                // host socket. This throws if target is null.
                target.send
                    ("224.0.0.251", 5353, msg.toByteArray(rateLimit));
            } catch (final Exception ioExc) {
                Logger2.logException(ioExc);
            }
        }
    }

    /**
     * Replaces any previous list, turning each name into a PTR question of class 1. A null array
     * throws NullPointerException.
     */
    public synchronized void setServiceNames(final String[] names) {
        serviceNames = new ArrayList();
        for(int i = 0; i < names.length; i++) {
            serviceNames.add(new NameEntry(names[i], 12, 1));
        }
    }
}
