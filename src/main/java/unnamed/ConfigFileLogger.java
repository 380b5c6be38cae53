/*
 * Android logger whose enabled levels come from a text file read once in the constructor, where
 * each non-comment line switches on a level by keyword. A file that cannot be opened leaves every
 * level off. Each log method checks its flag and writes through android.util.Log under a tag that
 * logTrace can replace. logThrowable checks only whether the file was opened, then logs the
 * message, the throwable and its stack frames, following the cause chain.
 */
package unnamed;

import android.util.Log;

import java.io.DataInputStream;
import java.io.FileInputStream;

/**
 *  Implementation of the {@link LogSink} and {@link MessageLogger} interfaces that delegates to
 *  the underlying Android logging infrastructure.
 *  <p>
 *  The enabled levels are read from a configuration file, if present.
 */
public class ConfigFileLogger implements LogSink, MessageLogger
{
    /**
     * All flags start false and are only ever set to true by the constructor, so each level stays
     * off unless a line of the file names it.
     */
    private boolean loggingEnabled  = false;
    private boolean errorsEnabled   = false;
    private boolean warningsEnabled = false;
    private boolean messagesEnabled = false;
    private boolean debugEnabled    = false;
    /**
     * Used as the tag of every Log call; logTrace overwrites it and getName returns it.
     */
    private String tag = "SILog";
    /**
     * Stays null when the file has no DirectOfficeLogging line, so getLevelName returns null then.
     */
    private String directOfficeLogging;


    public ConfigFileLogger()
    {
        try
        {
            String line;
            // The constructor throws if the file cannot be opened, and the empty catch below turns
            // that into a logger with every flag still false.
            final FileInputStream istream = new FileInputStream(ConfigPaths.FILENAME);

            if ( istream != null )
            {
                // Set as soon as the file opens, even when no line matches; only logThrowable
                // checks it.
                loggingEnabled = true;

                final DataInputStream in = new DataInputStream(istream);
                if ( in != null )
                {
                    do
                    {
                        line = in.readLine();

                        if( line != null )
                        {
                            // ignore comments
                            if( !line.startsWith(";") )
                            {
                                // Keywords are matched as substrings and tried in this order, so
                                // only the first match counts: a line "Debug Messages" enables
                                // messages but not debug.
                                if( line.contains("Errors") )
                                    errorsEnabled = true;
                                else if( line.contains("Warnings") )
                                    warningsEnabled = true;
                                else if( line.contains("Messages") )
                                    messagesEnabled = true;
                                else if( line.contains("Debug") )
                                    debugEnabled = true;
                                else if( line.contains("DirectOfficeLogging") )
                                {
                                    // this setting also switches on messages
                                    messagesEnabled = true;

                                    // Keeps everything after the first colon:
                                    // "DirectOfficeLogging:abc" gives "abc", and a line with no
                                    // colon gives an empty string.
                                    int colonIndex = line.indexOf(':');
                                    if( colonIndex != -1 )
                                        directOfficeLogging = line.substring(colonIndex + 1);
                                    else
                                        directOfficeLogging = "";
                                }
                            }
                        }
                    }
                    while( line != null );

                    in.close();
                }
                istream.close();
            }
        }
        catch(Exception e)
        {

        }
    }

    /**
     * Despite its name, max_lines limits how many causes are followed, not how many lines are
     * written. Every frame of each throwable is logged at warn level, and the cause != t check
     * stops a throwable that is its own cause from looping.
     */
    private void logStackTrace(Throwable t, int max_lines)
    {
        StackTraceElement[] elements = t.getStackTrace();
        for ( int i = 0; i<elements.length; i++ )
        {
            Log.w(tag, "    at " + elements[i].toString());
        }

        if ( max_lines > 0 )
        {
            Throwable cause = t.getCause();
            if ( cause != null && ( cause != t ) )
            {
                Log.w(tag, "Caused by: " + cause.toString());
                logStackTrace(cause, max_lines-1);
            }
        }
    }

    @Override
    public void logThrowable(final Throwable t)
    {
        // This depends only on the file having been opened, not on the warning flag, so the
        // warn-level output below can appear with warnings switched off.
        if(loggingEnabled)
        {
            final String message = t.getMessage();
            // Goes through logInfo, so this line appears only when the Debug keyword was present.
            if (message == null)
                logInfo("No message with exception");
            else
                logInfo("Exception message: " + message);

            Log.w(tag, t.toString());

            logStackTrace(t, 50);
        }
    }

    @Override
    public void logObject(Object o)
    {
        if(isErrorEnabled())
            Log.e(tag, o.toString());
    }

    @Override
    public void logError(final String message)
    {
        if(isErrorEnabled())
            Log.e(tag, message);
    }

    @Override
    public void logWarn(final String message)
    {
        if(isWarnEnabled())
            Log.w(tag, message);
    }

    @Override
    public void logInfo(final String message)
    {
        // isInfoEnabled returns the Debug flag, so info output at Log.d follows the Debug line.
        if(isInfoEnabled())
            Log.d(tag, message);
    }

    @Override
    public void logDebug(final String message)
    {
        // isDebugEnabled returns the Messages flag, so this Log.v output follows a Messages or
        // DirectOfficeLogging line.
        if ( isDebugEnabled() )
            Log.v(tag, message);
    }

    @Override
    public void logTrace(String identifier)
    {
        // Changes the tag of every later message from this instance.
        tag = identifier;
    }

    @Override
    public boolean isErrorEnabled()
    { return errorsEnabled; }

    @Override
    public boolean isWarnEnabled()
    { return warningsEnabled; }

    @Override
    public boolean isInfoEnabled()
    { return debugEnabled; }

    @Override
    public boolean isDebugEnabled()
    { return messagesEnabled; }

    /**
     * Returns the text after the colon of the DirectOfficeLogging line of the
     * configuration file.
     */
    @Override
    public String getLevelName()
    { return directOfficeLogging; }

    /**
     * There is no trace setting; trace follows the "Messages" setting, like debug.
     */
    @Override
    public boolean isTraceEnabled()
    { return messagesEnabled; }

    @Override
    public String getName()
    { return tag; }

    /**
     * Same as logWarn, so it obeys the Warnings flag.
     */
    @Override
    public void logWarning(final String message)
    { logWarn(message); }

    /**
     * Same as logThrowable.
     */
    @Override
    public void logException(final Throwable t)
    { logThrowable(t); }

}
