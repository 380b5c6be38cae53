package unnamed;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * Control point that keeps track of discovered devices, manages event
 * subscriptions of their services and dispatches notifications to the
 * registered listeners.
 */
public class TokenSink
{
    static {
        SoapHelper.getSoapContext();
    }

    /** 
     * Creates a TokenSink using ports 8008 and 8058 to listen and respond resp.
     */
    public TokenSink() {
        this(8008, 8058);
    }

    /**
     * Creates a TokenSink using user specified port settings.
     *
     * @param snifferPort the multicast sniffer port
     * @param responsePort the port used for control point responses
     */
    public TokenSink(int snifferPort, int responsePort) {
        this(snifferPort, responsePort, null);
    }
    
    /**
     * Creates a TokenSink using the given local interfaces and port settings.
     *
     * @param snifferPort the multicast sniffer port
     * @param responsePort the port used for control point responses
     * @param ifaces the local interfaces to use, or null
     */
    public TokenSink(int snifferPort, int responsePort, InetAddress[] ifaces) {
        // Initialize subservices
        ssdpSender  = new SenderPool(ifaces);
        senderPool = new SenderPool(ifaces);
        
        setPort(snifferPort);
        setResponsePort(responsePort);

        setSearchService((RenderTask)null);
        setTimeout(60L);
        setEventService((RefreshThread)null);
        setDebug(false);
        setEventService((RefreshThread)null);
    }

    private synchronized void handleResponse(SsdpPacket search)
    {
        if (search.matchesFilter()) {
            String usn  = search.getUsn();
            usn = UsnUtil.stripUdnSuffix(usn);

            ItemChange currDev = findDevice(usn);
            if (currDev != null) {
                currDev.update(search);
            } else {
                String location = search.getLocation();
                try {
                    URL url = new URL(location);
                    XmlElement2 desc = SoapHelper.getSoapContext().load(url);
                    if ((currDev = toDevice(desc)) != null) {
                        // Register the new device and notify listeners.
                        currDev.update(search);
                        addNode(desc);
                        notifyDeviceAdded(currDev);
                    }
                } catch (MalformedURLException mue) {
                    Log2.warning(search.toString());
                    Log2.logException(mue);
                } catch (LoadException e) {
                    Log2.warning(search.toString());
                    Log2.logException(e);
                }
            }
        }
    }

    private void handleByeBye(SsdpPacket byebye)
    {
        if (byebye.isByeBye()) {
            String usn  = byebye.getUsn();
            removeDeviceById(UsnUtil.stripUdnSuffix(usn));
        }
    }

    private String buildSearchUrl(String ust)
    {
        return UrlUtils.buildHttpAddress(ust, getResponsePort())
                                         + getCallbackPath();
    }

    private void addNode(XmlElement2 root)
    {
        devices.add(root);
    }

    private SenderPool getSsdpSender() {
        return ssdpSender;
    }

    private ItemChange toDevice(XmlElement2 root)
    {
        ItemChange currDev = null;

        if (root != null ) {
            XmlElement2 deviceElem = root.findChild("device");
            if (deviceElem != null ) {
                currDev = root.getUserData() instanceof ItemChange
                        ? (ItemChange) root.getUserData() : new ItemChange(root, deviceElem);
            }
        }
        return currDev;
    }

    private SenderPool getSenderPool() {
        return senderPool;
    }

    /**
     * Removes the device with the given root node from the list of devices,
     * notifying the device listeners first if it is a root device.
     *
     * @param rootNode The root node of the device to remove
     */
    private void removeNode(XmlElement2 rootNode)
    {
        ItemChange currDev = toDevice(rootNode);

        if (currDev != null && currDev.isRootDevice()) {
            notifyDeviceRemoved(currDev);
        }
        devices.remove(rootNode);
    }

    private SenderPool getChannel() {
        return channel;
    }



    /**
     * Stops all TokenSink sub-services
     *
     */
    public boolean stop() {
        // Cancel all service subscriptions
        stopAllServices();

        // Stop Ssdp multicast.
        SenderPool ssdpSender = getSsdpSender();
        ssdpSender.stop();
        ssdpSender.close();
        ssdpSender.clear();

        // Stop all senders.
        SenderPool senderPool = getSenderPool();
        senderPool.stop();
        senderPool.close();
        senderPool.clear();

        // Stop channel receiver.
        SenderPool channel = getChannel();
        channel.stop();
        channel.close();
        channel.clear();

        RenderTask searchService = getSearchService();
        if (searchService != null) {
            searchService.stop();
            setSearchService((RenderTask)null);
        }
        RefreshThread eventService = getEventService();
        if (eventService != null) {
            eventService.stop();
            setEventService((RefreshThread)null);
        }
        return true;
    }

    /**
     * Returns the HTTP port used to receive TokenSink responses.
     *
     * @return  The port as an <i>int</i>
     */
    public int getResponsePort () {
        return responsePort;
    }

    /**
     * Sets the EventServer sub-service.
     */
    public void setEventService(RefreshThread eventService) {
        this.eventService = eventService;
    }

    /**
     * Sets the SearchServer sub-service.
     */
    public void setSearchService(RenderTask searchService) {
        this.searchService = searchService;
    }



    /**
     * Renews or creates the subscriptions of all services (including
     * embedded devices) of the specified device for the specified timeout.
     * @param currDev A registered device.
     * @param timeout The timeout value during SUBSCRIPTION
     */
    public void pollDevice(ItemChange currDev, long timeout)
    {
        Vector services         = currDev.getServices();
        int serviceCnt          = services.size();

        for (int i = 0; i < serviceCnt; i++) {
            ControlRequest service = new ControlRequest((XmlElement2) services.get(i));
            if (!service.hasServiceSid()) {
                continue;
            }
            String eventSubURL  = service.getServiceSid();
            if (pollServiceWith(service, eventSubURL, timeout) == false) {
                pollService(service, timeout);
            }
        }

        ConnectionVector devList = currDev.getSubDevices();
        int devCnt              = devList.size();
        for (int n = 0; n < devCnt; n++) {
            ItemChange dev = devList.getAt(n);
            pollDevice(dev, timeout);
        }
    }

    /**
     * Renews the subscription of a service if it has one; otherwise
     * subscribes it anew using the callback URL of its device.
     *
     * @param service A registered UPnP Service
     * @param timeout The subscription timeout
     */
    public boolean pollService(ControlRequest service, long timeout)
    {
        boolean renewed = false;
        if (service.hasServiceSid() == true) {
            String eventSubUrl = service.getServiceSid();
            return pollServiceWith(service, eventSubUrl, timeout);
        }

        ItemChange currDev = service.getHttpRequest();
        if (currDev == null) {
            return renewed;
        }

        String ust = currDev.getInterfaceAddress();

        SubscribeRequest subscribe = new SubscribeRequest();
        String eventSubs = buildSearchUrl(ust);
        subscribe.subscribe(service, eventSubs, timeout);
        ServiceRequest message = subscribe.sendRequest();
        if (message.isStatusValid()) {
            service.setServiceSid(message.getSid());
            service.setTimeout(message.getTimeout());
            renewed = true;
        } else {
            service.clearSubscription();
        }

        return renewed;
    }

    public boolean pollServiceWith(ControlRequest service,
                                      String eventUrl, long timeout)
    {
        boolean renewed = true;

        SubscribeRequest renewal = new SubscribeRequest();
        renewal.renew(service, eventUrl, timeout);
        if (Log2.isOn()) {
            renewal.print();
        }
        ServiceRequest message = renewal.sendRequest();
        if (Log2.isOn()) {
            message.print();
        }
        if (message.isStatusValid()) {
            service.setServiceSid(message.getSid());
            service.setTimeout(message.getTimeout());
        } else {
            service.clearSubscription();
            renewed = false;
        }
        return renewed;
    }

    public void notifyResponse(
        String sid,
        long seq,
        String varName,
        String value)
    {
        int listenerCnt = responseListeners.size();
        for (int i = 0; i < listenerCnt; i++) {
            NotifyValueListener ccl =
                (NotifyValueListener)responseListeners.get(i);
            ccl.onValue(sid, seq, varName, value);
        }
    }

    public boolean cancelService(ControlRequest service)
    {
        boolean canceled = true;
        SubscribeRequest req = new SubscribeRequest();

        req.unsubscribe(service);
        ServiceRequest res = req.sendRequest();
        if (res.isStatusValid()) {
            service.clearSubscription();
        } else {
            canceled = false;
        }
        return canceled;
    }

    /**
     * Handles an incoming request: for an event notification every property
     * is passed to the response listeners and the request is answered with
     * success; any other request is rejected.
     *
     * @param http the received request
     */
    public void onResult(HttpRequest http)
    {
        if (Log2.isOn()) {
            http.print();
        }
        if (http.isNotify()) {
            EventNotifyMessage notify = new EventNotifyMessage(http);
            String sid = notify.getSubscriptionId();
            long seq = notify.getSequence();
            EntryList3 properties = notify.getProperties();
            int propCnt = properties.size();
            for (int i = 0; i < propCnt; i++) {
                EventProperty curr = properties.getElement(i);
                String varName = curr.getName();
                String varValue = curr.getValue();
                notifyResponse(sid, seq, varName, varValue);
            }
            http.respondOk();
        } else {
            http.respondBadRequest();
        }
    }

    protected void removeDevice(ItemChange currDev) {
        if (currDev != null) {
            removeNode(currDev.getRootNode());
        }
    }

    public void notifyDeviceAdded(ItemChange currDev) {

        int listenerCnt = 0;

        synchronized (deviceListeners) {
            listenerCnt = deviceListeners.size();

            for (int i = 0; i < listenerCnt; i++) {
                 ((ItemChangeListener)deviceListeners.
                                  get(i)).onAdded(currDev);
            }
        }
    }



    public void notifyListeners(SsdpPacket ntfyPkt) {
        int listenerCnt = notifyListeners.size();

        for (int i = 0; i < listenerCnt; i++) {
            ElementVisitor notifyListener = (ElementVisitor)notifyListeners.get(i);
            try {
                notifyListener.visit(ntfyPkt);
            } catch (Exception e) {
                Log2.error("NotifyListener returned an error:", e);
            }
        }
    }

    public void notifyDeviceRemoved(ItemChange currDev) {
        synchronized (deviceListeners) {
            int listenerCnt = deviceListeners.size();
            for (int i = 0; i < listenerCnt; i++) {
                ((ItemChangeListener)deviceListeners.
                                  get(i)).onRemoved(currDev);
            }
        }
    }

    public void notifySearchListeners(SsdpPacket ackPkt) {
        int listenerCnt = searchResponseListeners.size();

        for (int i = 0; i < listenerCnt; i++) {
            Visitor srl = (Visitor)searchResponseListeners.get(i);
            try {
                srl.visit(ackPkt);
            } catch (Exception e) {
                Log2.error("SearchResponseListener returned an error:", e);
            }
        }
    }
    
    public void cancelAllServices(ItemChange currDev)
    {
        Vector services = currDev.getServices();
        int serviceCnt = services.size();

        for (int i = 0; i < serviceCnt; i++) {
            ControlRequest sds = new ControlRequest((XmlElement2) services.get(i));
            if (sds.hasServiceSid() == true) {
                cancelService(sds);
            }
        }

        ConnectionVector devList = currDev.getSubDevices();
        int devCnt = devList.size();

        for (int n = 0; n < devCnt; n++) {
            ItemChange dev = devList.getAt(n);
            cancelAllServices(dev);
        }
    }

    @Override
    protected void finalize() {
        stop();
    }

    public void dispatchNotify(SsdpPacket notify)
    {
        if (notify.matchesFilter()) {
            if (notify.isAlive()) {
                handleResponse(notify);
            } else if (notify.isByeBye()) {
                handleByeBye(notify);
            }
        }
        notifyListeners(notify);
    }

    /**
     * Sets the multicast sniffer port.
     */
    public void setPort(int port)
    {
        this.port = port;
    }

    protected void removeDeviceById(String deviceId)
    {
        ItemChange currDev = findDevice(deviceId);
        if (currDev == null) {
            return;
        }
        removeDevice(currDev);
    }

    public void dispatchSearch(SsdpPacket mssrchack)
    {
        if (mssrchack.matchesFilter()) {
            handleResponse(mssrchack);
        }
        notifySearchListeners(mssrchack);
    }

    /**
     * Sets the HTTP listener port used to receive TokenSink responses.
     *
     * @param port the port to bind to
     */
    public void setResponsePort (int port)
    {
        responsePort = port;
    }

    /**
     * Used for expiring devices. It checks for all root devices, whether they've expired.
     */
    public void expireDevices()
    {
        ConnectionVector localList = getDeviceList();
        int size = localList.size();
        ItemChange[] devArray = new ItemChange[size];
        for (int i = 0; i < size; i++) {
            devArray[i] = localList.getAt(i);
        }
        for (int j = 0; j < size; j++) {
            if ((devArray[j]).isExpired() == true) {
                 
                Log2.info("Expired device = " +
                    (devArray[j]).getFriendlyName());
                 
                removeDevice(devArray[j]);
            }
        }
    }

    /**
     * Returns the interval, in seconds, at which the search service (RenderTask)
     * removes the devices whose lease has run out.
     *
     * @return  The timeout
     */
    public long getTimeout ()
    {
        return timeout;
    }

    /**
     * Looks up a device, including embedded devices, by its identifier.
     *
     * @param deviceId The device identifier
     * @return The device if such was discovered; otherwise <i>null</i>
     */
    public ItemChange findDevice(String deviceId)
    {
        int deviceCnt = devices.size();
        for (int i = 0; i < deviceCnt; i++) {
            ItemChange currDev = toDevice(devices.get(i));
            if (currDev == null) {
                continue;
            }
            if (currDev.hasId(deviceId) == true) {
                return currDev;
            }
            currDev = currDev.findSubDevice(deviceId);
            if (currDev != null) {
                return currDev;
            }
        }
        return null;
    }

    /**
     * Returns the SearchServer sub-service.
     */
    public RenderTask getSearchService() {
        return searchService;
    }

    /**
     * Returns the path of the HTTP callback.
     *
     * @return  The path as an <i>String</i>
     */
    public String getCallbackPath () {
        return callbackPath;
    }

    /**
     * Cancels the subscribed services of every known device.
     */
    public void stopAllServices()
    {
        ConnectionVector devList = getDeviceList();
        int devCnt = devList.size();

        for (int i = 0; i < devCnt; i++) {
            ItemChange currDev = devList.getAt(i);
            cancelAllServices(currDev);
        }
    }

    /**
     * Polls all registered devices with a timeout of -1.
     */
    public void pollAllDevices() {
        pollAllDevicesWithTimeout(-1L);
    }

    /**
     * Returns the EventServer sub-service
     */
    public RefreshThread getEventService() {
        return eventService;
    }

    /**
     * Sets the interval, in seconds, of the search service's check for expired devices.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Polls all devices for a user specified timeout.
     * @param timeout The <i>long</i> timeout specified
     * @see #pollDevice(ItemChange, long)
     */
    public void pollAllDevicesWithTimeout(long timeout)
    {
        ConnectionVector devList = getDeviceList();
        int devCnt = devList.size();

        for (int i = 0; i < devCnt; i++) {
            ItemChange currDev =  devList.getAt(i);
            pollDevice(currDev, timeout);
        }
    }

    /**
     * Returns a list with all discovered devices if such exist;
     * otherwise an empty list is returned.
     */
    public ConnectionVector getDeviceList()
    {
        ConnectionVector allDevices = new ConnectionVector();
        int deviceCnt = devices.size();
        for (int i = 0; i < deviceCnt; i++) {
            ItemChange currDev = toDevice(devices.get(i));
            if (currDev != null) {
                allDevices.add(currDev);
            }
        }
        return allDevices;
    }
    
    /** 
     * Sets the debug flag.
     *
     * @param state The state as a <i>boolean</i>
     */
    public void setDebug(boolean state) {
        debug = state;
    }

    // Member variables
    private OptionsHolder cache                 = new OptionsHolder();
    private int port                              = 0;
    private int responsePort                      = 0;
    private long timeout;
    private RenderTask searchService;
    private RefreshThread eventService;

    private NamedItemList devices                = new NamedItemList();

    private UniqueVector notifyListeners              = new UniqueVector();
    private UniqueVector searchResponseListeners               = new UniqueVector();
    UniqueVector deviceListeners              = new UniqueVector();
    private int retryCount                        = 3;

    private SenderPool channel                     = new SenderPool(null);
    private SenderPool ssdpSender;
    private SenderPool senderPool;
    private UniqueVector responseListeners             = new UniqueVector();

    private String callbackPath           = "/evetSub";

    // Misc  members
    private Object lock = null;
    private boolean debug;
}
