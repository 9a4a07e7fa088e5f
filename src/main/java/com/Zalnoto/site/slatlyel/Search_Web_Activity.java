/*
 * Shows a WebView with a search field; when the keyboard's search action fires, the trimmed text
 * is URL-encoded as UTF-8, appended to SEARCH_URL, and that page loads in the same WebView.
 */
package com.Zalnoto.site.slatlyel;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Search_Web_Activity extends AppCompatActivity {

    static final String SEARCH_URL = "https://www.cardsite.example/lang/arb/?s=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_web);
        final WebView webView = findViewById(R.id.webView);
        // Setting a WebViewClient keeps followed links loading inside this WebView rather than
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        EditText search = findViewById(R.id.search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    // Other editor actions return false so the framework's default handling still
                    // applies to them.
                    return false;
                }
                try {
                    // URLEncoder turns spaces into '+' and other non-ASCII characters into
                    // percent-encoded UTF-8 bytes, so "a b" becomes "a+b" after the fixed prefix.
                    webView.loadUrl(SEARCH_URL + URLEncoder.encode(v.getText().toString().trim(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }
}
