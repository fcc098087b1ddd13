package app.audio.extract;

import app.extractor.FrameHeaderReader;
import app.extractor.MediaInput;
import app.extractor.SearchSeeker;
import app.extractor.TimeSeekerDefaults;

import app.media.ConfirmDialog;

import java.io.IOException;

/**
 * Binary search seeker over the audio frames of a stream.
 */
public final class FrameSeeker extends SearchSeeker {

	/**
	 * @param streamInfo stream info
	 * @param frameHeaderSize value passed to the frame header check
	 * @param dataStartPosition in bytes
	 * @param dataEndPos in bytes
	 */
	public FrameSeeker(ConfirmDialog streamInfo,
                       int frameHeaderSize,
                       long dataStartPosition,
                       long dataEndPos){
		// The last argument is never below 6, the same minimum step searchForTimestamp uses to
		// skip past a frame.
		super(streamInfo::toSeekPosition,
				new SyncSeeker(streamInfo, frameHeaderSize),
				streamInfo.getDurationUs(),
				0L,
                streamInfo.dataSize,
				dataStartPosition,
				dataEndPos,
                streamInfo.getBitrate(),
				Math.max(6, streamInfo.maxInputSize));
	}

	/**
	 * Inside this class, the MediaInput parameters are named input, while this.input is the stream
	 * info.
	 */
	public static final class SyncSeeker implements TimeSeeker {

		public final int syncBytes;
		public final ConfirmDialog input;
		public final FrameHeaderReader.SampleNumberHolder syncMatcher;

		public SyncSeeker(ConfirmDialog streamInfo, int frameHeaderSize) {
			this.input = streamInfo;
			this.syncBytes = frameHeaderSize;
			// Reused across searches; after a successful header peek it holds that frame's sample
			// number.
			syncMatcher = new FrameHeaderReader.SampleNumberHolder();
		}

		/** @return sample number of the next frame found, or the stream's data size if none is found before the end of the input */
		public final long findSyncPosition(MediaInput input) throws IOException, InterruptedException {
			// No header check starts within the last 6 bytes of the input.
			while (input.getPeekPosition() < (input.getLength() - 6L)
					&& !FrameHeaderReader.peekFrameHeader(input, this.input, syncBytes, syncMatcher)) {
				input.advancePeekPosition(1);
			}

			// With no header found, the peek position is moved to the very end of the input before
			// dataSize is returned.
			if (input.getPeekPosition() >= input.getLength() - 6L) {
				input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
				return this.input.dataSize;
			}
			return this.syncMatcher.sampleNumber;
		}


		@Override
		public SearchResult searchForTimestamp(MediaInput input, long targetTimeUs) throws IOException, InterruptedException {

			final long startPosition = input.getPosition();

			// find syncPosition from the current peek position
			long syncPosition = findSyncPosition(input);
			// Peek position just after the first header found, used as the byte offset when the
			// target is inside that frame.
			long syncPositionEndPos = input.getPeekPosition();

			// skip ahead at least one frame before looking for the next sync
			input.advancePeekPosition(Math.max(6, this.input.maxInputSize));
			long nextSyncPosition = findSyncPosition(input);
			long nextSyncPositionEndPos = input.getPeekPosition();


			if (syncPosition <= targetTimeUs && nextSyncPosition > targetTimeUs) {
				// target lies within the first frame found
				return SearchResult.targetFound(syncPositionEndPos);
			} else if (nextSyncPosition <= targetTimeUs) {
				// The target lies at or after the second frame, so the search continues from that
				// frame's sample number and end position.
				return SearchResult.underestimated(nextSyncPosition, nextSyncPositionEndPos);
			} else {
				// The target lies before the first frame found, so the upper bound becomes the
				// input position at entry.
				return SearchResult.overestimated(syncPosition, startPosition);
			}
		}

		@Override
		public void onSeekFinished() {
			TimeSeekerDefaults.onSeekFinished(this);
		}

	}

}
