/*
 * Builds the request target of a service action from a service description. It joins the device
 * URL's path to the service URI, falls back to the device URL and then its location when the
 * result is unusable, and stores the resulting host and port.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public class StyledNode extends UpnpAction
{


  public StyledNode()
  {
  }

  public StyledNode(ParentNode action)
  {
    copyFrom(action);
  }

  protected void initFromService(ControlRequest serviceType)
  {
    String uri = serviceType.getRequestPath();
    String url = serviceType.getHttpRequest().getHostHeader();

    // Prepend the path of the 'url' (if it has one) to the uri.
    if (url != null  &&  url.length()>0)
    {
      try {
        String url_path = new URL(url).getPath();
        int l = url_path.length();
        if (l>0 && (1<l || url_path.charAt(0)!='/'))
          uri = url_path + uri;
      } catch (MalformedURLException e) {}
    }

    setUri(uri,true);
    if (!UrlUtils.isValidUrl(uri))
      uri = "";

    // uri unusable?  then try 'url'.
    if (uri==null  ||  uri.length()<=0)
    {
      uri = serviceType.getHttpRequest().getHostHeader();
    }

    // still unusable?  then try 'location'.
    if (uri==null  ||  uri.length()<=0)
    {
      uri = serviceType.getHttpRequest().getLocation();
    }

    String host = UrlUtils.getHost2(uri);
    int port = UrlUtils.getPort2(uri);

    setHostPort(host, port);
    setHostName(host);
    setPort(port);
  }


  public boolean isQueryStateVariable()
  {
    return hasServiceType("urn:schemas-upnp-org:control-1-0#QueryStateVariable");
  }


}
