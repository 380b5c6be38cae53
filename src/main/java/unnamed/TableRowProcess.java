package unnamed;

/**
 * A <code>PairBase</code> that processes a table row control word.
 */
class TableRowProcess extends PairBase {

/**
 * The table row to be added to the context.
 */
 TableRow pending;

/**
 * Constructs a <code>TableRowProcess</code>.
 */
TableRowProcess(ReplayBuffer buffer, ReplayBuffer param) {
	super(buffer, param);
	}

/**
 * Processes the table row control word.
 *
 * Logs the row, indents the debug output unless indenting is switched off, and adds the
 * pending row to the context.
 */
@Override
void process() throws ParseException2 {

	DebugLog2.log(6, ">>TableRow id=%d\n", ID);

	if (! Config.noIndent) {
		DebugLog2.addIndent(6, 4);
		}

	Config.context.addRow(pending);
	}
}
