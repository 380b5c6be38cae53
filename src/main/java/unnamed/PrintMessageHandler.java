package unnamed;

import android.os.Message;

import com.syveza.printApp.PrintTestPage;

class PrintMessageHandler extends PausableHandler
{
	final PrinterTestFragment owner;

	PrintMessageHandler(PrinterTestFragment owner)
	{
		this.owner = owner;
	}

	@Override
	protected boolean filterMessage(Message message) {
		// Accepts every message, so none are filtered while paused.
		return true;
	}

	@Override
	protected void processMessage(Message message) {
		switch (message.what) {
		case 17476:
			// arg1 of 0 means a positive click; any other value means negative.
			if (message.arg1 == 0)
				PrinterTestFragment.getPage(this.owner).onPositiveClick();
			else
				PrinterTestFragment.getPage(this.owner).onNegativeClick();
			break;
		case 20545:
			switch (message.arg1) {
			case 1:
				// obj must be non-null here, since toString is called on it.
				PrinterTestFragment.getPage(this.owner).onTitleChanged(message.obj.toString());
				break;
			case 3:
				PrinterTestFragment.setState(this.owner, MessageState.STATE_ERROR);
				PrintTestPage.refreshDialog(PrinterTestFragment.getPage(this.owner));
				break;
			// Last case, so the missing break has no effect.
			case 2:
				PrintTestPage.handleState(PrinterTestFragment.getPage(this.owner), MessageState.STATE_START);
			}
			break;
		}
	}
}
