/*
 * Runnable that tells the print spooler of the holder's current job context to refresh its data.
 * Both are read at run time, and it does nothing if either is unset.
 */
package unnamed;

class AdapterRefresher implements Runnable {
    final ActivityMessageHandler owner;
    final PrintContext holder;
    
    AdapterRefresher(ActivityMessageHandler owner, PrintContext holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        PrintJobContext ctx = this.holder.jobContext;
        if (ctx != null) {
            PrintSpooler spooler = ctx.spooler;
            if (spooler != null)
                spooler.notifyDataSetChanged();
        }
    }
}
