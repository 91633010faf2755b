/*
 * Robolectric tests for the singleton voice-prompt player. Each test launches the app's launcher
 * activity and stubs media so every clip lasts 100 ms, recording each data source opened. The
 * tests then check which clip a request plays and when playback stops. Requests may start
 * background threads, so the helpers join new threads before asserting. The singleton is shared
 * across tests, so its player is stopped before each one.
 */
package com.valrera.android.xsbusi.utils;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.jjll.android.bzds.MainActivity;
import com.jjll.android.bzds.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.sdk.mediation.topon.ATAdID;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerUtilTest {

    private final MediaPlayerUtil util = MediaPlayerUtil.getInstance();
    /**
     * Synchronized list, since the media info provider may be called from player threads that a
     * request starts.
     */
    private final List<DataSource> made = new Vector<>();
    private Activity activity;

    @Before
    public void launch() throws Exception {
        util.stopPlayer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            made.add(source);
            // Duration 100 ms with no preparation delay, so a clip ends once the main looper
            // advances past 100 ms.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jjll.android.bzds");
        // setup runs onCreate, which registers the activity with AdVideoHelper before any request
        // is made.
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static DataSource clip(int id) {
        return DataSource.toDataSource("android.resource://com.jjll.android.bzds/" + id);
    }

    /** Runs a request and waits, with a bound, for the threads it started. */
    private void await(Runnable request) throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        request.run();
        // Threads alive before the request are skipped; each new one gets up to 2000 ms to finish.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t)) t.join(2000);
        }
    }

    /** The request plays exactly the given clip, which is released when it ends. */
    private void assertPlays(int id, Runnable request) throws Exception {
        made.clear();
        await(request);
        assertEquals(Collections.singletonList(clip(id)), made);
        assertTrue(util.getPlayerPlaying());
        // Advancing 200 ms passes the 100 ms clip duration, so playback should have ended and
        // report not playing.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertFalse(util.getPlayerPlaying());
    }

    @Test
    public void launcherStartsMainActivityWhichEnablesPrompts() throws Exception {
        assertTrue(activity instanceof MainActivity);
        assertSame(activity, AdVideoHelper.mainActivity.get());
        assertPlays(R.raw.xx_first_withdraw_tip, () -> util.playVoice(1));
    }

    @Test
    public void eachPromptPlaysItsOwnClip() throws Exception {
        assertPlays(R.raw.xx_first_qiangtan, () -> util.playVoice(0));
        assertPlays(R.raw.xx_to_withdraw, () -> util.playVoice(2));
        assertPlays(R.raw.xx_before_300, util::playWithdraw300Before);
        assertPlays(R.raw.xx_after_300, util::playWithdraw300After);
        made.clear();
        // Prompt index 3 has no clip: nothing is opened and nothing plays.
        await(() -> util.playVoice(3));
        assertFalse(util.getPlayerPlaying());
        assertEquals(0, made.size());
    }

    @Test
    public void requestWithoutLiveActivityIsDropped() throws Exception {
        // Not restored here; the next test's setup registers a fresh activity.
        AdVideoHelper.mainActivity = null;
        await(() -> util.playVoice(0));
        assertEquals(0, made.size());
    }

    @Test
    public void requestWhilePlayingIsDiscardedAndTheClipGoesOn() throws Exception {
        await(() -> {
            util.playVoice(0);
            util.playVoice(2);
        });
        // Only the first request opened a source; the second was ignored while the first still
        // plays.
        assertEquals(1, made.size());
        assertTrue(util.getPlayerPlaying());
    }

    @Test
    public void stopPlayerStopsTheClip() throws Exception {
        await(() -> util.playVoice(0));
        util.stopPlayer();
        assertFalse(util.getPlayerPlaying());
    }

    @Test
    public void placementIdsAreDistinct() {
        ATAdID.init();
        // The set has fewer than five elements if any two ids coincide.
        assertEquals(5, new HashSet<>(Arrays.asList(ATAdID.getFullAdId(), ATAdID.getInterAdId(),
                ATAdID.getRewardAdId(), ATAdID.getReward2AdId(), ATAdID.SPLASH_PLACEMENTID)).size());
    }
}
