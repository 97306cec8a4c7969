package cyneto.android.app;

import anywheresoftware.b4a.BA;

/**
 * The main module: process globals shared by every module (the server's address and the type of a
 * news item), and the one place that runs every module's process globals, once per process.
 */
public class main {
    private static boolean processGlobalsRun = false;
    /** Base address of the news server; it ends in "/". */
    public static String _apiaddress = "";

    public static class _contentdata {
        public boolean IsInitialized;
        public String Title;
        public String Summary;
        public String Picture;
        public String URL;

        public void Initialize() {
            IsInitialized = true;
            Title = "";
            Summary = "";
            Picture = "";
            URL = "";
        }

        @Override
        public String toString() {
            return BA.ObjectToString(Title);
        }
    }

    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                home._process_globals();
                ux._process_globals();
                headlines._process_globals();
                requestservice._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String _process_globals() throws Exception {
        // the news server on this machine
        _apiaddress = "http://localhost:8765/";
        return "";
    }
}
