// Stand-in for Firebase Realtime Database (a server, not served): references are paths, and each
// write goes to the app log (see DatabaseReference).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase sInstance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return sInstance;
    }

    public DatabaseReference getReference(String path) {
        // Paths go unchecked, whereas Firebase rejects paths containing . # $ [ or ].
        return new DatabaseReference(path);
    }
}
