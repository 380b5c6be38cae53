package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Network connection details for the WiFi interface, built from the WiFi manager information and the
 * system properties.
 */
public class WifiNetConnection implements LocalNetwork
{

    /**
     * System properties method
     */
    private static Method systemPropertyGetter = null;

    /**
     * The reflection lookup runs once per class load; if android.os.SystemProperties or its
     * get(String, String) method cannot be found, systemPropertyGetter stays null and every later
     * getSystemProperty call returns null instead of throwing.
     */
    static
    {
        try
        {
            // Get access to the system properties via reflection

            Class props = Class.forName("android.os.SystemProperties");

            // Class.forName never returns null, so this check always passes; a missing class
            // arrives as ClassNotFoundException instead.
            if (props != null)
            {

                // Get the system property getter method

                Method getMethod = props.getMethod("get", new Class[] { String.class, String.class });

                // getMethod either returns a Method or throws NoSuchMethodException, so this null
                // check never stops the assignment.
                if (getMethod != null)
                    systemPropertyGetter = getMethod;
            }
        }
        catch (ClassNotFoundException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }
        catch (SecurityException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }
        catch (NoSuchMethodException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }
    }

    /**
     * WINS server property names
     */
    private static final String[] winsKeys = { "wins1", "wins2", };

    /**
     * DNS server property names
     */
    private static final String[] dnsKeys = { "dns1", "dns2", "dns3", "dns4", };

    /**
     * Holds the android Context information
     */
    private final Context context;


    /**
     * Multicast lock
     * 
     * <p>
     * Note: lock is a ref-counted lock, must call release for every acquire that was called!
     */
    private Object multicastLock;

    /**
     * Wifi lock
     */
    private WifiManager.WifiLock wifiLock;

    /**
     * Holds the interface info for the connected interface
     */
    private NetInterfaceInfo currentInterface;

    /**
     * Class constructor
     * 
     * @param ctx
     *            Android context
     */
    public WifiNetConnection(final Context ctx)
    {
        // Only the context is stored here; the multicast and wifi locks and the interface details
        // are created on demand by lockMulticast, lockCount and connect.
        context = ctx;
    }
    /**
     * Return a system property value
     * 
     * @param propName
     *            String
     * @param defValue
     *            String
     * @return String
     */
    private static final String getSystemProperty(final String propName, final String defValue)
    {

        // Check if the system property getter method is valid

        String propValue = null;

        // Every reflection failure is logged and swallowed, so callers must treat a null return as
        // "property not available" rather than as an error.
        try
        {
            if (systemPropertyGetter != null)
            {

                // Get the system property value via reflection

                Object propValueObj = systemPropertyGetter.invoke(null, new Object[] { propName, defValue });

                // The instanceof test already rejects null; it also guards the cast in case the
                // reflected method returns something other than a String.
                if (propValueObj != null && propValueObj instanceof String)
                    propValue = (String) propValueObj;
            }
        }
        catch (SecurityException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }
        catch (IllegalArgumentException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }
        catch (IllegalAccessException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }
        catch (InvocationTargetException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }

        // Return the system property value

        return propValue;
    }

    /**
     * Set the reference counted flag for the multicast lock
     * 
     * @param refCount
     *            boolean
     */
    private void setReferenceCounted(final boolean refCount)
    {
        // Check if the multicast lock has been created

        if (multicastLock != null)
        {
            // The lock is typed as Object and driven through reflection, so a WifiManager lacking
            // this lock API leaves it as a no-op and only logs.
            try
            {
                // Get the setReferenceCounted method

                final Method setCountM = multicastLock.getClass().getMethod("setReferenceCounted", new Class[] { Boolean.TYPE });

                // Set the reference count

                if (setCountM != null)
                    setCountM.invoke(multicastLock, new Object[] { new Boolean(refCount) });
            }
            catch (SecurityException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (NoSuchMethodException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (IllegalArgumentException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (IllegalAccessException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (InvocationTargetException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
        }
    }

    /**
     * Create a multicast lock using reflection
     * 
     * @param mgr
     *            WifiManager
     * @return Object
     */
    private static Object createMulticastLock(WifiManager mgr)
    {
        // Returns null if createMulticastLock is missing or fails, and callers check multicastLock
        // for null before using it.
        Object mLock = null;
        // The method is looked up on the runtime class of the manager, not on WifiManager itself.
        Class wifiCls = mgr.getClass();

        // The lock is tagged "AndroidNetConnection"; the tag is only a label passed to the
        // platform and does not affect the lock's behaviour.
        try
        {
            // Get the multicast lock method

            Method mcastM = wifiCls.getMethod("createMulticastLock", new Class[] { java.lang.String.class });

            // Create the multicast lock

            if (mcastM != null)
                mLock = mcastM.invoke(mgr, new Object[] { "AndroidNetConnection" });
        }
        catch (SecurityException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }
        catch (NoSuchMethodException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }
        catch (IllegalArgumentException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }
        catch (IllegalAccessException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }
        catch (InvocationTargetException ex)
        {

            // Log the exception

            Logger2.logException(ex);
        }

        // Return the multicast lock object

        return mLock;
    }

    /**
     * Add DHCP system properties to the specified collection
     * 
     * @param ifName
     *            String
     * @param propNames
     *            String[]
     * @param addrset
     *            Set
     */
    private static final void addDhcpProperties(final String ifName, final String[] propNames, final Set addrset)
    {

        // Check if the interface name is valid

        if (ifName != null)
        {

            // Build the list of DHCP property names

            final Collection propList = new ArrayList();

            // For example, ifName "wlan0" with key "dns1" builds "dhcp.wlan0.dns1"; one name is
            // built per entry in propNames, in the same order.
            for (int i = 0; i < propNames.length; i++)
            {

                // Build the expanded property name

                final String dhcpName = String.format("dhcp.%s.%s", ifName, propNames[i]);
                propList.add(dhcpName);
            }

            // Add the DHCP values to the address list

            addPropertyValues(propList, addrset);
        }
    }

    /**
     * Add the values of the specified list of properties to the address set
     * 
     * @param propList
     *            List
     * @param addrset
     *            Set
     */
    private static final void addPropertyValues(final Collection propList, final Set addrset)
    {

        // Process the property list and get the system property values

        final Iterator dnsIter = propList.iterator();

        // Properties are queried in list order, but the target is usually a TreeSet, so the
        // insertion order does not survive.
        while (dnsIter.hasNext())
        {

            // Get the current property name/value to add

            final String propName = (String) dnsIter.next();
            // An empty default is passed so an undefined property and an empty one are handled the
            // same way: both are skipped below.
            final String propVal = getSystemProperty(propName, "");

            // Only non-empty values are added, so the set never gets an empty-string address; a
            // reflection failure (null) is treated as undefined.
            if (propVal != null && propVal.length() > 0)
            {

                // Debug

                if (Logger2.isDebugEnabled())
                    Logger2.debug(propName + "=" + propVal);

                // Add the property value to the list of addresses

                addrset.add(propVal);
            }
            else if (Logger2.isDebugEnabled())
                Logger2.debug(propName + " is undefined");
        }
    }

    /**
     * Add values from a list to a set
     * 
     * @param addrList
     *            String[]
     * @param addrSet
     *            Set
     */
    private static final void addValues(final String[] addrList, final Set addrSet)
    {
        // Either argument may be null; in that case nothing is added.
        if (addrList != null && addrSet != null)
            for (String str : addrList)
                addrSet.add(str);
    }

    /**
     * Return the MAC address of the wifi interface
     * 
     * @param connInfo
     *            WifiInfo
     * @return byte[]
     */
    private static final byte[] parseMacAddress(WifiInfo connInfo)
    {
        // Check if the wifi information is valid

        if (connInfo != null)
        {

            // Get the MAC address string

            String macStr = connInfo.getMacAddress();

            // getMacAddress may return null when no MAC is available; that case, like a malformed
            // string, yields a null result.
            if (macStr != null)
            {

                // Parse the MAC address

                String[] macParts = macStr.split(":");

                // Only a colon-separated six-part form is accepted. For example,
                // "00:1a:2b:3c:4d:5e" gives the bytes 0x00, 0x1a, 0x2b, 0x3c, 0x4d, 0x5e; anything
                // else returns null.
                if (macParts.length == 6)
                {

                    // Convert the MAC address to a byte array

                    try
                    {

                        // Allocate the binary MAC address buffer

                        byte[] binMAC = new byte[6];

                        // Parse the MAC address

                        for (int i = 0; i < macParts.length; i++)
                            binMAC[i] = (byte) (Integer.parseInt(macParts[i], 16) & 0xFF);

                        // Return the binary MAC address

                        return binMAC;
                    }
                    catch (NumberFormatException ex)
                    {
                    }
                }
            }
        }

        // Invalid Wifi object or MAC address

        return null;
    }


    /**
     * Add values from a list of system properties (net.*) to the specified collection
     * 
     * @param secStrings
     *            String[]
     * @param dnsset
     *            Set
     */
    private static final void addNetProperties(final String[] secStrings, final Set dnsset)
    {

        // Build the list of net.* property names

        final Collection propList = new ArrayList();

        // Each key becomes a global property name, for example "dns1" becomes "net.dns1", with no
        // interface name added.
        for (int i = 0; i < secStrings.length; i++)
        {

            // Build the expanded property name

            final String propName = String.format("net.%s", secStrings[i]);
            propList.add(propName);
        }

        // Add the property values to the DNS set

        addPropertyValues(propList, dnsset);
    }

    /**
     * Build the interface information from the DhcpInfo and ConnectionInfo objects directly
     * 
     * @param ctx
     *            Context
     * @return NetInterfaceInfo
     */
    private static final NetInterfaceInfo buildLinkInfo(final Context ctx)
    {

        // Build the network interface information from the DhcpInfo and network information for the WiFi
        // pseudo-interface

        final WifiManager wifiMgr = getWifiManager(ctx);
        // getWifiManager returns null unless WiFi is actually connected, so no pseudo-interface is
        // built while WiFi is down.
        if (wifiMgr != null)
        {

            // Get the DHCP information

            final DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();
            // The DhcpInfo fields are int-packed IPv4 values; the false flag passed with each one
            // below is used the same way for all of them.
            if (dhcpInfo != null)
            {

                // Allocate a network addresses container and store the netmask and DNS server addresses

                NetworkAddresses netAddrs = new NetworkAddresses();

                // The netmask is stored first and the DNS servers are appended after it, but only
                // the DNS list from getAddressesArray is used further down.
                netAddrs.setAddressFromInt(dhcpInfo.netmask, false);
                // A DNS value of 0 (unset) is still passed in; how it is handled is left to
                // NetworkAddresses.
                netAddrs.addAddressFromInt(dhcpInfo.dns1, false);
                netAddrs.addAddressFromInt(dhcpInfo.dns2, false);

                // Create an interface information object for the pseudo-interface using the DHCP information

                final String wifiName = getWifiInterfaceName();
                // The IP and mask strings come from the same dhcpInfo snapshot, so they always
                // describe the same lease.
                final String ipStr = NetworkAddresses.intToIpString(dhcpInfo.ipAddress, false);
                // The mask string is derived from both the address and the netmask, not from the
                // netmask alone.
                final String maskStr = NetworkAddresses.intMaskToString(dhcpInfo.ipAddress, false, dhcpInfo.netmask, false);

                // Get the MAC address for the Wifi object

                final WifiInfo connInfo = wifiMgr.getConnectionInfo();
                // A null WifiInfo or an unparseable MAC gives a null byte array, which is passed
                // straight into NetInterfaceInfo.
                final byte[] macByts = parseMacAddress(connInfo);

                // Create the interface information object for the WiFi pseudo-interface

                final NetInterfaceInfo linkInfo = new NetInterfaceInfo(wifiName, ipStr, maskStr, macByts, true);

                // Set the DNS server list for the connected interface

                linkInfo.setDnsServers(netAddrs.getAddressesArray());

                // Set the Wifi BSSID value

                if (connInfo != null)
                {

                    // Set the Wifi BSSID from the Wifi connection information

                    linkInfo.setBssid(connInfo.getBSSID());
                }

                // Return the WiFi pseudo-interface information object

                return linkInfo;
            }
        }

        // Return a null pointer to indicate that no pseudo-interface object could be created

        return null;
    }

    /**
     * Check if the Wifi connection is active and get the WifiManager object
     * 
     * @param ctx
     *            Context
     * @return WifiManager
     */
    private static final WifiManager getWifiManager(final Context ctx)
    {

        // Check if the android Wifi pseudo-interface is connected

        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // TYPE_WIFI is queried directly, so the check ignores whether WiFi is the active default
        // network.
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // The system service is only fetched once connectivity is confirmed; otherwise null tells
        // callers that WiFi is inactive.
        if (wifiInfo != null && wifiInfo.isConnected() == true)
        {

            // Create the Wifi manager object

            WifiManager wifiMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);

            // Return the Wifi manager

            return wifiMgr;
        }

        // No Wifi pseudo-interface active

        return null;
    }

    /**
     * Create the multicast lock, if not already created
     */
    private final void ensureMulticastLock()
    {

        // Check if the multicast lock has been created

        if (multicastLock == null)
        {

            // Create the multicast lock

            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // setReferenceCounted(true) makes each acquire need its own release; unlockMulticast
            // releases only once per call.
            if (wifiMgr != null)
            {

                // Create the multicast lock

                multicastLock = createMulticastLock(wifiMgr);

                // Set the reference count flag for the multicast lock

                setReferenceCounted(true);
            }
        }
    }

    /**
     * Check if the multicast lock is held
     * 
     * @return boolean
     */
    private boolean isMulticastLockHeld()
    {

        // Check if the multicast lock has been created

        boolean mLockHeld = false;

        // Returns false when the lock was never created or the reflective call fails, so a failure
        // looks the same as "not held".
        if (multicastLock != null)
        {
            // The variable named setCountM actually holds the isHeld method; the result is unboxed
            // from the Boolean returned by invoke.
            try
            {
                // Get the isHeld method

                final Method setCountM = multicastLock.getClass().getMethod("isHeld", (Class[]) null);

                // Get the held state

                if (setCountM != null)
                    mLockHeld = ((Boolean) setCountM.invoke(multicastLock, (Object[]) null)).booleanValue();
            }
            catch (SecurityException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (NoSuchMethodException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (IllegalArgumentException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (IllegalAccessException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (InvocationTargetException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
        }

        // Return the multicast lock held state

        return mLockHeld;
    }

    /**
     * Get the WiFi interface name from a system property
     * 
     * @return String
     */
    private static final String getWifiInterfaceName()
    {

        // Get the WiFi interface name from the system property 'wifi.interface'

        String wifiName = getSystemProperty("wifi.interface", "");

        // An empty or undefined wifi.interface falls back to "tiwlan0", so this method never
        // returns null or an empty string.
        if (wifiName == null || wifiName.length() == 0)
        {

            // Default to 'tiwlan0' if there is no 'wifi.interface' system property

            wifiName = "tiwlan0";

            // Debug

            if (Logger2.isDebugEnabled())
                Logger2.debug("wifi.interface is undefined");
        }

        // Return the WiFi interface name

        return wifiName;
    }

    /**
     * Return a list of the WINS servers details
     * 
     * @param ifName
     *            String
     * @return Collection<String>
     */
    private static final Collection getWinsServers(final String ifName)
    {

        // Merge the system property dhcp entries

        TreeSet winsset = new TreeSet();

        // Add any DHCP WINS system property values

        if (ifName != null)
            addDhcpProperties(ifName, winsKeys, winsset);

        // Return the WINS server list

        return winsset;
    }

    /**
     * Return a list of the DNS servers details
     * 
     * @param ifName
     *            String
     * @return Collection<String>
     */
    private static final Collection getDnsServers(final String ifName)
    {

        // Merge the system property dhcp entries

        TreeSet dnsset = new TreeSet();

        // Add any DNS system property values

        addNetProperties(dnsKeys, dnsset);

        // Add any DHCP DNS system property values

        if (ifName != null)
            addDhcpProperties(ifName, dnsKeys, dnsset);

        // Return the DNS server list

        return dnsset;
    }

    /**
     * Return the domain names list for the adapter
     * 
     * @param ifName
     *            String
     * @return Collection
     */
    private static final Collection getDomainNames(final String ifName)
    {

        // Merge the system property entries

        Set domset = new TreeSet();

        // Add any DHCP domain system property values

        if (ifName != null)
        {

            // Build the expanded DHCP system property name

            final String dhcpDomain = String.format("dhcp.%s.%s", ifName, "domain_name");

            // Get the current property value

            final String dhcpDomVal = getSystemProperty(dhcpDomain, "");
            if (dhcpDomVal != null && dhcpDomVal.length() > 0)
                domset.add(dhcpDomVal);
            else if (Logger2.isDebugEnabled())
                Logger2.debug(dhcpDomain + " is undefined");

            // Add the domain suffixes

            final String dhcpSuffix = String.format("dhcp.%s.%s", ifName, "domain_suffix");

            // Get the current property value

            final String dhcpSufVal = getSystemProperty(dhcpSuffix, "");
            if (dhcpSufVal != null && dhcpSufVal.length() > 0)
            {

                // Split the domain suffixes string

                final String[] domArray = dhcpSufVal.split(" ");
                for (String domStr : domArray)
                    if (domset.contains(domStr) == false)
                        domset.add(domStr);
            }
            else if (Logger2.isDebugEnabled())
                Logger2.debug(dhcpSuffix + " is undefined");
        }

        // Return the domain name list

        return domset;
    }

    /**
     * Return the DNS suffix list for the connected interface
     * 
     * @return String[]
     */
    @Override
    public synchronized String[] getAddresses()
    {

        // Return the configured list, or the DNS suffixes of the connected interface

        if (currentInterface != null)
        {
            // A non-empty list from ResourceStrings2 (the settings file) takes precedence over the interface's own
            // suffixes; a null or empty list falls through.
            String[] labels = ResourceStrings2.getKeys();
            if (labels != null && labels.length > 0)
                return labels;
            // Reached only after connect has set currentInterface; before that, or after
            // disconnect, an empty array is returned instead.
            return currentInterface.getDnsSuffixes();
        }
        // An empty array, not null, is returned when there is no connection, unlike getIpAddresses
        // and getAdapters, which return null.
        return new String[0];
    }

    /**
     * Unlock the multicast lock
     */
    @Override
    public void unlockMulticast()
    {

        // if lock is held, then release
        if (isMulticastLockHeld())
        {
            // Because the lock is reference counted, one call releases a single acquire; a lock
            // acquired several times stays held after this.
            try
            {
                // The method is named release and is found by reflection on the lock's runtime
                // class.
                final Method relMethod = multicastLock.getClass().getMethod("release", (Class[]) null);
                // getMethod never returns null, so this check always passes.
                if (relMethod != null)
                    relMethod.invoke(multicastLock, (Object[]) null);
            }
            catch (SecurityException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (NoSuchMethodException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (IllegalArgumentException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (IllegalAccessException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (InvocationTargetException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
        }
    }


    /**
     * Get the list of WINS server addresses for the adapter
     * 
     * @return String[]
     */
    @Override
    public synchronized String[] getIpAddresses()
    {

        // Return the list of WINS server IP addresses for the connection

        if (currentInterface != null)
        {
            // Unlike getAddresses, an empty but non-null titles array is still returned as-is.
            String[] titles = ResourceStrings2.getNames();

            // Only null falls back to the interface's WINS list.
            if (titles != null)
                return titles;
            // This list holds the WINS servers merged during connect.
            return currentInterface.getWinsServers();
        }
        // Returns null when no interface is connected.
        return null;
    }

    /**
     * Create and acquire the wifi lock, if not already created
     */
    @Override
    public void lockCount()
    {

        // The lock is created and acquired only once; later calls do nothing until refresh clears
        // wifiLock.
        if (wifiLock == null)
        {

            // Get the wifi manager

            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            // The lock tag "wifilock" is only a label passed to createWifiLock.
            if (wifiMgr != null)
            {

                // Create the wifi lock

                wifiLock = wifiMgr.createWifiLock("wifilock");

                // Acquire the wifi lock

                try
                {
                    // If acquiring throws SecurityException, the field is cleared so a later call
                    // can try again.
                    wifiLock.acquire();
                }
                catch (SecurityException ex)
                {

                    // Do not have the required permission

                    wifiLock = null;
                }
            }
        }
    }

    /**
     * Release the wifi lock
     */
    @Override
    public void refresh()
    {
        // A lock that is not held is not released, because release on an unheld lock can throw.
        if (wifiLock != null && wifiLock.isHeld())
        {
            // A SecurityException on release is ignored; the reference is dropped below anyway.
            try
            {
                wifiLock.release();
            }
            catch (SecurityException ex)
            {
            }
        }

        // Always cleared, so the next lockCount creates a new lock even if the old one was never
        // released.
        wifiLock = null;
    }

    /**
     * Connect
     */
    @Override
    public synchronized void connect()
    {

        // Build the interface information from the DhcpInfo and ConnectionInfo objects directly

        NetInterfaceInfo pseudoInfo = buildLinkInfo(context);

        // The DHCP-based pseudo-interface is preferred; the interface list is used only when WiFi
        // is not connected.
        if (pseudoInfo == null)
        {

            // Get the list of connected network interfaces

            NetInterfaceInfo[] iArray = NetInterfaceInfo.listAddresses();

            // If neither source gives an interface, currentInterface keeps the value it had before
            // this call.
            if (iArray != null && iArray.length > 0)
            {

                // Debug

                if (Logger2.isInfoEnabled() && iArray.length > 1)
                    Logger2.info("NetConnection: Multiple connected interfaces");

                // Use the first reported interface

                currentInterface = iArray[0];
            }
        }
        else
            currentInterface = pseudoInfo;

        // Merge the system property entries

        if (currentInterface != null)
        {
            // One TreeSet is reused for DNS, WINS and suffixes; it is sorted, drops duplicates and
            // is cleared between stages.
            TreeSet addrSet = new TreeSet();
            // The interface name forms the "dhcp.<name>.*" property names used below.
            String ifName = currentInterface.getName();

            // Add the DNS servers list

            addValues(currentInterface.getDnsServers(), addrSet);
            // Interface values and property values are merged; a TreeSet rejects null elements, so
            // a null entry in the interface arrays would throw here.
            addrSet.addAll(getDnsServers(ifName));

            // Set the DNS server list for the interface

            int dSize = addrSet.size();
            // An empty merge leaves the interface's list as it was, and the set is already empty,
            // so no clear is needed.
            if (dSize > 0)
            {
                currentInterface.setDnsServers((String[]) addrSet.toArray(new String[dSize]));
                // Clearing matters only when something was copied; an empty set is already clear
                // for the next stage.
                addrSet.clear();
            }

            // Add the WINS servers list

            addValues(currentInterface.getWinsServers(), addrSet);
            // WINS values come only from "dhcp.<name>.wins1" and "wins2"; there are no net.* WINS
            // properties.
            addrSet.addAll(getWinsServers(ifName));

            // Set the WINS server list for the interface

            int wSize = addrSet.size();
            // Same rule as the DNS stage: an empty result leaves the existing WINS list unchanged.
            if (wSize > 0)
            {
                // The WINS list is stored sorted and without duplicates.
                currentInterface.setWinsServers((String[]) addrSet.toArray(new String[wSize]));
                // The set must be empty before the suffix stage starts, or WINS entries would end
                // up in the suffix list.
                addrSet.clear();
            }

            // Add the DNS suffix list

            addValues(currentInterface.getDnsSuffixes(), addrSet);
            // getDomainNames includes dhcp domain_name plus domain_suffix split on spaces.
            addrSet.addAll(getDomainNames(ifName));

            // Set the DNS suffix list for the interface

            int sfxSize = addrSet.size();
            // An empty merge keeps the existing suffixes.
            if (sfxSize > 0)
            {
                // The suffixes are stored sorted and without duplicates.
                currentInterface.setDnsSuffixes((String[]) addrSet.toArray(new String[sfxSize]));
                // This last clear only leaves the set empty; the set is not used again after this.
                addrSet.clear();
            }
        }
    }


    /**
     * Close the connection
     */
    @Override
    public synchronized void disconnect()
    {
        // The multicast lock is released before the interface is dropped, but the wifi lock is
        // left for refresh to release.
        unlockMulticast();

        // De-reference the current network interface

        currentInterface = null;
    }

    /**
     * Return the local host address
     */
    @Override
    public synchronized String getLocalHost()
    {
        // Return the currently connected interface address

        return (currentInterface != null) ? currentInterface.getBroadcastAddress() : "";
    }


    /**
     * Return the MAC address string
     * 
     * @return String
     */
    @Override
    public synchronized String getMacAddress()
    {

        // Return the currently connected MAC address

        return currentInterface != null ? currentInterface.getAddress() : null;
    }

    /**
     * Get the list of DNS server addresses for the adapter
     * 
     * @return String[]
     */
    @Override
    public synchronized String[] getAdapters()
    {

        // Return the configured list, or the DNS servers of the connected interface

        if (currentInterface != null)
        {
            // A null names list falls back to the merged DNS server list of the interface.
            String[] names = ResourceStrings2.getDescriptions();
            // An empty non-null array is returned as-is.
            if (names != null)
                return names;
            // This returns the DNS list merged during connect.
            return currentInterface.getDnsServers();
        }
        // Returns null when no interface is connected.
        return null;
    }

    /**
     * Request that a MulticastLock be acquired for the network connection
     * 
     * @return boolean
     */
    @Override
    public boolean lockMulticast()
    {

        // The lock is created lazily and set to reference counted before the first acquire.
        ensureMulticastLock();

        // If creation failed, nothing is acquired and the result below is false.
        if (multicastLock != null)
        {
            try
            {
                // The variable named relMethod actually holds acquire; each successful call adds
                // one count that needs its own unlockMulticast.
                final Method relMethod = multicastLock.getClass().getMethod("acquire", (Class[]) null);
                // getMethod never returns null, so this check always passes.
                if (relMethod != null)
                    relMethod.invoke(multicastLock, (Object[]) null);
            }
            catch (SecurityException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (NoSuchMethodException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (IllegalArgumentException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (IllegalAccessException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
            catch (InvocationTargetException ex)
            {

                // Log the exception

                Logger2.logException(ex);
            }
        }

        // The result reports the actual held state, so an acquire that failed and was only logged
        // still shows up as false.
        return isMulticastLockHeld();
    }



}
