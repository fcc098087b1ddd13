/*
 * Binds each entry of a `UserListModel` list to a grid card showing avatar, nickname, age and city
 * line, real-name badge and online status. The avatar is sized to half the screen width at a
 * 172:218 ratio. Every visible field is set on each bind, so recycled views show no stale data.
 * Each view holder gets one click listener, which looks up the user by its current adapter
 * position. The call button starts a video call, and every other click goes to
 * `UserListModel.onUserClick`.
 */
package app.recommend;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;

import app.chat.view.ChatViewUtils;
import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.analytics.ApiFacade;

import k.i.w.i.m.p2pvideo.R;

public class UserListAdapter extends BaseAdapter2<BaseViewHolder> {

	public UserListModel userListModel;
	public  ImagePresenter imageLoader;

	public UserListAdapter(UserListModel presenter) {
		this.userListModel = presenter;
		imageLoader = new ImagePresenter();
	}

	@Override
	public int getItemCount() {
		return userListModel.getUsers3().size();
	}


	@Override
	public int getDefaultLayoutId() {
		return R.layout.item_p2p_recommend_kiwi;
	}

	@Override
	public void bindItem(BaseViewHolder viewHolder, int position) {
		User user = userListModel.getUser3(position);
		if (user == null) {
			return;
		}

		// 头像宽高比 172:218
		ImageView image = viewHolder.getImageView(R.id.iv_avatar);
		ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
		// Two columns share the screen width minus 31 dp. For example, at 1080 px and 3x density:
		// (1080 − 93) / 2 = 493 px wide, and 493 × 218 / 172 = 624 px high, using integer
		// division.
		layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(31)) / 2;
		layoutParams.height = (layoutParams.width * 218 / 172);
		image.setLayoutParams(layoutParams);

		viewHolder.itemView.setTag(R.id.iv_avatar, position);
		imageLoader.displayImageWithDefault(user.getAvatar_url(), image, BaseUtil.getDefaultAvatar(user.getSex()));
		viewHolder.setTextOrHide(R.id.tv_nickname, user.getNickname());

		if (!TextUtils.isEmpty(user.getVideo_nickname_color())){
			viewHolder.setTextColor(R.id.tv_nickname,Color.parseColor(user.getVideo_nickname_color()));
		}else {
			// White is set explicitly so a recycled row does not keep the previous user's custom
			// colour.
			viewHolder.setTextColor(R.id.tv_nickname,Color.WHITE);
		}

		//实名认证
		viewHolder.setVisibility(R.id.iv_auth, user.isRealAuthPerson()?View.VISIBLE:View.GONE);

		// For example, age "25" and city "X" give "25岁·X". An empty age gives "·X", which is then
		// trimmed to "X". Both empty gives exactly "·", which becomes "".
		String info = user.getAge()+(TextUtils.isEmpty(user.getAge())?"":"岁")+"·"+user.getCity_name();
		if(TextUtils.equals(info,"·")){
			info = "";
		}else{
			info = trimChar(info,'·');
		}
		viewHolder.setTextOrHide(R.id.tv_user_info, info);
		// With no status text the view is hidden, so a recycled row does not show the previous
		// user's status.
		if(!TextUtils.isEmpty(user.getOnline_status_text())){
			AnsenTextView tv_status = (AnsenTextView) viewHolder.findView(R.id.tv_status);
			viewHolder.setTextOrHide(R.id.tv_status,user.getOnline_status_text());
			ChatViewUtils.setStatusIcon(tv_status, user.getOnline_status(), true);
		}else{
			viewHolder.setTextOrHide(R.id.tv_status,"");
		}

		viewHolder.itemView.setTag(viewHolder);
	}

	/**
	 * 去掉两侧的指定字符
	 *
	 * @return String
	 */
	public String trimChar(String value, char c) {
		// Each pass removes the first character if it is `c` and the last if it is `c`, and
		// repeats while either end is still `c`. For example, "··a·" becomes "·a" and then "a".
		do {
			int firstIndex = value.indexOf(c,0) ;
			int lastIndex = value.lastIndexOf(c) ;
			if(firstIndex == 0) firstIndex = 1; else firstIndex = 0;
			if(lastIndex+1 != value .length()) lastIndex = value .length();
			value = value .substring( firstIndex,lastIndex);
		} while (value .indexOf(c,0) == 0 || value.lastIndexOf(c)+1 == value.length());
		return value ;
	}

	@Override
	public void onViewHolderCreated(BaseViewHolder viewHolder) {
		super.onViewHolderCreated(viewHolder);
		// One listener per holder reads the adapter position at click time, so it follows the row
		// after inserts or moves.
		ItemClickListener clickListener = new ItemClickListener(viewHolder);
		viewHolder.setOnClickListener(R.id.iv_call, clickListener);//呼叫
		viewHolder.setOnClickListener(R.id.rl_accost, clickListener);//搭讪
		viewHolder.setOnClickListener(R.id.tv_audio_container, clickListener);
		viewHolder.itemView.setOnClickListener(clickListener);//item
	}

	public class ItemClickListener extends NormalClickListener {
		public BaseViewHolder viewHolder;

		public ItemClickListener(BaseViewHolder viewHolder) {
			this.viewHolder = viewHolder;
		}

		@Override
		public void onNormalClick(View v) {
			int position = viewHolder.getAdapterPosition();
			User itemUser = userListModel.getUser3(position);
			if (itemUser == null) { // 无用户数据时，跳过
				return;
			}
			if (v.getId() == R.id.iv_call) {//呼叫
				ApiFacade.getAppHost().startCall(itemUser, "video", "video_dating");
			} else {//条目点击
				userListModel.onUserClick(position);
			}
		}
	}
}
