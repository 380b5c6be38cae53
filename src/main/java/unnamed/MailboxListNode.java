/*
 * Address list syntax tree: the mailboxes of a group, between ':' and ';'.
 */
package unnamed;

public class MailboxListNode extends SimpleNode {
	public MailboxListNode(int id) {
		super(id);
	}
}
