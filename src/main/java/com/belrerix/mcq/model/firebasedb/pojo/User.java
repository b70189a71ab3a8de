/*
 * Holds only the uid, written as {"uid":"u1"}; the empty constructor serves reflective readers.
 */
package com.belrerix.mcq.model.firebasedb.pojo;

/**
 * A user as written under users/<uid>.
 */
public class User {

    private String uid;

    public User() {
    }

    public User(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
