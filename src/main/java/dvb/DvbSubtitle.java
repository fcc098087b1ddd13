package dvb;

import java.util.List;

import subtitle.ChatView;
import subtitle.SubtitleCue;

/**
 * Holds one fixed cue list for a single event at time zero; every query time gets the same cues.
 */
public final class DvbSubtitle implements ChatView {

    public final List<SubtitleCue> cues;

    public DvbSubtitle(List<SubtitleCue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<SubtitleCue> getCues(long timeUs) {
        return cues;
    }

}
