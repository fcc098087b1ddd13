/*
 * Serves subtitle cues by time from two parallel arrays: cue i applies from eventTimesUs[i] until
 * the next event. The times must be ascending for the binary searches to work.
 */
package galretix;

import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.Cue;

public final class GalreTix implements Subtitle {
  public final long[] eventTimesUs;
  public final Cue[] cues;

  public GalreTix(Cue[] cues, long[] eventTimesUs) {
    this.cues = cues;
    this.eventTimesUs = eventTimesUs;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // Finds the last event at or before timeUs, or -1 if timeUs is before the first event. For
    // example, times [0, 2000000, 5000000] and timeUs 3000000 give index 1. An EMPTY cue means
    // nothing is shown.
    int index = Util.binarySearchFloor(eventTimesUs, timeUs, true, false);
    if (index == -1 || cues[index] == Cue.EMPTY) {
      return Collections.emptyList();
    } else {
      return Collections.singletonList(cues[index]);
    }
  }
  @Override
  public long getEventTime(int index) {
    util.Checks.checkArgument(index >= 0);
    util.Checks.checkArgument(index < eventTimesUs.length);
    return eventTimesUs[index];
  }
  @Override
  public int getEventTimeCount() {
    return eventTimesUs.length;
  }
  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Finds the first event strictly after timeUs, and returns -1 once timeUs is past the last
    // event.
    int index = Util.binarySearchCeil(eventTimesUs, timeUs, false, false);
    return index < eventTimesUs.length ? index : -1;
  }
}
