/*
 * Starts each WebView page directly and reads the last URL its WebView was asked to load from the
 * Robolectric shadow.
 */
package com.Zalnoto.site.slatlyel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void webActivityShowsThePageUnderItsTitle() {
        // These are the two extras WebActivity reads: "URL" for the page to load and "title" for
        // the heading view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("URL", "https://www.cardsite.example/lang/arb/?p=71776")
                .putExtra("title", "عن التطبيق");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("عن التطبيق", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("https://www.cardsite.example/lang/arb/?p=71776",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void searchLoadsTheSiteSearchForTheWords() {
        Search_Web_Activity activity = Robolectric.buildActivity(Search_Web_Activity.class).setup().get();
        EditText search = activity.findViewById(R.id.search);
        search.setText("صلاة الليل");
        // onEditorAction with IME_ACTION_SEARCH reaches the activity's editor-action listener as
        // the keyboard would, with no key event.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Each Arabic letter appears as its UTF-8 bytes percent-encoded and the space as '+', as
        // URLEncoder produces them.
        assertEquals("https://www.cardsite.example/lang/arb/?s=%D8%B5%D9%84%D8%A7%D8%A9+%D8%A7%D9%84%D9%84%D9%8A%D9%84",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
