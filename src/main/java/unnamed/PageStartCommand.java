/*
 * IVEC command that tells the printer a page begins.
 */
package unnamed;

class PageStartCommand extends IvecCommand {
    PageStartCommand(IvecFormatter owner) {
        super(owner, "StartPage");
    }
}
