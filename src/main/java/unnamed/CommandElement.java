/*
 * Parses an XML element carrying up to four command-related attributes into public fields, then
 * lets the base element finish the start event; child attachment is left entirely to the base
 * class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CommandElement extends XmlElement3 {

	public String command;
	/**
	 * Null until a commandType attribute is seen; its text is converted by the inherited getLong.
	 */
	public Long commandType;
	public String connection;
	public String serverCommand;

	public void setConnection(String connection) {
		this.connection = connection;
	}

	public void setServerCommand(String serverCommand) {
		this.serverCommand = serverCommand;
	}

	public void setCommandType(Long commandType) {
		this.commandType = commandType;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public CommandElement(int childType, int startIndex) {
		super(childType, startIndex);
	}

	@Override
	public void attachChild(int childType, int element, ChildElement3 child) {
		super.attachChild(childType, element, child);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {

		// Each attribute is optional, and an absent one leaves its field untouched rather than
		// resetting it, so values set earlier survive.
		String command = attributes.getValue("command");
		if (command != null) {
			this.setCommand(command);
		}
		String commandType = attributes.getValue("commandType");
		if (commandType != null) {
			this.setCommandType(getLong(commandType));
		}
		String connection = attributes.getValue("connection");
		if (connection != null) {
			this.setConnection(connection);
		}
		String serverCommand = attributes.getValue("serverCommand");
		if (serverCommand != null) {
			this.setServerCommand(serverCommand);
		}

		super.startElement(uri, localName, qName, attributes);
	}
}
