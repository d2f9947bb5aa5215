package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        NativeAndJsUtil.initData(this);
        NativeAndJsUtil.initAd();
    }

    @Override
    public void onBackPressed()
    {
        // The game handles the back button, so the activity stays open.
        NativeAndJsUtil.backBtn_toJs();
    }
}
