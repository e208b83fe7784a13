/*
 * One Robolectric test of WebViewActivity. The activity is launched with "title" and "url" extras
 * and must show the title in the title bar and load the url. It must keep a loading dialog open
 * until the WebViewClient reports the page finished, load followed links in the same WebView, and
 * finish on the title bar's back button.
 */
package com.pelletro.hoverscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    /** Title shown, loading dialog until the page finishes, links load inside, back closes. */
    @Test
    public void webPage() {
        Intent intent = new Intent(Flow.app(), WebViewActivity.class)
                .putExtra("title", "《隐私政策》").putExtra("url", "https://example.org/private.html");
        WebViewActivity web = Flow.launch(WebViewActivity.class, intent);
        ViewGroup bar = web.findViewById(R.id.id_title_bar);
        assertEquals("《隐私政策》", ((TextView) bar.getChildAt(1)).getText().toString());
        WebView view = web.findViewById(R.id.webView);
        assertEquals("https://example.org/private.html", shadowOf(view).getLastLoadedUrl());
        Dialog loading = Flow.dialog();
        assertTrue(loading.isShowing());

        // The client's callbacks are called by hand here to play the page events of a load.
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageFinished(view, "https://example.org/private.html");
        assertFalse(loading.isShowing());
        // True means the activity handles the link itself: the link is loaded in this WebView, and
        // no other activity is started.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://example.org/more.html"));
        assertEquals("https://example.org/more.html", shadowOf(view).getLastLoadedUrl());
        assertNull(Flow.started());

        bar.getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }
}
