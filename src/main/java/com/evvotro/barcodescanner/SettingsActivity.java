/*
 * Shows three toggle buttons for vibration on click, automatic search and LED flash, and keeps
 * their states as integers in a private SharedPreferences file. onCreate must run first: it opens
 * the preferences, loads each stored int into its field and sets each button to match. Each click
 * handler then flips its field and writes it back under the same key, so the stored value and the
 * button's checked state change together.
 */
package com.evvotro.barcodescanner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ToggleButton;

public class SettingsActivity extends AppCompatActivity {

    ToggleButton vibrateOnClickToggleButton;
    ToggleButton autoSearchToggleButton;
    ToggleButton ledFlashToggleButton;

    /**
     * Opened in onCreate; the click handlers assume it is already set.
     */
    SharedPreferences sharedPreferences;
    /**
     * File name shared by the load in onCreate and every save below; the keys inside it are the
     * field names written as strings.
     */
    private static final String PREFS = "PREFS";

    // 0: unchecked, 1: checked (inverted for vibrate on click: 0 means checked)
    int vibrateOnClickToggleButtonStatus = 0;
    int autoSearchToggleButtonStatus = 0;
    int ledFlashToggleButtonStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        //find toggle buttons
        vibrateOnClickToggleButton = findViewById(R.id.vibrateOnClickToggleButton);
        autoSearchToggleButton = findViewById(R.id.autoSearchToggleButton);
        ledFlashToggleButton = findViewById(R.id.ledFlashToggleButton);

        //get shared preferences
        sharedPreferences = getBaseContext().getSharedPreferences(PREFS, MODE_PRIVATE);

        //check saved status for Toggle Buttons
        //and set toggle button accordingly
        vibrateOnClickToggleButtonStatus = sharedPreferences.getInt("vibrateOnClickToggleButtonStatus", 0);
        // With no stored value, the default 0 shows vibrate as checked, while the other two
        // buttons start unchecked.
        if (vibrateOnClickToggleButtonStatus == 0) {
            vibrateOnClickToggleButton.setChecked(true);
        } else {
            vibrateOnClickToggleButton.setChecked(false);
        }

        autoSearchToggleButtonStatus = sharedPreferences.getInt("autoSearchToggleButtonStatus", 0);
        if (autoSearchToggleButtonStatus == 0) {
            autoSearchToggleButton.setChecked(false);
        } else {
            autoSearchToggleButton.setChecked(true);
        }

        ledFlashToggleButtonStatus = sharedPreferences.getInt("ledFlashToggleButtonStatus", 0);
        if (ledFlashToggleButtonStatus == 0) {
            ledFlashToggleButton.setChecked(false);
        } else {
            ledFlashToggleButton.setChecked(true);
        }
    }

    //save settings and store them to shared preferences on click
    public void vibrateOnClickToggleButtonOnClick(View view) {
        // The field is flipped on its own rather than read from the button, so it relies on
        // onCreate having matched the two; e.g. stored 0 shows the button checked, and one click
        // unchecks it and saves 1.
        if (vibrateOnClickToggleButtonStatus == 0) {
            vibrateOnClickToggleButtonStatus = 1;
        } else {
            vibrateOnClickToggleButtonStatus = 0;
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putInt("vibrateOnClickToggleButtonStatus", vibrateOnClickToggleButtonStatus).apply();
    }

    //save settings and store them to shared preferences on click
    public void autoSearchToggleButtonOnClick(View view) {
        if (autoSearchToggleButtonStatus == 0) {
            autoSearchToggleButtonStatus = 1;
        } else {
            autoSearchToggleButtonStatus = 0;
        }

        sharedPreferences.edit().putInt("autoSearchToggleButtonStatus", autoSearchToggleButtonStatus).apply();
    }

    //save settings and store them to shared preferences on click
    public void ledFlashToggleButtonOnClick(View view) {
        if (ledFlashToggleButtonStatus == 0) {
            ledFlashToggleButtonStatus = 1;
        } else {
            ledFlashToggleButtonStatus = 0;
        }

        sharedPreferences.edit().putInt("ledFlashToggleButtonStatus", ledFlashToggleButtonStatus).apply();
    }
}
