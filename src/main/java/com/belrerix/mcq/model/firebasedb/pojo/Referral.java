/*
 * Value object for database writes. Its field name is the stored key, as in {"referredUid":"u2"},
 * and the empty constructor lets readers build it by reflection.
 */
package com.belrerix.mcq.model.firebasedb.pojo;

/**
 * A referral as written under referral/<uid>/<key>: the uid of the user who was referred.
 */
public class Referral {

    private String referredUid;

    public Referral() {
    }

    public Referral(String referredUid) {
        this.referredUid = referredUid;
    }

    public String getReferredUid() {
        return referredUid;
    }
}
