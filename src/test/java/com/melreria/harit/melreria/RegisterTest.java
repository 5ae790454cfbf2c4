/*
 * Starts the launcher activity from the manifest's launch intent, as the system does, and expects
 * it to be Register. The test fills the form, switches the user type back and forth, and
 * registers. It then checks the stored profile, that the home screen was started, and that
 * Register is finishing.
 */
package com.melreria.harit.melreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void launcherRegistersTheProfileAndOpensHome() {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest, so this test also fails if the app stops
        // launching into Register.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Register register = Robolectric.buildActivity(Register.class, launch).setup().get();
        int[] fields = {R.id.txtFullnm, R.id.txtRcmono, R.id.txtEmail, R.id.txtAddr, R.id.txtState, R.id.txtDistrict, R.id.txtMobile};
        String[] typed = {"Asha Patil", "RC42", "asha@example.org", "Main Road", "Gujarat", "Surat", "9876543210"};
        for (int k = 0; k < fields.length; k++) {
            ((EditText) register.findViewById(fields[k])).setText(typed[k]);
        }
        EditText rcmNo = register.findViewById(R.id.txtRcmono);

        // Choosing Farmer disables the RCM number field and shows "-" as its hint. Choosing
        // Distributor enables it again with its normal hint, and the typed RCM number must still
        // be saved.
        register.findViewById(R.id.radioFarmer).performClick();
        assertFalse(rcmNo.isEnabled());
        assertEquals("-", rcmNo.getHint().toString());
        register.findViewById(R.id.radioDistributor).performClick();
        assertTrue(rcmNo.isEnabled());
        assertEquals("RCM ID No", rcmNo.getHint().toString());

        register.findViewById(R.id.btnRegister).performClick();
        SharedPreferences prefs = app.getSharedPreferences("profile", Context.MODE_PRIVATE);
        String[] keys = {"fullnm", "rcmno", "email", "addr", "state", "district", "mobile"};
        for (int k = 0; k < keys.length; k++) {
            assertEquals(typed[k], prefs.getString(keys[k], null));
        }
        // The user type stored is the last radio button chosen.
        assertEquals("Distributor", prefs.getString("user", null));
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Register finishes itself after starting the home screen, so it does not remain on the
        // back stack.
        assertTrue(register.isFinishing());
    }
}
