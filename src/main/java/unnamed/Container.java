/*
 * Builds and sends SNMP-style requests described by a Choice. The constructor parses a transport
 * address from the label and variable bindings from the value. walk opens a session, builds a
 * target and a PDU, then either sends one request or runs a tree retrieval, and closes the
 * session. The class also acts as the PDU factory for its own requests and as a listener that
 * answers incoming PDUs.
 */
package unnamed;

import java.net.SocketException;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

class Container implements PduFactory, ChangeListener6 {

  UserName contextName;
  VersionedTimeout request;
  AuthInfo rootOid;
  AuthInfo lowerOid;
  UserName upperOid;
  UserName endOid;
  protected int walkMode = 0;
  Choice choice;
  EventHandler handler;
  /**
   * Used as the type of every PDU created here; -92 selects the shared defaultContext instance.
   */
  int errorType = -95;
  /**
   * Empty unless the choice value yields at least one binding.
   */
  Vector oids = new Vector();
  UserName community = new UserName("public");
  UserName contextId = new UserName();
  UserName userName = new UserName();
  UserName groupName = new UserName(SnmpGroup.createLocalId());
  Orderable address;
  DefaultContext defaultContext = new DefaultContext();

  /**
   * Tree-walk mode 1 is chosen when the choice is enabled; otherwise walkMode stays 0 and walk
   * sends a single request.
   */
  Container(final Choice arg, final EventHandler eventHandler) {
    this.choice = arg;
    this.handler = eventHandler;
    this.address = parseTransport(arg.label);
    if (arg.enabled) {
      this.walkMode = 1;
    }
    final Vector parsed = parseOids(new String[] {arg.value}, 0);
    if (parsed.size() > 0) {
      this.oids = parsed;
    }
  }

  /**
   * Only UDP addresses are supported; a TCP address built by parseTransport raises
   * UnsupportedOperationException. The local endpoint is this host's name with a random port. When
   * the priority is 3, a counter is registered and the user is added to the session before it is
   * returned.
   */
  private SnmpSession openTransport() throws SocketException {
    if (this.address instanceof ValidatedName) {
      throw new UnsupportedOperationException();
    } else {
      final InetAddressBase local = new HostAddress("0.0.0.0/"
          + AbstractSocketService.randomPort());
      final Transport interrogator = new Transport(local, true);
      final SnmpSession seg = new SnmpSession(interrogator);
      final SnmpGroup mibRequest = (SnmpGroup) seg.getEntry(3);
      mibRequest.setName(this.groupName.getValue());
      if (this.choice.priority == 3) {
        registerUser(seg);
      }
      return seg;
    }
  }

  /**
   * Priority 3 builds a user-based target with a level of 3 when both endOid and upperOid are set,
   * 2 when only endOid is set and 1 otherwise. Any other priority uses a community target.
   */
  private VersionedTimeout createRequest() {
    final TargetBase target;
    if (this.choice.priority == 3) {
      final UsmTarget usmTarget = new UsmTarget();
      if (this.endOid != null) {
        if (this.upperOid != null) {
          usmTarget.setSecurityLevel(3);
        } else {
          usmTarget.setSecurityLevel(2);
        }
      } else {
        usmTarget.setSecurityLevel(1);
      }
      usmTarget.setUser(this.userName);
      target = usmTarget;
    } else {
      final CommunityTarget communityTarget = new CommunityTarget();
      communityTarget.setCommunity(this.community);
      target = communityTarget;
    }
    return target;
  }

  private void registerUser(final SnmpSession seg) {
    seg.getSystemInfo().addUser(new UserAccount(this.userName,
        new UsmUser(this.userName, this.rootOid, this.endOid, this.lowerOid, this.upperOid)));
  }

  /**
   * The first variable binding is used as the root, so at least one binding must have been added.
   * Results are delivered to the collector. The caller waits at most 5000 ms on the collector's
   * monitor and restores the interrupt flag if interrupted. This method returns null whichever way
   * the wait ends.
   */
  private Context4 retrieveTree(final SnmpSession seg, final Context4 pdu,
      final VersionedTimeout request, final List additionalVarBinds) {
    pdu.setNonRepeaters(0);
    final AuthInfo rootOid = pdu.getBinding(0).getOid();
    final PendingLink link = new PendingLink(this);
    final BulkRequester requester = new BulkRequester(seg, new ObjectFactory2());
    final TreeCollector collector = new TreeCollector(this, link, additionalVarBinds);
    synchronized (collector) {
      requester.send2(request, rootOid, null, collector);
      try {
        collector.wait(5000L);
      } catch (InterruptedException e) {
        Log.logDebug("Tree retrieval interrupted: " + e.getMessage());
        Thread.currentThread().interrupt();
      }
      return null;
    }
  }

  /**
   * Turns each argument from index onward into one or more bindings. "oid={x}value" gives one
   * binding with a typed value, where the type letter follows "={" and the value is everything
   * after the first closing brace. "oid-N" expands to a range, and any other text is a bare OID.
   */
  private static Vector parseOids(final String[] args, final int index) {
    final Vector requests = new Vector(args.length - index + 1);
    for (int i = index; i < args.length; i++) {
      final VarBind request;
      String arg = args[i];
      String value = null;
      char type = 'i';
      // either "oid={type}value" or a range "oid-lastSubId"
      final int sep = arg.indexOf("={");
      // The typed form is tested first, so a value containing a hyphen, such as "={i}-5", never
      // reaches the range branch.
      if (sep > 0) {
        arg = args[i].substring(0, sep);
        type = args[i].charAt(sep + 2);
        value = args[i].substring(args[i].indexOf(125) + 1);
      } else if (arg.indexOf(45) > 0) {
        final StringTokenizer str = new StringTokenizer(arg, "-");
        if (str.countTokens() != 2) {
          throw new IllegalArgumentException("Illegal OID range specified: '" + arg);
        }
        final String base = str.nextToken();
        final VarBind start = new VarBind(new AuthInfo(base));
        requests.add(start);
        final String end = str.nextToken();
        final long endVal = Long.parseLong(end);
        for (long j = start.getOid().getLastSubId() + 1L; j <= endVal; j += 1L) {
          final AuthInfo oid = new AuthInfo(start.getOid().getSubIds(), 0,
              start.getOid().size() - 1);
          oid.appendSubId(j);
          requests.add(new VarBind(oid));
        }
        continue;
      }
      request = new VarBind(new AuthInfo(arg));
      if (value != null) {
        AsnValue variable;
        switch (type) {
          case 't': {
            variable = new TimeTicks(Long.parseLong(value));
            break;
          }
          case 's': {
            variable = new UserName(value);
            break;
          }
          case 'u': {
            variable = new UnsignedValue(Long.parseLong(value));
            break;
          }
          case 'i': {
            variable = new ObjectKey(Integer.parseInt(value));
            break;
          }
          case 'b': {
            // Types b, x and d parse an octet string with separators space, colon and dot in radix
            // 2, 16 and 10 respectively.
            variable = UserName.parse(value, ' ', 2);
            break;
          }
          case 'x': {
            variable = UserName.parse(value, ':', 16);
            break;
          }
          case 'd': {
            variable = UserName.parse(value, '.', 10);
            break;
          }
          case 'a': {
            variable = new IpAddressValue(value);
            break;
          }
          case 'n': {
            variable = new NullValue();
            break;
          }
          case 'o': {
            variable = new AuthInfo(value);
            break;
          }
          default: {
            throw new IllegalArgumentException("Variable type " + type + " not supported");
          }
        }
        request.setValue(variable);
      }
      requests.add(request);
    }
    return requests;
  }

  /**
   * Accepts an optional "type:" prefix, where type is udp (the default) or tcp. Port 161 is
   * appended when no slash is present, so "tcp:agent" becomes a TCP address "agent/161". Any other
   * type raises IllegalArgumentException.
   */
  private static Orderable parseTransport(String arg) {
    String type = "udp";
    // Only the first colon splits off the type; the rest of the string is the address.
    int sep = arg.indexOf(58);
    if (sep > 0) {
      type = arg.substring(0, sep);
      arg = arg.substring(sep + 1);
    }
    sep = arg.indexOf(47);
    if (sep < 0) {
      arg += "/161";
    }
    final InetAddressBase transportAddress;
    if (type.equalsIgnoreCase("udp")) {
      transportAddress = new HostAddress(arg);
    } else if (type.equalsIgnoreCase("tcp")) {
      transportAddress = new ValidatedName(arg);
    } else {
      throw new IllegalArgumentException("Unknown transport " + type);
    }
    return transportAddress;
  }

  /**
   * Bulk settings of 10 repetitions and 0 non-repeaters apply only when the created PDU has type
   * -91. Walk modes 1 and 6 use tree retrieval and any other mode sends a single request. The
   * session is closed on return, also when an exception escapes.
   */
  Context4 walk() throws SocketException, SnmpException {
    final SnmpSession seg = openTransport();
    try {
    this.request = createRequest();
    this.request.setVersion(this.choice.priority);
    this.request.addListener(this.address);
    this.request.setPriority(3);
    this.request.setTimeout(1500L);
    this.request.setMode(65535);
    seg.reconnect();
    final Context4 pdu = createPdu(this.request);
    if (pdu.getType() == -91) {
      pdu.setMaxRepetitions(10);
      pdu.setNonRepeaters(0);
    }
    for (int i = 0; i < this.oids.size(); i++) {
      pdu.addVarBind((VarBind) this.oids.get(i));
    }
    final Context4 pdu2;
    if (this.walkMode == 1 || this.walkMode == 6) {
      pdu2 = retrieveTree(seg, pdu, this.request, null);
    } else {
      final ProcessEvent response = seg.send(pdu, this.request);
      if (response != null) {
        pdu2 = response.getNextState();
      } else {
        pdu2 = null;
      }
    }
    return pdu2;
    } finally {
      seg.close();
    }
  }

  public int getErrorType() {
    return this.errorType;
  }

  public int getWalkMode() {
    return this.walkMode;
  }

  @Override
  public Context4 createPdu(final VersionedTimeout target) {
    Context4 result;
    if (target.getVersion() == 3) {
      result = new Version3Context();
      if (this.contextName != null) {
        ((Version3Context) result).setContextName(this.contextName);
      }
      if (this.contextId != null) {
        ((Version3Context) result).setContextEngineId(this.contextId);
      }
    } else if (this.errorType == -92) {
      result = this.defaultContext;
    } else {
      result = new Context4();
    }
    result.setType(this.errorType);
    return result;
  }

  @Override
  public synchronized void processEvent(final PduEvent args) {
    final Context4 pdu = args.getPdu();
    if (pdu != null) {
      final int type = pdu.getType();
      if (type != -89 && type != -92 && type != -88 && type != -94) {
        pdu.setErrorIndex(0);
        pdu.setErrorStatus(0);
        pdu.setType(-94);
        final ErrorStatus status = new ErrorStatus();
        final CacheEntry entry = args.getCacheEntry();
        try {
          args.getDispatcher().dispatch(args.getTarget(), args.getSecurityModel(),
              args.getUserName(), args.getSecurityLevel(), pdu, args.getContextName(), entry,
              status);
        } catch (final SnmpException e) {
          Log.logDebug("Error while sending response");
          Log.logThrowable(e);
        }
      }
    }
  }

}
