/*
 * Checks the main screen shell: which fragment fills id_main_framelayout after each bottom tab
 * click, the two-press back exit, closing on an EventBus post, and the title bar's ad and settings
 * buttons. Screens are built through Flow, and settle runs after clicks and posts so the fragment
 * manager and toasts are read only once work has finished.
 */
package com.pelletro.hoverscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelletro.hoverscanning.AD.TouTiao.TTRewardVideoActivity;
import com.pelletro.hoverscanning.Page.History;
import com.pelletro.hoverscanning.Page.Polymerization;
import com.pelletro.hoverscanning.Page.Set;
import com.pelletro.hoverscanning.Page.SetPage.SetMain;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Returns the fragment now in the main container, for the caller to check the page type.
     */
    private static Fragment tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Flow.settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }

    /** The three tabs swap their pages; back once warns, twice within 888 ms exits; EventBus "销毁" closes the screen; a destroyed screen leaves EventBus. */
    @Test
    public void tabsBackAndDestroy() throws Exception {
        // A screen created then destroyed must no longer be registered on the default EventBus.
        ActivityController<MainActivity> gone = Flow.controller(MainActivity.class, new Intent(Flow.app(), MainActivity.class));
        gone.destroy();
        assertFalse(EventBus.getDefault().isRegistered(gone.get()));
        MainActivity main = Flow.launch(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout) instanceof Polymerization);
        assertTrue(tab(main, R.id.id_menu_history) instanceof History);
        assertTrue(tab(main, R.id.id_menu_mine) instanceof Set);
        assertTrue(tab(main, R.id.id_menu_polumerizate) instanceof Polymerization);

        main.onBackPressed();
        assertEquals("再按一次即可退出应用", Flow.toast());
        assertFalse(main.isFinishing());
        // After sleeping past the 888 ms window the next press counts as a first press and only
        // warns; the one right after it exits.
        Thread.sleep(1000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        MainActivity other = Flow.launch(MainActivity.class);
        EventBus.getDefault().post("销毁");
        Flow.settle();
        assertTrue(other.isFinishing());
    }

    /** The home title bar's back shows a reward ad and resets "ggadsdk"; its menu opens SetMain. */
    @Test
    public void homeTitleBar() throws Exception {
        MainActivity main = Flow.launch(MainActivity.class);
        // The count of 7 survives the click and resets only once the reward screen has run.
        HoverScanApplication.getInstance().setIntegerData("ggadsdk", 7);
        ViewGroup bar = main.findViewById(R.id.polymerizate_titlebar);
        bar.getChildAt(0).performClick();
        assertEquals(7, (int) HoverScanApplication.getInstance().getIntegerData("ggadsdk"));
        assertTrue(Flow.next() instanceof TTRewardVideoActivity);
        assertEquals("感谢支持！", Flow.toast());
        assertEquals(0, (int) HoverScanApplication.getInstance().getIntegerData("ggadsdk"));

        // Child 2 of the title bar is the menu button.
        bar.getChildAt(2).performClick();
        assertEquals(SetMain.class.getName(), Flow.started().getComponent().getClassName());
    }
}
