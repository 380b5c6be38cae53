/*
 * Creates SASL client mechanisms from factories. A single process-wide factory, set once through
 * setFactory, is tried first. After it come the factories that ServiceEnumeration finds for the
 * given properties, and the search stops at the first non-null mechanism.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Map;

import javax.security.auth.callback.CallbackHandler;

public class SaslClients
{
  /**
   * Null until setFactory succeeds; after that it can't be replaced.
   */
  private static LoginModuleFactory factory = null;

  private SaslClients()
  { /* not instantiated */  }

  public static SaslClientMechanism createSaslClient(String[] mechanisms,
  String userName, String targetProtocol, String targetServerName,
  Map properties, CallbackHandler cbh)
  {
    SaslClientMechanism mech = null;
    if (factory != null)
    {
      mech = factory.createLoginModule(mechanisms, userName, targetProtocol,
          targetServerName, properties, cbh);
    }
    if (mech != null) return mech;

    // Returns null when no factory yields a mechanism, which includes an empty enumeration.
    Enumeration enumeration = enumerateFactories(properties);
    while (mech == null && enumeration.hasMoreElements())
    {
      LoginModuleFactory f = (LoginModuleFactory)
          enumeration.nextElement();
      mech = f.createLoginModule(mechanisms, userName, targetProtocol,
          targetServerName, properties, cbh);
    }
    return mech;
  }

  public static Enumeration enumerateFactories(Map properties)
  {
    return new ServiceEnumeration("SaslClientFactory", properties,
        "com.novell.security.sasl.client.pkgs");
  }

  /**
   * Throws IllegalStateException once a factory has been set. When a security manager is
   * installed, checkSetFactory can also throw SecurityException before the field is assigned.
   */
  public static void setFactory(LoginModuleFactory newFactory)
  {
    if (factory != null)
    {
      String msg = "SaslClientFactory already defined";
      throw new IllegalStateException(msg);
    }
    SecurityManager sm = System.getSecurityManager();
    if (sm != null)
    {
      sm.checkSetFactory();
    }
    factory = newFactory;
  }
}
