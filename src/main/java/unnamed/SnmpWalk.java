package unnamed;

import java.net.SocketException;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Sends a request or a walk for a configured set of OIDs to an SNMP target.
 */
class SnmpWalk implements Converter2,ChangeListener6 {
	/**
	 * PDU type code used by convert; -92 makes convert reuse cachedResult for non-v3 targets.
	 */
	int pduType = -95;

	BaseTarget pdu;

	/**
	 * Mode 1 or 6 walks the tree with a bulk request; any other value sends a single request.
	 */
	protected int walkMode = 0;

	/**
	 Set of OID's to walk.
	 */
	Vector oids = new Vector();

	UserName communityString = new UserName("public");

	UserName contextName = new UserName();

	UserName contextEngineId;

	UserName remoteEngineId = new UserName();

	UserName localEngineId = new UserName(SnmpGroup
			.createLocalId());

	CachedDetail cachedResult = new CachedDetail();

	ConfigEntry targetConfig;

	Orderable transport;

	DataListener listener;

	ObjectIdentifier authProtocol;

	ObjectIdentifier privProtocol;

	UserName authKey;

	UserName privKey;

	/**
	 * The default constructor for the instance.
	 *
	 * @param anInfo
	 *            The target config to use for this instance.
	 * @param aFinalListener
	 *            The notification interface to use for this instance.
	 */
	SnmpWalk(ConfigEntry anInfo, DataListener aFinalListener) {
		targetConfig = anInfo;
		listener = aFinalListener;
		transport = createTransport(targetConfig.key);
		// An optional target switches this instance into tree walk mode.
		if (targetConfig.optional) {
			walkMode = 1;
		}
		// An empty OID list from the config keeps the preset empty vector rather than replacing
		// it.
		Vector temp = parseOids(new String[]{targetConfig.value}, 0);
		if (temp.size() > 0) {
			oids = temp;
		}
	}

	/**
	 * Create an SNMP session with a local datagram transport and the local engine id.
	 */
	private SnmpSession createSession() throws SocketException {
		SnmpSession session;
		// ValidName is the transport createTransport builds for "tcp", so tcp targets fail here.
		if (transport instanceof ValidName) {
			// TCP targets are not supported.
			throw new UnsupportedOperationException();
		}

		// Bind a datagram transport to the local host on a random port.
		HostAddress controlHostAddress = new HostAddress(
				NetworkFacade.getDomainName() + "/"
						+ StoppableWorker.randomPort());
		Transport transport = new Transport(controlHostAddress,
				true);

		session = new SnmpSession(transport);
		((SnmpGroup) session.getEntry(3))
				.setName(localEngineId.getValue());

		// Priority 3 is treated as SNMP version 3, which needs the remote engine id's user in the
		// user registry that the session's version 3 model keeps.
		if (targetConfig.priority == 3) {
			registerEngineIdHandler(session);
		}
		return session;
	}

	/**
	 * Create the target for this instance according to the configured version.
	 *
	 * @return The newly created target.
	 */
	private BaseTarget createPdu() {
		BaseTarget pdu;
		if (targetConfig.priority == 3) {
			V3Target vPdu = new V3Target();
			pdu = vPdu;
			// A private key alone gives level 2; private and auth keys together give level 3; no
			// private key gives level 1.
			if (privKey != null) {
				if (authKey != null) {
					vPdu.setSecurityLevel(3);
				} else {
					vPdu.setSecurityLevel(2);
				}
			} else {
				vPdu.setSecurityLevel(1);
			}
			vPdu.setSecurityName(remoteEngineId);
		} else {
			CommunityTarget cPdu = new CommunityTarget();
			pdu = cPdu;
			cPdu.setCommunity(communityString);
		}
		return pdu;
	}

	/**
	 * Sends a get-bulk request for the tree below the first OID of the request and waits up to five seconds for the collector.
	 *
	 * @param session
	 *            The session used to send out the get-bulk.
	 * @param requestDetail
	 *            The request whose first OID is the root of the tree.
	 * @param walkPdu
	 *            The target used for the walk request.
	 * @param startingOids
	 *            The OIDs passed to the result collector.
	 * @return Always <code>null</code>.
	 */
	private ErrorDetail walkTree(SnmpSession session,
			ErrorDetail requestDetail, Versioned walkPdu, List startingOids) {
		// A walk repeats every varbind, so no leading varbinds are excluded from repetition.
		requestDetail.setNonRepeaters(0);
		ObjectIdentifier rootOid = requestDetail.getVarBind(0)
				.getObjectIdentifier();
		WalkStatistics receiver = new WalkStatistics();
		BulkRequestSender bulkSender = new BulkRequestSender(new SessionWriter(session),
				new TypedObjectFactory());
		ResultCollector treeWalker = new ResultCollector(this, receiver,
				startingOids);
		ErrorDetail finalReceiverInfo;
		// The sender is started inside the lock so the collector cannot notify before this thread
		// waits.
		synchronized (treeWalker) {
			bulkSender.sendBulkRequest(walkPdu, rootOid, null, treeWalker);
			try {
				// Waits at most five seconds; a timeout simply ends the wait and the result is
				// still null.
				treeWalker.wait(5000);
			} catch (InterruptedException anException) {
				Logger2.logError("Tree retrieval interrupted: "
						+ anException.getMessage());
				// Restores the interrupt flag so callers can still see the interruption.
				Thread.currentThread().interrupt();
			}
			finalReceiverInfo = null;
		}
		return finalReceiverInfo;
	}

	/**
	 * Parse a list of OID query strings into a populated vector of oid + value query objects.
	 * Each entry is a plain OID, a range <code>oid-lastArc</code> or <code>oid={type}value</code>.
	 *
	 * @param listSource
	 *            The strings to parse.
	 * @param startSequence
	 *            The starting index from which to parse into the strings.
	 * @return Returns a list of populated query objects.
	 */
	private static Vector parseOids(String[] listSource, int startSequence) {
		// Sized for one entry per string plus one; ranges add more entries and grow the vector.
		Vector result = new Vector(listSource.length - startSequence + 1);
		char variableType;
		String variableValue;
		Problem objectId;
		for (; startSequence < listSource.length; startSequence++) {
			String oidString = listSource[startSequence];
			variableType = 'i';
			variableValue = null;
			int cloc = oidString.indexOf("={");
			// Requires "={" after at least one character; the type letter is the character after
			// "{" and the value follows the first "}".
			if (cloc > 0) {
				oidString = listSource[startSequence].substring(0, cloc);
				variableType = listSource[startSequence].charAt(cloc + 2);
				variableValue = listSource[startSequence]
						.substring(listSource[startSequence].indexOf('}') + 1);
			} else {
				if (oidString.indexOf('-') > 0) {
					StringTokenizer tk = new StringTokenizer(oidString, "-");
					if (tk.countTokens() != 2) {
						throw new IllegalArgumentException(
								"Illegal OID range specified: '" + oidString);
					}
					String sbVal = tk.nextToken();
					objectId = new Problem(
							new ObjectIdentifier(sbVal));
					result.add(objectId);
					long finalVal = Long.parseLong(tk.nextToken());
					long baseValue = objectId.getObjectIdentifier()
							.getLastArc() + 1;
					// If the end arc is not above the start arc only the start OID is added.
					for (long index = baseValue; index <= finalVal; index++) {
						ObjectIdentifier childOid = new ObjectIdentifier(objectId.getObjectIdentifier().getArcs(),
								0, objectId.getObjectIdentifier().size() - 1);
						childOid.appendSubId(index);
						result.add(new Problem(
								childOid));
					}
					// Range entries never carry a value, so the value parsing below is skipped.
					continue;
				}
			}
			objectId = new Problem(new ObjectIdentifier(oidString));
			if (variableValue != null) {
				AsnValue value;
				switch (variableType) {
				// An unknown type letter throws, and a malformed number throws
				// NumberFormatException, stopping the whole parse.
				case 'a':
					value = new IpAddressValue(variableValue);
					break;
				case 'd':
					value = UserName.parse(variableValue, '.',
							10);
					break;
				case 'i':
					value = new ObjectKey(Integer.parseInt(variableValue));
					break;
				case 'n':
					value = new NullValue();
					break;
				case 'o':
					value = new ObjectIdentifier(variableValue);
					break;
				case 's':
					value = new UserName(variableValue);
					break;
				case 't':
					value = new TimeTicks(Long.parseLong(variableValue));
					break;
				case 'u':
					value = new Counter64Value(Long.parseLong(variableValue));
					break;
				case 'b':
					value = UserName.parse(variableValue, ' ',
							2);
					break;
				case 'x':
					value = UserName.parse(variableValue, ':',
							16);
					break;
				default:
					throw new IllegalArgumentException("Variable type "
							+ variableType + " not supported");
				}
				objectId.setValue(value);
			}
			result.add(objectId);
		}
		return result;
	}

	/**
	 * Register a v3 engine id handler for the engine id in <code>remoteEngineId</code>.
	 */
	private void registerEngineIdHandler(SnmpSession session) {
		session.getSystemInfo().addUser(new UserAccount(remoteEngineId,
				new UsmUser(remoteEngineId, privProtocol, privKey,
						authProtocol, authKey)));
	}

	/**
	 * Create a transport for the <code>[protocol:]host[/port]</code> combination; the port defaults to 161.
	 *
	 * @param aHostName
	 *            The <code>hostname/[optional port]</code> to use in creating the transport.
	 * @return The transport address for the inputs.
	 */
	private static Orderable createTransport(String aHostName) {
		String transProtocol = "udp";
		int dloc = aHostName.indexOf(':');
		// The protocol prefix is taken only when the colon is not the first character.
		if (dloc > 0) {
			transProtocol = aHostName.substring(0, dloc);
			aHostName = aHostName.substring(dloc + 1);
		}
		// Without a slash the port defaults to 161, so "host" becomes "host/161".
		if (aHostName.indexOf('/') < 0) {
			aHostName = aHostName + "/161";
		}
		Orderable result;
		if (transProtocol.equalsIgnoreCase("udp")) {
			result = new HostAddress(aHostName);
		} else if (transProtocol.equalsIgnoreCase("tcp")) {
			result = new ValidName(aHostName);
		} else {
			throw new IllegalArgumentException("Unknown transport "
					+ transProtocol);
		}
		return result;
	}

	/**
	 * Creates the request PDU for the given target.
	 */
	@Override
	public ErrorDetail convert(Versioned source) {
		ErrorDetail dest;
		if (source.getVersion() == 3) {
			dest = new ScopedPdu();
			ScopedPdu v3Pdu = (ScopedPdu) dest;
			if (contextEngineId != null) {
				v3Pdu.setContextEngineId(contextEngineId);
			}
			if (contextName != null) {
				v3Pdu.setContextName(contextName);
			}
		} else {
			// For type -92 the same cachedResult object is returned each time, so varbinds added
			// by walk accumulate across calls.
			if (pduType == -92) {
				dest = cachedResult;
			} else {
				dest = new ErrorDetail();
			}
		}
		dest.setType(pduType);
		return dest;
	}

	/**
	 * Answers incoming requests by sending them back as responses.
	 *
	 * @param source
	 *            The request to process.
	 */
	@Override
	public synchronized void processEvent(PduEvent source) {
		Context4 sourceDetail = source.getPdu();
		if (sourceDetail != null) {
			int sourceType = sourceDetail.getType();
			// Only requests that are not already one of these four types are answered; type -94 is
			// the type set on the reply, so replies are never answered again.
			if (sourceType != -89
					&& sourceType != -92
					&& sourceType != -88
					&& sourceType != -94) {
				sourceDetail.setErrorIndex(0);
				sourceDetail.setErrorStatus(0);
				sourceDetail.setType(-94);
				ErrorStatus options = new ErrorStatus();
				CacheEntry imageInfo = source.getStateReference();
				try {
					source.getDispatcher().returnResponse(
							source.getProcessingModel(),
							source.getSecurityModel(),
							source.getSecurityName(),
							source.getSecurityLevel(),
							sourceDetail,
							source.getMaxResponseSize(),
							imageInfo,
							options);
				} catch (SnmpException anException) {
					Logger2.logError("Error while sending response");
					Logger2.logException(anException);
				}
			}
		}
	}

	/**
	 * Walk executor method.
	 *
	 * @return Returns the result of the request, or null if no result was received.
	 */
	Context4 walk() throws SocketException, SnmpException {
		Context4 results;
		SnmpSession session = createSession();
		try {
		pdu = createPdu();
		pdu.setVersion(targetConfig.priority);
		pdu.addListener(transport);
		pdu.setMinVersion(3);
		pdu.setTimeout(1500);
		pdu.setMaxVersion(0xFFFF);
		session.reconnect();
		ErrorDetail pduBody = convert(pdu);
		// Type -91 requests get default bulk settings of ten repetitions and no non-repeaters.
		if (pduBody.getType() == -91) {
			// Setting default values for max repetitions and nonrepeaters.
			pduBody.setMaxRepetitions(10);
			pduBody.setNonRepeaters(0);
		}
		for (int index = 0; index < oids.size(); index++) {
			pduBody.addVarBind((Problem) oids
					.get(index));
		}
		// Walk mode sends only the first OID as the tree root; single requests send every OID.
		if (walkMode == 1 || walkMode == 6) {
			results = walkTree(session, pduBody, pdu, null);
		} else {
			ProcessEvent responseInfo = session.send(pduBody, pdu);
			results = responseInfo != null ? responseInfo.getNextState() : null;
		}
		} finally {
			// The session is closed even if send throws.
			session.close();
		}
		return results;
	}

	/**
	 * Returns the pduType.
	 *
	 * @return int Returns the pduType.
	 */
	public int getPduType() {
		return pduType;
	}

	/**
	 * Returns the walk mode of this instance.
	 *
	 * @return Returns the walk mode.
	 */
	public int getWalkMode() {
		return walkMode;
	}
}
