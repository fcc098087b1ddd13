/*
 * Shows one microphone seat in the gift user picker: an avatar and mic number that toggle a
 * selected state on tap. init must be called after construction to inflate the layout and create
 * the image loader; every other method touches those views. The SeatUser object's own select flag
 * is kept in step with the views' selected state, and only user taps notify the
 * UserSelectCallback, while applySelected changes state silently.
 */
package k.i.w.i.lantaren.giftview;

import click.NormalClickListener;

import app.image.ImagePresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.model.protocol.bean.SeatUser;
import com.app.util.MLog;

public class LantarenGiftUserView extends LinearLayout {
    public int micIndex=0;
    public String micNumber;
    public ImageView avatarView;
    public TextView micNumText;
    public SeatUser seatUser;
    public Context context;
    public View rootView;
    public UserSelectCallback callback;

    public ImagePresenter imageLoader;

    public LantarenGiftUserView(Context context) {
        this(context,null);
    }

    public LantarenGiftUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    /**
     * Both resets and the click wiring run here, so calling init twice would inflate the layout a
     * second time into this view.
     */
    public void init(int index, String micNumber){
        this.micIndex=index;
        this.micNumber=micNumber;
        imageLoader = new ImagePresenter(-1);
        LayoutInflater.from(context).inflate(R.layout.item_lantaren_giftview_select_user, this,true);
        rootView=this.findViewById(R.id.rl_root);
        avatarView = findViewById(R.id.iv_avatar);
        avatarView.setSelected(false);
        micNumText = findViewById(R.id.tv_mic_num_text);
        micNumText.setText(this.micNumber);

        resetUserInfo();
        setupClick();
    }
    public void resetUserInfo(){
        MLog.d("giftuser","resetUserInfo ");
        avatarView.setSelected(false);
        micNumText.setSelected(false);
        seatUser = null;
    }

    /**
     * A null user is ignored, leaving any previous user in place; use resetUserInfo to clear the
     * seat. The given user's select flag is forced to false so it starts unselected.
     */
    public void setUserInfo(SeatUser seatUser){
        if(seatUser==null) return;
        this.seatUser = seatUser;
        this.seatUser.setSelect(false);
        avatarView.setSelected(false);
        micNumText.setSelected(false);
        imageLoader.displayImageAsync(this.seatUser.getAvatar_url(), avatarView);
    }

    public final void setupClick(){
        rootView.setOnClickListener(clickListener);
    }

    public NormalClickListener clickListener=new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Taps toggle selection only when both a callback and a user exist; otherwise nothing
            // changes, so an empty seat cannot be selected.
            if (v.getId() == R.id.rl_root) {
                if(callback==null) return;
                if(seatUser==null) return;
                boolean selected = !seatUser.isSelect();
                seatUser.setSelect(selected);
                avatarView.setSelected(selected);
                micNumText.setSelected(selected);
                callback.onUserSelected(seatUser);
            }
        }
    };

    public void setCallBack(UserSelectCallback callBack) {
        this.callback = callBack;
    }

    public interface UserSelectCallback{
        void onUserSelected(SeatUser seatUser);
    }

    /**
     * Sets selection without calling the callback, for syncing from outside such as a select-all;
     * does nothing when the seat is empty.
     */
    public void applySelected(boolean isSelect) {
        if(seatUser==null) return;
        seatUser.setSelect(isSelect);
        avatarView.setSelected(isSelect);
        micNumText.setSelected(isSelect);
    }
}
