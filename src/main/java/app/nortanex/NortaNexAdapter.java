/*
 * Binds a presenter's user list to recycler rows that show avatar, nickname, age, visit time, a
 * verification badge and a voice-clip button, and routes taps back to the presenter. Rows read
 * users by position through NortaNexPresenter.getUser, which returns null out of range, so binding
 * and clicks skip positions that no longer exist. One AudioPlayer is shared by all rows: tapping a
 * clip downloads it, then plays the local file on the UI thread and records the row in
 * selectedPosition. Callers end playback through stopAudio or release.
 */
package app.nortanex;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.DownloadUtil;
import com.app.views.FrameAvatarView;

import app.audio.AudioPlayer;
import app.chat.view.TimeFormatter;
import callback.DownloadCallback;
import app.image.ImagePresenter;
import click.NormalClickListener;
import com.alibaba.fastjson.JSONObject;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import k.i.w.i.m.renlenex.R;

public class NortaNexAdapter extends BaseAdapter2<BaseViewHolder> {

		public NortaNexPresenter model;
		public AudioPlayer audioPlayer;
		/**
		 * Adapter position of the row whose clip was last started, and -1 until any clip plays;
		 * onViewAttachedToWindow compares against it.
		 */
		public int selectedPosition = -1;

		public NortaNexAdapter(NortaNexPresenter model) {
				this.model = model;
				new ImagePresenter(-1);
				audioPlayer = new AudioPlayer();
		}

		@Override
		public int getDefaultLayoutId() {
				return R.layout.item_seen_who_kiwi;
		}

		@Override
		public int getItemCount() {
				return model.getItems().size();
		}

		@Override
		public void bindItem(BaseViewHolder holder, int position) {
				User user = model.getUser(position);
				// Out-of-range positions yield null from the presenter, and the recycled row then
				// keeps its previous content.
				if (user == null) return;
				FrameAvatarView iv_avatar = holder.findView(R.id.iv_avatar);
				iv_avatar.setFrameWithTag(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()),
						"");
				holder.setText(R.id.tv_nickname, user.getNickname());
				AnsenTextView age = holder.findView(R.id.tv_age);
				// Sex value 1 sets the age label selected and any other value clears it, so its
				// look switches between these two cases.
				age.setSelected(user.getSex() == 1, true);
				holder.setText(R.id.tv_age, user.getAge());
				// A visit_at of 0 or less hides the time label instead of showing empty text.
				if (user.getVisit_at() > 0) {
						holder.setVisibility(R.id.tv_time, View.VISIBLE);
						holder.setText(R.id.tv_time, user.getVisit_at_text());
				} else {
						holder.setVisibility(R.id.tv_time, View.GONE);
				}
				holder.setVisibleOrInvisible(R.id.iv_auth, user.isRealAuthPerson());
				// The icon and the duration label are shown together only when an audio URL
				// exists.
				if (TextUtils.isEmpty(user.getAudio_url())) {
						holder.setVisibility(R.id.iv_audio, View.GONE);
						holder.setVisibility(R.id.tv_audio, View.GONE);
				} else {
						holder.setVisibility(R.id.iv_audio, View.VISIBLE);
						holder.setVisibility(R.id.tv_audio, View.VISIBLE);
						holder.setText(R.id.tv_audio, TimeFormatter.formatDuration(user.getAudio_duration()));
				}
		}


		@Override
		public void onViewHolderCreated(BaseViewHolder holder) {
				super.onViewHolderCreated(holder);

				// One listener per holder serves the three child views and the row itself, and it
				// reads the position at click time because the holder can be rebound to another
				// user.
				ItemClickListener listener = new ItemClickListener(holder);
				holder.setOnClickListener(R.id.tv_audio, listener);
				holder.setOnClickListener(R.id.iv_audio, listener);
				holder.setOnClickListener(R.id.iv_avatar, listener);
				holder.setItemClickListener(listener, null);
		}

		@Override
		public void onViewAttachedToWindow(BaseViewHolder holder) {
				super.onViewAttachedToWindow(holder);
				// When the row that holds the playing clip is reattached, the shared player is
				// stopped and then resumed.
				if (holder.getAdapterPosition() == selectedPosition && audioPlayer != null && audioPlayer
						.isPlaying()) {
						audioPlayer.stop();
						audioPlayer.resume();
				}
		}

		public void stopAudio() {
				if (audioPlayer != null) {
						audioPlayer.stop();
				}
		}

		public void release() {
				if (audioPlayer != null) {
						audioPlayer.stop();
				}
		}

		public boolean isPlaying() {
				return audioPlayer != null && audioPlayer.isPlaying();
		}

		public class ItemClickListener extends NormalClickListener {
				public BaseViewHolder holder;

				public ItemClickListener(BaseViewHolder holder) {
						super();
						this.holder = holder;
				}

				@Override
				public void onNormalClick(View v) {
						int id = v.getId();
						// A negative or out-of-range position gives a null user, and the click is
						// ignored.
						int position = holder.getAdapterPosition();
						User user = model.getUser(position);
						if (user == null) {
								return;
						}
						if (id == R.id.tv_audio || id == R.id.iv_audio) {
								// download the voice clip first, then play the local file
								DownloadUtil.load(user.getAudio_url(),
										new DownloadCallback() {
												@Override
												public void onResult(final String localPath, JSONObject result) {
														// An empty local path means the download produced no
														// file, so nothing plays.
														if (!TextUtils.isEmpty(localPath) &&
																audioPlayer != null) {
																final ImageView iv_audio = holder
																		.getImageView(R.id.iv_audio);
																// Playback is posted to the icon view so that it
																// runs on the UI thread rather than inside the
																// download callback.
																iv_audio.post(new Runnable() {

																		@Override
																		public void run() {
																				if (audioPlayer == null) {
																						audioPlayer =
																								new AudioPlayer();
																				}
																				// The position is read again here because the row
																				// can move while the download runs.
																				selectedPosition = holder
																						.getAdapterPosition();
																				String PREFIX_FILE = "file://";
																				audioPlayer.playWithOptions(
																						context,
																						PREFIX_FILE +
																								localPath,
																						iv_audio, false,
																						true);
																		}
																});
														}
												}
										});
						} else if (id == R.id.iv_avatar) {
								// Avatar taps and whole-row taps both open the user's detail
								// through the presenter's runtime data.
								model.getRuntimeData()
										.openUserDetail(user.getId());
						} else if (id == R.id.view_holder_item_view_id) {
								model.getRuntimeData()
										.openUserDetail(user.getId());
						}
				}

		}
}
