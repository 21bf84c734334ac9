/*
 * Hosts one full-screen WebView that loads a fixed site, after first acting on any launch extras.
 * On a fresh start, the extra "Durum" chooses an external view intent. "Guncelle" opens the app's
 * store page, and "Url" opens the address held in the extra "Url". If "Kapat" is also present, the
 * activity then finishes. The WebView is configured and loaded in every case, and Back walks its
 * history before asking whether to leave.
 */
package com.cynetix.diyartvapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class AnaSayfa extends AppCompatActivity {
    Toast TMesaj;
    String Adres;
    WebView Mobil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cynetix);

        // Skipping this when saved state exists keeps a rotation or restore from opening the
        // external page a second time.
        if(savedInstanceState==null)
        {
            Bundle bundle =getIntent().getExtras();
            if(bundle!=null)
            {
                if(bundle.getString("Durum")!=null)
                {
                    // A bundle with "Durum" set to any other value starts nothing here.
                    if(bundle.getString("Durum").equals("Guncelle"))
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cynetix.diyartvapp")));
                    }
                    else if(bundle.getString("Durum").equals("Url"))
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("Url"))));
                    }
                    else if(bundle.getString("Durum").equals("Sayfa"))
                    {
                    }
                    else if(bundle.getString("Durum").equals("Siparis"))
                    {
                    }

                    // Close the activity after handling the extra when requested
                    if(bundle.getString("Kapat")!=null)
                    {
                        // finish() only schedules the close, so the WebView setup below still runs
                        // before the activity goes away.
                        this.finish();
                    }
                }
            }
        }

        Mobil = findViewById(R.id.Mobil);
        // Returning false from this client keeps every followed link inside this WebView rather
        // than passing it to another app.
        Mobil.setWebViewClient(new MyWebViewClient());
        Mobil.getSettings().setJavaScriptEnabled(true);
        Mobil.setWebChromeClient(new WebChromeClient());
        Mobil.getSettings().setDomStorageEnabled(true);
        Mobil.getSettings().setLoadWithOverviewMode(true);
        Mobil.getSettings().setUseWideViewPort(true);
        Mobil.getSettings().setSupportMultipleWindows(true);
        Mobil.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        Mobil.setHorizontalScrollBarEnabled(false);
        Mobil.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        Mobil.getSettings().setAllowFileAccessFromFileURLs(false);
        Mobil.getSettings().setAllowUniversalAccessFromFileURLs(false);
        Mobil.addJavascriptInterface(this, "android");

            Mobil.loadUrl("https://www.cynetix.com.tr/");

    }

    @Override
    public void onBackPressed() {
        // The confirmation dialog appears only once the WebView has no earlier page left.
        if(Mobil.canGoBack())
        {
            Mobil.goBack();
        }
        else
        {
            Cikis();
        }
    }

    public void Cikis() {
        // "Evet" finishes the activity, and the other button has a null listener, so it only
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("\u00c7\u0131k\u0131\u015f")
                .setMessage("\u00c7\u0131k\u0131\u015f yapmak istedi\u011finizden emin misiniz?")
                .setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnaSayfa.this.finish();
                    }
                })
                .setNegativeButton("Hay\u0131r", null)
                .show();
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

}
