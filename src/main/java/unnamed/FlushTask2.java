/*
 * Refreshes the owner's presenter list model, doing nothing when presenter or model is null, and
 * holds the model's monitor so the refresh doesn't overlap other blocks synchronised on it.
 */
package unnamed;

class FlushTask2 implements Runnable
    {
        final FavouritesDialogFragment owner;

        FlushTask2(FavouritesDialogFragment owner1)
        {
            owner = owner1;
        }

        @Override
        public void run()
        {
            if (owner.presenter != null && owner.presenter.adapter != null)
            {
                synchronized (owner.presenter.adapter)
                {
                    owner.presenter.adapter.reloadItems();
                }
            }
        }
    }
