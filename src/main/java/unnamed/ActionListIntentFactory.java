package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Factory to create an Intent from an ActionInfo array.
 * The Intent contains the labels, ids, and checked status
 * of the individual actions in separate arrays.
 *
 */
public class ActionListIntentFactory {

    private final int labelsKey;
    private final int idsKey;
    private final int secondaryLabelsKey;
    private final int iconsKey;
    private final int checkedKey;

    /**
     * Standard constructor for the ActionListIntentFactory.
     *
     * @param labelsKey         Resource ID that identifies the action label string array
     *                          within the to be created Intent.
     * @param idsKey            Resource ID that identifies the action id string array
     *                          within the to be created Intent.
     * @param secondaryLabelsKey Resource ID that identifies the action secondary label string array
     *                          within the to be created Intent.
     * @param iconsKey          Resource ID that identifies the action iconlabel string array
     *                          within the to be created Intent.
     * @param checkedKey        Resource ID that identifies the action checked state boolean
     *                          array within the to be created Intent.
     */
    public ActionListIntentFactory(
            int labelsKey,
            int idsKey,
            int secondaryLabelsKey,
            int iconsKey,
            int checkedKey) {
        super();
        this.labelsKey = labelsKey;
        this.idsKey = idsKey;
        this.secondaryLabelsKey = secondaryLabelsKey;
        this.iconsKey = iconsKey;
        this.checkedKey = checkedKey;
    }


    /**
     * An actionId of 0 gives an empty label instead of a resource lookup; any other value must be
     * a valid string resource id.
     */
    private static ArrayList buildLabels(Context context, ActionInfo[] actions) {
        ArrayList strings = new ArrayList();
        for (int i = 0; i < actions.length; i++) {
            strings.add(actions[i].actionId == 0 ? "" : context.getString(actions[i].actionId)
            );
        }
        return strings;
    }

    /**
     * Ids come straight from each action's label field, with no resource lookup.
     */
    private static ArrayList buildIds(Context context, ActionInfo[] actions) {
        ArrayList strings = new ArrayList();
        for (int i = 0; i < actions.length; i++) {
            strings.add(actions[i].label);
        }
        return strings;
    }

    /**
     * The secondary label comes from minValue, which is treated as a string resource id; 0 gives
     * an empty string.
     */
    private static ArrayList buildSecondaryLabels(Context context, ActionInfo[] actions) {
        ArrayList strings = new ArrayList();
        for (int i = 0; i < actions.length; i++) {
            strings.add(
                    actions[i].minValue == 0
                            ? ""
                            : context.getString(actions[i].minValue));
        }
        return strings;
    }

    /**
     * The icon label comes from maxValue, treated the same way; 0 gives an empty string.
     */
    private static ArrayList buildIconLabels(Context context, ActionInfo[] actions) {
        ArrayList strings = new ArrayList();
        for (int i = 0; i < actions.length; i++) {
            strings.add(
                    actions[i].maxValue == 0
                            ? ""
                            : context.getString(actions[i].maxValue));
        }
        return strings;
    }

    /**
     * The checked flag is each action's enabled field.
     */
    private static boolean[] buildCheckedStates(Context context, ActionInfo[] actions) {
        boolean[] checked = new boolean[actions.length];
        for (int i = 0; i < actions.length; i++) {
            checked[i] = actions[i].enabled;
        }
        return checked;
    }

    /**
     * Creates an Intent from the given ActionInfo array,
     * that contains the attributes of the ActionInfos
     * according to the resource keys given in the constructor.
     *
     * @param context the current context
     * @param actions an array of ActionInfo objects
     * @return an Intent containing all the relevant data of the ActionInfo array
     */
    public Intent createIntent(Context context, ActionInfo[] actions) {
        // All five lists are built from the same actions array in the same order, so index i in
        // each list describes the same action.
        Intent intent = new Intent();

        ArrayList labels = buildLabels(context, actions);
        // The extra keys are resource ids turned into strings, so sender and receiver must resolve
        // them to the same text.
        intent.putStringArrayListExtra(
                context.getString(labelsKey),
                labels
        );
        ArrayList ids = buildIds(context, actions);
        intent.putStringArrayListExtra(
                context.getString(idsKey),
                ids
        );
        ArrayList secondaryLabels = buildSecondaryLabels(context, actions);
        intent.putStringArrayListExtra(
                context.getString(secondaryLabelsKey),
                secondaryLabels
        );
        ArrayList iconlabels = buildIconLabels(context, actions);
        intent.putStringArrayListExtra(
                context.getString(iconsKey),
                iconlabels
        );
        boolean[] checked = buildCheckedStates(context, actions);
        intent.putExtra(
                context.getString(checkedKey),
                checked
        );
        return intent;
    }
}
