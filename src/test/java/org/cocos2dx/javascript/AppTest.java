/*
 * Base for the Robolectric tests. It starts the app from a launcher intent, runs the main looper
 * where callbacks are posted, and reads back the log lines for a tag and priority. js() and
 * loads() turn those lines into JS messages and per-unit load results.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as the launcher does and reads what it wrote to the log. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String REWARDED = "YOUR_REWARDED_AD_UNIT_ID";
    static final String INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    static AppActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
        // Runs what onCreate posted, such as the first ad loads, so each test begins after those
        // answers.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> log(String tag, int priority) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Matches the priority exactly, so asking for Log.ERROR leaves out info lines and the
            // reverse.
            if (item.type == priority) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    /** What native sent to JS, as the codes and strings that JS receives. */
    static List<String> js() {
        List<String> sent = new ArrayList<>();
        for (String script : log("Cocos2dxJavascriptJavaBridge", Log.INFO)) {
            // Strips the bridge call around the quoted argument, so
            // window.NativeUtil.nativeCallJsStrParam("502@x") becomes 502@x. A line that doesn't
            // match stays whole.
            sent.add(script.replaceAll("^window\\.NativeUtil\\.nativeCallJs\\w+\\(\"(.*)\"\\)$", "$1"));
        }
        return sent;
    }

    static List<String> loads(String adUnitId) {
        List<String> answers = new ArrayList<>();
        for (String message : log("AppLovinSdk", Log.INFO)) {
            // The trailing space stops one unit id from matching a longer id that starts with it.
            if (message.startsWith(adUnitId + " ")) {
                answers.add(message.substring(adUnitId.length() + 1));
            }
        }
        return answers;
    }
}
