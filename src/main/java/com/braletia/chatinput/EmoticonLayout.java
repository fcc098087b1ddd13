/*
 * Paged emoticon picker. The constructor reads the column and row counts (defaults 7 and 4) and
 * reserves one cell per page for the delete key. It then calls setupPager, which loads the
 * emoticon list, splits it into pages of equal size, each page a GridView padded with empty
 * Emoticons, and binds the pages to a ViewPager and a circle indicator. Item clicks go through
 * EmoticonItemClickListener to the callback given to setCallback; clearLayout removes all views
 * and drops the callback.
 */
package com.braletia.chatinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.braletia.chatinput.indicator.CirclePageIndicator;
import com.app.model.protocol.bean.Emoticon;
import com.app.util.DisplayHelper;
import com.app.util.EmoticonUtil;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

import chatinput.EmoticonGridAdapter;
import chatinput.GridPagerAdapter;

public class EmoticonLayout extends FrameLayout {

    public int columnCount;
    public int rowCount;
    public int itemsPerPage;
    public EmoticonSelectListener callback;

    /**
     * The inner listener reads the callback through this method at click time, so a callback set
     * or cleared after setup still takes effect.
     */
    public static EmoticonSelectListener getCallback(EmoticonLayout layout) {
        return layout.callback;
    }

    public EmoticonLayout(Context context) {
        this(context,null);
    }

    public EmoticonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmoticonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmoticonLayout);
        columnCount = typedArray.getInt(R.styleable.EmoticonLayout_column_count, 7);
        rowCount = typedArray.getInt(R.styleable.EmoticonLayout_row_count, 4);
        MLog.d("songjun", "columnCount:"+columnCount + "--rowCount:" + rowCount);
        //每页最后一个位置是放删除键，所以需要减一
        itemsPerPage = columnCount * rowCount - 1;
        typedArray.recycle();

        // This must run after itemsPerPage is set, because the page split divides by it; columns
        // times rows must be greater than 1, or itemsPerPage is 0.
        setupPager();


    }

    public void clearLayout() {
        removeAllViews();
        // Clearing the callback also turns any item click that is still pending into a no-op.
        callback = null;
    }

    /**
     * 设置表情回调
     */
    public void setCallback(EmoticonSelectListener callback) {
        this.callback = callback;
    }

    /**
     * Set up the ViewPager, PagerAdapter, and ViewPagerIndicator.
     */
    public final void setupPager() {
        // Instantiate a ViewPager and a PagerAdapter.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_emoticon, this, true);
        ViewPager emoticonsPager = (ViewPager) rootView.findViewById(R.id.vp_emoticon);
        ViewGroup.LayoutParams layoutParams = emoticonsPager.getLayoutParams();
        // Each row gets 50 dp, so 4 rows make the pager 200 dp tall.
        layoutParams.height = DisplayHelper.dp2px( rowCount * 50);
        emoticonsPager.setLayoutParams(layoutParams);

        //加载在emoji.xml中加载表情
        List<Emoticon> allEmoticons = EmoticonUtil.getEmoticonList(getContext(), "emoji/emoji.xml");

        int totalEmoticons = allEmoticons.size();
        // Ceiling division: 60 emoticons at 27 per page gives 2 + 1 = 3 pages, and an empty list
        // gives 0 pages.
        int pageCount = totalEmoticons / itemsPerPage +
                (totalEmoticons % itemsPerPage == 0 ? 0 : 1);
        GridView[] gridViews = new GridView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            int start = i * itemsPerPage;
            // The last page's end is clamped to the list size, so page 3 covers indexes 54 to 60.
            int end = start + itemsPerPage > totalEmoticons ? totalEmoticons : start + itemsPerPage;

            List<Emoticon> emoticons = new ArrayList<>(allEmoticons.subList(start, end));
            // Padding keeps every page list at itemsPerPage entries. The click listener treats
            // position == list size as delete, so the delete cell is the same last cell on every
            // page; for example, 6 leftover emoticons get 21 blanks.
            if (emoticons.size() < itemsPerPage) {
                //最后一页用空表情补齐
                for (int slot = emoticons.size(); slot < itemsPerPage; slot++) {
                    emoticons.add(new Emoticon());
                }
            }

            //每个GridView代表一页
            GridView gridView = new GridView(getContext());
            gridView.setVerticalScrollBarEnabled(false);
            // A transparent selector, so pressed cells show no highlight.
            gridView.setSelector(new ColorDrawable(0));
            EmoticonGridAdapter adapter = new EmoticonGridAdapter(getContext(), emoticons);
            gridView.setAdapter(adapter);
            gridView.setNumColumns(columnCount);

            gridView.setBackgroundColor(0);
            gridView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Each page gets its own listener holding that page's list, so the click position
            // indexes within that page.
            gridView.setOnItemClickListener(new EmoticonItemClickListener(emoticons));

            gridViews[i] = gridView;
        }

        GridPagerAdapter gridPagerAdapter = new GridPagerAdapter(gridViews);
        //设置每页显示的GridView
        emoticonsPager.setAdapter(gridPagerAdapter);

        CirclePageIndicator pager_indicator = (CirclePageIndicator) this.findViewById(R.id.cpi);
        pager_indicator.setViewPager(emoticonsPager);
    }


    /**
     * 表情点击监听接口
     */
    public interface EmoticonSelectListener {
        void onDelete();
        void onEmoticonSelected(Emoticon emoticon);
    }

    /**
     * GridView每一项点击事件监听
     */
    public class EmoticonItemClickListener implements AdapterView.OnItemClickListener {

        public List<Emoticon> emoticons;

        public EmoticonItemClickListener(List<Emoticon> emoticons) {
            this.emoticons = emoticons;
        }


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(getCallback(EmoticonLayout.this) != null){
                // The only position past the page list is the delete cell.
                if (position == emoticons.size()) {//如果点击位置等于表情数组长度，则删除键
                    getCallback(EmoticonLayout.this).onDelete();
                } else {
                    Emoticon emoticon = emoticons.get(position);
                    // Entries with a null or empty file are ignored, and no callback fires for
                    // them.
                    if (TextUtils.isEmpty(emoticon.getFile())) {
                        return;
                    }
                    getCallback(EmoticonLayout.this).onEmoticonSelected(emoticon);
                }
            }
        }


    }
}
