/*
 * The object that the splash help page reaches from its script as "js_swi"; it holds the help
 * page that shows it.
 */
package unnamed;

import com.syveza.printApp.Help;

public class HelpJsInterface {

    final Help owner;

    public HelpJsInterface(Help help) {
        owner = help;
    }
}
