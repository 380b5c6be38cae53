/*
 * TODO
 */
package unnamed;

public class PictureSpooler {
}
