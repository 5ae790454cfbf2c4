/*
 * Checks that MyProfile fills its eight fields from the "profile" shared preferences, shows fixed
 * defaults when nothing is stored, and writes edited fields back when the edit button is pressed.
 */
package com.melreria.harit.melreria;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /**
     * FIELDS[k] and KEYS[k] pair up by index: field k must show the value stored under key k, so
     * both arrays keep the same order.
     */
    private static final int[] FIELDS = {R.id.txtprofile_nm, R.id.txt_profile_rcmno, R.id.txt_profile_email, R.id.txt_profile_address,
            R.id.txt_profile_state, R.id.txt_profile_district, R.id.txt_profile_mobile, R.id.txt_profile_usertype};
    private static final String[] KEYS = {"fullnm", "rcmno", "email", "addr", "state", "district", "mobile", "user"};

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("profile", Context.MODE_PRIVATE);

    private String[] shown(MyProfile profile) {
        String[] texts = new String[FIELDS.length];
        for (int k = 0; k < FIELDS.length; k++) {
            texts[k] = ((EditText) profile.findViewById(FIELDS[k])).getText().toString();
        }
        return texts;
    }

    @Test
    public void showsDefaultsWhenNothingIsStored() {
        MyProfile profile = Robolectric.buildActivity(MyProfile.class).setup().get();
        // Each field has its own default. Joining all eight into one string makes a failure show
        // every field at once.
        assertEquals(String.join(",", "SP", "123", "SP", "SP", "123", "SP", "SP", "123"), String.join(",", shown(profile)));
    }

    @Test
    public void showsStoredValuesAndSavesAnEdit() {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : KEYS) {
            // Each key gets a different value, so a field that reads the wrong key fails the check
            // below.
            editor.putString(key, key + "-stored");
        }
        editor.commit();
        MyProfile profile = Robolectric.buildActivity(MyProfile.class).setup().get();
        String[] texts = shown(profile);
        for (int k = 0; k < KEYS.length; k++) {
            assertEquals(KEYS[k] + "-stored", texts[k]);
        }

        ((EditText) profile.findViewById(R.id.txtprofile_nm)).setText("Ravi Shah");
        ((EditText) profile.findViewById(R.id.txt_profile_email)).setText("");
        profile.findViewById(R.id.btn_profile_edit).performClick();
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi Shah", prefs.getString("fullnm", null));
        assertEquals("", prefs.getString("email", null));
        assertEquals("district-stored", prefs.getString("district", null));
    }
}
