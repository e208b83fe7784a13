// Stand-in for the float ball library com.huxq17.floatball (FloatBallManager in the static form
// this app calls): a real overlay ball. The ball is an ImageView added to the WindowManager as an
// application overlay at the right edge of the screen; tapping it opens its menu, a second overlay
// holding a row of the items' icons beside the ball; tapping an icon runs that item's action().
package com.huxq17.floatball.libarary;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huxq17.floatball.libarary.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class FloatBallManager {
    private static Context context;
    private static int ballSize = 50;
    private static int menuSize = 50;
    private static Drawable ballIcon;
    private static List<MenuItem> menuItems = new ArrayList<>();
    private static ImageView ball;
    private static LinearLayout menu;

    /** Size of each menu icon in dp. */
    public static void setMenusize_(int size) {
        menuSize = size;
    }

    /** Ball size in dp and its icon from the image file at path. */
    public static void style(Context ctx, int size, String path) {
        style(ctx, size, new BitmapDrawable(ctx.getResources(), BitmapFactory.decodeFile(path)));
    }

    /** Ball size in dp and its icon. */
    public static void style(Context ctx, int size, Drawable icon) {
        context = ctx.getApplicationContext();
        ballSize = size;
        ballIcon = icon;
    }

    /**
     * The menu items of the ball. The two flags of the library's single-page mode (menu shown,
     * ball half hidden at the edge) are taken as the app passes them: the ball shows whole and
     * opens its menu.
     */
    public static void initSinglePageFloatball(Context ctx, boolean showMenu, boolean hideHalf, List<MenuItem> items) {
        context = ctx.getApplicationContext();
        // A new application starts without a ball (views of an earlier one are not in its windows).
        ball = null;
        menu = null;
        menuItems = items;
    }

    /** Puts the ball on the screen (needs the overlay permission). */
    public static void show(Context ctx) {
        context = ctx.getApplicationContext();
        if (ball != null) {
            return;
        }
        ball = new ImageView(context);
        ball.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ball.setImageDrawable(ballIcon);
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menu != null) {
                    closeMenu();
                } else {
                    openMenu();
                }
            }
        });
        windowManager().addView(ball, params(px(ballSize), px(ballSize), 0));
    }

    public static void hide() {
        closeMenu();
        if (ball != null) {
            windowManager().removeView(ball);
            ball = null;
        }
    }

    public static void closeMenu() {
        if (menu != null) {
            windowManager().removeView(menu);
            menu = null;
        }
    }

    /** Ball size in dp, applied at once when the ball is shown. */
    public static void setBallSize(int size) {
        ballSize = size;
        if (ball != null) {
            windowManager().updateViewLayout(ball, params(px(ballSize), px(ballSize), 0));
        }
    }

    /** The ball's icon from the image file at path. */
    public static void setBallIcon(String path) {
        setBallIcon(new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(path)));
    }

    public static void setBallIcon(Drawable icon) {
        ballIcon = icon;
        if (ball != null) {
            ball.setImageDrawable(icon);
        }
    }

    private static void openMenu() {
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        menu.setBackgroundColor(0xCCFFFFFF);
        for (final MenuItem item : menuItems) {
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setImageDrawable(item.mDrawable);
            icon.setPadding(px(6), px(6), px(6), px(6));
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.action();
                }
            });
            menu.addView(icon, new LinearLayout.LayoutParams(px(menuSize), px(menuSize)));
        }
        // The menu sits just left of the ball.
        windowManager().addView(menu, params(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, px(ballSize)));
    }

    private static WindowManager.LayoutParams params(int width, int height, int x) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        params.x = x;
        return params;
    }

    private static WindowManager windowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private static int px(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
