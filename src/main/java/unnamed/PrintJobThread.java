package unnamed;

import com.syveza.printApp.PrintApp;

/**
 * Hands a node collection to the app on a separate thread.
 */
public class PrintJobThread extends Thread
{

final PrintApp app;
final ItemStore nodes;

public PrintJobThread(PrintApp app, ItemStore nodes)
{
 this.app = app;
 this.nodes = nodes;
}

@Override
public void run()
{
 // The false flag is passed through unchanged to attachDocument.
 app.attachDocument(this.nodes, false);
}

}
