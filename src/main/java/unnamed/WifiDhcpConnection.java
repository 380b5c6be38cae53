/*
 * Implements DeviceConnection on top of Android Wi-Fi. connect chooses an interface and stores it
 * in connection: DHCP data when Wi-Fi is connected, otherwise the best of the connected
 * interfaces. It then merges the interface's DNS servers, WINS servers and domain suffixes with
 * values read from system properties. The getters only read that shared field, so they return data
 * only between connect and disconnect. isReady and reset acquire and release a multicast lock,
 * driven entirely through reflection. clearErrors and flush do the same for a Wi-Fi lock.
 */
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

public class WifiDhcpConnection implements DeviceConnection
{

	/**
	 * Key suffixes appended to "dhcp.<interface>." to form property names.
	 */
	private static final String[] winsKeys =
	{"wins1", "wins2"};

	/**
	 * Key suffixes used under both the "net." and "dhcp.<interface>." prefixes.
	 */
	private static final String[] dnsKeys =
	{"dns1", "dns2", "dns3", "dns4"};

	private final android.content.Context context;
	/**
	 * Set by connect and cleared by disconnect; while it is null the getters return empty, null or
	 * blank results.
	 */
	private NetworkInterface2 connection;
	private Object multicastLock;
	private WifiManager.WifiLock wifiLock;
	/**
	 * Resolved once, when the class loads. It stays null if the lookup fails, and
	 * getSystemProperty then always returns null.
	 */
	private static Method systemPropertyGetter;

	static
	{
		try
		{
			// android.os.SystemProperties is not public API, so it can only be reached
			// reflectively. Each failure is logged and leaves the getter null.
			Class clazz = Class.forName("android.os.SystemProperties");
			if (clazz != null)
			{
				systemPropertyGetter = clazz.getMethod("get", String.class, String.class);
			}
		} catch (ClassNotFoundException e)
		{
			Log.logThrowable(e);
		} catch (SecurityException e)
		{
			Log.logThrowable(e);
		} catch (NoSuchMethodException e)
		{
			Log.logThrowable(e);
		}

	}

	/**
	 * Returns null when the getter is unavailable, when invoking it throws, or when the result is
	 * not a String. Otherwise it returns the property value or def. Callers treat null and empty
	 * alike.
	 */
	private static final String getSystemProperty(String name, String def)
	{
		String res = null;
		try
		{
			if (systemPropertyGetter != null)
			{
				Object res0 = systemPropertyGetter.invoke(null, name, def);
				if (res0 != null && res0 instanceof String)
				{
					res = (String) res0;
				}
			}
		} catch (SecurityException e)
		{
			Log.logThrowable(e);
		} catch (IllegalArgumentException e)
		{
			Log.logThrowable(e);
		} catch (IllegalAccessException e)
		{
			Log.logThrowable(e);
		} catch (InvocationTargetException e)
		{
			Log.logThrowable(e);
		}
		return res;

	}

	/**
	 * Turns reference counting on or off by reflection. When counting is on, every acquire must be
	 * matched by a release before the lock is freed. Failures are only logged.
	 */
	private void setMulticastRefCounted(boolean refcounted)
	{
		if (this.multicastLock != null)
		{
			try
			{
				Method m = this.multicastLock.getClass().getMethod("setReferenceCounted", new Class[]
						{Boolean.TYPE});
				if (m != null)
				{
					m.invoke(this.multicastLock, refcounted);
				}
			} catch (SecurityException e)
			{
				Log.logThrowable(e);
			} catch (NoSuchMethodException e)
			{
				Log.logThrowable(e);
			} catch (IllegalArgumentException e)
			{
				Log.logThrowable(e);
			} catch (IllegalAccessException e)
			{
				Log.logThrowable(e);
			} catch (InvocationTargetException e)
			{
				Log.logThrowable(e);
			}
		}
	}

	/**
	 * Creates the lock under the tag "AndroidNetConnection". It returns null when any reflective
	 * step fails, and ensureMulticastLock then leaves the field null.
	 */
	private static Object createMulticastLock(WifiManager wifimn)
	{
		Object multicastLock = null;
		Class clazz = wifimn.getClass();
		try
		{
			Method m = clazz.getMethod("createMulticastLock", new Class[]
					{String.class});
			if (m != null)
			{
				multicastLock = m.invoke(wifimn, "AndroidNetConnection");
			}
		} catch (SecurityException e)
		{
			Log.logThrowable(e);
		} catch (NoSuchMethodException e)
		{
			Log.logThrowable(e);
		} catch (IllegalArgumentException e)
		{
			Log.logThrowable(e);
		} catch (IllegalAccessException e)
		{
			Log.logThrowable(e);
		} catch (InvocationTargetException e)
		{
			Log.logThrowable(e);
		}
		return multicastLock;
	}

	/**
	 * For interface "wlan0" and winsKeys, this reads "dhcp.wlan0.wins1" and "dhcp.wlan0.wins2". A
	 * null interface name adds nothing.
	 */
	private static final void addDhcpProperties(String ifname, String[] keys, Set dhcpData)
	{
		if (ifname != null)
		{
			Collection properties = new ArrayList();
			for (int i = 0, count = keys.length; i < count; i++)
			{
				properties.add(String.format("dhcp.%s.%s", ifname, keys[i]));
			}
			addProperties(properties, dhcpData);
		}
	}

	/**
	 * Reads each property with "" as the default and adds only non-empty values. Because data is a
	 * Set, a value found under several names is kept once.
	 */
	private static final void addProperties(Collection properties, Set data)
	{
		for (Iterator iter = properties.iterator(); iter.hasNext();)
		{
			String name = (String) iter.next();
			String value = getSystemProperty(name, "");
			if (value == null || value.length() <= 0)
			{
				if (Log.isWarnEnabled())
				{
					Log.logInfo(name + " is undefined");
				}
			} else
			{
				if (Log.isWarnEnabled())
				{
					Log.logInfo(name + "=" + value);
				}
				data.add(value);
			}
		}
	}

	/**
	 * Copies every element into the set; a null source or destination is ignored.
	 */
	private static final void addValues(String[] src, Set dst)
	{
		if (src != null && dst != null)
		{
			for (int i = 0, count = src.length; i < count; i++)
			{
				dst.add(src[i]);
			}
		}
	}

	/**
	 * Parses a colon-separated MAC string such as "0a:1b:2c:3d:4e:5f" into 6 bytes, reading each
	 * part as hex. It returns null for a missing WifiInfo or address, for a count of parts other
	 * than six, or for any part that is not hex.
	 */
	private static final byte[] getMacBytes(WifiInfo wifiInfo)
	{
		if (wifiInfo != null)
		{
			String macAddress = wifiInfo.getMacAddress();
			if (macAddress != null)
			{
				String[] macElements = macAddress.split(":");
				if (macElements.length == 6)
				{
					try
					{
						byte[] macBytes = new byte[6];
						for (int i = 0; i < macElements.length; i++)
						{
							macBytes[i] = (byte) (Integer.parseInt(macElements[i], 16) & 255);
						}
						return macBytes;
					} catch (NumberFormatException e)
					{
						// malformed MAC address: no bytes
					}
				}
			}
		}
		return null;
	}

	/**
	 * Builds names such as "net.dns1", then reads them through addProperties.
	 */
	private static final void addNetProperties(String[] keys, Set data)
	{
		Collection properties = new ArrayList();
		for (int i = 0, count = keys.length; i < count; i++)
		{
			properties.add(String.format("net.%s", new Object[]
					{keys[i]}));
		}
		addProperties(properties, data);
	}

	/**
	 * Yields an interface only while Wi-Fi is connected and DhcpInfo is available; otherwise it
	 * returns null, which makes connect fall back to the system's interface list.
	 */
	private static final NetworkInterface2 getDhcpInterface(Context context)
	{

		NetworkInterface2 dhcpInterface = null;
		WifiManager wifimn = getWifiManager(context);
		if (wifimn != null)
		{
			DhcpInfo dhcp = wifimn.getDhcpInfo();
			if (dhcp != null)
			{
				NetworkAddressUtils dnsAddresses = new NetworkAddressUtils();
				dnsAddresses.setAddress(dhcp.netmask, false);
				dnsAddresses.addAddress(dhcp.dns1, false);
				dnsAddresses.addAddress(dhcp.dns2, false);
				String name = getWifiInterfaceName();
				// Both strings come from the DHCP ipAddress. The mask string also combines it with
				// the netmask.
				String address = NetworkAddressUtils.intToIpString(dhcp.ipAddress, false);
				String mask = NetworkAddressUtils.broadcastToIpString(dhcp.ipAddress, false, dhcp.netmask);
				WifiInfo wifiInfo = wifimn.getConnectionInfo();
				byte[] macBytes = getMacBytes(wifiInfo);
				dhcpInterface = new NetworkInterface2(name, address, mask, macBytes, true);
				dhcpInterface.setDnsServers(dnsAddresses.getAddresses());
				// The BSSID is set only when connection info exists; the MAC bytes are simply null
				// in that case.
				if (wifiInfo != null)
				{
					dhcpInterface.setBssid(wifiInfo.getBSSID());
				}
			}
		}
		return dhcpInterface;
	}

	/**
	 * Returns the WifiManager only if the Wi-Fi NetworkInfo reports connected. A null result is
	 * read as "no DHCP data" by getDhcpInterface.
	 */
	private static final WifiManager getWifiManager(Context context)
	{
		WifiManager res = null;
		ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo != null && networkInfo.isConnected())
		{
			res = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		}
		return res;
	}

	/**
	 * Creates the lock once and marks it reference-counted. If the Wi-Fi service or the reflection
	 * is unavailable, the field stays null and the next call tries again.
	 */
	private final void ensureMulticastLock()
	{
		if (this.multicastLock == null)
		{
			WifiManager wifimn = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
			if (wifimn != null)
			{
				this.multicastLock = createMulticastLock(wifimn);
				setMulticastRefCounted(true);

			}
		}
	}

	/**
	 * Returns false when there is no lock, or when asking it by reflection fails.
	 */
	private boolean isMulticastLockHeld()
	{
		boolean res = false;
		if (this.multicastLock != null)
		{
			try
			{
				Method m = this.multicastLock.getClass().getMethod("isHeld", (Class[]) null);
				if (m != null)
				{
					Object res0 = m.invoke(this.multicastLock, (Object[]) null);
					res = ((Boolean) res0).booleanValue();
				}
			} catch (SecurityException e)
			{
				Log.logThrowable(e);
			} catch (NoSuchMethodException e)
			{
				Log.logThrowable(e);
			} catch (IllegalArgumentException e)
			{
				Log.logThrowable(e);
			} catch (IllegalAccessException e)
			{
				Log.logThrowable(e);
			} catch (InvocationTargetException e)
			{
				Log.logThrowable(e);
			}
		}
		return res;
	}

	/**
	 * Falls back to "tiwlan0" when the wifi.interface property is missing or empty.
	 */
	private static final String getWifiInterfaceName()
	{
		String name = getSystemProperty("wifi.interface", "");
		if (name == null || name.length() == 0)
		{
			if (Log.isWarnEnabled())
			{
				Log.logInfo("wifi.interface is undefined");
			}
			name = "tiwlan0";
		}
		return name;
	}

	public WifiDhcpConnection(Context context)
	{
		this.context = context;
	}

	/**
	 * A TreeSet both sorts and de-duplicates the collected values.
	 */
	private static final Collection collectWins(String ifname)
	{
		Set wins = new TreeSet();
		if (ifname != null)
		{
			addDhcpProperties(ifname, winsKeys, wins);
		}

		return wins;
	}

	/**
	 * Values from "net.*" and "dhcp.<interface>.*" go into one set, so one server reported under
	 * both names appears once.
	 */
	private static final Collection collectDns(String ifname)
	{
		Set dns = new TreeSet();
		addNetProperties(dnsKeys, dns);
		if (ifname != null)
		{
			addDhcpProperties(ifname, dnsKeys, dns);
		}
		return dns;
	}

	private static final Collection collectDomainSuffixes(String ifname)
	{
		Set suffixes = new TreeSet();
		if (ifname != null)
		{
			// domain_name contributes a single value.
			String name = String.format("dhcp.%s.%s", ifname, "domain_name");
			String value = getSystemProperty(name, "");
			if (value != null && value.length() > 0)
			{
				suffixes.add(value);
			} else if (Log.isWarnEnabled())
			{
				Log.logInfo(name + " is undefined");
			}
			name = String.format("dhcp.%s.%s", ifname, "domain_suffix");
			value = getSystemProperty(name, "");
			if (value != null && value.length() > 0)
			{
				// domain_suffix holds a list separated by spaces; "a.example b.example" gives two
				// entries.
				String[] values = value.split(" ");
				for (int i = 0, count = values.length; i < count; i++)
				{
					value = values[i];
					if (!suffixes.contains(value))
					{
						suffixes.add(value);
					}
				}
			} else if (Log.isWarnEnabled())
			{
				Log.logInfo(name + " is undefined");
			}
		}
		return suffixes;
	}

	@Override
	public synchronized String[] getDeviceNames()
	{
		// A configured list of descriptions takes precedence over the connection's DNS servers.
		// Without a connection the result is null.
		String[] descriptions = null;
		if (this.connection != null)
		{
			descriptions = ResourceStrings2.getDescriptions();
			if (descriptions == null)
			{
				descriptions = this.connection.getDnsServers();

			}
		}
		return descriptions;
	}

	/**
	 * 
	 * @return the interface name of the current connection, or an empty string if there is none
	 */
	@Override
	public synchronized String getDeviceName()
	{
		String res = "";
		if (this.connection != null)
		{
			res = this.connection.getName();
		}
		return res;
	}

	/**
	 * 
	 * @return the configured keys, or else the domain suffixes of the current connection
	 */
	@Override
	public synchronized String[] getPortNames()
	{
		// Unlike the other overridable getters, an empty configured array also falls back to the
		// connection's values.
		String[] keys;
		if (this.connection != null)
		{
			keys = ResourceStrings2.getKeys();
			if (keys == null || keys.length <= 0)
			{
				keys = this.connection.getDomainSuffixes();
			}
		} else
		{
			keys = new String[0];
		}
		return keys;
	}

	/**
	 * 
	 * @return the address of the current connection, or null if there is none
	 */
	@Override
	public synchronized String getPortName()
	{
		String res = null;
		if (this.connection != null)
		{
			res = this.connection.getAddress();
		}
		return res;
	}

	/**
	 * Acquires the multicast lock.
	 * 
	 * @return true if the multicast lock is held, false otherwise.
	 */
	@Override
	public boolean isReady()
	{
		// Every call acquires once more. Because the lock is reference-counted and reset releases
		// only once, each isReady call should be paired with its own reset.
		this.ensureMulticastLock();
		if (this.multicastLock != null)
		{
			try
			{
				Method m = this.multicastLock.getClass().getMethod("acquire", (Class[]) null);
				if (m != null)
				{
					m.invoke(this.multicastLock, (Object[]) null);
				}
			} catch (SecurityException e)
			{
				Log.logThrowable(e);
			} catch (NoSuchMethodException e)
			{
				Log.logThrowable(e);
			} catch (IllegalArgumentException e)
			{
				Log.logThrowable(e);
			} catch (IllegalAccessException e)
			{
				Log.logThrowable(e);
			} catch (InvocationTargetException e)
			{
				Log.logThrowable(e);
			}
		}
		// The result reflects the lock's state, so a failed creation or acquire returns false
		// instead of throwing.
		return isMulticastLockHeld();
	}

	/**
	 * Releases the multicast lock if it is held.
	 */
	@Override
	public void reset()
	{
		// Does nothing when no lock exists or the lock is not held.
		if (isMulticastLockHeld())
		{
			try
			{
				Method m;
				m = this.multicastLock.getClass().getMethod("release", (Class[]) null);
				if (m != null)
				{
					m.invoke(this.multicastLock, (Object[]) null);
				}
			} catch (SecurityException e)
			{
				Log.logThrowable(e);
			} catch (NoSuchMethodException e)
			{
				Log.logThrowable(e);
			} catch (IllegalArgumentException e)
			{
				Log.logThrowable(e);
			} catch (IllegalAccessException e)
			{
				Log.logThrowable(e);
			} catch (InvocationTargetException e)
			{
				Log.logThrowable(e);
			}
		}
	}

	/**
	 * 
	 * @return the configured names, or else the WINS servers of the current connection; null if there is no
	 *         connection.
	 */
	@Override
	public synchronized String[] getErrors()
	{
		String[] errors = null;
		if (this.connection != null)
		{
			errors = ResourceStrings2.getNames();
			if (errors == null)
			{
				String[] winsServers = this.connection.getWinsServers();
				errors = winsServers;
			}
		}
		return errors;
	}

	@Override
	public void clearErrors()
	{
		// Creates and acquires the Wi-Fi lock only once. If acquiring throws SecurityException,
		// the field is cleared so a later call tries again.
		if (this.wifiLock == null)
		{
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (wifi != null)
			{
				this.wifiLock = wifi.createWifiLock("wifilock");
				try
				{
					this.wifiLock.acquire();
				} catch (SecurityException e)
				{
					this.wifiLock = null;
				}
			}
		}
	}

	@Override
	public void flush()
	{
		// Releases only a lock that is held.
		if (this.wifiLock != null && this.wifiLock.isHeld())
		{
			try
			{
				this.wifiLock.release();
			} catch (SecurityException e)
			{
				Log.logThrowable(e);
			}
		}
		// Always dropped, so the next clearErrors creates a new lock.
		this.wifiLock = null;
	}

	/**
	 * Determines the network interface to use and merges its DNS servers, WINS servers and domain suffixes with
	 * those found in the system properties.
	 */
	@Override
	public synchronized void connect()
	{
		// DHCP data is preferred. If there is none and no interfaces are connected either,
		// connection keeps whatever value it had before.
		NetworkInterface2 dhcpInterface = getDhcpInterface(this.context);
		if (dhcpInterface == null)
		{
			NetworkInterface2 interfaces[] = NetworkInterface2.getConnectedInterfaces();
			if (interfaces != null && interfaces.length > 0)
			{
				if (Log.isInfoEnabled())
				{
					Log.logInfo("Connected interfaces:");
					for (int j = 0, u = interfaces.length; j < u; j++)
					{
						Log.logInfo("    " + interfaces[j].toString());
					}
				}
				// When several interfaces are connected, InterfaceNameComparator.best picks the
				// one to use.
				this.connection = InterfaceNameComparator.best(interfaces);
			}
		} else
		{
			this.connection = dhcpInterface;
		}
		if (this.connection != null)
		{
			// One set is reused for all three merges. It is cleared after each non-empty write,
			// and it is already empty when nothing was found, so every merge starts empty.
			Set res = new TreeSet();
			String ifname = this.connection.getName();
			String[] dnsServers = this.connection.getDnsServers();
			addValues(dnsServers, res);
			Collection dns = collectDns(ifname);
			res.addAll(dns);
			int count = res.size();
			// When neither the interface nor the properties supply DNS values, the interface's own
			// setting is left untouched.
			if (count > 0)
			{
				this.connection.setDnsServers((String[]) res.toArray(new String[count]));
				res.clear();
			}
			String[] winsServers = this.connection.getWinsServers();
			addValues(winsServers, res);
			Collection wins = collectWins(ifname);
			res.addAll(wins);
			count = res.size();
			if (count > 0)
			{
				this.connection.setWinsServers((String[]) res.toArray(new String[count]));
				res.clear();
			}
			String[] domainSuffixes = this.connection.getDomainSuffixes();
			addValues(domainSuffixes, res);
			Collection suffixes = collectDomainSuffixes(ifname);
			res.addAll(suffixes);
			count = res.size();
			if (count > 0)
			{
				this.connection.setDomainSuffixes((String[]) res.toArray(new String[count]));
				res.clear();
			}
			if (Log.isWarnEnabled())
				Log.logDebug(this.connection.toString());
		}
	}

	/**
	 * Releases the multicast lock and drops the current interface.
	 */
	@Override
	public synchronized void disconnect()
	{
		// The multicast lock is released before the interface is dropped. The Wi-Fi lock is left
		// for flush.
		reset();
		this.connection = null;
	}
}
