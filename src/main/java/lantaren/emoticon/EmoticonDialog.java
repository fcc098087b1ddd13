/*
 * Bottom-anchored dialog that loads a room's emoticons through EmoticonPresenter when shown and
 * lays them out as swipeable pages of eight, four columns wide. show() starts the load, and the
 * onEmoticonsLoaded callback runs setupPages, which builds one GridView per page and gives them to
 * a ViewPager with an indicator. A tap asks the presenter to send that emoticon, and a successful
 * send closes the dialog. The presenter field, created lazily in getPresenter, is shared by all
 * these steps.
 */
package lantaren.emoticon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import chatinput.GridPagerAdapter;

import com.braletia.chatinput.indicator.CirclePageIndicator;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.bean.EmoticonImage;
import com.module.lantaren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗：表情包对话框
 */
public class EmoticonDialog extends BaseDialog implements EmoticonView {

    public ViewPager viewPager;
    public CirclePageIndicator indicator;
    public GridPagerAdapter pagerAdapter;

    public EmoticonPresenter presenter;

    /**
     * 构造函数
     * @param context
     * @param roomId
     */
    public EmoticonDialog(Context context, int roomId) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_voice_room_emoticons);

        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.0f;  //黑暗度为0，背景不变暗
        win.setAttributes(lp);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.cpi);

        // presenter must be non-null here; within this class it is assigned only in getPresenter.
        presenter.setRoomId(roomId);
    }

    @Override
    public EmoticonPresenter getPresenter() {
        if (presenter == null) {
            presenter = new EmoticonPresenter(this);
        }
        return presenter;
    }

    /**
     * 回调：表情列表加载完成
     * @param emoticonImages
     */
    @Override
    public void onEmoticonsLoaded(List<EmoticonImage> emoticonImages) {
        // The argument is not used; setupPages reads presenter.getEmoticons(), which is the same
        // list the presenter passes in.
        setupPages();
    }

    /**
     * 回调：发送表情包
     * @param message
     */
    @Override
    public void onEmoticonSent(BarrageMessage message) {
        // Only a non-null result closes the dialog; on failure the presenter shows a toast and
        // does not call this, so the dialog stays open.
        if (message != null && presenter != null) {
            dismiss();
        }
    }

    /**
     * 弹窗展示
     */
    @Override
    public synchronized void show() {
        super.show();
        // Each show fetches the list again, and the pages are rebuilt only when a non-empty list
        // comes back.
        presenter.loadEmoticons();
    }

    /**
     * 填充列表数据
     */
    public final void setupPages() {
        if (presenter == null) {
            return;
        }
        //每页表情数
        int count = 8;
        int n = presenter.getEmoticons().size();
        if (n == 0) {
            return;
        }
        //向上取整
        int totalPages = (n / count) + (n % count == 0 ? 0 : 1);
        GridView[] views = new GridView[totalPages];
        for (int i = 0; i < totalPages; i++) {
            int start = i * count;
            // The last page may be short: for n = 10, page 1 covers indices 8 to 9.
            int end = Math.min(start + count, n);
            //截取子列表，填充到当前页
            List<EmoticonImage> emoticonImages = new ArrayList<EmoticonImage>(presenter.getEmoticons().subList(start, end));
            // 创建GridView
            GridView gridView = new GridView(getContext());
            gridView.setVerticalScrollBarEnabled(false);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            EmoticonAdapter adapter = new EmoticonAdapter(getContext(), emoticonImages);
            adapter.setClickListener(emoticonClickListener);
            gridView.setAdapter(adapter);
            // Four columns with eight items per page gives at most two rows.
            gridView.setNumColumns(4);
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            //添加到GridView数组
            views[i] = gridView;
        }
        // 设置Adapter
        pagerAdapter = new GridPagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        //绑定指示器
        indicator.setViewPager(viewPager);
        // With a single page, INVISIBLE hides the indicator but keeps its space in the layout.
        if (totalPages > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 事件：表情点击回调
     */
    public EmoticonAdapter.OnEmoticonClickListener emoticonClickListener = new EmoticonAdapter.OnEmoticonClickListener() {
        @Override
        public void onEmoticonClick(EmoticonImage emoticonImage) {
            // Sends by the emoticon's id; the result comes back through onEmoticonSent.
            if (presenter==null)return;
            presenter.sendEmoticon(emoticonImage.getId());
        }
    };
}
