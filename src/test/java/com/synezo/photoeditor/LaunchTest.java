/*
 * Tests the first-launch consent dialog on the splash screen, the two documents it links to, and a
 * later launch that skips it. launch() builds the splash activity and returns the latest dialog,
 * and click() presses a dialog view and returns what the splash started next. Consent is kept in
 * the shared preferences file data under dialog_show, which agreed() reads. Robolectric's per-test
 * application means each test starts without that consent.
 */
package com.synezo.photoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.synezo.photoeditor.activities.PrivacyPolicyActivity;
import com.synezo.photoeditor.activities.SplashActivity;
import com.synezo.photoeditor.activities.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Activity splash;

    private Dialog launch() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the splash showed no dialog.
        return ShadowDialog.getLatestDialog();
    }

    private Intent click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when nothing was started.
        return shadowOf(splash).getNextStartedActivity();
    }

    private boolean agreed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("dialog_show", false);
    }

    @Test
    public void agreeStoresConsentAndOpensMainWithWelcome() {
        Dialog dialog = launch();
        assertTrue(dialog.isShowing());
        assertEquals("User Agreement and Privacy Policy", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        // Agreeing closes the dialog, stores consent, opens the main screen with a Welcome toast
        // and finishes the splash.
        Intent next = click(dialog, R.id.txtSure);
        assertFalse(dialog.isShowing());
        assertTrue(agreed());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // The started intent must also be able to build the main screen.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    @Test
    public void disagreeFinishesWithoutConsent() {
        // Disagreeing finishes the splash without starting anything, storing consent or showing a
        // toast.
        Intent next = click(launch(), R.id.txtCancle);
        assertTrue(splash.isFinishing());
        assertNull(next);
        assertFalse(agreed());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void linksOpenAgreementAndPolicyAndKeepDialog() {
        Dialog dialog = launch();
        // Each link starts its own screen, while the dialog stays shown and the splash stays open.
        assertEquals(UserAgreementActivity.class.getName(), click(dialog, R.id.txtUser).getComponent().getClassName());
        assertEquals(PrivacyPolicyActivity.class.getName(), click(dialog, R.id.txtPrivacy).getComponent().getClassName());
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void laterLaunchSkipsDialog() {
        click(launch(), R.id.txtSure);
        // Clears the recorded dialogs, so a null from launch() means the second splash showed
        // none.
        ShadowDialog.reset();
        assertNull(launch());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementShowsTextAndBackCloses() {
        Activity screen = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertEquals("User Agreement", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        ArrayList<View> shown = new ArrayList<>();
        // The agreement text must appear in exactly one view.
        screen.getWindow().getDecorView().findViewsWithText(shown, screen.getString(R.string.user_agreement_content), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        screen.findViewById(R.id.imgBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void policyLoadsAddressAndBackCloses() {
        Activity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        // The policy screen loads a fixed page in its WebView.
        assertEquals("http://download.policy-host.example/css/policy.htm", shadowOf(web).getLastLoadedUrl());
        screen.findViewById(R.id.imgBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
