/*
 * Bottom-sheet activity for choosing a room background. It loads background tabs through
 * VoiceRoomModePresenter, shows one LantaRenSetBgFragment page per tab, and previews an image when
 * a page sends a code-60 CustomBus. onAfterCreate passes the FamilyLantaRenP parameter to the
 * presenter and starts loading; onModesLoaded then reuses or builds a fragment per tab. It listens
 * on EventBus from onCreateContent to onDestroy and finishes when it receives the Integer 52.
 */
package com.module.lantaren.dialog.setting.setbackground;

import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.TabFragmentAdapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.dialog.BaseActivityDialog;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.RoomMode;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.LantaRenModeP;
import com.flyco.tablayout.SlidingTabLayout;
import com.module.lantaren.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import roommode.VoiceRoomModePresenter;
import roommode.VoiceRoomModeView;

public class LantaRenSetBackGroundActivityDialog extends BaseActivityDialog implements VoiceRoomModeView {

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public ImageView previewImage;
    public List<TabMenu> tabMenus;
    public VoiceRoomModePresenter presenter;
    public TabFragmentAdapter pagerAdapter;
    /**
     * Created together with the presenter in getPresenter; customBus uses it, so getPresenter must
     * have run before a preview arrives.
     */
    public ImagePresenter imageLoader;

    @Override
    public int layoutId() {
        return R.layout.dialog_voice_room_set_background;
    }

    @Override
    public VoiceRoomModePresenter getPresenter() {
        if (presenter == null) {
            presenter = new VoiceRoomModePresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImagePresenter();
        }
        return presenter;
    }

    @Override
    public void applyWindowLayout() {
        setGravity(Gravity.BOTTOM);
        setOutsideTouchFinish(true);
        super.applyWindowLayout();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_back, clickListener);
        setViewOnClick(R.id.view_top_bg, clickListener);
    }

    /**
     * Tapping the top background closes the dialog. The back button hides itself and the preview
     * and clears the drawable, so the previous image does not linger.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_bg) {
                finish();
            } else if (v.getId() == R.id.tv_back) {
                setVisibility(R.id.tv_back, View.GONE);
                setVisibility(R.id.iv_bg_preview, View.GONE);
                previewImage.setImageDrawable(null);
            }
        }
    };

    @Override
    public void customBus(Object object) {
        if (object instanceof CustomBus) {
            CustomBus bus = (CustomBus) object;
            // Code 60 is what LantaRenSetBgFragment sends with the RoomMode to preview.
            if (bus.getWhat() == 60) {
                // The message is cast to RoomMode without a check, so a code-60 bus must carry
                // one.
                RoomMode mode = (RoomMode) bus.getMsg();
                imageLoader.displayImageAsync(mode.getImage_url(), previewImage);
                setVisibility(R.id.tv_back, View.VISIBLE);
                setVisibility(R.id.iv_bg_preview, View.VISIBLE);
            }
        }
    }

    @Override
    public void onModesLoaded(LantaRenModeP modes) {
        tabMenus = modes.getTabs();
        // Nothing changes when the tabs are null or empty, or when the pager adapter is not yet
        // set up.
        if (tabMenus != null && pagerAdapter != null) {
            if (tabMenus.size() == 0) {
                return;
            }
            for (TabMenu menu : tabMenus) {
                // Keeps the fragment the adapter already holds for this tab, so a reload keeps
                // existing pages; otherwise a new page gets the tab url, the code and the room id
                // from the presenter's room bean.
                Fragment fragment = pagerAdapter.findFragment(menu);
                if (fragment == null) {
                    fragment = LantaRenSetBgFragment.newInstance(menu.getUrl(), menu.getCode(), presenter.getRoomBean().getVoice_room_id());
                }
                menu.setFragment(fragment);
            }
            pagerAdapter.setMenus(tabMenus);
        }
    }

    /**
     * Any Integer posted on the default EventBus arrives here; only 52 closes the dialog.
     */
    @Subscribe
    public void needFinish(Integer what) {
        if (what == 52) {
            finish();
        }
    }


    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        FamilyLantaRenP bean = (FamilyLantaRenP) getParam();
        // Without a parameter, no modes are loaded and the pager stays empty.
        if (null == bean) {
            return;
        }
        presenter.setParam(bean);
        presenter.loadModes();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Registered here and unregistered in onDestroy, so needFinish fires only while the dialog
        // is alive.
        EventBus.getDefault().register(this);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        previewImage = findViewById(R.id.iv_bg_preview);

        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.setupWith(viewPager, tabLayout);
    }

    @Override
    public void onDestroy() {
        if (pagerAdapter != null) {
            // Clears the pager's menus before unregistering and handing off to the base destroy.
            pagerAdapter.clearMenus();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
