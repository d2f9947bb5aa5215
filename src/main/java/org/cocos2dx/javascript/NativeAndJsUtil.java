/*
 * Static bridge between the Cocos2d-x JavaScript game and Android. JS calls jsCallParamInt or
 * jsCallParam2 with numeric codes to vibrate, show ads, share images, open links or track Adjust
 * events. Native code answers by evaluating window.NativeUtil functions with either a bare code or
 * a "code@payload" string. All members share myActivity, which initData must set before initAd or
 * any other call, and they share the ad wrappers created in initAd. Ad callbacks from
 * InterstitialAd and RewardedAd come back through showInterstitialAdCallback,
 * showRewardedAdDisplayFailed and userRewarded.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeAndJsUtil
{
    private static InterstitialAd interstitialAd;
    private static BannerAd bannerAd;
    private static RewardedAd rewardedAd;
    private static MRECAd mRECAd;
    /**
     * Public so that AdjustEventManager can open its preferences through the same activity; it
     * stays null until initData runs.
     */
    public static AppActivity myActivity=null;
    private static String imagePath;

    public static void initData(AppActivity appActivity)
    {
        myActivity= appActivity;
    }

    /**
     * Both ad wrappers receive myActivity and start loading immediately, so this must run after
     * initData.
     */
    public static void initAd()
    {
        rewardedAd = new RewardedAd();
        rewardedAd.createRewardedAd(myActivity);

        interstitialAd = new InterstitialAd();
        interstitialAd.createInterstitialAd(myActivity);
    }

    static void backBtn_toJs()
    {
        nativeToJs(802);
    }

    static void loadMRECAdOk_toJs()
    {
        nativeToJs(402);
    }

    static void setAdustWzSwitch_toJs()
    {
        String msg = "2002@1";
        Log.i("adjust", "---------> setAdustWzSwitch_toJs:"+msg);
        nativeToJsStr(msg);
    }

    static void loadPlayerCenteredScores_toJs(String jsonStr)
    {
        String msg = "604@"+jsonStr;
        Log.i("rank", "---------> loadPlayerCenteredScores_toJs:"+msg);
        nativeToJsStr(msg);
    }

    /**
     * isCurr picks the reply code: true sends "606@" followed by the JSON, and false sends "602@"
     * followed by it.
     */
    static void loadSelfLeaderboardScore_toJs(boolean isCurr, String jsonStr)
    {
        String cmd;
        if (isCurr) {
            cmd = "606";
        } else {
            cmd = "602";
        }
        String msg = cmd+"@"+jsonStr;
        Log.i("rank", "---------> loadSelfLeaderboardScore_toJs:"+msg);
        nativeToJsStr(msg);
    }

    /**
     * Answers code 503 with "502@" followed by the app's external cache directory path.
     */
    private static void nativeToJsPath()
    {
        String path = myActivity.getExternalCacheDir().getPath();
        String path_content = "502@"+path;
        nativeToJsStr(path_content);
    }

    /**
     * A null path shows a short toast instead. Otherwise the file is offered through a share
     * chooser, which opens only when some installed activity can handle the underlying send
     * intent; if none can, nothing happens.
     */
    private static void shareImg(String imagepath)
    {
        if ( imagepath != null )
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri uri = Uri.fromFile(new File(imagepath));

            intent.putExtra(Intent.EXTRA_STREAM, uri);

            intent.setType("image/*");

            Intent chooser = Intent.createChooser(intent, "Share screen shot");

            if (intent.resolveActivity(myActivity.getPackageManager()) != null) {
                startActivity(myActivity,chooser );
            }
        }
        else
        {
            Toast.makeText(myActivity, "分享失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles string-coded JS requests: param1 selects the action and param2 carries its argument,
     * such as the image path for "501".
     */
    public static void jsCallParam2(String param1, String param2)
    {
        Log.i("jsCallParam2", "-------> call sucess:"+param1+","+"content:"+param2);

        if (param1.equals("501"))
        {
            shareImg(param2);
        }
        else if (param1.equals("605"))
        {
            Integer id = Integer.parseInt(param2);
        }
        else if (param1.equals("607"))
        {
            Integer id = Integer.parseInt(param2);
        }
        else if (param1.equals("401"))
        {
        }
        else if (param1.equals("1001"))
        {
            // For "1001", a param2 of "1" or "2" chooses which Adjust event token is tracked.
            String key = "";
            if (param2.equals("1"))
                key = "ADJUST_EVENT_TOKEN_1";
            else if (param2.equals("2"))
                key = "ADJUST_EVENT_TOKEN_2";

            AdjustEvent event = new AdjustEvent(key);
            Adjust.trackEvent(event);
        }
    }

    /**
     * Handles integer-coded JS requests; any code that no earlier branch matches reaches the final
     * else, where the link codes and 2001 are handled.
     */
    public static void jsCallParamInt(int status)
    {
        Log.i("jsCallParamInt", "----------> call sucess:"+status);
        // Code 101 gives a 25 ms vibration, but only when the device reports that it has a
        // vibrator.
        if ( status == 101 )
        {
            Vibrator vibrator = (Vibrator) myActivity.getSystemService(Context.VIBRATOR_SERVICE);
            if ( vibrator != null && vibrator.hasVibrator() )
                vibrator.vibrate(25);
        }
        else if ( status == 201)
        {
            boolean isReady = rewardedAd.showAd();
            // When no rewarded ad is loaded, the toast is posted to the UI thread and JS gets 202.
            // This is the same code RewardedAd sends on a display failure, so the game stops
            // waiting for a reward.
            if (!isReady)
            {
                myActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(myActivity, "Rewarded ad failed to display", Toast.LENGTH_LONG).show();
                    }
                });
                showRewardedAdDisplayFailed();
            }
        }
        else if ( status == 301)
        {
            boolean isReady = interstitialAd.showAd();
            // An unready interstitial is reported with 302 at once, the same code sent after the
            // ad hides or fails to display, so JS continues either way.
            if (!isReady)
            {
                showInterstitialAdCallback();
            }
        }
        else if ( status == 403)
        {
        }
        else if ( status == 503)
        {
            nativeToJsPath();
        }
        else if ( status == 601 ||
                status == 603 ||
                status == 609 ||
                status == 611 ||
                status == 613 )
        {
        }
        else if ( status == 701 )
        {
            if (bannerAd != null) {
                bannerAd.showBanner();
            }
        }
        else if ( status == 703 )
        {
            if (bannerAd != null) {
                bannerAd.hidBanner();
            }
        }
        else
        {
            // Each link or mail code returns after launching. An exception while building or
            // starting the intent also ends the call, without reaching the 2001 check.
            try {
                if ( status == 901 )
                {
                    Uri uri = Uri.parse("https://studio.example/winners/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myActivity, intent);
                    return;
                }
                else if ( status == 903 )
                {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.emojilegend.merge2048.freepuzzle");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myActivity, intent);
                    return;
                }
                else if ( status == 905 )
                {
                    openMail();
                    return;
                }
                else if ( status == 907 )
                {
                    Uri uri = Uri.parse("https://shop.example/discount/DISCOUNT_CODE");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myActivity, intent);
                    return;
                }
            } catch (Exception e) {
                return;
            }

            // Code 2001 replies "2002@1" only while AdjustGlobalApplication.adjustWzSwitchFlag is
            // set; otherwise JS gets no answer.
            if ( status == 2001 )
            {
                if (AdjustGlobalApplication.adjustWzSwitchFlag)
                    setAdustWzSwitch_toJs();
            }
        }
    }

    /**
     * Opens a chooser for a SENDTO intent addressed with a mailto URI.
     */
    private static void openMail(){
        Intent intent=new Intent(Intent.ACTION_SENDTO);
        Uri uri= Uri.parse("mailto:support@studio.example");
        intent.setData(uri);
        startActivity(myActivity, Intent.createChooser(intent, "Rate us"));
    }

    public static void showInterstitialAdCallback()
    {
        nativeToJs(302);
    }

    public static void showRewardedAdDisplayFailed()
    {
        nativeToJs(202);
    }

    public static void userRewarded(){
        nativeToJs(206);
    }

    public static void jsCallVoid()
    {
        Log.i("jsCallVoid", "---------> call success");
    }

    /**
     * The code becomes a quoted JS string literal; for example, 302 gives
     * window.NativeUtil.nativeCallJs1Param("302"). Digits need no escaping, and the call is
     * evaluated on the GL thread, where the Cocos2d-x JS engine runs.
     */
    private static void nativeToJs(int action_code)
    {
        final String paramStr = "\""+action_code+"\"";
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String callJsFun = "window.NativeUtil.nativeCallJs1Param(" + paramStr + ")";
                Cocos2dxJavascriptJavaBridge.evalString(callJsFun);
            }
        });
    }

    /**
     * Sends a "code@payload" string to window.NativeUtil.nativeCallJsStrParam on the GL thread;
     * for example, the content a"b arrives in JS as the literal "a\"b".
     */
    private static void nativeToJsStr(String content)
    {
        // Backslashes, double quotes and line breaks in content are escaped, so JS receives it unchanged.
        final String paramStr = "\""+content.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r")+"\"";
        // Only a failure while posting the runnable is caught and logged here; errors inside run
        // happen later, on the GL thread.
        try {
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("jsCallVoid", "---------> onAttributionChanged105:");
                    String callJsFun = "window.NativeUtil.nativeCallJsStrParam(" + paramStr + ")";
                    Cocos2dxJavascriptJavaBridge.evalString(callJsFun);
                }
            });
        }catch (Exception e){
            Log.i("adjust", "---------> testttttttttttt3:"+e.toString());
        }
    }

    /**
     * Sends JS code 1 first, then builds and shows the dialog on the UI thread, because Android
     * views must be created there.
     */
    public static void showDialog(String title, String content)
    {
        Log.i("showDialog" ,  "showDialog-------> call sucess");
        nativeToJs(1);

        myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                final AlertDialog dialog =new AlertDialog.Builder(myActivity).create();
                dialog.setTitle(title);
                dialog.setMessage(content);
                dialog.show();
            }
        });
    }

    /**
     * Returns without starting anything for a null intent; otherwise it passes the intent to
     * BrandSafetyUtils before appActivity.startActivity.
     */
    public static void startActivity(AppActivity appActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lorg/cocos2dx/javascript/AppActivity;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns right after the log line, so nothing is detected or started.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
        appActivity.startActivity(intent);
    }
}
