/*
 * Client handle for an LDAP connection, wrapping a PrinterSearchOwner that performs the network
 * work. Search and bind requests are turned into messages and submitted to a RequestPool together
 * with a response queue. A caller can pass an existing queue so that several requests share one
 * pool. authenticate drives a SASL exchange by calling saslBind repeatedly until the mechanism
 * reports completion. Clones share the connection and bump its reference count; connect,
 * disconnect and finalize swap it through cloneOrRelease.
 */
package unnamed;

import java.util.Map;
import java.util.StringTokenizer;

import javax.security.auth.callback.CallbackHandler;

public class LdapConnection
  implements Cloneable
{
  /**
   * Fallback settings used by search and authenticate when they are given null.
   */
  private PageLimiter env;
  private ResponseControl[] controls;
  private static Object lock = new Object();
  private static int instanceCount = 0;
  
  private Object monitor = new Object();
  private PrinterSearchOwner connection;
  
  public LdapConnection()
  {
    this(null);
  }
  
  public LdapConnection(SocketFactory paramSocketCreator)
  {
    this.env = new PageLimiter();
    this.controls = null;
    this.connection = null;
    this.connection = new PrinterSearchOwner(paramSocketCreator);
  }
  
  /**
   * With a null queue, a new pool and queue are created; otherwise the queue's own pool is reused.
   * Either way, the queue is returned so the caller can read the replies.
   */
  private LdapResponseQueue doOperation(LdapMessage paramLdapMessage, int paramInt, LdapResponseQueue paramLdapResponseQueue, Session paramRequest)
  {
    RequestPool localWorkQueue;
    if (paramLdapResponseQueue == null)
    {
      localWorkQueue = new RequestPool();
      paramLdapResponseQueue = new LdapResponseQueue(localWorkQueue);
    }
    else
    {
      localWorkQueue = paramLdapResponseQueue.getStore();
    }
    localWorkQueue.submit(this.connection, paramLdapMessage, paramInt, paramLdapResponseQueue, paramRequest);
    return paramLdapResponseQueue;
  }
  
  /**
   * Only the flag is used: the connection is replaced by whatever cloneOrRelease returns for it.
   */
  private void applyReferral(SessionSettings paramSessionSettings, boolean paramBoolean)
  {
    this.connection = this.connection.cloneOrRelease(paramBoolean);
  }
  
  /**
   * Sends one bind step carrying the mechanism name and client credentials, using the settings'
   * time limit, and returns the server's credentials. It returns null when the reply, its element
   * or the credentials are missing, which authenticate then treats as an empty challenge.
   */
  private byte[] saslBind(byte[] paramArrayOfByte, String paramString, Session paramRequest, SessionSettings paramSessionSettings)
    throws FormattedException
  {
    byte[] arrayOfByte = null;
    SessionSettings localSessionSettings = paramSessionSettings;
    LdapBindRequest localBindRequest = new LdapBindRequest(3, "", paramString, paramArrayOfByte);
    LdapMessage localLdapMessage = new LdapMessage(0, localBindRequest, localSessionSettings.getPis());
    LdapResponseQueue localLdapResponseQueue = doOperation(localLdapMessage, localSessionSettings.getTimeLimit(), null, paramRequest);
    IdentifiedBase localBasicValue = (IdentifiedBase)localLdapResponseQueue.getCurrent();
    if (localBasicValue != null)
    {
      IdentifierSource localLdapMessage2 = localBasicValue.getElement();
      if (localLdapMessage2 != null)
      {
        EmbeddedPackage localTaggedStreamSequence = (EmbeddedPackage)localLdapMessage2.getElement(1);
        if (localTaggedStreamSequence != null)
        {
          OctetString localOctetString = localTaggedStreamSequence.getStringValue();
          int i = localBasicValue.getResultCode();
          // Result 0 means done and 14 means the server wants another step; any other code raises
          // an error after throwIfError has had its turn.
          if ((i == 14) || (i == 0))
          {
            if (localOctetString != null)
            {
              arrayOfByte = localOctetString.byteValue();
            }
          }
          else
          {
            localBasicValue.throwIfError();
            String str = "SASL Bind Error.";
            throw new FormattedException(str, i, null);
          }
        }
      }
    }
    return arrayOfByte;
  }
  
  public LdapSearchQueue search(String paramString1, int paramInt1, String paramString2, String[] paramArrayOfString, boolean paramBoolean, LdapSearchQueue paramLdapSearchQueue, PageLimiter paramPageLimiter)
  {
    // A null filter becomes objectclass=*, which matches every entry.
    if (paramString2 == null) {
      paramString2 = "objectclass=*";
    }
    if (paramPageLimiter == null) {
      paramPageLimiter = this.env;
    }
    // The size limit, time limit, page index and controls for the request all come from the page
    // limiter, which is this.env unless one is given.
    LdapSearchMessage localPropertyElement2 = new LdapSearchMessage(paramString1, paramInt1, paramString2, paramArrayOfString, paramPageLimiter.getCount(), paramPageLimiter.getLimit(), paramPageLimiter.getIndex(), paramBoolean, paramPageLimiter.getPis());
    RequestPool localWorkQueue;
    if (paramLdapSearchQueue == null)
    {
      localWorkQueue = new RequestPool();
      paramLdapSearchQueue = new LdapSearchQueue(localWorkQueue);
    }
    else
    {
      localWorkQueue = paramLdapSearchQueue.getStore();
    }
    localWorkQueue.submit(this.connection, localPropertyElement2, paramPageLimiter.getTimeLimit(), paramLdapSearchQueue, null);
    return paramLdapSearchQueue;
  }
  
  public void authenticate(String paramString1, String paramString2, String[] paramArrayOfString, Map paramMap, Object paramObject, SessionSettings paramSessionSettings)
    throws FormattedException
  {
    if (paramSessionSettings == null) {
      paramSessionSettings = this.env;
    }
    try
    {
      // A null second argument is passed on as "". A mechanism list that yields no client is
      // reported with result code 7.
      SaslClientMechanism localSaslClientMechanism = SaslClients.createSaslClient(paramArrayOfString, paramString2 == null ? "" : paramString2, "ldap", getHost(), paramMap, (CallbackHandler)paramObject);
      if (localSaslClientMechanism == null) {
        throw new FormattedException("Unsupported SASL mechanism(s) and/or properties", 7, null);
      }
      Session localRequest = new Session(3, null, "sasl", false, null, null);
      // The value returned by acquireWriteLock is also used as the connection's message id for
      // this exchange.
      int i = this.connection.acquireWriteLock();
      this.connection.setMessageId(i);
      // Mechanisms without an initial response start the first bind with null credentials.
      byte[] arrayOfByte = localSaslClientMechanism.hasInitialResponse() ? localSaslClientMechanism.evaluateChallenge(new byte[0]) : null;
      while (!localSaslClientMechanism.isComplete()) {
        try
        {
          byte[] arrayOfByte2 = saslBind(arrayOfByte, localSaslClientMechanism.getMechanismName(), localRequest, paramSessionSettings);
          // Server credentials, or an empty array when none came back, become the next client
          // response. The loop ends only when the mechanism says it is complete.
          arrayOfByte = arrayOfByte2 != null ? localSaslClientMechanism.evaluateChallenge(arrayOfByte2) : localSaslClientMechanism.evaluateChallenge(new byte[0]);
        }
        catch (ChainedIOException localChainedIOException)
        {
          // The mechanism is disposed before any error leaves the loop; I/O failures are rewrapped
          // with result code 80.
          localSaslClientMechanism.dispose();
          throw new FormattedException("Unexpected SASL error.", 80, null, localChainedIOException);
        }
        catch (FormattedException localFormattedException)
        {
          localSaslClientMechanism.dispose();
          throw localFormattedException;
        }
      }
    }
    catch (ChainedIOException localChainedIOException1)
    {
      // Catches I/O failures from creating the client or computing the initial response, which
      // happen outside the inner try.
      throw new FormattedException("SASL Bind Error.", 80, null, localChainedIOException1.getCause());
    }
  }
  
  /**
   * Copies the settings and each control, but shares the same connection object with the original.
   */
  public Object clone()
  {
    Object localObject;
    try
    {
      localObject = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      throw new RuntimeException("Internal error, cannot create clone");
    }
    LdapConnection localLdapConnection = (LdapConnection)localObject;
    localLdapConnection.connection = this.connection;
    if (this.env != null) {
      localLdapConnection.env = (PageLimiter)this.env.clone();
    } else {
      localLdapConnection.env = null;
    }
    if (this.controls != null)
    {
      localLdapConnection.controls = new ResponseControl[this.controls.length];
      for (int i = 0; i < this.controls.length; i++) {
        localLdapConnection.controls[i] = ((ResponseControl)this.controls[i].clone());
      }
    }
    else
    {
      localLdapConnection.controls = null;
    }
    // The clone shares the connection, which counts one more holder.
    this.connection.incrementRefs();
    return localObject;
  }
  
  public void connect(String paramString, int paramInt)
    throws FormattedException
  {
    // Takes a space-separated list of hosts, each optionally written as host:port. Given "a:1389
    // b", it tries a on port 1389 first and then b on the default port. A FormattedException moves
    // on to the next host and is rethrown only for the last one.
    StringTokenizer localStringTokenizer = new StringTokenizer(paramString, " ");
    while (true) {
      try
      {
        if (localStringTokenizer.hasMoreTokens())
        {
          String str = localStringTokenizer.nextToken();
          int port;
          int i = str.indexOf(':');
          // A colon at the very end, as in "host:", uses the default port and keeps the colon in
          // the host string.
          if ((i != -1) && (i + 1 != str.length())) {
            try
            {
              port = Integer.parseInt(str.substring(i + 1));
              str = str.substring(0, i);
            }
            catch (Exception localException)
            {
              // A non-numeric port aborts the whole call instead of moving on to the next host.
              throw new IllegalArgumentException("INVALID_ADDRESS");
            }
          } else {
            port = paramInt;
          }
          // Each attempt gets a connection from cloneOrRelease(true) before connecting.
          this.connection = this.connection.cloneOrRelease(true);
          this.connection.connect(str, port);
        }
        // Returns after the first successful connect; an empty host string returns without
        // connecting at all.
        return;
      }
      catch (FormattedException localFormattedException)
      {
        if (localStringTokenizer.hasMoreTokens()) {
          continue;
        }
        throw localFormattedException;
      }
    }
  }
  
  public void disconnect()
  {
    // disconnect passes true to cloneOrRelease, while finalize below passes false.
    applyReferral(this.env, true);
  }
  
  protected void finalize()
  {
    applyReferral(this.env, false);
  }
  
  public String getHost()
  {
    return this.connection.getHost();
  }
}
