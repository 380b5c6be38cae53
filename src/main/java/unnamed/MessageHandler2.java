package unnamed;

public class MessageHandler2 extends XmlElement3
{
	public MathFractionElement handle;

	public MessageHandler2(int stage, int at) {
		super(stage, at);
	}

	@Override
	public void handleMessage(int arg, int msg, ChildElement3 data) {
		if (arg == 16) {
			switch (msg) {
				case 577:
					setHandle((MathFractionElement)data);
					return;
			}
		}
		super.handleMessage(arg, msg, data);

	}

	
	public void setHandle(final MathFractionElement h) {
		handle = h;
	}

}
