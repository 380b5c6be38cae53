/*
 * Captures a provider and a locator so that running it later calls onCredentialsRequired(locator).
 */
package unnamed;

class DelegatingRunnable implements Runnable {

    final BundleProvider provider;
    final FileLocator locator;

    DelegatingRunnable(BundleProvider provider, FileLocator locator) {
        this.provider = provider;
        this.locator = locator;
    }

    @Override
    public void run() {
        provider.onCredentialsRequired(locator);
    }
}
