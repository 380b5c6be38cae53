/*
 * A USB endpoint: the platform endpoint object it stands for, its direction and its transfer type.
 */
package unnamed;

public interface UsbEndpoint2 {
    Object getEndpoint();

    int getDirection();

    int getType();
}
