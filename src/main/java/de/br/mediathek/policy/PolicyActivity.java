/*
 * Shows a bundled HTML page from the app's assets in a WebView. The page is picked by the first
 * path segment of the launching intent's data URI, and the URI's authority becomes the title. The
 * chosen asset URL is kept in link and written to the saved state, so a recreated activity loads
 * the same page without reading the intent again. Link taps inside the page never navigate the
 * WebView: one special URL ends the activity with RESULT_OK, and the activity starts any other URL
 * as a view intent.
 */
package de.br.mediathek.policy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import de.br.mediathek.common.DownloadableActivity;

import java.util.List;

import app.databinding.ToolbarBinding;

public class PolicyActivity extends DownloadableActivity {

    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in place before any view is
        // inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        ToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.policy_activity);
        inflateMiniController();
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // For a data URI with authority privacy and first path segment terms.html, the title
        // becomes privacy and link becomes the asset URL ending in policy/terms.html.
        if (savedInstanceState == null && getIntent() != null && getIntent().getData() != null) {
            setTitle(getIntent().getData().getAuthority());
            List<String> segments = getIntent().getData().getPathSegments();
            if (segments != null && segments.size() > 0) {
                link = "file:///android_asset/policy/" + segments.get(0);
            }
        } else if (savedInstanceState != null) {
            link = savedInstanceState.getString("EXTRA_KEY_LINK");
        }
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.loadUrl(link);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("br.mediathek.settings://incognito")) {
                    setResult(RESULT_OK);
                    PolicyActivity.this.finish();
                } else {
                    final Intent intent = new android.content.Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(0x10000000);
                    startActivity(intent);
                }
                // Returning true tells the WebView the URL was handled here, so the WebView itself
                // never loads it.
                return true;
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        link = savedInstanceState.getString("EXTRA_KEY_LINK");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_KEY_LINK", link);
    }
}
