// Stand-in for the maker's widget library com.pelletro.mylibrary: an on/off switch that reports
// the user's taps.
package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

/**
 * A tap toggles the switch, then calls onItemClick and onChecked with the new state.
 * setChecked from code only changes the state and calls no listener.
 */
public class MySwitchView extends Switch {
    private onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(View v);

        void onChecked(boolean check);
    }

    public MySwitchView(Context context) {
        this(context, null);
    }

    public MySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // performClick toggles the state before the click listener runs.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v);
                    listener.onChecked(isChecked());
                }
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
