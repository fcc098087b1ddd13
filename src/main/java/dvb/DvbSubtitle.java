/*
 * Subtitle with one event at time 0. It returns the same fixed cue list for every playback time.
 */
package dvb;

import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

public final class DvbSubtitle implements Subtitle {

    public final List<Cue> cues;

    public DvbSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // -1 means no later event exists, so the player never expects the cues to change.
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        // A single event, whose time getEventTime reports as 0.
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }

}
