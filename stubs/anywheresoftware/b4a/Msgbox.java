package anywheresoftware.b4a;

import android.app.Dialog;

/** Stand-in for B4A's dialog keeper: the message box and progress dialog on screen. */
public class Msgbox {
    public static boolean isDismissing;
    public static Dialog msgbox, progress;

    /** Closes the open message box, and the progress dialog with includeProgress. */
    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        if (msgbox != null)
            msgbox.dismiss();
        msgbox = null;
        if (includeProgress && progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
