// Stand-in for the float ball library com.huxq17.floatball: one entry of the ball's menu, shown as
// its icon; tapping it runs action().
package com.huxq17.floatball.libarary.menu;

import android.graphics.drawable.Drawable;

public abstract class MenuItem {
    public Drawable mDrawable;

    public MenuItem(Drawable drawable) {
        this.mDrawable = drawable;
    }

    public abstract void action();
}
