// Stand-in for Firebase Authentication (a sign-in service, not served): signs in an anonymous user
// on the device, with no server.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth sInstance = new FirebaseAuth();
    private FirebaseUser mCurrentUser;

    public static FirebaseAuth getInstance() {
        return sInstance;
    }

    /**
     * Always succeeds at once, whereas Firebase completes later and can fail.
     */
    public Task<AuthResult> signInAnonymously() {
        mCurrentUser = new FirebaseUser();
        return Tasks.forResult(new AuthResult());
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }
}
