/*
 * Extracts FLAC audio and writes one sample per frame. read runs one stage per call, moving state
 * through ID3 data, a 42-byte header peek, the stream marker, the metadata blocks that fix the
 * format, the frame start marker with a seek map, and then audio. In the audio stage readAudio
 * buffers input and lets searchFrame find the next frame header. It sends the bytes before that
 * header to the track and commits each finished frame with a time taken from its first sample
 * number.
 */
package app.audio.extract;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacMetadataReader;
import com.google.android.exoplayer2.extractor.FlacSeekTableSeekMap;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class FrameExtractor implements Extractor {

    /**
     * Parse stage: 0 ID3, 1 header peek, 2 stream marker, 3 metadata blocks, 4 start marker and
     * seek map, 5 audio.
     */
    public int state;
    /**
     * First sample number of the frame being output; -1 makes readAudio read it from the input
     * before buffering audio.
     */
    public long audioBytes;
    public final FlacFrameReader.SampleNumberHolder syncResult;
    public final boolean ignoreId3;
    /**
     * Filled by a peek and not consumed; later passed to getFormat.
     */
    public final byte[] headerBuffer = new byte[42];
    /**
     * Holds audio that has been read but not yet written, between position and limit; it starts
     * empty with limit 0.
     */
    public final ParsableByteArray frameBuffer = new ParsableByteArray(new byte[32768], 0);
    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;
    public FrameSeeker seeker;
    public Metadata metadata;
    /**
     * Bytes skipped from each frame's start so that the frame's own header is not matched again.
     */
    public int frameHeaderSize;
    public FlacStreamMetadata streamInfo;
    /**
     * headerValue is the frame start marker passed to every header check; outputBytes counts the
     * bytes of the current frame already sent to the track.
     */
    public int headerValue, outputBytes;

    public FrameExtractor() {
        this(0);
    }

    public FrameExtractor(int flags) {
        ignoreId3 = (flags & 1) != 0;
        syncResult = new FlacFrameReader.SampleNumberHolder();
        state = 0;
    }
    //region read data from input
    @Override
    public void release() {
    }

    /**
     * Position 0 restarts parsing at stage 0; any other position hands the target time to the
     * FrameSeeker if one exists. In both cases the buffered bytes and the partial frame are
     * dropped.
     */
    @Override
    public void seek(long position, long timeUs) {
        if (position == 0) {
            state = 0;
        } else if (seeker != null) {
            seeker.setSeekTargetUs(timeUs);
        }
        // At time 0 the first sample number is set to 0 directly; any other time needs it read
        // from the input.
        audioBytes = timeUs != 0 ? -1 : 0;
        outputBytes = 0;
        frameBuffer.reset(0);
    }

    /**
     * Stage 1: peeks 42 bytes without consuming them and resets the peek, so stage 2 still reads
     * the stream marker from the same place.
     */
    public final void readHeaderBytes(ExtractorInput input) throws IOException{
        input.peekFully(headerBuffer, 0, headerBuffer.length);
        input.resetPeekPosition();
        state = 2;
    }

    /**
     * Stage 0: consumes any leading ID3 tag; its data later goes into the track format.
     */
    public final void readMetadata(ExtractorInput input) throws IOException {
        metadata = FlacMetadataReader.readId3Metadata(input, !ignoreId3);
        state = 1;
    }

    public final void readFrameHeader(ExtractorInput input) throws IOException {

        final FlacMetadataReader.FlacStreamMetadataHolder headerHolder =
                new FlacMetadataReader.FlacStreamMetadataHolder(streamInfo);

        // readMetadataBlock returns true after the last block, and streamInfo is copied on each
        // pass so it holds the newest metadata.
        boolean tmp = false;
        do {
            tmp = FlacMetadataReader.readMetadataBlock(input, headerHolder);
            streamInfo = Util.castNonNull(headerHolder.flacStreamMetadata);
        } while (!tmp);

        Assertions.checkNotNull(streamInfo);
        // Floor of 6: a minFrameSize of 0 gives 6, and one of 14 gives 14.
        frameHeaderSize = Math.max(streamInfo.minFrameSize, 6);

        // Stages 0 and 1 must run first, since this uses their metadata and peeked bytes.
        Util.castNonNull(trackOutput).format(streamInfo.getFormat(headerBuffer, metadata));

        state = 4;
    }


    public final void readHeaderValue(ExtractorInput input) throws IOException {
        headerValue = FlacMetadataReader.getFrameStartMarker(input);
        final SeekMap seekMap;

        // Must follow the marker read, because any FrameSeeker built here is given headerValue.
        seekMap = buildSeekMap(input.getPosition(), input.getLength());

        Util.castNonNull(extractorOutput).seekMap(seekMap);
        state = 5;
    }

    /**
     * Picks the stream's seek table, a binary-search FrameSeeker over the bytes from position to
     * length, or an unseekable map.
     */
    public final SeekMap buildSeekMap(long position, long length) {
        Assertions.checkNotNull(streamInfo);
        final FlacStreamMetadata info = streamInfo;
        // With a seek table the seek map is built from it and no FrameSeeker is created, so readAudio never
        // delegates seeks.
        if (info.seekTable != null) {
            return new FlacSeekTableSeekMap(info, position);
        }
        if (length == -1L || info.totalSamples <= 0L) {
            // no length or data size: seeking is not supported
            return new SeekMap.Unseekable(info.getDurationUs());
        }


        seeker = new FrameSeeker(info,
                headerValue, position, length);

        return seeker.getSeekMap();
    }

    /**
     * Peeks past any ID3 data without parsing it and accepts the input only if the stream marker
     * follows.
     */
    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        FlacMetadataReader.peekId3Metadata(input, false);
        return FlacMetadataReader.checkAndPeekStreamMarker(input);
    }
    //endregion

    @Override
    public void init(ExtractorOutput output) {
        // Declares one track with id 0 and type 1 (audio); this must run before stages 3 and 4 use
        // the outputs.
        extractorOutput = output;
        trackOutput = extractorOutput.track(/* id */ 0, 1);
        extractorOutput.endTracks();
    }

    /**
     * Stage 5: writes at most one frame's bytes per call. Returns 0 to continue, -1 at the end, or
     * the seeker's result during a seek.
     */
    public final int readAudio(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions.checkNotNull(trackOutput);
        final FlacStreamMetadata streamInfo = Assertions.checkNotNull(this.streamInfo);

        if (seeker != null && seeker.isSeeking()) {
            return seeker.handlePendingSeek(input, seekPosition);
        }
        if (audioBytes == -1L) {
            this.audioBytes = FlacFrameReader.getFirstSampleNumber(input, streamInfo);
            return 0;
        }

        boolean foundEndOfInput;
        int limit = frameBuffer.limit();
        if (limit < 32768) {
            // read from limit up to capacity
            int read = input.read(frameBuffer.getData(), limit, 32768 - limit);
            // At end of input, bytes still in the buffer are searched with partial matching; with
            // none left, the last frame is committed.
            foundEndOfInput = (read == -1);
            if (!foundEndOfInput) {
                frameBuffer.setLimit(limit + read);
            } else if (frameBuffer.bytesLeft() == 0) {
                commitSample();
                return -1;
            }
        } else {
            foundEndOfInput = false;
        }
        int start = frameBuffer.getPosition();

        // Counts bytes already sent: with frameHeaderSize 6 and outputBytes 4, only 2 more bytes
        // are skipped.
        if (outputBytes < frameHeaderSize) {
            frameBuffer.skipBytes(Math.min(frameHeaderSize - outputBytes,
                    frameBuffer.bytesLeft()));
        }

        // Leaves the position at the next header, or after the bytes that cannot hold one, and
        // that position decides how many bytes belong to this frame.
        final long nextAudioBytes = searchFrame(frameBuffer, foundEndOfInput); // allow partial

        final int frameSizeBytes = frameBuffer.getPosition() - start;

        frameBuffer.setPosition(start);

        // sampleData advances frameBuffer past the bytes it copies.
        trackOutput.sampleData(frameBuffer, frameSizeBytes);

        outputBytes += frameSizeBytes;
        // A header was found, so the frame is complete: commit it, then start the next frame at
        // the found sample number.
        if (nextAudioBytes != -1L) {
            commitSample();
            outputBytes = 0;
            audioBytes = nextAudioBytes;
        }

        // Too few bytes remain for a header check, so they move to the front. For example,
        // position 32760 at limit 32768 leaves 8 bytes at 0..7 with limit 8.
        if (frameBuffer.bytesLeft() < 16) {
            byte[] data = frameBuffer.getData();
            int position = frameBuffer.getPosition();
            System.arraycopy(data, position, frameBuffer.getData(),0, frameBuffer.bytesLeft());

            frameBuffer.reset(frameBuffer.bytesLeft());
        }
        return 0;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder position) throws IOException {
        switch (state) {
            case 5:
                return readAudio(input, position);
            case 0:
                readMetadata(input);
                return 0;
            case 1:
                readHeaderBytes(input);
                return 0;
            case 2:
                skipOptionalTag(input);
                return 0;
            case 3:
                readFrameHeader(input);
                return 0;
            case 4:
                readHeaderValue(input);
                return 0;
            default:
                break;

        }
        // Reached only for a state outside 0 to 5.
        throw new IllegalStateException();
    }

    public final void skipOptionalTag(ExtractorInput input) throws IOException {
        FlacMetadataReader.readStreamMarker(input);
        state = 3;
    }

    /**
     * Searches the buffer for the next frame header and returns its first sample number, or -1 if none is found.
     * @param allowPartial also check positions near the end of the buffer, where a frame may be incomplete
     */
    public final long searchFrame(ParsableByteArray data, boolean allowPartial) {
        // Only positions with 16 bytes after them are tried. A check moves the position, so a
        // match resets it to i.
        final int headerValue = this.headerValue;
        final FlacStreamMetadata streamInfo1 = Assertions.checkNotNull(streamInfo);
        int i;
        for (i = data.getPosition(); i <= (data.limit() - 16); i++) {
            data.setPosition(i);
            if (FlacFrameReader.checkAndReadFrameHeader(data, streamInfo1, headerValue, syncResult)) {
                data.setPosition(i);
                return syncResult.sampleNumber;
            }
        }

        // not found
        if (allowPartial) {
            // At end of input, later positions are tried as well; reading past the array or past
            // the limit counts as no match.
            for (; i <= (data.limit() - frameHeaderSize); i++) {
                data.setPosition(i);
                boolean sync;
                try {
                    sync = FlacFrameReader.checkAndReadFrameHeader(data, streamInfo1, headerValue, syncResult);
                } catch (IndexOutOfBoundsException ignored) {
                    sync = false;
                }
                sync = data.getPosition() <= data.limit() && sync;
                if (sync) {
                    data.setPosition(i);
                    return syncResult.sampleNumber;
                }
            }
            data.setPosition(data.limit());
        } else {
            // Keeps the unchecked tail in the buffer until more data arrives.
            data.setPosition(i);
        }

        return -1L;
    }

    /**
     * Uses keyframe flag 1, size outputBytes and offset 0, since the frame ends at the last byte
     * sent. For example, audioBytes 88200 at 44100 Hz gives 2,000,000 microseconds.
     */
    public final void commitSample() {
        // Converts the first sample number of the frame into microseconds using the sample rate

        final long timeUs = audioBytes * 1_000_000L / Util.castNonNull(streamInfo).sampleRate;

        final TrackOutput trackOutput1 = Util.castNonNull(trackOutput);

        trackOutput1.sampleMetadata(timeUs, 1, outputBytes, 0, null);
    }
}
