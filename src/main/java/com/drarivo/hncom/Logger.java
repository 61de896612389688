/*
 * Static helpers that write to android.util.Log under an area tag, with UI, DB or WS added to a
 * common prefix. Each public method checks a constant flag and hands off; the user-interface and
 * database methods call log directly, while every web-service method goes through logWebService,
 * which can split its last argument into several entries. log formats the message with
 * String.format and picks the Log call from the priority.
 */
package com.drarivo.hncom;

import android.util.Log;

/**
 * A helper class for logging.
 */
public class Logger {
    /**
     * All four flags are compile-time true, so every helper logs; only DEBUG_LOGGABLE is public.
     */
    public static final boolean DEBUG_LOGGABLE = true;
    private static final boolean INFO_LOGGABLE = true;
    private static final boolean WARN_LOGGABLE = true;
    private static final boolean ERROR_LOGGABLE = true;
    public static final String LOG_TAG = "MemberPortal";
    /**
     * The derived tags read 'MemberPortal/DB', 'MemberPortal/UI' and 'MemberPortal/WS'.
     */
    public static final String LOG_TAG_DB = LOG_TAG + "/DB";
    public static final String LOG_TAG_UI = LOG_TAG + "/UI";
    public static final String LOG_TAG_WS = LOG_TAG + "/WS";

    private Logger() {
    }

    public static void debugUserInterface(String format, Object... args) {
        // A null throwable makes log use the message-only Log overload.
        Logger.debugUserInterface(null, format, args);
    }

    public static void debugUserInterface(Throwable e, String format, Object... args) {
        if (Logger.DEBUG_LOGGABLE) {
            Logger.log(Log.DEBUG, LOG_TAG_UI, e, format, args);
        }
    }

    public static void debugDatabase(String format, Object... args) {
        Logger.debugDatabase(null, format, args);
    }

    public static void debugDatabase(Throwable e, String format, Object... args) {
        if (Logger.DEBUG_LOGGABLE) {
            Logger.log(Log.DEBUG, LOG_TAG_DB, e, format, args);
        }
    }

    public static void debugWebService(String format, Object... args) {
        if (Logger.DEBUG_LOGGABLE) {
            Logger.logWebService(Log.DEBUG, null, format, args);
        }
    }

    public static void debugWebService(Throwable e, String format, Object... args) {
        if (Logger.DEBUG_LOGGABLE) {
            Logger.logWebService(Log.DEBUG, e, format, args);
        }
    }

    public static void infoWebService(String format, Object... args) {
        if (Logger.INFO_LOGGABLE) {
            Logger.logWebService(Log.INFO, null, format, args);
        }
    }

    public static void infoWebService(Throwable e, String format, Object... args) {
        if (Logger.INFO_LOGGABLE) {
            Logger.logWebService(Log.INFO, e, format, args);
        }
    }

    public static void warnWebService(String format, Object... args) {
        if (Logger.WARN_LOGGABLE) {
            Logger.logWebService(Log.WARN, null, format, args);
        }
    }

    public static void warnWebService(Throwable e, String format, Object... args) {
        if (Logger.WARN_LOGGABLE) {
            Logger.logWebService(Log.WARN, e, format, args);
        }
    }

    public static void errorWebService(String format, Object... args) {
        if (Logger.ERROR_LOGGABLE) {
            Logger.logWebService(Log.ERROR, null, format, args);
        }
    }

    public static void errorWebService(Throwable e, String format, Object... args) {
        if (Logger.ERROR_LOGGABLE) {
            Logger.logWebService(Log.ERROR, e, format, args);
        }
    }
    private static void logWebService(int priority, Throwable e, String format, Object... args) {
        // The switch has only a default branch, so every priority takes the same path.
        switch (priority) {
        default:
            // A multi-line last argument is logged one line per entry.
            int argsLength = args.length;
            if (argsLength == 0) {
                Logger.log(priority, LOG_TAG_WS, e, format, args);
            } else {
                Object lastArg = args[argsLength - 1];
                // Splitting happens only when the last argument is a String; other values, null
                // included, are formatted as they are.
                if (lastArg == null || !(lastArg instanceof String)) {
                    Logger.log(priority, LOG_TAG_WS, e, format, args);
                } else {
                    // biggerArgs has the same length as args and receives a copy of them with the
                    // last element replaced by the first line.
                    Object[] biggerArgs = new Object[argsLength];
                    String[] contents = ((String) lastArg).split("\n");
                    // split drops trailing empty strings, so 'a\n' yields one element and is
                    // logged unsplit, while a string of only newlines yields zero elements and is
                    // also logged unsplit.
                    if (contents.length == 0 || 1 == contents.length) {
                        Logger.log(priority, LOG_TAG_WS, e, format, args);
                    } else {
                        System.arraycopy(args, 0, biggerArgs, 0, argsLength - 1);
                        // For format 'JSON = %s' with last argument '{\n  x\n}' this logs 'JSON =
                        // {', then '  x' and '}' as separate entries, each carrying the same
                        // throwable.
                        biggerArgs[argsLength - 1] = contents[0];
                        Logger.log(priority, LOG_TAG_WS, e, format, biggerArgs);
                        for (int index = 1; index < contents.length; index++) {
                            Logger.log(priority, LOG_TAG_WS, e, "%s", contents[index]);
                        }
                    }
                }
            }
            break;
        }//End switch.
    }

    /**
     * String.format runs inside each case, so a level other than the four listed is dropped
     * without formatting, and a format that does not match its arguments throws
     * IllegalFormatException.
     */
    private static void log(int level, String tag, Throwable e, String format, Object... args) {
        switch (level) {
        case Log.DEBUG:
            if (null == e) {
                Log.d(tag, String.format(format, args));
            } else {
                Log.d(tag, String.format(format, args), e);
            }

            break;
        case Log.INFO:
            if (null == e) {
                Log.i(tag, String.format(format, args));
            } else {
                Log.i(tag, String.format(format, args), e);
            }
            break;
        case Log.WARN:
            if (null == e) {
                Log.w(tag, String.format(format, args));
            } else {
                Log.w(tag, String.format(format, args), e);
            }
            break;
        case Log.ERROR:
            if (null == e) {
                Log.e(tag, String.format(format, args));
            } else {
                Log.e(tag, String.format(format, args), e);
            }
            break;
        default:
            break;
        }
    }
}
