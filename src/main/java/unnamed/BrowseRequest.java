/*
 * TODO
 */
package unnamed;

public class BrowseRequest {
}
