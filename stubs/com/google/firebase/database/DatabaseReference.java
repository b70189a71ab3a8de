// Stand-in for a Firebase Realtime Database reference (a server, not served): setValue writes the
// value as JSON with its full path to the app log, tag "FirebaseDatabase", as "<path> <json>".
package com.google.firebase.database;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

public class DatabaseReference {

    private static long sLastPushTime;
    private final String mPath;

    DatabaseReference(String path) {
        mPath = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(mPath + "/" + name);
    }

    /** A child under a new unique key; later keys sort after earlier ones. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            // Keys are "-" plus a millisecond count, not Firebase's twenty-character push ids.
            sLastPushTime = Math.max(System.currentTimeMillis(), sLastPushTime + 1);
            return child("-" + sLastPushTime);
        }
    }

    public String getKey() {
        return mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        Log.i("FirebaseDatabase", mPath + " " + new Gson().toJson(value));
        // Done at once, whereas Firebase's task completes after the server answers.
        return Tasks.forResult(null);
    }
}
