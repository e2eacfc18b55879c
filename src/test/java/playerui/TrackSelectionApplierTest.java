/*
 * Tests the confirm click of TrackSelectionApplier against a DefaultTrackSelector that already
 * holds an audio override and a disabled third renderer. The mapped info describes three
 * renderers, and the dialog has tabs for the first two only. After onClick, the expected
 * parameters keep just the video tab's override, disable audio with no override left, and enable
 * the third renderer again. Choices made before the dialog are therefore replaced rather than
 * merged with the tabs' choices.
 */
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
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackSelectionApplierTest {
    @Test
    public void appliesEachRenderersChoiceAndDropsTheEarlierOnes() {
        Application app = RuntimeEnvironment.getApplication();
        TrackGroupArray video = new TrackGroupArray(new String[]{"480p", "720p"});
        TrackGroupArray audio = new TrackGroupArray(new String[]{"English"}, new String[]{"Deutsch"});
        // The video array holds one group of two names and the audio array two groups of one, and
        // the nested int arrays are shaped to match: one group of two, two groups of one, and
        // none.
        MappingTrackSelector.MappedTrackInfo info = new MappingTrackSelector.MappedTrackInfo(new int[]{2, 1, 3}, new TrackGroupArray[]{video, audio, new TrackGroupArray()},
                new int[][][]{{{4, 4}}, {{4}, {4}}, {}});
        DefaultTrackSelector selector = new DefaultTrackSelector(app);
        // Earlier choices: an audio override, and the text renderer (which has no tab) disabled.
        selector.setParameters(new DefaultTrackSelector.ParametersBuilder(app).setSelectionOverride(1, audio, new DefaultTrackSelector.SelectionOverride(1, 0))
                .setRendererDisabled(2, true).build());

        ListDialogFragment dialog = new ListDialogFragment();
        ListDialogFragment.TabFragment videoTab = new ListDialogFragment.TabFragment();
        // Chooses group 0, track 1, the second entry of the video group.
        DefaultTrackSelector.SelectionOverride hd = new DefaultTrackSelector.SelectionOverride(0, 1);
        videoTab.overrides = Collections.singletonList(hd);
        ListDialogFragment.TabFragment audioTab = new ListDialogFragment.TabFragment();
        // The audio tab disables its renderer and carries no overrides, which must also drop the
        // earlier audio override.
        audioTab.rendererDisabled = true;
        audioTab.overrides = Collections.emptyList();
        dialog.tabFragments.put(0, videoTab);
        dialog.tabFragments.put(1, audioTab);

        // Calls onClick directly with no dialog and a button value of -1, the value of
        // DialogInterface.BUTTON_POSITIVE.
        new TrackSelectionApplier(selector.parametersReference.get(), info, dialog, selector).onClick(null, -1);

        DefaultTrackSelector.Parameters applied = selector.parametersReference.get();
        // assertSame requires the very override object from the video tab to be stored for the
        // video group.
        assertSame(hd, applied.selectionOverrides.get(0).get(video));
        assertFalse(applied.getRendererDisabled(0));
        assertTrue(applied.getRendererDisabled(1));
        // The earlier audio override (group 1, track 0) must be gone.
        assertNull(applied.selectionOverrides.get(1));
        // Renderer 2 had no tab, yet it must end up enabled, so its earlier disabled state is not
        // carried over.
        assertFalse(applied.getRendererDisabled(2));
        // Only the video renderer may hold overrides afterwards.
        assertEquals(1, applied.selectionOverrides.size());
    }
}
