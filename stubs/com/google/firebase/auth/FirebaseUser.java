// Stand-in for Firebase Authentication's signed-in user (not served).
package com.google.firebase.auth;

public class FirebaseUser {
}
