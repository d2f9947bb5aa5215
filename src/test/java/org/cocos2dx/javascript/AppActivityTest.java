/*
 * Launches the activity and checks three things. It runs under the Adjust application, each ad
 * unit gets one unfilled load at start, and the back button goes to JS as code 802 without
 * finishing the activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class AppActivityTest extends AppTest {
    @Test
    public void startsFromTheLauncherAndGivesTheBackButtonToJs() {
        AppActivity activity = start();
        assertTrue(activity.getApplication() instanceof AdjustGlobalApplication);
        assertEquals(List.of("no fill"), loads(REWARDED));
        assertEquals(List.of("no fill"), loads(INTERSTITIAL));

        activity.onBackPressed();
        idle();
        assertEquals(List.of("802"), js());
        assertFalse(activity.isFinishing());
    }
}
