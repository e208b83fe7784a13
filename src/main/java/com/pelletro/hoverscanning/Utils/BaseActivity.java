package com.pelletro.hoverscanning.Utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelletro.hoverscanning.HoverScanApplication;

/**
 * Base of the app's screens. Each screen is kept in the application's list while it lives, so
 * exit() can finish it, and FinalData.isapp is true only while one of them is in front: a screen
 * sets it in onResume and clears it in onPause. Moving between two screens clears it in the old
 * screen's onPause and sets it again in the new one's onResume; leaving the app leaves it false.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HoverScanApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FinalData.isapp = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        FinalData.isapp = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HoverScanApplication.getInstance().removeActivity(this);
    }
}
