package playerui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import com.google.android.exoplayer2.source.TrackGroupArray;
import player.ListDialogFragment;
import s6.f_2;
import s6.h_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackSelectionApplierTest {
    @Test
    public void appliesEachRenderersChoiceAndDropsTheEarlierOnes() {
        Application app = RuntimeEnvironment.getApplication();
        TrackGroupArray video = new TrackGroupArray(new String[]{"480p", "720p"});
        TrackGroupArray audio = new TrackGroupArray(new String[]{"English"}, new String[]{"Deutsch"});
        h_2.a_2 info = new h_2.a_2(new int[]{2, 1, 3}, new TrackGroupArray[]{video, audio, new TrackGroupArray()},
                new int[][][]{{{4, 4}}, {{4}, {4}}, {}});
        f_2 selector = new f_2(app);
        // Earlier choices: an audio override, and the text renderer (which has no tab) disabled.
        selector.h(new f_2.d_2(app).setSelectionOverride(1, audio, new f_2.e_2(1, 0))
                .setRendererDisabled(2, true).b());

        ListDialogFragment dialog = new ListDialogFragment();
        ListDialogFragment.TabFragment videoTab = new ListDialogFragment.TabFragment();
        f_2.e_2 hd = new f_2.e_2(0, 1);
        videoTab.overrides = Collections.singletonList(hd);
        ListDialogFragment.TabFragment audioTab = new ListDialogFragment.TabFragment();
        audioTab.rendererDisabled = true;
        audioTab.overrides = Collections.emptyList();
        dialog.tabFragments.put(0, videoTab);
        dialog.tabFragments.put(1, audioTab);

        new TrackSelectionApplier(selector.e.get(), info, dialog, selector).onClick(null, -1);

        f_2.c_2 applied = selector.e.get();
        assertSame(hd, applied.g0.get(0).get(video));
        assertFalse(applied.a(0));
        assertTrue(applied.a(1));
        assertNull(applied.g0.get(1));
        assertFalse(applied.a(2));
        assertEquals(1, applied.g0.size());
    }
}
