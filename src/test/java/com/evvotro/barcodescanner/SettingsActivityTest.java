/*
 * Robolectric tests that open the settings screen through its launch intent and check that its
 * three toggles reflect ints stored in the "PREFS" shared preferences, and that tapping a toggle
 * stores 1 under that toggle's key. Vibrate reads the stored int inversely: no value shows it on
 * and 1 shows it off, while auto search and LED flash show on only at 1. Each assertShown call
 * opens a fresh screen, so it checks what was saved rather than the live toggle state.
 */
package com.evvotro.barcodescanner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    // Starts the manifest's launcher activity, as the launcher does.
    private SettingsActivity open() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evvotro.barcodescanner");
        return (SettingsActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", 0);
    }

    private void assertShown(boolean vibrate, boolean autoSearch, boolean ledFlash) throws Exception {
        SettingsActivity screen = open();
        assertEquals(vibrate, screen.vibrateOnClickToggleButton.isChecked());
        assertEquals(autoSearch, screen.autoSearchToggleButton.isChecked());
        assertEquals(ledFlash, screen.ledFlashToggleButton.isChecked());
    }

    /**
     * Checks that one tap flips the toggle and writes 1 under the key; the default of -1 makes a
     * missing write fail rather than pass.
     */
    private void tapSavesOne(ToggleButton button, String key) {
        boolean before = button.isChecked();
        button.performClick();
        assertEquals(!before, button.isChecked());
        assertEquals(1, prefs().getInt(key, -1));
    }

    @Test
    public void opensWithDefaultsAndWithSavedValues() throws Exception {
        assertShown(true, false, false);
        // Writing 1 for all three keys moves each toggle off its default, so vibrate turns off and
        // the other two turn on.
        prefs().edit().putInt("vibrateOnClickToggleButtonStatus", 1).putInt("autoSearchToggleButtonStatus", 1)
                .putInt("ledFlashToggleButtonStatus", 1).commit();
        assertShown(false, true, true);
    }

    @Test
    public void tapVibrateOnClickSavesOff() throws Exception {
        // Vibrate starts on, so this tap turns it off yet still stores 1, which the next open
        // shows as off.
        tapSavesOne(open().vibrateOnClickToggleButton, "vibrateOnClickToggleButtonStatus");
        assertShown(false, false, false);
    }

    @Test
    public void tapAutoSearchSavesOn() throws Exception {
        tapSavesOne(open().autoSearchToggleButton, "autoSearchToggleButtonStatus");
        assertShown(true, true, false);
    }

    @Test
    public void tapLedFlashSavesOn() throws Exception {
        tapSavesOne(open().ledFlashToggleButton, "ledFlashToggleButtonStatus");
        assertShown(true, false, true);
    }
}
