/*
 * Joins several mp4 segments into one file by copying their encoded samples through MediaExtractor
 * into one MediaMuxer. The output tracks come only from the first segment's first video and first
 * audio track. Every segment's samples are written into those tracks, with timestamps moved by a
 * running offset so each segment follows the one before. The started and joined flags decide in
 * the finally block whether to stop the muxer and what to return.
 */
package com.valnofen.landscapevideocapture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 把暂停前后录的几段 mp4 按顺序接成一个文件（不重新编码，只改时间戳）
 */
public class MyVideoSplicing {
    private static final String TAG = "MyVideoSplicing";
    public MyVideoSplicing(Context context) {
    }

    /**
     * 接好时返回 true；inputs 少于两段时什么也不做（调用方直接用那一段），失败时 output 不完整，都返回 false，调用方仍可用原来的几段
     */
    @SuppressLint("WrongConstant")
    public boolean VideoSplicing(List<String> inputs, String output) {
        // One segment or none needs no joining; the caller uses it as it is.
        if (inputs == null || inputs.size() < 2) {
            return false;
        }
        MediaMuxer muxer = null;
        boolean started = false;
        boolean joined = false;
        try {
            // Opens the output path for writing at this point, before any input is read.
            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int videoTrack = -1;
            int audioTrack = -1;
            // Only the first segment defines the tracks; later segments' samples are written into
            // these tracks as they are.
            MediaExtractor first = new MediaExtractor();
            try {
                first.setDataSource(inputs.get(0));
                for (int i = 0; i < first.getTrackCount(); i++) {
                    MediaFormat format = first.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime == null) {
                        continue;
                    }
                    if (mime.startsWith("video/") && videoTrack < 0) {
                        videoTrack = muxer.addTrack(format);
                    } else if (mime.startsWith("audio/") && audioTrack < 0) {
                        audioTrack = muxer.addTrack(format);
                    }
                }
            } finally {
                first.release();
            }
            // The rotation hint, like addTrack, is only accepted before start(); it is taken from
            // the first segment.
            muxer.setOrientationHint(rotationOf(inputs.get(0)));
            muxer.start();
            // Tells the finally block that stop() is allowed; calling stop() on a muxer never
            // started is not valid.
            started = true;
            // One reused buffer; each sample must fit in 2 MiB.
            ByteBuffer buffer = ByteBuffer.allocate(2 * 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long offsetUs = 0;
            for (String input : inputs) {
                // Starts at the offset, so a segment with no samples still moves the next one 10
                // ms on.
                long lastUs = offsetUs;
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(input);
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                        // Tracks of a kind the first segment lacked are skipped; if the first
                        // segment had no audio, all audio is dropped.
                        int target = mime == null ? -1 : mime.startsWith("video/") ? videoTrack : mime.startsWith("audio/") ? audioTrack : -1;
                        if (target < 0) {
                            continue;
                        }
                        // Tracks are read one at a time, so a segment's whole video is written
                        // before its audio.
                        extractor.selectTrack(i);
                        while (true) {
                            int size = extractor.readSampleData(buffer, 0);
                            if (size < 0) {
                                break;
                            }
                            info.offset = 0;
                            info.size = size;
                            // If the previous segment's last sample sat at 5,000,000 µs, the
                            // offset is 5,010,000. A sample at 0 here then lands at 5.01 s.
                            info.presentationTimeUs = offsetUs + extractor.getSampleTime();
                            info.flags = extractor.getSampleFlags();
                            muxer.writeSampleData(target, buffer, info);
                            // Tracks the latest sample over both tracks, so the next segment
                            // starts after whichever ended last.
                            lastUs = Math.max(lastUs, info.presentationTimeUs);
                            extractor.advance();
                        }
                        // Unselecting keeps the next pass reading only the next track.
                        extractor.unselectTrack(i);
                    }
                } finally {
                    extractor.release();
                }
                // 下一段从这一段最后一帧之后接着排
                offsetUs = lastUs + 10000;
            }
            // Set only after every segment has been copied.
            joined = true;
        } catch (Exception e) {
            // The output is left partial; the finally block still closes the muxer.
            CLog.e(TAG, "Failed to join " + inputs + ": " + e.getMessage());
        } finally {
            if (muxer != null) {
                try {
                    // If stop() or release() throws, a join that had finished is still reported as
                    // failed.
                    if (started) {
                        muxer.stop();
                    }
                    muxer.release();
                } catch (RuntimeException e) {
                    joined = false;
                    CLog.e(TAG, "Failed to close " + output + ": " + e.getMessage());
                }
            }
        }
        return joined;
    }

    private int rotationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Rotation in degrees from the metadata; a missing value, or any runtime error, gives
            // 0.
            return TextUtils.isEmpty(rotation) ? 0 : Integer.parseInt(rotation);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
