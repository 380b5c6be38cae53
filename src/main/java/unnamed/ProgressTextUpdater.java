/*
 * Runs a progress update: it fetches the text for progressId from the presenter, shows it in the
 * fragment's search field and hides the indeterminate progress indicator.
 */
package unnamed;

class ProgressTextUpdater implements Runnable
{
    private final int progressId;
    final PrinterPresenter presenter;

    ProgressTextUpdater(final PrinterPresenter pres, final int nid)
    {
        progressId = nid;
        
        presenter = pres;
    }

    public void run()
    {
        final PrinterConnectionFragment fra = presenter.connectionFragment;
        
        // Does nothing when there is no fragment, its view is not ready, or its activity is
        // finishing.
        if (fra != null && fra.viewReady)
        {
            if (! fra.getActivity().isFinishing())
            {
                final String newProgress = presenter.getTitle(progressId);
                
                // Also stores the text on the fragment's presenter when one is set.
                if (fra.presenter != null) {
                    fra.presenter.searchMessage = newProgress;
                }
                
                fra.searchText.setText(newProgress);
                
                fra.getActivity().setProgressBarIndeterminateVisibility(false);
            }
        }
    }
}
