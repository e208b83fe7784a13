// Stand-in for the maker's widget library com.pelletro.mylibrary: a slider from 0 to 254 (127 is
// the middle) that reports the value the user settles on.
package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * result(progress) runs when the user lets go of the thumb, or on each step made with the keys.
 * setProgress from code calls no listener.
 */
public class MySeekView extends SeekBar {
    private static final int MAX = 254;
    private onItemChangListener listener;

    public interface onItemChangListener {
        void result(int progress);
    }

    public MySeekView(Context context) {
        this(context, null);
    }

    public MySeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MAX);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            private boolean tracking;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && !tracking && listener != null) {
                    listener.result(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (listener != null) {
                    listener.result(seekBar.getProgress());
                }
            }
        });
    }

    public void setOnItemChangeListener(onItemChangListener listener) {
        this.listener = listener;
    }
}
