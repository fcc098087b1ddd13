/*
 * Shows a list of MenuItem rows in a popup window placed next to where the user last touched the
 * anchor view. The constructor hooks a listener onto the anchor that records raw screen
 * coordinates. setItems fills the list, then inflates and measures the content, and showPopup
 * picks one of four corners from the touch point and the popup size. Row clicks come back through
 * onItemClick, which forwards them to the PopupItemClickListener and dismisses the popup. Call
 * setOnItemClickListener2 before setItems, and setItems before showPopup, because the popup size
 * stays zero until the content is measured.
 */
package easypopup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenRelativeLayout;
import com.app.base.R;
import com.app.util.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu extends PopupWindow implements EasyPopupAdapter.ItemClickListener {

    public Context context;

    public int popupWidth;
    public int popupHeight;
    public android.graphics.Point screenSize;
    public int gravity;

    public int touchX;
    public int touchY;
    /**
     * This is the gap in pixels between the touch point and the popup's near edge.
     */
    public int gap = DisplayHelper.dp2px(10);

    public View anchorView;

    public AnsenRelativeLayout contentView;
    public List<MenuItem> items;
    public EasyPopupAdapter adapter;

    public int popupLayoutRes;
    public int itemLayoutId;


    public PopupMenu.PopupItemClickListener itemClickListener;


    public PopupMenu(Context context, View anchorView) {
        super(context);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        anchorView.setOnTouchListener(new TouchPositionListener());
        this.context = context;
        this.anchorView = anchorView;
        screenSize = DisplayHelper.getScreenMetrics(context);
        items = new ArrayList<>();
        gravity = Gravity.START | Gravity.TOP;
        itemLayoutId = R.layout.item_easy_popu;
        popupLayoutRes = R.layout.layout_easy_popup_window;
    }


    /**
     * Uses the given point instead of the recorded touch and shows the popup at once.
     */
    public void setTouchPoint(Point touchPoint) {
        this.touchX = touchPoint.x;
        this.touchY = touchPoint.y;
        showPopup();
    }

    public int getGap() {
        return gap;
    }

    public final void initContent() {
        // The popup layout's root must be an AnsenRelativeLayout or the cast fails. Each call
        // builds a new view and a new adapter over the shared items list.
        View contentView = View.inflate(context, getPopupLayoutRes(), null);
        this.contentView = (AnsenRelativeLayout) contentView;
        setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new EasyPopupAdapter(items, this);
        adapter.setLayoutId(itemLayoutId);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // UNSPECIFIED specs let the content take its natural size. That size becomes the window
        // size and the popupWidth and popupHeight used for placement.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        contentView.measure(widthSpec, heightSpec);
        popupWidth = contentView.getMeasuredWidth();
        popupHeight = contentView.getMeasuredHeight();
        setWidth(popupWidth);
        setHeight(popupHeight);
    }

    public void setOnItemClickListener2(PopupMenu.PopupItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void showPopup() {
        if (isShowing()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundDrawable(new BitmapDrawable());
        }


        // In the left half the popup opens rightward from the touch; in the right half it opens
        // leftward, with x moved back by popupWidth. It goes below the touch if it fits above the
        // bottom edge, otherwise above the touch. Example: on a 1080x1920 screen, a touch at (900,
        // 1700) with a 300x400 popup gives 900 > 540 and 2100 >= 1920, so bottom_right at x 600
        // and y 1700-400-gap.
        if (touchX <= screenSize.x / 2) {
            if (touchY + popupHeight < screenSize.y) {
                //top_left
                setAnimationStyle(R.style.Animation_top_left);
                // START|TOP gravity makes the x and y offsets count from the top-left corner.
                showAtLocation(anchorView, gravity, touchX, touchY + getGap());
            } else {
                //bottom_left
                setAnimationStyle(R.style.Animation_bottom_left);
                showAtLocation(anchorView, gravity, touchX, touchY - popupHeight - getGap());
            }
        } else {
            if (touchY + popupHeight < screenSize.y) {
                //top_right
                setAnimationStyle(R.style.Animation_top_right);
                showAtLocation(anchorView, gravity, touchX - popupWidth, touchY + getGap());
            } else {
                //bottom_right
                setAnimationStyle(R.style.Animation_bottom_right);
                showAtLocation(anchorView, gravity, touchX - popupWidth, touchY - popupHeight - getGap());
            }
        }
    }


    public int getPopupLayoutRes() {
        return popupLayoutRes;
    }


    public <T extends MenuItem> void setItems(List<T> items) {
        // A missing listener only prints a stack trace; the items are still set, and a click then
        // only dismisses the popup.
        if(itemClickListener == null){
            try{
                throw new Exception("必须先调用 setOnItemClickListener()方法！对onItemClickListener进行初始化");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The items are copied into the existing list, which the adapter shares.
        this.items.clear();
        this.items.addAll(items);
        initContent();
    }

    @Override
    public void setOnDismissListener(OnDismissListener l) {
        super.setOnDismissListener(l);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
        // The popup is dismissed after every item click, with or without a listener.
        this.dismiss();
    }

    public interface PopupItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 获取点击view的坐标
     */
    public class TouchPositionListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN updates the point. Returning false leaves the event to the anchor's
            // own click and long-press handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = (int) event.getRawX();
                touchY = (int) event.getRawY();
            }
            return false;
        }
    }
}
