package app.tools.debug;

import android.content.Context;
import android.util.Log;

import java.io.File;

/** The developer's database tool: lists the app's databases with their files and sizes in the log. */
public class DbInspector {

    public static void openDB(Context context) {
        for (String name : context.databaseList()) {
            File file = context.getDatabasePath(name);
            Log.i("DbInspector", name + " " + file.getPath() + " " + file.length());
        }
    }
}
