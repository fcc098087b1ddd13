/*
 * Shows the screen after a live room has ended. It fills in the host's profile: avatar, nickname,
 * follow state, two level badges, the noble icon, any violation notice and a nameplate. Below that
 * is a two-column grid of recommended rooms. onCreateContent loads the layout and binds the views,
 * then reads a parameter string and hands it to the presenter. The presenter then loads the room
 * info and the recommendations. It reports back through showRoomDetail, updateFollowState,
 * showEmptyState and openRoom. One shared click listener routes button presses back to the
 * presenter by view id.
 */
package k.i.w.i.m.live.seelive.finish;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import click.NormalClickListener;

import app.live.recommend.FinishSeeLiveAdapter;
import app.live.recommend.FinishSeeLivePresenter;
import app.live.recommend.FinishSeeLiveView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Room;
import com.app.svga.SVGAImageView;
import com.app.views.LevelView;

import k.i.w.i.m.live.R;

public class FinishSeeLiveWidgetKiwi extends BaseWidget implements FinishSeeLiveView {
    public RecyclerView recyclerView;
    public TextView changeBatchView, emptyView, backHomeView, followView, nicknameView, violationsView;
    public ImageView avatarView, nobleIconView;
    public LevelView  fortuneLevelView, liveLevelView;
    public SVGAImageView nameplateView;
    public FinishSeeLiveAdapter adapter;
    public FinishSeeLivePresenter presenter;
    public String paramStr;
    public ImagePresenter imagePresenter;
    public View errorTipView;

    @Override
    public void showRoomDetail(Room room) {
        if(room==null)
            return;
        imagePresenter.displayImageWithPlaceholder(room.getAvatar_url(), avatarView, R.mipmap.icon_default_avatar);
        nicknameView.setText(room.getNickname());
        followView.setSelected(room.isFollowing());
        fortuneLevelView.setLevel(room.getFortune_level_info());
        liveLevelView.setLevel(room.getLive_level_info());
        if(!TextUtils.isEmpty(room.getNoble_icon_url())){
            nobleIconView.setVisibility(View.VISIBLE);
            imagePresenter.displayImage(room.getNoble_icon_url(),nobleIconView);
        }else{
            nobleIconView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(room.getViolations_description())){
            errorTipView.setVisibility(View.VISIBLE);
            violationsView.setText(room.getViolations_description());
        }else {
            errorTipView.setVisibility(View.GONE);
        }
        // The nameplate is handled last and may be an animation or a static image.
        setNameplate(nameplateView,room.getNameplate_url());
    }

    /**
     * Any running animation is stopped first, so an earlier SVGA does not keep playing when the
     * URL changes or is cleared. An empty URL hides the view. A URL containing ".svga" anywhere,
     * for example "x/tag.svga?v=2", is loaded as an SVGA animation, and any other URL is drawn as
     * a plain image by imagePresenter.
     */
    public final void setNameplate(SVGAImageView nameplateView,String url) {
        if (nameplateView == null) {
            return;
        }
        nameplateView.stopAnimation(true);
        if (TextUtils.isEmpty(url)) {
            nameplateView.setVisibility(View.GONE);
            return;
        }
        setVisibility(nameplateView, View.VISIBLE);
        if (url.contains(".svga")) {
            nameplateView.loadSource(url);
        } else {
            imagePresenter.displayImage(url, nameplateView);
        }
    }

    public FinishSeeLiveWidgetKiwi(Context context) {
        super(context);
    }

    public FinishSeeLiveWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FinishSeeLiveWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        // The layout must be loaded before initViews, because initViews looks views up by id.
        loadLayout(R.layout.widget_finish_live_kiwi);
        initViews();
        paramStr = getParamStr();
        // With no parameter string the widget closes before any presenter call, so no room data is
        // ever requested.
        if (TextUtils.isEmpty(paramStr)) {
            finish();
            return;
        }
        presenter.setParamStr(paramStr);
        presenter.loadRoomInfo();
        presenter.loadRecommendRooms();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FinishSeeLivePresenter(this);
        }
        // imagePresenter is replaced on every call, while presenter is created only once.
        imagePresenter = new ImagePresenter(-1);
        return presenter;
    }
public void initViews(){
        errorTipView=findViewById(R.id.ll_error_tip);
    violationsView=findViewById(R.id.tv_violations_description);
    nobleIconView=findViewById(R.id.iv_noble);
    avatarView=findViewById(R.id.iv_avatar);
    followView = findViewById(R.id.tv_follow);
    nicknameView = findViewById(R.id.tv_nickname);
    fortuneLevelView=findViewById(R.id.fortune_level);
    liveLevelView=findViewById(R.id.live_level);
    changeBatchView = findViewById(R.id.tv_change_batch);
    emptyView = findViewById(R.id.tv_empty);
    backHomeView = findViewById(R.id.tv_backhome);
    recyclerView = findViewById(R.id.recyclerview);
    // Two columns.
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    recyclerView.setLayoutManager(layoutManager);
    // The adapter is given the presenter, so getPresenter must have run before initViews.
    adapter = new FinishSeeLiveAdapter(presenter);
    recyclerView.setAdapter(adapter);
    nameplateView = findViewById(R.id.svga_nameplate_tag);

    followView.setOnClickListener(clickListener);
    changeBatchView.setOnClickListener(clickListener);
    backHomeView.setOnClickListener(clickListener);
    avatarView.setOnClickListener(clickListener);
}

    @Override
    public void addViewAction() {
        setViewOnClick(followView, clickListener);
    }

    /**
     * Dispatches by view id. Follow toggles through the presenter, change batch asks for a new set
     * of recommendations, and back home closes the widget. The avatar branch only does anything
     * once the presenter holds a room.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_follow) {
                presenter.toggleFollow();
            } else if (v.getId() == R.id.tv_change_batch) {
                presenter.loadRecommendRooms();
            } else if (v.getId() == R.id.tv_backhome) {
                finish();
            } else if (v.getId() == R.id.iv_avatar) {
              if(presenter.getRoom()!=null){
                  presenter.getRoom().getUser_id();
              }
            }
        }
    };

    @Override
    public void updateFollowState(boolean selected) {
        followView.setSelected(selected);
    }

    @Override
    public void showEmptyState(boolean showEmpty) {
        // The adapter is refreshed as well, so the grid reflects the presenter's current list. The
        // null check covers calls made before initViews has created the adapter.
        setVisibility(emptyView, showEmpty ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openRoom(int position) {
        // A position for which the presenter has no item is ignored.
        if (presenter.getItem(position) == null) {
            return;
        }
        // The index is stored in the room protocol before the router opens it, so the live room
        // starts at the tapped entry.
        presenter.getRoomProtocol().setSelectIndex(position);
        presenter.getRouter().openLiveRoom(presenter.getRoomProtocol());
    }
}
