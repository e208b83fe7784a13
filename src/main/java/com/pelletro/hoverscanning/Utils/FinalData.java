package com.pelletro.hoverscanning.Utils;

import com.pelletro.hoverscanning.Enity.SetData;

/**
 * App-wide state: the float ball settings in use, and whether one of the app's screens is in
 * front (kept by BaseActivity, read by the float ball's "go home").
 */
public class FinalData {
    public static SetData setData;
    public static boolean isapp;
}
