/*
 * Checks where FirebaseDBHandler writes. DatabaseReference.setValue logs each write under tag
 * FirebaseDatabase, so the test reads the log. A user goes to users/<uid> and its task succeeds.
 * Each referral write gets a new key under referral/<uid>/, while an update writes to the key it
 * is given.
 */
package com.belrerix.mcq.model.firebasedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrerix.mcq.model.firebasedb.pojo.Referral;
import com.belrerix.mcq.model.firebasedb.pojo.User;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class FirebaseDBHandlerTest {

    /**
     * The handler's root: "android/" plus the package name with each dot turned into an asterisk.
     */
    private static final String ROOT = "android/com*mcq*exam*ssc_bangla_math_ict_science_all/";

    /** What the database stand-in logged: "<path> <json>" a write. */
    private static List<String> writes() {
        List<String> writes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseDatabase")) writes.add(item.msg);
        return writes;
    }

    @Test
    public void writeUserWritesUserJsonAndCompletes() {
        List<Task<?>> completed = new ArrayList<>();
        FirebaseDBHandler.getInstance().writeUser(new User("u1"), completed::add);
        // Task listeners run on the main thread, so the completion callback needs this idle before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ROOT + "users/u1 {\"uid\":\"u1\"}"), writes());
        assertTrue(completed.get(0).isSuccessful());
    }

    @Test
    public void referralsGoUnderNewKeysAndUpdateUsesGivenKey() {
        FirebaseDBHandler handler = FirebaseDBHandler.getInstance();
        handler.writeReferral("u1", new Referral("u2"), task -> { });
        handler.writeReferral("u1", new Referral("u2"), task -> { });
        handler.updateReferral("u1", new Referral("u3"), "k1", task -> { });
        List<String> writes = writes();
        // The key may be any run of characters without a slash or space.
        String referral = Pattern.quote(ROOT + "referral/u1/") + "[^/ ]+ \\{\"referredUid\":\"u2\"}";
        assertTrue(writes.get(0).matches(referral) && writes.get(1).matches(referral));
        // Two writes of the same referral must still land under different keys.
        assertNotEquals(writes.get(0), writes.get(1));
        assertEquals(ROOT + "referral/u1/k1 {\"referredUid\":\"u3\"}", writes.get(2));
    }
}
