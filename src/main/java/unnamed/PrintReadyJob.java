/*
 * Reports a printer's state as a StreamHandle. It starts from fixed "ready" values and lets one
 * reported condition override them. getSession loads an encoded record from host and decodes it.
 * From the decoded record's credentials it takes the command list and keeps the parts of five
 * handled types whose leading status is not NO. It sorts those parts with ElementOrderComparator
 * and applies only the first to the handle. The other overrides expose options, one duplex link
 * and two paper-size tags.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

public class PrintReadyJob extends RemoteSource {
    public PrintReadyJob(String printerId,String cmdSetKey,String authInfo) {
        super(printerId,cmdSetKey,authInfo);
    }

    private static final StreamHandle buildInfoFromRequest(EncodedRecord capabilityInfo) {
        // Each buildInfo step passes null along, so a failed load, a null decode or missing
        // credentials all give a null session.
        return capabilityInfo!= null?buildInfoFromPrinter(capabilityInfo.decodeObject()):null;
    }

    private static final StreamHandle buildInfoFromPrinter(DeviceInfo capabilities) {
        return capabilities!= null?buildInfoFromDocument(capabilities.getCredentials()):null;
    }

    private static final Collection collectPrintElements(ComponentSpec[] commands) {
        // The TreeSet keeps comparator order. A part the comparator rates equal to one already
        // present is not added, so the first such part stays.
        Set orderedCollection = new TreeSet(new ElementOrderComparator());
        for (int i = 0;i < commands.length; i++) {
            ComponentSpec currentCmd = commands[i];
            switch (currentCmd.getPartType()) {
            case DSC:
                StringValueOperand operator = (StringValueOperand)currentCmd;
                // Parts whose value is NO are dropped here and can never replace the default
                // state.
                if (operator.getOperand() != ErrorCode.NO) {
                    orderedCollection.add(operator);
                }
                break;
            case DOC:
                FieldSpecList fieldSpecList = (FieldSpecList)currentCmd;
                ConstraintEntry paperNameEntries[] = fieldSpecList.getSpecs();
                // Only the first entry is checked. A null or empty spec array skips the part
                // entirely.
                if ((paperNameEntries != null && paperNameEntries.length > 0) && paperNameEntries[0].getCode() != ErrorCode.NO) {
                    orderedCollection.add(fieldSpecList);
                }
                break;
            case DWS:
                WarningSequence warningSequence = (WarningSequence)currentCmd;
                PrinterWarning transforms[] = warningSequence.getTransforms();
                // Same rule as the DOC case: the part must have at least one transform and its
                // first must not be NO.
                if ((transforms != null && transforms.length > 0) && transforms[0]!= PrinterWarning.NO) {
                    orderedCollection.add(warningSequence);
                }
                break;
            case DBS:
                DbsComponent dbs = (DbsComponent)currentCmd;
                if (dbs.getStatus()!= PrinterStatus3.NO) {
                    orderedCollection.add(dbs);
                }
                break;
            case DJS:
                StatusCodeSpec js = (StatusCodeSpec)currentCmd;
                if (js.getContent()!= PrinterStatusCode.NO) {
                    orderedCollection.add(js);
                }
                break;
            default:
                break;
            }
        }
        return orderedCollection;
    }

    private static final StreamHandle buildInfoFromDocument(NamedCommand document) {
        StreamHandle printerInfo = null;
        if (document!= null) {
            ComponentSpec commands[] = document.getCommands();
            if (Logger2.isDebugEnabled()) {
                Logger2.logDebug(ComponentSpec.joinSpecs(commands));
            }
            Collection formatCommands = collectPrintElements(commands);
            // These defaults stand when no part survives filtering: severity 1, code 507, subcode
            // 0 and the "Ready to print" text.
            printerInfo = new StreamHandle();
            printerInfo.severity = 1;
            printerInfo.code = 507;
            printerInfo.subcode = 0;
            printerInfo.description = "Ready to print";
            if (formatCommands.size() > 0) {
                // Only the part that sorts first under ElementOrderComparator writes into
                // printerInfo, and each part type uses its own apply or render method.
                ComponentSpec command = (ComponentSpec)formatCommands.iterator().next();
                switch (command.getPartType()) {
                case DSC:
                    StringValueOperand props = (StringValueOperand)command;
                    props.applyTo(printerInfo);
                    break;
                case DOC:
                    ((FieldSpecList)command).render(printerInfo);
                    break;
                case DWS:
                    ((WarningSequence)command).applyTo(printerInfo);
                    break;
                case DBS:
                    ((DbsComponent)command).applyTo(printerInfo);
                    break;
                case DJS:
                    ((StatusCodeSpec)command).apply(printerInfo);
                    break;
                default:
                    break;
                }
            }
        }
        return printerInfo;
    }

    @Override
    public String getLabel() {
        return options.getDisplayName();
    }

    @Override
    public void fetchNodes(Vector nodes) {
    }

    @Override
    public void fetchLinks(Vector links) {
        links.add(new DuplexOption(0));
    }

    @Override
    public void fetchTags(Vector tags) {
        // Indexes into Measure.paperSizes, so both values must stay within that table.
        short replySizes[] = {9,1};
        for (int i = 0;i < replySizes.length; i++) {
            short replySize = replySizes[i];
            // Each tag pairs a size index with the entry stored under it in the table, added in
            // the order 9 then 1.
            tags.add(new SizedEntry(replySize,Measure.paperSizes[replySize]));
        }
    }

    @Override
    public void fetchDocs(Vector docs) {
        // If there are no options or no command classes, docs is left as it was.
        if (options!= null) {
            Vector commandClasses = options.getCommandClasses();
            if (commandClasses!= null) {
                docs.addAll(commandClasses);
            }
        }
    }

    @Override
    public PrinterId getOptions() {
        return options;
    }

    @Override
    public StreamHandle getSession() {
        EncodedRecord capabilityInfo = null;
        int attemptCount = 3;
        // up to three attempts; the first I/O error ends them
        while (true) {
            // A non-null record ends the loop. A null result without an exception uses up one
            // attempt and tries again.
            if (!(capabilityInfo == null)) {
                break;
            }
            // The post-decrement check sees 3, 2 and 1 before stopping at 0.
            if (attemptCount--<=0) {
                break;
            }
            try {
                capabilityInfo = EncodedRecord.loadFromDirectory(host,3000);
            } catch (IOException ioe) {
                Logger2.logException(ioe);
                // After a logged failure capabilityInfo is still null, so getSession returns null.
                break;
            }
        }

        return buildInfoFromRequest(capabilityInfo);
    }

    @Override
    public boolean isReady() {
        // Readiness depends only on whether the options carry a command set.
        return options.hasCommandSet();
    }
}
