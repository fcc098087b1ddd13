/*
 * Bottom-sheet dialog for choosing and buying a room mode. The constructor builds the view and
 * asks BuyPresenter to load the modes for a room. The presenter answers through showRoomMode,
 * which fills in the name, the background image and the BuyModeAdapter list, and records the
 * preselected mode. A tap in the adapter updates selectedMode and the price. Confirm sends that
 * mode's id to the presenter, whose success callback dismisses the dialog.
 */
package lantaren.buy;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import click.NormalClickListener;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.RoomMode;
import com.app.model.protocol.bean.LantaRenModeP;
import com.app.util.DisplayHelper;
import com.app.util.SpaceItemDecorationK;
import com.app.views.WGridLayoutManager;
import com.module.lantaren.R;

public class BuyDialog extends BaseDialog implements BuyView {

    public TextView nameView, priceView;
    public ImagePresenter imageLoader;
    public RecyclerView modeList;
    public BuyModeAdapter adapter;
    public ImageView bgImage;
    public BuyPresenter presenter;
    public RoomMode selectedMode;

    public BuyDialog(Context context, int roomType, int roomId) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_voice_room_buy_bg);
        Window window = this.getWindow();
        // The window is stretched to full width, sized to its content and pinned to the bottom of
        // the screen.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);

        imageLoader = new ImagePresenter();
        nameView = findViewById(R.id.tv_name);
        priceView = findViewById(R.id.tv_price);
        modeList = findViewById(R.id.recyclerView);
        bgImage = findViewById(R.id.iv_bg);

        // 10 dp is converted to pixels for the current display before it is handed to the spacing
        // decoration.
        int space = DisplayHelper.dp2px(10);
        modeList.addItemDecoration(new SpaceItemDecorationK(null, space, 0));
        modeList.setLayoutManager(new WGridLayoutManager(getContext(), 3));
        adapter = new BuyModeAdapter();
        modeList.setAdapter(adapter);
        adapter.setListener(modeSelectListener);
        // presenter is assigned only in getPresenter, so that method must already have run by this
        // point. The room type is stored here because buyRoomMode sends it with the purchase.
        presenter.setRoomType(roomType);
        presenter.loadRoomModes(roomId);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BuyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onBuySuccess() {
        dismiss();
    }

    @Override
    public void showRoomMode(LantaRenModeP roomModeP) {
        nameView.setText(roomModeP.getName());
        imageLoader.displayImageAsync(roomModeP.getImage_url(), bgImage);
        adapter.setModes(roomModeP.getProduct_list());
        for (RoomMode mode : roomModeP.getProduct_list()) {
            // If several entries are flagged, the last one wins. If none is flagged, selectedMode
            // and the price text keep their previous values.
            if (mode.isIs_selected()) {
                selectedMode = mode;
                priceView.setText("价格:" + mode.getPrice());
            }
        }
    }

    public BuyModeAdapter.OnModeSelectListener modeSelectListener = new BuyModeAdapter.OnModeSelectListener() {
        @Override
        public void onModeSelected(RoomMode mode) {
            // The adapter has already moved the is_selected flag to this mode, so a full refresh
            // is needed to redraw the previously selected row as well.
            priceView.setText("价格:" + mode.getPrice());
            selectedMode = mode;
            adapter.notifyDataSetChanged();
        }
    };

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.iv_close) {
                dismiss();
            } else if (v.getId() == R.id.tv_confirm) {
                // Confirm does nothing until a mode is selected, either from the loaded data or by
                // a tap.
                if (selectedMode != null) {
                    presenter.buyRoomMode(selectedMode.getId());
                }
            }
        }
    };

}
