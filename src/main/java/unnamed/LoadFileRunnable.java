package unnamed;

/**
 * {@link Runnable} that loads a {@link FilePersistentStore} from its file.
 * <p>
 * This implementation simply delegates to
 * {@link FilePersistentStore#loadFromFile()}.
 * </p>
 */
class LoadFileRunnable implements Runnable {
	/**
	 * Store loaded when run is called.
	 */
	final FilePersistentStore store;

	LoadFileRunnable(FilePersistentStore store) {
		this.store = store;
	}

    /**
     *  @see Runnable#run()
     */
	@Override
    public void run() {
		store.loadFromFile();
	}
}
