/*
 * Holds the texts, in the user's language, that tell about the print-by-PC service: its name, the
 * application's name, and the messages for a service that is not running or out of date.
 */
package unnamed;

public class ServiceStatusNotifier {

    static String serviceName;
    static String appName;
    static String notRunning;
    static String outOfDate;

    public static void setStrings(String service, String app, String notRunningText, String outOfDateText) {
        serviceName = service;
        appName = app;
        notRunning = notRunningText;
        outOfDate = outOfDateText;
    }
}
