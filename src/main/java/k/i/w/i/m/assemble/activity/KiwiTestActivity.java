/*
 * Test screen for a guide overlay, a three-tab CommonTabLayout and a regex rewrite of font colors
 * in styled text. onCreateContent inflates the layout, fills the tabs and logs the rewritten
 * string. Tapping tv_text calls openGuide, and showGuideViews then places image views on the
 * GuideView at rectangles computed from the screen width, dp sizes and the guide view's bottom
 * edge. The back icon and tv_text share one click listener.
 */
package k.i.w.i.m.assemble.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.BaseActivity;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.GuideView;
import com.flyco.tablayout.CommonTabLayout;

import click.NormalClickListener;
import app.model.item.LabelItem;

import java.util.ArrayList;

import k.i.w.i.m.assemble.R;

public class KiwiTestActivity extends BaseActivity {

    public CommonTabLayout tabLayout;

    static {
        new ArrayList<>();
    }

    {
        new ArrayList<>();
    }

    public void logStyledText() {
        String str = "<font color='#75FFFE'><a href='app://users/profile?user_id=10000001'>@示例用户</a></font>";
        // The lazy .+? stops at the first closing quote, so only the color value is replaced and
        // the sample ends up with color='#999999'.
        str = str.replaceAll("color='.+?'", "color='" + "#999999" + "'");
        MLog.d("snn", " str " + str);
    }

    @Override
    public void addViewAction() {
        setTitle("引导图层");
        setLeftPic(R.mipmap.icon_back_black, clickListener);
        setViewOnClick(R.id.tv_text, clickListener);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_test);
        super.onCreateContent(savedInstanceState);
        TextView tv = findViewById(R.id.tv_text);
        guideView = findViewById(R.id.guide_view);
        tabLayout = findViewById(com.bravatro.kiwi.R.id.commonTabLayout);
        // Builds tab0, tab1 and tab2, passing the same text for both constructor arguments.
        ArrayList data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            data.add(new LabelItem("tab" + i, "tab" + i));
        }
        tabLayout.setTabData2(data);
        SVGAImageView svga = findViewById(R.id.svga);
        logStyledText();
    }

    /**
     * One listener serves both the back icon and tv_text: the back icon finishes the screen and
     * tv_text opens the guide.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.tv_text) {
                openGuide(KiwiTestActivity.this);
            }
        }
    };

    public GuideView guideView;

    /**
     * Static entry used by the click listener; it forwards to the instance method.
     */
    public static void openGuide(KiwiTestActivity activity) {
        activity.showGuideViews();
    }

    public final void showGuideViews() {
        int width = DisplayHelper.getWidthPixels();
        // The guide view's bottom edge in its parent's coordinates ends the last dimmed band; it
        // is 0 until layout has run.
        int height = guideView.getBottom() ;
        int mainTitleMarginTop = DisplayHelper.dp2px(0);
        int mainTitleMarginLeft = DisplayHelper.dp2px(0);
        int mainTitleWidth = width;
        int mainTitleHeight = DisplayHelper.dp2px(180);
        // First band covers the full width from the top down to 180dp. Its color has alpha 0x99,
        // which is 153 of 255 (about 60% opaque) black.
        Rect rect1 = new Rect(mainTitleMarginLeft, mainTitleMarginTop, mainTitleMarginLeft + mainTitleWidth, mainTitleMarginTop + mainTitleHeight);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(0x99000000);
        guideView.addViewAtRect(rect1, imageView);
        int titleWidth = DisplayHelper.dp2px(300);
        int titleHeight = DisplayHelper.dp2px(115);
        int titleMarginTop = DisplayHelper.dp2px(44);
        // Right-aligned with a 10dp margin: on a 1080px-wide screen at density 3, left = 1080 - 30
        // - 900 = 150.
        int titleMarginLeft = width - DisplayHelper.dp2px(10) - titleWidth;
        Rect rect2 = new Rect(titleMarginLeft, titleMarginTop, titleMarginLeft + titleWidth, titleMarginTop + titleHeight);

        ImageView imageView1 = new ImageView(this);
        imageView1.setImageResource(R.mipmap.icon_video_goddess_guide_kiwi);
        guideView.addViewAtRect(rect2, imageView1);//添加一个引导图片
        int tipWidth = width ;
        int tipHeight = DisplayHelper.dp2px(115);
        int tipMarginTop = DisplayHelper.dp2px(180);
        int tipMarginLeft = DisplayHelper.dp2px(0);
        // Third band runs from 180dp to 295dp. Its ImageView has no image or background, so it
        // draws nothing there.
        Rect rect3 = new Rect(tipMarginLeft, tipMarginTop, tipMarginLeft + tipWidth, tipMarginTop + tipHeight);

        ImageView imageView2 = new ImageView(this);
        guideView.addViewAtRect(rect3, imageView2);

        int knowWidth = width;
        int knowMarginLeft = DisplayHelper.dp2px(0);
        int knowMarginTop = DisplayHelper.dp2px(295);
        // Fourth band starts at 295dp and runs down to the guide view's bottom.
        Rect rect4 = new Rect(knowMarginLeft, knowMarginTop, knowMarginLeft + knowWidth, height);

        int knowImageWidth = DisplayHelper.dp2px(100);
        int knowHeightImage = DisplayHelper.dp2px(45);
        // The button image starts 20dp below the top of the fourth band.
        int knowImageMarginTop = DisplayHelper.dp2px(20) + knowMarginTop;
        // Centered horizontally: with a width of 1080 and a 300px image (100dp at density 3), left
        // = (1080 - 300) / 2 = 390.
        int knowImageMarginLeft = (width - knowImageWidth) / 2;
        Rect rect5 = new Rect(knowImageMarginLeft, knowImageMarginTop, knowImageMarginLeft + knowImageWidth, knowImageMarginTop + knowHeightImage);

        ImageView knowImageView = new ImageView(this);
        knowImageView.setBackgroundColor(0x99000000);
        guideView.addViewAtRect(rect4, knowImageView);

        ImageView knowImage = new ImageView(this);
        knowImage.setImageResource(R.mipmap.icon_video_goddess_know_guide_kiwi);
        guideView.addViewAtRect(rect5, knowImage);//添加一个引导图片
    }
}
