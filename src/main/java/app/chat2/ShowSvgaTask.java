package app.chat2;

import com.app.svga.SVGAImageView;

import app.chat.view.ChatViewUtils;
import app.common.DownloadResult;

/**
 * This runs on the view's thread via post. It first refreshes the icon of the previously pending
 * item, then records this item as pending and playing before starting playback. That order keeps
 * the old row's icon updated before the state is overwritten.
 */
public class ShowSvgaTask implements Runnable {
    public final SvgaLoadCallback svgaLoadCallback;
    public final DownloadResult result;
    public final SVGAImageView view;

    public ShowSvgaTask(SvgaLoadCallback svgaLoadCallback, DownloadResult result, SVGAImageView view) {
        this.svgaLoadCallback = svgaLoadCallback;
        this.result = result;
        this.view = view;
    }

    @Override
    public void run() {
        svgaLoadCallback.adapter.updateAudioPlayIcon(svgaLoadCallback.isRight, ChatMessageAdapter.getPendingPosition(svgaLoadCallback.adapter));
        ChatMessageAdapter.setPendingPosition(svgaLoadCallback.adapter, svgaLoadCallback.position);
        ChatMessageAdapter.setAudioHolder(svgaLoadCallback.adapter, svgaLoadCallback.holder);
        ChatMessageAdapter.setPlayingPosition(svgaLoadCallback.adapter, svgaLoadCallback.holder.getAdapterPosition());
        svgaLoadCallback.audioPlayer.setPlaceholder(ChatViewUtils.getAudioBubbleIcon(svgaLoadCallback.position, svgaLoadCallback.isRight));
        svgaLoadCallback.audioPlayer.playWithViews(ChatMessageAdapter.getContext(svgaLoadCallback.adapter), "file://" + result.getFilePath(), view, null, ChatViewUtils.getAudioSvgaName(svgaLoadCallback.position, svgaLoadCallback.isRight));
    }
}
