package unnamed;

import android.content.Context;

import com.syveza.motoprint.mobile.R;

public class PrinterStateStrings {

  /**
   * Builds the display text for a printer state; printerState must not be null.
   */
  public static final String getStateMessage(final Context context, final Diagnostic printerState) {
    String tmp;
    // Rank 2 with a description shows that description verbatim, ahead of the enabled check.
    if(printerState.getCategory() == 2 && printerState.getDescription() != null) {
      tmp = new String(printerState.getDescription());
    } else if(printerState.isRecoverable()) {
      switch(printerState.getCategory()) {
        // Negative ranks from -2 to -6 are connection and service states, not printer alerts.
        case -2: {
          tmp = context.getString(R.string.offline);
          break;
        }
        case -3: {
          tmp = context.getString(R.string.smb_host_offline);
          break;
        }
        case -4: {
          tmp = context.getString(R.string.print_by_pc_host_offline);
          break;
        }
        case -5: {
          // The service-not-running message takes the localized print_by_pc_name string as its
          // argument.
          tmp = context.getString(R.string.service_not_running, context
              .getString(R.string.print_by_pc_name));
          break;
        }
        case -6: {
          tmp = context.getString(R.string.needs_creds);
          break;
        }
        case 501: {
          tmp = context.getString(R.string.state_door_open);
          break;
        }
        case 502: {
          tmp = context.getString(R.string.state_door_closed);
          break;
        }
        case 503: {
          // printer power is turned on
          tmp = context.getString(R.string.state_power_up);
          break;
        }
        case 504: {
          // printer power is turned off
          tmp = context.getString(R.string.state_power_down);
          break;
        }
        case 505: {
          //remote device requests a printer to reset itself, enter a cold reset 
          //state, or power off and power on
          tmp = context.getString(R.string.state_nms_reset);
          break;
        }
        case 506: {
          //printer manually resets itself or is manually powered cycled
          tmp = context.getString(R.string.state_manual_reset);
          break;
        }
        case 507: {
          tmp = context.getString(R.string.state_ready_print);
          break;
        }
        case 508: {
          tmp = context.getString(R.string.printer_deleted);
          break;
        }
        case 801: {
          //media tray is missing
          tmp = context.getString(R.string.state_media_tray_missing);
          break;
        }
        case 802: {
          //Media size of a given tray has changed
          tmp = context.getString(R.string.state_media_size_change);
          break;
        }
        case 803: {
          //Media weight of a given tray has changed
          tmp = context.getString(R.string.state_media_weight_change);
          break;
        }
        case 804: {
          //Media type of a given tray has changed
          tmp = context.getString(R.string.state_media_type_change);
          break;
        }
        case 805: {
          //Media color of a given tray has changed
          tmp = context.getString(R.string.state_media_color_change);
          break;
        }
        case 806: {
          //Printer multi-part have changed
          tmp = context.getString(R.string.state_media_parts_change);
          break;
        }
        case 807: {
          //Media is low in a given tray
          tmp = context.getString(R.string.state_media_low);
          break;
        }
        case 808: {
          //Media is empty in a given tray
          tmp = context.getString(R.string.state_media_empty);
          break;
        }
        case 809: {
          //change given tray to load specified media
          tmp = context.getString(R.string.state_media_change_request);
          break;
        }
        case 810: {
          //Manual feed select required
          tmp = context.getString(R.string.state_manual_input_request);
          break;
        }
        case 811: {
          //Tray not in proper position
          tmp = context.getString(R.string.state_tray_pos_failure);
          break;
        }
        case 812: {
          //Tray elevator motor cannot raise missing tray bottom
          tmp = context.getString(R.string.state_tray_elevation_failure);
          break;
        }
        case 813: {
          //Print job is on hold and cannot feed
          tmp = context.getString(R.string.state_cannot_feed);
          break;
        }
        // Rank 901 shares the media_tray_missing string with rank 801.
        case 901: {
          //Tray missing
          tmp = context.getString(R.string.state_media_tray_missing);
          break;
        }
        case 902: {
          //Tray almost full
          tmp = context.getString(R.string.state_media_tray_almost_full);
          break;
        }
        case 903: {
          //Tray full
          tmp = context.getString(R.string.state_media_tray_full);
          break;
        }
        case 904: {
          //Mailbox malfunction
          tmp = context.getString(R.string.state_mail_box_fail);
          break;
        }
        case 1001: {
          //The fuser temperature is too low
          tmp = context.getString(R.string.state_fuser_cold);
          break;
        }
        case 1002: {
          //The fuser temperature is too high
          tmp = context.getString(R.string.state_fuser_hot);
          break;
        }
        case 1003: {
          //The fuser drive signal timing is not appropriate
          tmp = context.getString(R.string.state_fuser_timing_failure);
          break;
        }
        case 1004: {
          //One of the fuser's thermistors is malfunctioning
          tmp = context.getString(R.string.state_fuser_thermistor_failure);
          break;
        }
        case 1005: {
          //Printer is performing maintenance or adjusting print quality/consistency
          tmp = context.getString(R.string.state_print_qual_adjust);
          break;
        }
        case 1101: {
          //A given toner container is empty
          tmp = context.getString(R.string.state_toner_empty);
          break;
        }
        case 1102: {
          //A given ink container is empty
          tmp = context.getString(R.string.state_ink_empty);
          break;
        }
        case 1103: {
          //A given ribbon container is empty
          tmp = context.getString(R.string.state_ribbon_empty);
          break;
        }
        case 1104: {
          //A given toner container is almost empty
          tmp = context.getString(R.string.state_toner_almost_empty);
          break;
        }
        case 1105: {
          //A given ink container is almost empty
          tmp = context.getString(R.string.state_ink_almost_empty);
          break;
        }
        case 1106: {
          //A given ribbon container is almost empty
          tmp = context.getString(R.string.state_ribbon_almost_empty);
          break;
        }
        case 1107: {
          //A waste toner container is almost full
          tmp = context.getString(R.string.state_waste_toner_almost_full);
          break;
        }
        case 1108: {
          //A waste ink container is almost full
          tmp = context.getString(R.string.state_waste_ink_almost_full);
          break;
        }
        case 1109: {
          //A waste toner container is full
          tmp = context.getString(R.string.state_waste_toner_full);
          break;
        }
        case 1110: {
          //A waste ink container is full
          tmp = context.getString(R.string.state_waste_ink_full);
          break;
        }
        case 1111: {
          //OPC life is almost over
          tmp = context.getString(R.string.state_opc_almost_over);
          break;
        }
        case 1112: {
          //OPC life is over
          tmp = context.getString(R.string.state_opc_over);
          break;
        }
        case 1113: {
          //A given developer is almost empty
          tmp = context.getString(R.string.state_developer_almost_empty);
          break;
        }
        case 1114: {
          //A given developer is empty
          tmp = context.getString(R.string.state_developer_empty);
          break;
        }
        case 1115: {
          //A given toner cartridge is missing
          tmp = context.getString(R.string.state_toner_cart_missing);
          break;
        }
        case 1301: {
          //Input tray missing
          tmp = context.getString(R.string.state_tray_missing);
          break;
        }
        case 1302: {
          //Input tray almost full
          tmp = context.getString(R.string.state_try_almost_full);
          break;
        }
        case 1303: {
          //Input tray full
          tmp = context.getString(R.string.state_try_full);
          break;
        }
        case 1304: {
          //Cannot duplex due to input tray settings
          tmp = context.getString(R.string.state_cannot_duplex_media);
          break;
        }
        case 1501: {
          //Printer memory is increased
          tmp = context.getString(R.string.state_memory_increase);
          break;
        }
        case 1502: {
          //Printer memory has been decreased; some print data may have been lost
          tmp = context.getString(R.string.state_memory_decrease);
          break;
        }
        case 1503: {
          //Toner cartridge added
          tmp = context.getString(R.string.state_cart_added);
          break;
        }
        case 1504: {
          //Toner cartridge removed
          tmp = context.getString(R.string.state_cart_removed);
          break;
        }
        case 1505: {
          //A printer resource file has been added
          tmp = context.getString(R.string.state_resource_added);
          break;
        }
        case 1506: {
          //A printer resource file has been removed
          tmp = context.getString(R.string.state_resource_removed);
          break;
        }
        case 1507: {
          //An accelerator for the printer has become unavailable
          tmp = context.getString(R.string.state_resource_unavailable);
          break;
        }
        case 1509: {
          //The current job is too complex for printer speed, and may print incorrectly
          tmp = context.getString(R.string.state_complex_page);
          break;
        }
        // Ranks 20000 and 20001 report the paused and printing states.
        case 20000: {
          tmp = context.getString(R.string.state_printer_paused);
          break;
        }
        case 20001: {
          tmp = context.getString(R.string.state_printer_printing);
          break;
        }
        default:
          tmp = context.getString(R.string.general_warning);
          break;
      }
    } else {
      final int moreInfo;
      // Codes 19 to 29 and any value outside the listed ones fall to group_unknown.
      switch(printerState.getPriority()) {
        case 5:
          moreInfo = R.string.group_general_printer;
          break;
        case 6:
          moreInfo = R.string.group_cover;
          break;
        case 7:
          moreInfo = R.string.group_localization;
          break;
        case 8:
          moreInfo = R.string.group_input;
          break;
        case 9:
          moreInfo = R.string.group_output;
          break;
        case 10:
          moreInfo = R.string.group_marker;
          break;
        case 11:
          moreInfo = R.string.group_marker_supplies;
          break;
        case 12:
          moreInfo = R.string.group_marker_colorant;
          break;
        case 13:
          moreInfo = R.string.group_media_path;
          break;
        case 14:
          moreInfo = R.string.group_channel;
          break;
        case 15:
          moreInfo = R.string.group_interpreter;
          break;
        case 16:
          moreInfo = R.string.group_display_buffer;
          break;
        case 17:
          moreInfo = R.string.group_display_lights;
          break;
        case 18:
          moreInfo = R.string.group_alert;
          break;
        case 30:
          moreInfo = R.string.group_finisher_device;
          break;
        case 31:
          moreInfo = R.string.group_finisher_supply;
          break;
        case 32:
          moreInfo = R.string.group_finisher_media;
          break;
        case 33:
          moreInfo = R.string.group_finisher_attribute;
          break;
        default: {
          moreInfo = R.string.group_unknown;
        }
      }
      // state_open is the starting value, so ranks 3 and 18 keep it by simply breaking.
      int moreMoreInfo = R.string.state_open;
      switch(printerState.getCategory()) {
        case 3:
        case 18:
          break;
        // Ranks 4 and 19 both map to state_closed.
        case 4:
          moreMoreInfo = R.string.state_closed;
          break;
        case 5:
          moreMoreInfo = R.string.state_interlock_open;
          break;
        case 6:
          moreMoreInfo = R.string.state_interlock_closed;
          break;
        case 7:
          moreMoreInfo = R.string.state_conf_change;
          break;
        case 8:
          moreMoreInfo = R.string.state_jam;
          break;
        case 9:
          moreMoreInfo = R.string.state_missing;
          break;
        case 10:
          moreMoreInfo = R.string.state_almost_dead;
          break;
        case 11:
          moreMoreInfo = R.string.state_dead;
          break;
        case 12:
          moreMoreInfo = R.string.state_almost_empty;
          break;
        case 13:
          moreMoreInfo = R.string.state_empty;
          break;
        case 14:
          moreMoreInfo = R.string.state_almost_full;
          break;
        case 15:
          moreMoreInfo = R.string.state_full;
          break;
        case 16:
          moreMoreInfo = R.string.state_near_limit;
          break;
        case 17:
          moreMoreInfo = R.string.state_at_limit;
          break;
        case 19:
          moreMoreInfo = R.string.state_closed;
          break;
        case 20:
          moreMoreInfo = R.string.state_on;
          break;
        case 21:
          moreMoreInfo = R.string.state_off;
          break;
        case 22:
          moreMoreInfo = R.string.state_offline;
          break;
        case 23:
          moreMoreInfo = R.string.state_power_save;
          break;
        case 24:
          moreMoreInfo = R.string.state_warming_up;
          break;
        case 25:
          moreMoreInfo = R.string.state_added;
          break;
        case 26:
          moreMoreInfo = R.string.state_removed;
          break;
        case 27:
          moreMoreInfo = R.string.state_resource_added;
          break;
        case 28:
          moreMoreInfo = R.string.state_resource_removed;
          break;
        case 29:
          moreMoreInfo = R.string.state_recoverable_failure;
          break;
        case 30:
          moreMoreInfo = R.string.state_unrecoverable_failure;
          break;
        case 31:
          moreMoreInfo = R.string.state_recoverable_error;
          break;
        case 32:
          moreMoreInfo = R.string.state_unrecoverable_error;
          break;
        case 33:
          moreMoreInfo = R.string.state_motor_failure;
          break;
        case 34:
          moreMoreInfo = R.string.state_memory_exhausted;
          break;
        case 35:
          moreMoreInfo = R.string.state_under_temperature;
          break;
        case 36:
          moreMoreInfo = R.string.state_over_temperature;
          break;
        case 37:
          moreMoreInfo = R.string.state_timing_failure;
          break;
        case 38:
          moreMoreInfo = R.string.state_thermistor_failure;
          break;
        default:
          // Any rank not listed gives the unknown-state text rather than an error.
          moreMoreInfo = R.string.binary_state_unknown;
          break;
      }
      // The group string is a format whose argument is the localized state string, so each group
      // string must accept one argument.
      tmp = context.getString(moreInfo, context.getString(moreMoreInfo));
    }
    return tmp;
  }
}
