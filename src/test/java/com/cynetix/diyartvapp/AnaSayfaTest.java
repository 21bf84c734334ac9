/*
 * Robolectric tests for the launcher activity AnaSayfa. The start helper builds the activity from
 * the package's launch intent, adds optional extras and runs it through setup. The opened helper
 * checks the next ACTION_VIEW intent the activity fired. The tests cover the initial WebView load
 * and settings, back-button handling with an exit dialog, and routing on the "Durum" extra.
 */
package com.cynetix.diyartvapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AnaSayfaTest {
    /**
     * Extras are read as key/value pairs, so an odd count throws on the missing value. For
     * example, ("Durum","Guncelle") adds one extra.
     */
    private AnaSayfa start(String... extras) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cynetix.diyartvapp");
        // Fails early if the manifest's launcher no longer points at AnaSayfa.
        assertEquals(AnaSayfa.class.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup() runs create, start and resume, so any extra-driven action has already happened
        // when this returns.
        return Robolectric.buildActivity(AnaSayfa.class, intent).setup().get();
    }

    private void opened(AnaSayfa activity, String url) {
        // Takes the intent off the shadow's queue. When nothing was started it is null and the
        // next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    @Test
    public void startLoadsTheSiteInsideTheWebView() {
        AnaSayfa activity = start();
        WebView mobil = activity.findViewById(R.id.Mobil);
        ShadowWebView web = shadowOf(mobil);
        assertEquals("https://www.cynetix.com.tr/", web.getLastLoadedUrl());
        assertTrue(mobil.getSettings().getJavaScriptEnabled());
        assertFalse(mobil.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(mobil.getSettings().getAllowUniversalAccessFromFileURLs());
        // False means the WebView keeps loading same-site links itself, even plain http ones,
        // instead of handing them to another app.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(mobil, "http://www.cynetix.com.tr/x"));
    }

    @Test
    public void backGoesBackThenAsksBeforeExit() {
        AnaSayfa activity = start();
        ShadowWebView web = shadowOf(activity.Mobil);
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());

        web.setCanGoBack(false);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Flushes the main looper so the dismiss or finish triggered by the click takes effect
        // before asserting.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The negative button only closes the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());

        // A fresh back press is needed because the previous dialog was dismissed.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guncelleOpensTheStorePage() {
        AnaSayfa activity = start("Durum", "Guncelle");
        opened(activity, "https://play.google.com/store/apps/details?id=com.cynetix.diyartvapp");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void urlOpensTheGivenAddressAndKapatFinishes() {
        AnaSayfa activity = start("Durum", "Url", "Url", "https://example.com/a", "Kapat", "1");
        opened(activity, "https://example.com/a");
        assertTrue(activity.isFinishing());
    }
}
