/*
 * Builds the text shown for a printer diagnostic from Android string resources. describeState
 * checks three cases in order. A category-2 diagnostic that carries its own description is
 * returned as supplied. A recoverable diagnostic is looked up by category alone. Any other
 * diagnostic gets a group text chosen by priority, which is then formatted with a state text
 * chosen by category.
 */
package unnamed;

import android.content.Context;

import com.syveza.motoprint.mobile.R;

public class PrinterStateText {

    /**
     * Every branch assigns result, because each switch ends in a default, so some text is returned
     * for any category and priority.
     */
    public static final String describeState(Context context,
            Diagnostic diagnostic) {
        String result;
        // Starts as state_open only so the variable has a value. The category switch in the last
        // branch overwrites it on every path, including its default.
        int statusResId = R.string.state_open;
        // Left unassigned here. The priority switch assigns it on every path, which the compiler
        // requires before its use in the final getString.
        int groupResId;
        
        // This test comes first, so a category-2 diagnostic with a description is shown as
        // supplied even when it is recoverable. With a null description, category 2 reaches the
        // later branches, where neither switch lists it: a recoverable one gets general_warning,
        // and any other gets binary_state_unknown inside its group text.
        if ((diagnostic.getCategory() == 2)
                &&
            (diagnostic.getDescription() != null)) {
            // Use the text supplied with the diagnostic as is.
            result = new String(diagnostic.getDescription());
        } else if (diagnostic.isRecoverable()) {
            // The recoverable branch ignores priority and maps the category straight to one
            // finished text. For example, category 807 gives the state_media_low string and 20001
            // gives state_printer_printing.
            int category = diagnostic.getCategory();
            switch (category) {
            // The negative categories choose between texts for needed credentials, a service that
            // is not running, offline hosts and an offline printer.
            case -6:
                result = context.getString(R.string.needs_creds);
                break;
            // This resource is a format string whose argument is another resource,
            // print_by_pc_name, resolved at the same time.
            case -5:
                result = context.getString(R.string.service_not_running,
                        context.getString(R.string.print_by_pc_name));
                break;
            // Cases -4 and -3 use separate offline texts for the two host kinds named in their
            // resources.
            case -4:
                result = context.getString(R.string.print_by_pc_host_offline);
                break;
            case -3:
                result = context.getString(R.string.smb_host_offline);
                break;
            case -2:
                result = context.getString(R.string.offline);
                break;

            // Cases 501 to 508 give door, power, reset, ready and deleted texts.
            case 501:
                result = context.getString(R.string.state_door_open);
                break;
            case 502:
                result = context.getString(R.string.state_door_closed);
                break;
            case 503:
                result = context.getString(R.string.state_power_up);
                break;
            case 504:
                result = context.getString(R.string.state_power_down);
                break;
            case 505:
                result = context.getString(R.string.state_nms_reset);
                break;
            case 506:
                result = context.getString(R.string.state_manual_reset);
                break;
            case 507:
                result = context.getString(R.string.state_ready_print);
                break;
            case 508:
                result = context.getString(R.string.printer_deleted);
                break;

            // Cases 801 to 813 give media tray, media change, media level, feed and tray failure
            // texts.
            case 801:
                result = context.getString(R.string.state_media_tray_missing);
                break;
            case 802:
                result = context.getString(R.string.state_media_size_change);
                break;
            case 803:
                result = context.getString(R.string.state_media_weight_change);
                break;
            case 804:
                result = context.getString(R.string.state_media_type_change);
                break;
            case 805:
                result = context.getString(R.string.state_media_color_change);
                break;
            case 806:
                result = context.getString(R.string.state_media_parts_change);
                break;
            case 807:
                result = context.getString(R.string.state_media_low);
                break;
            case 808:
                result = context.getString(R.string.state_media_empty);
                break;
            case 809:
                result = context.getString(R.string.state_media_change_request);
                break;
            case 810:
                result = context.getString(R.string.state_manual_input_request);
                break;
            case 811:
                result = context.getString(R.string.state_tray_pos_failure);
                break;
            case 812:
                result = context.getString(R.string.state_tray_elevation_failure);
                break;
            case 813:
                result = context.getString(R.string.state_cannot_feed);
                break;

            // Case 901 reuses the same state_media_tray_missing text as 801. Cases 902 to 904 give
            // tray fullness and mail box failure texts.
            case 901:
                result = context.getString(R.string.state_media_tray_missing);
                break;
            case 902:
                result = context.getString(R.string.state_media_tray_almost_full);
                break;
            case 903:
                result = context.getString(R.string.state_media_tray_full);
                break;
            case 904:
                result = context.getString(R.string.state_mail_box_fail);
                break;

            // Cases 1001 to 1005 give fuser temperature, fuser failure and print quality
            // adjustment texts.
            case 1001:
                result = context.getString(R.string.state_fuser_cold);
                break;
            case 1002:
                result = context.getString(R.string.state_fuser_hot);
                break;
            case 1003:
                result = context.getString(R.string.state_fuser_timing_failure);
                break;
            case 1004:
                result = context.getString(R.string.state_fuser_thermistor_failure);
                break;
            case 1005:
                result = context.getString(R.string.state_print_qual_adjust);
                break;

            // Cases 1101 to 1115 give toner, ink, ribbon, waste, opc and developer level texts,
            // plus a missing toner cartridge text.
            case 1101:
                result = context.getString(R.string.state_toner_empty);
                break;
            case 1102:
                result = context.getString(R.string.state_ink_empty);
                break;
            case 1103:
                result = context.getString(R.string.state_ribbon_empty);
                break;
            case 1104:
                result = context.getString(R.string.state_toner_almost_empty);
                break;
            case 1105:
                result = context.getString(R.string.state_ink_almost_empty);
                break;
            case 1106:
                result = context.getString(R.string.state_ribbon_almost_empty);
                break;
            case 1107:
                result = context.getString(R.string.state_waste_toner_almost_full);
                break;
            case 1108:
                result = context.getString(R.string.state_waste_ink_almost_full);
                break;
            case 1109:
                result = context.getString(R.string.state_waste_toner_full);
                break;
            case 1110:
                result = context.getString(R.string.state_waste_ink_full);
                break;
            case 1111:
                result = context.getString(R.string.state_opc_almost_over);
                break;
            case 1112:
                result = context.getString(R.string.state_opc_over);
                break;
            case 1113:
                result = context.getString(R.string.state_developer_almost_empty);
                break;
            case 1114:
                result = context.getString(R.string.state_developer_empty);
                break;
            case 1115:
                result = context.getString(R.string.state_toner_cart_missing);
                break;

            // Cases 1301 to 1304 give tray fill level and duplex texts.
            case 1301:
                result = context.getString(R.string.state_tray_missing);
                break;
            case 1302:
                result = context.getString(R.string.state_try_almost_full);
                break;
            case 1303:
                result = context.getString(R.string.state_try_full);
                break;
            case 1304:
                result = context.getString(R.string.state_cannot_duplex_media);
                break;

            // Cases 1501 to 1509 give memory, cartridge and resource change texts. 1508 is not
            // listed, so it reaches the default.
            case 1501:
                result = context.getString(R.string.state_memory_increase);
                break;
            case 1502:
                result = context.getString(R.string.state_memory_decrease);
                break;
            case 1503:
                result = context.getString(R.string.state_cart_added);
                break;
            case 1504:
                result = context.getString(R.string.state_cart_removed);
                break;
            case 1505:
                result = context.getString(R.string.state_resource_added);
                break;
            case 1506:
                result = context.getString(R.string.state_resource_removed);
                break;
            case 1507:
                result = context.getString(R.string.state_resource_unavailable);
                break;
            case 1509:
                result = context.getString(R.string.state_complex_page);
                break;

            // Cases 20000 and 20001 give the paused and printing texts. They are the only listed
            // categories above 1509.
            case 20000:
                result = context.getString(R.string.state_printer_paused);
                break;
            case 20001:
                result = context.getString(R.string.state_printer_printing);
                break;

            // Any category not listed, such as 1508 or 600, yields the generic general_warning
            // text instead of failing.
            default:
                result = context.getString(R.string.general_warning);
                break;
            }
       } else {
            // Combine the group text with the state text.
            switch (diagnostic.getPriority()) {
            // Priority picks the group resource. These resources are used as format strings that
            // receive the state text as their single argument in the final getString call.
            case 5:
                groupResId = R.string.group_general_printer;
                break;
            case 6:
                groupResId = R.string.group_cover;
                break;
            case 7:
                groupResId = R.string.group_localization;
                break;
            case 8:
                groupResId = R.string.group_input;
                break;
            case 9:
                groupResId = R.string.group_output;
                break;
            case 10:
                groupResId = R.string.group_marker;
                break;
            case 11:
                groupResId = R.string.group_marker_supplies;
                break;
            case 12:
                groupResId = R.string.group_marker_colorant;
                break;
            case 13:
                groupResId = R.string.group_media_path;
                break;
            case 14:
                groupResId = R.string.group_channel;
                break;
            case 15:
                groupResId = R.string.group_interpreter;
                break;
            case 16:
                groupResId = R.string.group_display_buffer;
                break;
            case 17:
                groupResId = R.string.group_display_lights;
                break;
            case 18:
                groupResId = R.string.group_alert;
                break;
            // Priorities 19 to 29 are not listed. Like anything outside 5 to 18 and 30 to 33, they
            // fall to group_unknown.
            case 30:
                groupResId = R.string.group_finisher_device;
                break;
            case 31:
                groupResId = R.string.group_finisher_supply;
                break;
            case 32:
                groupResId = R.string.group_finisher_media;
                break;
            case 33:
                groupResId = R.string.group_finisher_attribute;
                break;
            // An unlisted priority still produces text, because group_unknown wraps whatever state
            // text the category gives.
            default:
                groupResId = R.string.group_unknown;
                break;
            }
    
            // Category picks the state resource that is placed inside the group text.
            switch (diagnostic.getCategory()) {
            // Categories 3 and 4 are the smallest handled here. Categories 0 to 2 and negative
            // values reach the default.
            case 3:
                statusResId = R.string.state_open;
                break;
            case 4:
                statusResId = R.string.state_closed;
                break;
            case 5:
                statusResId = R.string.state_interlock_open;
                break;
            case 6:
                statusResId = R.string.state_interlock_closed;
                break;
            case 7:
                statusResId = R.string.state_conf_change;
                break;
            case 8:
                statusResId = R.string.state_jam;
                break;
            case 9:
                statusResId = R.string.state_missing;
                break;
            case 10:
                statusResId = R.string.state_almost_dead;
                break;
            case 11:
                statusResId = R.string.state_dead;
                break;
            case 12:
                statusResId = R.string.state_almost_empty;
                break;
            case 13:
                statusResId = R.string.state_empty;
                break;
            case 14:
                statusResId = R.string.state_almost_full;
                break;
            case 15:
                statusResId = R.string.state_full;
                break;
            case 16:
                statusResId = R.string.state_near_limit;
                break;
            case 17:
                statusResId = R.string.state_at_limit;
                break;
            // Categories 18 and 19 map to the same open and closed texts as 3 and 4, so the two
            // pairs read the same to the user.
            case 18:
                statusResId = R.string.state_open;
                break;
            case 19:
                statusResId = R.string.state_closed;
                break;
            case 20:
                statusResId = R.string.state_on;
                break;
            case 21:
                statusResId = R.string.state_off;
                break;
            case 22:
                statusResId = R.string.state_offline;
                break;
            case 23:
                statusResId = R.string.state_power_save;
                break;
            case 24:
                statusResId = R.string.state_warming_up;
                break;
            case 25:
                statusResId = R.string.state_added;
                break;
            case 26:
                statusResId = R.string.state_removed;
                break;
            case 27:
                statusResId = R.string.state_resource_added;
                break;
            case 28:
                statusResId = R.string.state_resource_removed;
                break;
            // Categories 29 to 32 give recoverable or unrecoverable failure and error texts.
            case 29:
                statusResId = R.string.state_recoverable_failure;
                break;
            case 30:
                statusResId = R.string.state_unrecoverable_failure;
                break;
            case 31:
                statusResId = R.string.state_recoverable_error;
                break;
            case 32:
                statusResId = R.string.state_unrecoverable_error;
                break;
            case 33:
                statusResId = R.string.state_motor_failure;
                break;
            case 34:
                statusResId = R.string.state_memory_exhausted;
                break;
            case 35:
                statusResId = R.string.state_under_temperature;
                break;
            case 36:
                statusResId = R.string.state_over_temperature;
                break;
            case 37:
                statusResId = R.string.state_timing_failure;
                break;
            case 38:
                statusResId = R.string.state_thermistor_failure;
                break;
            // Categories outside 3 to 38, including 2 without a description, give
            // binary_state_unknown.
            default:
                statusResId = R.string.binary_state_unknown;
                break;
            } 

            // Worked example: priority 8 with category 13 resolves group_input and state_empty.
            // The group string is then formatted with the state text as its argument, giving one
            // combined line.
            result = context.getString(groupResId,
                    context.getString(statusResId));
        }
        
        // result now holds either the copied description, a single recoverable text, or the
        // combined group and state text.
        return result;
    }

}
