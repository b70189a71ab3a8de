/*
 * Wraps Firebase anonymous auth and the Realtime Database to write user and referral records under
 * android/<package id>. A single lazily created instance signs in anonymously when it is built.
 * Each write method checks for a current user; if there is none, it signs in again and calls
 * itself once sign-in succeeds. Paths replace the dots of the package id with asterisks, because
 * Realtime Database keys may not contain dots.
 */
package com.belrerix.mcq.model.firebasedb;

import com.belrerix.mcq.model.firebasedb.pojo.Referral;
import com.belrerix.mcq.model.firebasedb.pojo.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseDBHandler {

    private FirebaseAuth mFirebaseAuth;
    private DatabaseReference mDatabaseReference;
    private static FirebaseDBHandler sFirebaseDBHandler;
    private final String ROOT = "android";

    private FirebaseDBHandler() {
        mDatabaseReference = FirebaseDatabase.getInstance().getReference(ROOT);
        mFirebaseAuth = FirebaseAuth.getInstance();

        // sign in anonymously so later writes are authenticated
        mFirebaseAuth.signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
            @Override
            public void onSuccess(AuthResult authResult) {
            }
        });
    }

    /**
     * Builds the instance on the first call. Later calls return the same object, which shares its
     * auth and database reference.
     */
    public static FirebaseDBHandler getInstance() {
        if (sFirebaseDBHandler == null) {
            sFirebaseDBHandler = new FirebaseDBHandler();
        }
        return sFirebaseDBHandler;
    }

    /**
     * Writes to users/<uid> and replaces whatever that node held. If sign-in fails, the write is
     * never attempted and onCompleteListener is not called.
     */
    public void writeUser(final User user, final OnCompleteListener onCompleteListener) {
        if (mFirebaseAuth.getCurrentUser() != null) {
            mDatabaseReference.child("com.mcq.exam.ssc_bangla_math_ict_science_all".replace(".", "*")).child("users").child(user.getUid()).setValue(user).addOnCompleteListener(onCompleteListener);
        } else {
            mFirebaseAuth.signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult authResult) {
                    writeUser(user, onCompleteListener);
                }
            });
        }
    }

    public void writeReferral(final String uid, final Referral referral, final OnCompleteListener onCompleteListener) {
        if (mFirebaseAuth.getCurrentUser() != null) {
            // push() on the root only generates a new unique, time-ordered key. That key names a
            // fresh child under referral/<uid>, so each call adds a record instead of overwriting
            // one.
            String key = mDatabaseReference.push().getKey();
            mDatabaseReference.child("com.mcq.exam.ssc_bangla_math_ict_science_all".replace(".", "*")).child("referral").child(uid).child(key).setValue(referral).addOnCompleteListener(onCompleteListener);
        } else {
            mFirebaseAuth.signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult authResult) {
                    writeReferral(uid, referral, onCompleteListener);
                }
            });
        }
    }

    /**
     * Unlike writeReferral, the caller supplies the key, so setValue overwrites the referral
     * already stored at referral/<uid>/<key>.
     */
    public void updateReferral(final String uid, final Referral referral, String key, final OnCompleteListener onCompleteListener) {
        if (mFirebaseAuth.getCurrentUser() != null) {
            mDatabaseReference.child("com.mcq.exam.ssc_bangla_math_ict_science_all".replace(".", "*")).child("referral").child(uid).child(key).setValue(referral).addOnCompleteListener(onCompleteListener);
        } else {
            mFirebaseAuth.signInAnonymously().addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult authResult) {
                    updateReferral(uid, referral, key, onCompleteListener);
                }
            });
        }
    }

    /**
     * Exposes the users node so callers can read or listen to it directly; no sign-in check
     * happens here.
     */
    public DatabaseReference getUserDatabaseReference() {
        return mDatabaseReference.child("com.mcq.exam.ssc_bangla_math_ict_science_all".replace(".", "*")).child("users");
    }

    public DatabaseReference getReferralDatabaseReference() {
        return mDatabaseReference.child("com.mcq.exam.ssc_bangla_math_ict_science_all".replace(".", "*")).child("referral");
    }

    public FirebaseAuth getFirebaseAuth() {
        return mFirebaseAuth;
    }
}
