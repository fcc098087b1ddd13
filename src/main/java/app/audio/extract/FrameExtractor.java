package app.audio.extract;

import app.extractor.FrameHeaderReader;
import app.extractor.MediaInput;
import app.extractor.OutputSink;
import app.extractor.SeekIndex;
import app.extractor.SeekPosition;
import app.extractor.SeekTableIndex;
import app.extractor.StreamExtractor;
import app.extractor.StreamHeaderReader;
import app.extractor.TrackSink;

import com.google.android.exoplayer2.metadata.Metadata;

import app.media.Casts;
import app.media.ChatApi;
import app.media.ConfirmDialog;
import app.media.Guards;

import java.io.IOException;

/**
 * State machine driven by read(): 0 ID3 metadata, 1 header bytes, 2 stream marker, 3 metadata
 * blocks, 4 frame start marker and seek map, 5 audio frames.
 */
public final class FrameExtractor implements StreamExtractor {

    public int state;
    public long audioBytes;
    public final FrameHeaderReader.SampleNumberHolder syncResult;
    public final boolean ignoreId3;
    /**
     * Filled by a peek and not consumed; later passed to buildFormat.
     */
    public final byte[] headerBuffer = new byte[42];
    /**
     * readAudio never fills past 32768 bytes.
     */
    public final ChatApi frameBuffer = new ChatApi(new byte[32768], 0);
    public OutputSink extractorOutput;
    public TrackSink trackOutput;
    public FrameSeeker seeker;
    public Metadata metadata;
    public int frameHeaderSize;
    public ConfirmDialog streamInfo;
    public int headerValue, outputBytes;

    public FrameExtractor() {
        this(0);
    }

    public FrameExtractor(int flags) {
        // Flag bit 1 turns off ID3 parsing; readMetadata passes the negation.
        ignoreId3 = (flags & 1) != 0;
        syncResult = new FrameHeaderReader.SampleNumberHolder();
        state = 0;
    }
    //region read data from input
    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek to byte 0 restarts header parsing from state 0. Otherwise only a FrameSeeker is
        // retargeted; without one, nothing is retargeted.
        if (position == 0) {
            state = 0;
        } else if (seeker != null) {
            seeker.setSeekTargetUs(timeUs);
        }
        // -1 makes readAudio read the first sample number from the input before emitting data; a
        // seek to time 0 starts at sample 0.
        audioBytes = timeUs != 0 ? -1 : 0;
        outputBytes = 0;
        frameBuffer.reset();
    }

    public final void readHeaderBytes(MediaInput input) throws IOException,InterruptedException{
        input.peekFully(headerBuffer, 0, headerBuffer.length);
        // Rewinds the peek so the next state reads these bytes again from the same position.
        input.resetPeekPosition();
        state = 2;
    }

    public final void readMetadata(MediaInput input) throws IOException,InterruptedException {
        metadata = StreamHeaderReader.readId3Metadata(input, !ignoreId3);
        state = 1;
    }

    public final void readFrameHeader(MediaInput input) throws IOException,InterruptedException {

        final StreamHeaderReader.StreamInfoHolder headerHolder =
                new StreamHeaderReader.StreamInfoHolder(streamInfo);

        boolean tmp = false;
        // Repeats until readMetadataBlock returns true; streamInfo is refreshed from the holder
        // after every block.
        do {
            tmp = StreamHeaderReader.readMetadataBlock(input, headerHolder);
            streamInfo = Casts.nonNull(headerHolder.streamInfo);
        } while (!tmp);

        Guards.notNull(streamInfo);
        // At least 6, so readAudio always skips 6 or more bytes of a frame before searching for
        // the next header.
        frameHeaderSize = Math.max(streamInfo.maxInputSize, 6);

        Casts.nonNull(trackOutput).setFormat(streamInfo.buildFormat(headerBuffer, metadata));

        state = 4;
    }


    public final void readHeaderValue(MediaInput input) throws IOException, InterruptedException {
        headerValue = StreamHeaderReader.readFrameStartMarker(input);
        final SeekIndex seekMap;

        // The position after the frame start marker is taken as the start of audio data.
        seekMap = buildSeekMap(input.getPosition(), input.getLength());

        Casts.nonNull(extractorOutput).setSeekMap(seekMap);
        state = 5;
    }

    public final SeekIndex buildSeekMap(long position, long length) {
        Guards.notNull(streamInfo);
        final ConfirmDialog info = streamInfo;
        // With drmInitData a seek table is used and no FrameSeeker is created, so readAudio never
        // delegates seeks.
        if (info.drmInitData != null) {
            return new SeekTableIndex(info, position);
        }
        // A length of -1 means the input length is unknown.
        if (length == -1L || info.dataSize <= 0L) {
            // no length or data size: seeking is not supported
            return new SeekIndex.Unseekable(info.getDurationUs());
        }


        seeker = new FrameSeeker(info,
                headerValue, position, length);

        return seeker.getSeekMap();
    }

    @Override
    public boolean sniff(MediaInput input) throws IOException, InterruptedException {
        StreamHeaderReader.peekMetadata(input, false);
        return StreamHeaderReader.checkStreamMarker(input);
    }
    //endregion

    @Override
    public void init(OutputSink output) {
        extractorOutput = output;
        // A single track with id 0, so the track list is closed immediately.
        trackOutput = extractorOutput.track(/* id */ 0, 1);
        extractorOutput.endTracks();
    }

    public final int readAudio(MediaInput input, SeekPosition seekPosition) throws IOException, InterruptedException {
        Guards.notNull(trackOutput);
        final ConfirmDialog streamInfo = Guards.notNull(this.streamInfo);

        // A pending seek takes priority over reading samples.
        if (seeker != null && seeker.isSeeking()) {
            return seeker.handlePendingSeek(input, seekPosition);
        }
        // Returns 0 after reading the first sample number, so the caller calls read again before
        // any data is emitted.
        if (audioBytes == -1L) {
            this.audioBytes = FrameHeaderReader.readFirstSampleNumber(input, streamInfo);
            return 0;
        }

        boolean foundEndOfInput;
        int limit = frameBuffer.limit();
        if (limit < 32768) {
            // read from limit up to capacity
            int read = input.read(frameBuffer.data, limit, 32768 - limit);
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
        int start = frameBuffer.position();

        // Skips the current frame's own header so it is not matched as the next frame. outputBytes
        // counts bytes of this frame already emitted.
        if (outputBytes < frameHeaderSize) {
            frameBuffer.skipBytes(Math.min(frameHeaderSize - outputBytes,
                    frameBuffer.bytesLeft()));
        }

        final long nextAudioBytes = searchFrame(frameBuffer, foundEndOfInput); // allow partial

        final int frameSizeBytes = frameBuffer.position() - start;

        // searchFrame moved the position to the next header. Rewinding lets sampleData consume
        // exactly the bytes before that header.
        frameBuffer.setPosition(start);

        trackOutput.sampleData(frameBuffer, frameSizeBytes);

        outputBytes += frameSizeBytes;
        // The finished frame is committed under its own audioBytes before audioBytes moves to the
        // next frame.
        if (nextAudioBytes != -1L) {
            commitSample();
            outputBytes = 0;
            audioBytes = nextAudioBytes;
        }

        // Moves the unread tail to the front once fewer than 16 bytes remain. For example,
        // position 32760 and limit 32768 copy 8 bytes to offsets 0 to 7.
        if (frameBuffer.bytesLeft() < 16) {
            byte[] data = frameBuffer.data;
            int position = frameBuffer.position();
            System.arraycopy(data, position, frameBuffer.data,0, frameBuffer.bytesLeft());

            frameBuffer.compact(frameBuffer.bytesLeft());
        }
        return 0;
    }

    @Override
    public int read(MediaInput input, SeekPosition position) throws IOException, InterruptedException {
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
        // Any state outside 0 to 5 is an error.
        throw new IllegalStateException();
    }

    public final void skipOptionalTag(MediaInput input) throws IOException, InterruptedException {
        StreamHeaderReader.readStreamMarker(input);
        state = 3;
    }

    /**
     * Searches the buffer for the next frame header and returns its first sample number, or -1 if none is found.
     * @param allowPartial also check positions near the end of the buffer, where a frame may be incomplete
     */
    public final long searchFrame(ChatApi data, boolean allowPartial) {
        final int headerValue = this.headerValue;
        final ConfirmDialog streamInfo1 = Guards.notNull(streamInfo);
        int i;
        // A full check only starts where at least 16 bytes remain after i.
        for (i = data.position(); i <= (data.limit() - 16); i++) {
            data.setPosition(i);
            if (FrameHeaderReader.checkFrameHeader(data, streamInfo1, headerValue, syncResult)) {
                data.setPosition(i);
                return syncResult.sampleNumber;
            }
        }

        // not found
        if (allowPartial) {
            // Near the end, a check may run past the buffered data. An IndexOutOfBoundsException,
            // or a match whose position ended beyond limit, counts as no match.
            for (; i <= (data.limit() - frameHeaderSize); i++) {
                data.setPosition(i);
                boolean sync;
                try {
                    sync = FrameHeaderReader.checkFrameHeader(data, streamInfo1, headerValue, syncResult);
                } catch (IndexOutOfBoundsException ignored) {
                    sync = false;
                }
                sync = data.position() <= data.limit() && sync;
                if (sync) {
                    data.setPosition(i);
                    return syncResult.sampleNumber;
                }
            }
            // No header anywhere, so all remaining bytes belong to the current frame.
            data.setPosition(data.limit());
        } else {
            // Stops at the first unchecked index, so those bytes stay buffered until more data
            // arrives.
            data.setPosition(i);
        }

        return -1L;
    }

    public final void commitSample() {
        // Converts the first sample number of the frame into microseconds using the sample rate

        final long timeUs = audioBytes * 1_000_000L / Casts.nonNull(streamInfo).sampleRate;

        final TrackSink trackOutput1 = Casts.nonNull(trackOutput);

        // Every sample is committed with flags 1 and offset 0, its size being the bytes emitted
        // since the last commit.
        trackOutput1.sampleMetadata(timeUs, 1, outputBytes, 0, null);
    }
}
