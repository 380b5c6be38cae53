/*
 * Mutable holder for a device's host name, domain, port, status and a NamedCommand kept as its
 * credentials, filled through setters and read back through getters.
 */
package unnamed;

public class DeviceInfo {

  private String hostName;

  private String domain;

  private NamedCommand credentials;

  /**
   * Port and status start at -1 and keep that value until their setters are called; no setter
   * checks its argument.
   */
  private int port = -1;

  private int status = -1;

  public void setCredentials(final NamedCommand credentials) {
    this.credentials = credentials;
  }

  public void setHostName(final String hostName) {
    this.hostName = hostName;
  }

  public void setPort(final int port) {
    this.port = port;
  }

  public void setDomain(final String domain) {
    this.domain = domain;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(final int status) {
    this.status = status;
  }

  public int getPort() {
    return port;
  }

  public String getHostName() {
    return hostName;
  }

  public String getDomain() {
    return domain;
  }

  public NamedCommand getCredentials() {
    return credentials;
  }

}
