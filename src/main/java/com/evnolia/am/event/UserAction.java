package com.evnolia.am.event;

import com.evnolia.am.config.event.EventActions;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.util.StatusLogger;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
* This class contains the data fields and methods for user actions
* associated with user-specified threshold events.
* <p>
*/
class UserAction { 
    private void UserAction() {}

    /** Issue the user action assigned for a particular event, if any
    * @param threshold_event the threshold event
    * @return log message as postfix string, or null if no user action was issued
    */
    protected synchronized String issueUserAction(WrappedTE threshold_event) { 
        // First, determine if the given event has a user action assigned to it.
        // This should be the case only if it has been assigned the user escalation
        // action and an action routine is defined.
        String log_postfix = null;

        if ( threshold_event.isEscalationAction( EventActions.USER ) ) {  // user escalation action assigned?
            String user_action_string = getUserAction(threshold_event);
            // A routine made only of white space counts as none, because getUserAction trims it.
            if ( !user_action_string.equals("") ) {  // user action routine defined?

                // Issue the user action for this event on the client O/S
                String os_name    = null;
                String node_name  = threshold_event.getNodeName();
                String date_time  = threshold_event.getTimestamp();
                String event_name = threshold_event.getEventName();
                String event_description = threshold_event.getEventDescription();

                // Raise the thread priority while the user action is issued.
                Thread thread = Thread.currentThread();
                int old_thread_priority = thread.getPriority(); //Get the current thread priority
                int new_thread_priority = Thread.MAX_PRIORITY;
                // exec_user_action catches every Exception, so control always comes back here and
                // the old priority is restored.
                thread.setPriority(new_thread_priority); //Set the new thread priority

                if ( PlatformAttributes.OS_IsVMS() ) {

                    os_name = "VMS";
                    String dcl_procedure = "AMDS$AM_SYSTEM:AMDS$AM_EVENT_USER_ACTION.COM";

                    // Create the process
                    String[] exec_string = {dcl_procedure,
                        user_action_string,
                        node_name,
                        date_time,
                        event_name,
                        event_description
                    };
                    log_postfix = exec_user_action( os_name, exec_string );

                } else if ( PlatformAttributes.OS_IsWNT() ) {

                    os_name = "Windows";
                    String at_string  = "AT";
                    // AT schedules CMD /C to run the routine 90 seconds from now; the returned
                    // status is AT's own exit code, not the routine's.
                    String at_time    = getATtime();
                    String cmd_string = "CMD";
                    String cmd_string1= "/C";

                    // Create the process
                    String[] exec_string = {at_string,
                        at_time,
                        cmd_string,
                        cmd_string1,
                        user_action_string,
                        toCmdArgument(node_name),
                        toCmdArgument(date_time),
                        toCmdArgument(event_name),
                        toCmdArgument(event_description)
                    };
                    log_postfix = exec_user_action( os_name, exec_string );

                } else {

                    log_postfix = " -- (The user action for this event cannot be issued because the client O/S is unknown)";
                    StatusLogger.postStatus( "EventCollection - The user action for this event cannot be issued because the client O/S is unknown" );
                }
                // Restore the old thread priority
                thread.setPriority(old_thread_priority); //Restore the old thread priority

            }
        }
        return log_postfix;
    }


    /** Create and execute the user action on the client O/S for a particular event.
    * @param os_name    string containing the O/S name
    * @param exec_string the execution string to be used as the parameter string for the Runtime.exec call
    * @return log message as postfix string
    */
    private String exec_user_action( String os_name, String[] exec_string ) {

        // Create the process
        String log_postfix = null;
        Process p = null;
        int status_int = -1;
        String status_string = null;
        try {
            ProcessBuilder pb = new ProcessBuilder( exec_string );
            pb.redirectErrorStream( true );
            p = pb.start();
            try {
                // Read the combined output and error text so the process never stalls on a full pipe.
                InputStream out = p.getInputStream();
                byte[] buf = new byte[4096];
                while ( out.read( buf ) != -1 ) { }
                // Blocks until the started process exits.
                status_int = p.waitFor();
                status_string = Integer.toString( status_int );
                log_postfix = " -- (User Action issued for this event on the "+os_name+" O/S - "+os_name+" status = "+status_string+")";
            } catch ( InterruptedException ie ) {
                p.destroy();
                Thread.currentThread().interrupt();
                status_string = ie.getMessage();
                // A null exception message becomes "" so the log text never reads "null".
                if ( null == status_string ) status_string = "";
                log_postfix = " -- (User action process on the "+os_name+" O/S - InterruptedException = "+status_string+")";
            } catch ( Exception e ) {
                status_string = e.getMessage();
                if ( null == status_string ) status_string = "";
                log_postfix = " -- (User action process on the "+os_name+" O/S - Unknown Exception = "+status_string+")";
            } finally {
                closeStreams( p );
            }
        } catch ( IOException ioe ) {
            status_string = ioe.getMessage();
            if ( null == status_string ) status_string = "";
            log_postfix = " -- (Failed to issue user action for this event on the "+os_name+" O/S - IOException = "+status_string+")";
        } catch ( SecurityException se ) {
            status_string = se.getMessage();
            if ( null == status_string ) status_string = "";
            log_postfix = " -- (Failed to issue user action for this event on the "+os_name+" O/S - SecurityException = "+status_string+")";
        } catch ( Exception e ) {
            status_string = e.getMessage();
            if ( null == status_string ) status_string = "";
            log_postfix = " -- (Failed to issue user action for this event on the "+os_name+" O/S - Unknown Exception = "+status_string+")";
        }
        return log_postfix;
    }

    /** Close the standard streams of a started process.
    * @param p the process
    */
    private static void closeStreams( Process p ) {
        try { p.getInputStream().close(); } catch ( IOException ioe ) {}
        try { p.getOutputStream().close(); } catch ( IOException ioe ) {}
        try { p.getErrorStream().close(); } catch ( IOException ioe ) {}
    }

    /** Replace characters that CMD interprets as command separators, redirections,
    * escapes, quotes or variable references, so the value is passed as plain text.
    * @param value the argument value
    * @return the argument value for the CMD command line
    */
    private static String toCmdArgument(String value) {
        // A null value passes through unchanged.
        if (value == null) return null;
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Each such character becomes a space, so the length is kept; for example "a&b>c"
            // becomes "a b c".
            sb.append("&|<>^\"%!\r\n".indexOf(c) >= 0 ? ' ' : c);
        }
        return sb.toString();
    }

    /** Get the time 90 seconds from now, at which the AT command runs the user action
    * @return Time string in HH:MM:SS format
    */
    private String getATtime() {

        // 24-hour clock. At 23:59:00 the result is "00:00:30", so the scheduled time falls on the
        // next day.
        SimpleDateFormat AT_format = new SimpleDateFormat("HH:mm:ss");

        Calendar calendar = Calendar.getInstance();  //get a Calendar instance
        calendar.add(Calendar.SECOND, 90);
        Date schedule_time = calendar.getTime();
        return AT_format.format(schedule_time);
    }

    /** Get the user action assigned for a particular event, if any
    * @return String the user action string to be executed on the client O/S
    */
    private String getUserAction(WrappedTE threshold_event)
    {
        String user_action_string = threshold_event.getUserActionString();

        // Remove leading and trailing white spaces in user action.
        // The remaining string in between may contain the user action
        // qualifiers.
        user_action_string = user_action_string.trim();
        return user_action_string;
    }
}
