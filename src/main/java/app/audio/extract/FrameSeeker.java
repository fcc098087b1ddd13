package app.audio.extract;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import java.io.IOException;

/**
 * Binary search seeker over the audio frames of a stream.
 */
public final class FrameSeeker extends BinarySearchSeeker {

	/**
	 * @param streamInfo stream info
	 * @param frameHeaderSize value passed to the frame header check
	 * @param dataStartPosition in bytes
	 * @param dataEndPos in bytes
	 */
	public FrameSeeker(FlacStreamMetadata streamInfo,
                       int frameHeaderSize,
                       long dataStartPosition,
                       long dataEndPos){
		// The last argument is never below 6, the same minimum step searchForTimestamp uses to
		// skip past a frame.
		super(streamInfo::getSampleNumber,
				new SyncSeeker(streamInfo, frameHeaderSize),
				streamInfo.getDurationUs(),
				0L,
                streamInfo.totalSamples,
				dataStartPosition,
				dataEndPos,
                streamInfo.getApproxBytesPerFrame(),
				Math.max(6, streamInfo.minFrameSize));
	}

	/**
	 * Inside this class, the ExtractorInput parameters are named input, while this.input is the stream
	 * info.
	 */
	public static final class SyncSeeker implements TimestampSeeker {

		public final int syncBytes;
		public final FlacStreamMetadata input;
		public final FlacFrameReader.SampleNumberHolder syncMatcher;

		public SyncSeeker(FlacStreamMetadata streamInfo, int frameHeaderSize) {
			this.input = streamInfo;
			this.syncBytes = frameHeaderSize;
			// Reused across searches; after a successful header peek it holds that frame's sample
			// number.
			syncMatcher = new FlacFrameReader.SampleNumberHolder();
		}

		/** @return sample number of the next frame found, or the stream's total samples if none is found before the end of the input */
		public final long findSyncPosition(ExtractorInput input) throws IOException {
			// No header check starts within the last 6 bytes of the input.
			while (input.getPeekPosition() < (input.getLength() - 6L)
					&& !FlacFrameReader.checkFrameHeaderFromPeek(input, this.input, syncBytes, syncMatcher)) {
				input.advancePeekPosition(1);
			}

			// With no header found, the peek position is moved to the very end of the input before
			// totalSamples is returned.
			if (input.getPeekPosition() >= input.getLength() - 6L) {
				input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
				return this.input.totalSamples;
			}
			return this.syncMatcher.sampleNumber;
		}


		@Override
		public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimeUs) throws IOException {

			final long startPosition = input.getPosition();

			// find syncPosition from the current peek position
			long syncPosition = findSyncPosition(input);
			// Peek position just after the first header found, used as the byte offset when the
			// target is inside that frame.
			long syncPositionEndPos = input.getPeekPosition();

			// skip ahead at least one frame before looking for the next sync
			input.advancePeekPosition(Math.max(6, this.input.minFrameSize));
			long nextSyncPosition = findSyncPosition(input);
			long nextSyncPositionEndPos = input.getPeekPosition();


			if (syncPosition <= targetTimeUs && nextSyncPosition > targetTimeUs) {
				// target lies within the first frame found
				return TimestampSearchResult.targetFoundResult(syncPositionEndPos);
			} else if (nextSyncPosition <= targetTimeUs) {
				// The target lies at or after the second frame, so the search continues from that
				// frame's sample number and end position.
				return TimestampSearchResult.underestimatedResult(nextSyncPosition, nextSyncPositionEndPos);
			} else {
				// The target lies before the first frame found, so the upper bound becomes the
				// input position at entry.
				return TimestampSearchResult.overestimatedResult(syncPosition, startPosition);
			}
		}

		@Override
		public void onSeekFinished() {
			TimestampSeeker.super.onSeekFinished();
		}

	}

}
