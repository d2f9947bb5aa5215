/*
 * Checks the native actions that JS asks for by code: vibration, the cache path reply, a
 * leaderboard reply, screenshot sharing, links and mail, and a dialog. Each test starts the app,
 * makes the call, and reads the result from Robolectric shadows or from the bridge log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class JsCallsTest extends AppTest {
    @Test
    public void vibratesBriefly() {
        AppActivity activity = start();
        NativeAndJsUtil.jsCallParamInt(101);
        // No idle comes before this check, so the vibration starts inside the JS call itself.
        assertEquals(25, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void sendsTheCachePathToJs() {
        AppActivity activity = start();
        NativeAndJsUtil.jsCallParamInt(503);
        idle();
        // The reply is code 502 and the external cache path, joined by @.
        assertEquals(List.of("502@" + activity.getExternalCacheDir().getPath()), js());
    }

    @Test
    public void forwardsALeaderboardReplyAsOneJsString() {
        start();
        NativeAndJsUtil.loadSelfLeaderboardScore_toJs(true, "{\"rank\":1}");
        idle();
        // The raw script is checked here: the JSON quotes arrive escaped, so the whole reply stays
        // one JS string argument.
        assertEquals(List.of("window.NativeUtil.nativeCallJsStrParam(\"606@{\\\"rank\\\":1}\")"),
                log("Cocos2dxJavascriptJavaBridge", Log.INFO));
    }

    @Test
    public void sharesAScreenShotOnlyWhenAnAppTakesIt() throws Exception {
        AppActivity activity = start();
        NativeAndJsUtil.jsCallParam2("501", "/sdcard/shot.png");
        // With no app able to take an image send, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName sharer = new ComponentName("com.example.share", "com.example.share.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(sharer, filter);
        NativeAndJsUtil.jsCallParam2("501", "/sdcard/shot.png");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share screen shot", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the send intent, whose stream is a file Uri of the path that JS gave.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        // A null path is answered with a toast.
        NativeAndJsUtil.jsCallParam2("501", null);
        assertEquals("分享失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensLinksAndMail() {
        AppActivity activity = start();
        String[] links = {"https://studio.example/winners/",
                "https://play.google.com/store/apps/details?id=com.emojilegend.merge2048.freepuzzle",
                "https://shop.example/discount/DISCOUNT_CODE"};
        // Codes map to links by position: 901, 903 and 907 open the first, second and third link
        // with ACTION_VIEW.
        int[] codes = {901, 903, 907};
        for (int i = 0; i < codes.length; i++) {
            NativeAndJsUtil.jsCallParamInt(codes[i]);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(links[i]), view.getData());
        }

        NativeAndJsUtil.jsCallParamInt(905);
        // Mail, code 905, is wrapped in a chooser, so the SENDTO intent is read from its
        // EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:support@studio.example"), mail.getData());
    }

    @Test
    public void showsADialogAndTellsJs() {
        start();
        NativeAndJsUtil.showDialog("Title", "Message");
        idle();
        // The dialog's reply to JS is the bare string 1, with no code in front.
        assertEquals(List.of("1"), js());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Message", shadowOf(dialog).getMessage());
    }
}
