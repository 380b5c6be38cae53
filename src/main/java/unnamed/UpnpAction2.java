/*
 * Wraps one UPnP action element and the node its arguments belong to. The argument list is rebuilt
 * from the "argumentList" child on every call, so no argument state is cached here. invoke
 * performs the action as a client: it sends the input arguments, records the response and status,
 * and copies outputs back. execute serves a request through the handler stored in the element's
 * user data. Both paths report through the shared status field.
 */
package unnamed;

public class UpnpAction2
{

	/**
	 * Node handed to every ArgumentNode and ControlRequest created here.
	 */
	private XmlElement2	node;
	private XmlElement2	element;
	private OptionsHolder		argumentSet	= new OptionsHolder();
	/**
	 * Last status code and description, written by setStatus and setError and read by getErrorInfo
	 * and by execute's fault path.
	 */
	private StatusInfo				status		= new StatusInfo();
	private Object userData = null;

	public UpnpAction2(XmlElement2 element, XmlElement2 actionElement)
	{
		this.node = element;
		this.element = actionElement;
	}

	/**
	 * Resets each output argument to the empty string before the handler runs in execute.
	 */
	private void clearArgumentValues()
	{
		ArgumentList argList;
		int i;
		int count;

		argList = getArguments();
		count = argList.size();
		for (i = 0; i < count; i++)
		{
			ArgumentNode arg = argList.getAt(i);
			if (arg.isOutput()) arg.setValue("");
		}
	}

	/**
	 * The holder is created on first use and attached to the action element, pointing back at it;
	 * later calls on the same element reuse it.
	 */
	private SessionHolder getOrCreateUserData() {
		XmlElement2 elem;
		SessionHolder ud;

		elem = getElement();
		ud = (SessionHolder)elem.getUserData();
		if (ud == null)
		{
			ud = new SessionHolder();
			elem.setUserData(ud);
			ud.setTarget(elem);
		}
		return ud;
	}

	private void setControlResponse(ControlResponse response)
	{
		getOrCreateUserData().setControlResponse(response);
	}

	/**
	 * The name must be exactly "action"; a null name gives false.
	 */
	public static boolean isActionNode(XmlElement2 elementNode)
	{
		return "action".equals(elementNode.getName());
	}

	private XmlElement2 getNode() { return node; }

	/**
	 * Returns the first argument whose name matches, or null; argName must not be null, because
	 * equals is called on it.
	 */
	public ArgumentNode findByName(String argName)
	{
		ArgumentList argList;
		ArgumentNode arg;
		int i;
		int count;

		argList = getArguments();
		count = argList.size();
		for (i = 0; i < count; i++)
		{
			arg = argList.getAt(i);
			String name = arg.getName();
			if (name != null && argName.equals(name)) return arg;
		}
		return null;
	}

	/**
	 * An unknown name is ignored without error.
	 */
	public void setArgument(String name, String value)
	{
		ArgumentNode arg = findByName(name);
		if (arg != null) arg.setValue(value);
	}

	public XmlElement2 getElement() { return element; }

	/**
	 * Builds a new list on every call; a missing "argumentList" child yields an empty list, and
	 * children that are not arguments are skipped.
	 */
	public ArgumentList getArguments()
	{
		ArgumentList list = new ArgumentList();
		XmlElement2 argListElem;
		XmlElement2 elem;
		int i;
		int count;

		argListElem = getElement().findChild("argumentList");
		if (argListElem != null)
		{
			count = argListElem.getChildCount();
			for (i = 0; i < count; i++)
			{
				elem = argListElem.getChild(i);
				if (ArgumentNode.isArgument(elem))
					list.add(new ArgumentNode(getNode(), elem));
			}
		}
		return list;
	}

	/**
	 * Arguments that are neither input nor output appear in neither this list nor getOutArguments.
	 */
	public ArgumentList getInArguments()
	{
		ArgumentList arguments;
		ArgumentList inArguments;
		ArgumentNode arg;
		int i;
		int count;

		arguments = getArguments();
		count = arguments.size();
		inArguments = new ArgumentList();
		for (i = 0; i < count; i++)
		{
			arg = arguments.getAt(i);
			if (arg.isInput()) inArguments.add(arg);
		}
		return inArguments;
	}

	public ArgumentList getOutArguments()
	{
		ArgumentList arguments;
		ArgumentList outArguments;
		ArgumentNode arg;
		int i;
		int count;

		arguments = getArguments();
		count = arguments.size();
		outArguments = new ArgumentList();
		for (i = 0; i < count; i++)
		{
			arg = arguments.getAt(i);
			if (arg.isOutput()) outArguments.add(arg);
		}
		return outArguments;
	}

	public DocumentFilter getActionHandler()
	{
		return getOrCreateUserData().getSession();
	}

	/**
	 * Returns true only when the response reports success and the returned outputs apply cleanly;
	 * the status is updated from the response code either way.
	 */
	public boolean invoke()
	{
		ArgumentList arguments;
		ArgumentList inputArguments;
		SoapOperationBinding context = new SoapOperationBinding();
		SoapResponseMessage message;
		ArgumentList outputArguments;
		boolean ok = false;

		// The full list is fetched before sending so that the returned values are applied to this
		// action's arguments.
		arguments = getArguments();
		inputArguments = getInArguments();
		// Generate a new message to be sent.
		context.bindOperation(this, inputArguments);
		if (Log2.isOn()) context.print();
		message = context.getMessageBinding();
		if (Log2.isOn()) message.print();
		// Stored in the element's user data, where later calls can reach the last response.
		setControlResponse(message);

		setStatus(message.getStatusCode());
		if (message.isSuccessful())
		{
			outputArguments = message.getArgumentList();
			try
			{
				arguments.applyOptionalValues(outputArguments);
				ok = true;
			}
			catch(IllegalArgumentException e)
			{
				setError(
					402,
					"Action succesfully delivered but invalid arguments returned.");
			}
		}
		return ok;
	}

	// Execute locally on server
	public boolean execute(SoapOperationBinding session)
	{
		SoapResponseMessage message;
		DocumentFilter listener;
		boolean ok = true;

		listener = getActionHandler();
		if (listener == null) ok = false;
		else
		{
			message = new SoapResponseMessage();

			// Preset so that a handler which rejects without calling setError still produces a
			// fault, with code 401.
			setStatus(401);

			clearArgumentValues();

			if (listener.accepts(this)) message.respondWith(this);
			else
			{
				StatusInfo errorInfo = getErrorInfo();
				message.setFaultResponse(
					errorInfo.getCode(),
					errorInfo.getDescription());
			}

			if (Log2.isOn()) message.print();

			session.writeResponse(message);
		}
		return ok;
	}

	/**
	 * Text of the element's "name" child.
	 */
	public String getName() { return getElement().getChildText("name"); }

	public void setError(int statusCode, String errorDescription)
	{
		status.setCode(statusCode);
		status.setDescription(errorDescription);
	}

	public ControlRequest newNodeCollector()
	{
		return new ControlRequest(getNode());
	}

	public StatusInfo getErrorInfo() { return status; }

	/**
	 * The description comes from StatusInfo.codeToDescription, replacing any earlier custom text.
	 */
	public void setStatus(int statusCode)
	{
		setError(statusCode, StatusInfo.codeToDescription(statusCode));
	}

}
