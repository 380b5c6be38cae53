package unnamed;

class RefreshTask implements Runnable {

    final ViewController owner;

    RefreshTask(final ViewController controller) {
        owner = controller;
    }

    @Override
    public void run() {
        owner.applyState(owner.state);
        owner.view.invalidate();
    }
}
