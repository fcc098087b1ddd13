package com.module.voiceroom.newviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.User;

import java.util.List;

import app.analytics.ServiceFactory;

/**
 * The voice room's top bar: the family's avatar and room name, the online count with the first
 * three of the room's rank, the room info entry and the close button.
 */
public class LantaRenTopView extends LinearLayout implements View.OnClickListener {
    public static final int[] RANK_IDS = {R.id.iv_rank_1, R.id.iv_rank_2, R.id.iv_rank_3};
    public TopCallback callBack;

    public LantaRenTopView(Context context) {
        this(context, null);
    }

    public LantaRenTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_lantaren_top, this, true);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_room_name).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
    }

    public void setCallBack(TopCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        if (callBack == null) {
            return;
        }
        if (v.getId() == R.id.iv_close) {
            callBack.onCloseClick();
        } else if (v.getId() == R.id.tv_room_name) {
            callBack.onInfoClick();
        } else if (v.getId() == R.id.iv_more) {
            callBack.onExtraAction();
        }
    }

    public void bindRoomInfo(FamilyLantaRenP room) {
        if (room == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_room_name)).setText(room.getTheme());
        ServiceFactory.imageLoader().loadCircleImage(room.getAvatar_url(), (ImageView) findViewById(R.id.iv_avatar));
    }

    //在线人数和前三名
    public void updateRankList(RoomRank rank) {
        if (rank == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_online_num)).setText(rank.getOnline_user_num());
        List<User> users = rank.getUsers();
        for (int i = 0; i < RANK_IDS.length; i++) {
            ImageView iv = findViewById(RANK_IDS[i]);
            if (users != null && i < users.size()) {
                iv.setVisibility(View.VISIBLE);
                ServiceFactory.imageLoader().loadCircleImage(users.get(i).getAvatar_url(), iv);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }

    public interface TopCallback {
        void onInfoClick();

        void onCloseClick();

        void onExtraAction();
    }
}
