/*
 * Looks up a live room by keyword and shows it as a single tappable result row. Pressing Enter, or
 * tapping the button while it shows the search label, calls LiveRoomPresenter.fetchRoom, which
 * answers through showRoom or showRoomError. The button label also acts as the mode: the text
 * watcher sets it from whether the box is empty, and the click handler reads it back to choose
 * between searching and closing. A tap on the result row wraps the stored room in a LiveRoomP,
 * opens the live room through the router and closes this screen.
 */
package k.i.w.i.m.liveroomsearch;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.live.room.LiveRoomPresenter;
import app.live.room.LiveRoomView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.Room;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomSearchWidget extends BaseWidget implements LiveRoomView {

    public EditText searchEdit;
    public TextView searchButton;
    public TextView nicknameText;
    public TextView liveIdText;
    public TextView liveNumText;
    public ConstraintLayout liveUserLayout;
    public ImageView avatarImage;
    public ImagePresenter imageLoader;
    public LiveRoomPresenter presenter;
    /**
     * Last room passed to showRoom; it stays null until the first result and keeps its value when
     * showRoomError runs.
     */
    public Room room;
    public TextView emptyText;

    public LiveRoomSearchWidget(Context context) {
        super(context);
    }

    public LiveRoomSearchWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LiveRoomSearchWidget(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(searchButton, clickListener);
        setViewOnClick(liveUserLayout, clickListener);
        setViewOnClick(clearIcon, clickListener);

        // Returning false from onSearchKey lets the EditText still handle the key. Only the key
        // code is tested, not the action, so both the down and up events of one Enter press reach
        // the fetchRoom call.
        searchEdit.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
    }

    public ImageView clearIcon;

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == (KeyEvent.KEYCODE_ENTER)) {
            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                presenter.fetchRoom(searchEdit.getText().toString().trim());
            }
        }
        return false;
    }

    public final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Empty text hides the clear icon and puts the cancel label on the button; any text
            // shows the icon and the search label, which the click handler later compares against.
            if (TextUtils.isEmpty(charSequence)) {
                LiveRoomSearchWidget.this.setVisibility(R.id.iv_clear, View.GONE);
                searchButton.setText("取消");
            } else {
                LiveRoomSearchWidget.this.setVisibility(R.id.iv_clear, View.VISIBLE);
                searchButton.setText("搜索");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keyword is trimmed but the label is not. With "  " typed, the watcher has set
            // the search label, yet the trimmed keyword is empty, so the tap closes the screen
            // instead of searching.
            String keyWord = searchEdit.getText().toString().trim();
            if (v.getId() == R.id.tv_search) {
                if (searchButton.getText().equals("搜索")) {
                    if (!TextUtils.isEmpty(keyWord)) {
                        presenter.fetchRoom(keyWord);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else if (v.getId() == R.id.cl_live_user) {
                // A tap before any result, when room is still null, does nothing.
                if (room != null) {
                    // The router takes a LiveRoomP, so the single found room is wrapped in a
                    // one-element list.
                    List<Room> rooms = new ArrayList<>();
                    rooms.add(room);
                    LiveRoomP liveRoomP = new LiveRoomP();
                    liveRoomP.setRooms(rooms);
                    presenter.getRouter().openLiveRoom(liveRoomP);
                    finish();
                }
            } else if (v.getId() == R.id.iv_clear) {
                // Clearing the text fires the watcher, which hides the clear icon and switches the
                // button back to the cancel label. The result row is hidden here, but the
                // empty-result text is left as it is.
                if(!TextUtils.isEmpty(keyWord)){
                    searchEdit.setText("");
                    liveUserLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_live_room_search_kiwi);
        // Views can only be found after loadLayout has inflated the layout, so bindViews must
        // follow it.
        bindViews();
    }

    public final void bindViews() {
        searchEdit = findViewById(R.id.edit_live_room);
        searchButton = findViewById(R.id.tv_search);
        nicknameText = findViewById(R.id.tv_live_user_name);
        liveIdText = findViewById(R.id.tv_live_id);
        liveNumText = findViewById(R.id.tv_live_num);
        liveUserLayout = findViewById(R.id.cl_live_user);
        avatarImage = findViewById(R.id.iv_avatar);
        clearIcon = findViewById(R.id.iv_clear);

        // Until the first edit, the button keeps whatever label the layout gives it.
        searchEdit.addTextChangedListener(searchTextWatcher);
        emptyText = findViewById(R.id.tv_empty);
    }


    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter and the image loader are created lazily, and only here, so showRoom
        // depends on this having run before a result arrives.
        if (presenter == null) {
            presenter = new LiveRoomPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImagePresenter(-1);
        }
        return presenter;
    }

    @Override
    public void showRoom(Room room) {
        // The room is stored before validation; an incomplete room hides the result row so it
        // cannot be selected by a later tap.
        this.room = room;
        // A result is shown only if nickname, avatar URL and user count are all non-empty.
        // Anything else, including null, takes the not-live path.
        if (room != null && !TextUtils.isEmpty(room.getNickname()) && !TextUtils.isEmpty(this.room.getAvatar_url()) && !TextUtils.isEmpty(this.room.getUser_num())) {
            nicknameText.setText(this.room.getNickname());
            liveNumText.setText(this.room.getUser_num());
            imageLoader.displayImageAsync(this.room.getAvatar_url(), avatarImage);
            // showRoomId reads the room field, so it has to run after that field is assigned
            // above.
            showRoomId();
            liveUserLayout.setVisibility(VISIBLE);

            setVisibility(emptyText,GONE);
        }else{
            setVisibility(emptyText,VISIBLE);
            setVisibility(liveUserLayout,GONE);
            String message = "你搜索的用户暂未开播";
            emptyText.setText(message);
        }
    }

    @Override
    public void showRoomError() {

        // The stored room is not cleared here; only the row is hidden, so it cannot be tapped.
        setVisibility(emptyText,VISIBLE);
        String message = "你搜索的用户暂未开播";
        emptyText.setText(message);
        setVisibility(liveUserLayout,GONE);
    }

    public final void showRoomId() {
        // The super number takes precedence; the user id is shown only when it is empty. In both
        // cases the "ID:" prefix is drawn grey through an HTML font tag.
        if(!TextUtils.isEmpty(room.getSuper_number())){
            liveIdText.setText(Html.fromHtml("<font color='#A6A6A6'>"+"ID:"+"</font>"+room.getSuper_number()));
        }else{
            //显示用户ID
            liveIdText.setText(Html.fromHtml("<font color='#A6A6A6'>"+"ID:"+"</font>"+room.getUser_id()));
        }
    }
}
