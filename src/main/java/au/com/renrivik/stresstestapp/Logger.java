package au.com.renrivik.stresstestapp;

/**
 * Call sites keep their messages, but nothing is written anywhere.
 */
class Logger {
    // Logging is a no-op
    public static void log( String tagString, String logString )
    {
    }
}
