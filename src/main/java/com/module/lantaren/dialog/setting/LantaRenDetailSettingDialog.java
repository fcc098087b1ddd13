/*
 * Builds and shows a bottom-anchored settings sheet whose grid of entries depends on the user's
 * role. updateUser stores the user and picks one of three menu builders by patriarch, elder or
 * other role. Each builder clears and refills the single items list and then appends the common
 * section, after which the adapter is told to redraw. initContentView lays that same list out in a
 * four-column grid and routes each tapped entry to the onItemClick callback. The muted and
 * musicEnabled flags are read only while a menu is built, so their setters take effect on the next
 * updateUser call.
 */
package com.module.lantaren.dialog.setting;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseViewHolder;
import app.lantaren.LantaRenDetailBean;

import com.app.dialog.BaseDialog2;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.module.lantaren.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import listadapter.MultiTypeAdapter;

public final class LantaRenDetailSettingDialog extends BaseDialog2 {

    /**
     * Stays null if the layout has no rv_container view; the code that uses it checks for that.
     */
    public RecyclerView recyclerView;

    /**
     * Created in initContentView and null before that, so an earlier updateUser skips the redraw.
     */
    public MultiTypeAdapter adapter;

    /**
     * The one list every menu builder clears and refills; the span lookup reads it by position, so
     * it must line up with what the adapter shows.
     */
    public List<LantaRenDetailBean> items = new ArrayList<LantaRenDetailBean>();

    public boolean muted;

    public User user;

    public boolean musicEnabled;

    /**
     * Receives the tapped entry; it starts as the no-op DefaultItemClick until setOnItemClick
     * replaces it.
     */
    public Function1<? super LantaRenDetailBean, Unit> onItemClick = DefaultItemClick.INSTANCE;


    @Override
    public int getContentLayoutId() {
        return R.layout.diloag_voice_room_setting;
    }

    public LantaRenDetailSettingDialog(Context context) {
        super(context, R.style.bottom_dialog, Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void setMusicEnabled(boolean isEnabled) {
        this.musicEnabled = isEnabled;
    }

    public final void updateUser(User user) {
        try {
            this.user = user;
            if (user != null) {
                MLog.d("jdoe", "role = " + user.getRole());
                MLog.d("jdoe", "voice_room_role = " + user.getVoice_room_role());
                Family family = user.getFamily();
                // A user whose family is null makes this throw; the catch below swallows it, so
                // the user field is already updated but the menu is left as it was and no redraw
                // happens.
                Intrinsics.checkNotNullExpressionValue(family, "it.family");
                MLog.d("jdoe", "role = " + family.getRole());
                // Patriarch is tested first, so a user for whom both isPatriarch and isElder hold
                // gets the patriarch menu.
                if (user.isPatriarch()) {
                    buildPatriarchMenu(user);
                } else if (user.isElder()) {
                    buildElderMenu(user);
                } else {
                    buildNormalMenu(user);
                }
                // Skipped before initContentView has created the adapter; initContentView hands
                // over the list and notifies on its own, so a menu built earlier still appears.
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setOnItemClick(Function1<? super LantaRenDetailBean, Unit> mCallback) {
        Intrinsics.checkNotNullParameter(mCallback, "mCallback");
        onItemClick = mCallback;
    }

    /**
     * Patriarch menu: a title, six management entries, the microphone unless the user is a
     * listener, then mute and the common section. For example, a non-listener with music enabled
     * gets 9 + 5 = 14 entries.
     */
    public final List<LantaRenDetailBean> buildPatriarchMenu(User user) {
        items.clear();
        List<LantaRenDetailBean> items = this.items;
        items.add(new LantaRenDetailBean("设置", 0, 0, false, "title", 14, null));
        items.add(new LantaRenDetailBean("游客模式", R.mipmap.icon_tourists_vdc, 0, false, "tourists_model", 12, null));
        items.add(new LantaRenDetailBean("房间管理", R.mipmap.icon_room_management_vdc, 0, false, "room_manage", 12, null));
        items.add(new LantaRenDetailBean("房间模式", R.mipmap.icon_room_model_vdc, 0, false, "room_model", 12, null));
        items.add(new LantaRenDetailBean("房间背景", R.mipmap.icon_room_bg_vdc, 0, false, "room_bg", 12, null));
        items.add(new LantaRenDetailBean("公告", R.mipmap.icon_announcement_vdc, 0, false, "announcement", 12, null));
        items.add(new LantaRenDetailBean("上麦模式", R.mipmap.icon_mic_model_vdc, 0, false, "mic_model", 12, null));
        if (!user.isLantaRenListener()) {
            // Listeners get no microphone entry; the entry's on-state comes from isMicOpen at
            // build time.
            items.add(new LantaRenDetailBean("麦克风", R.mipmap.icon_mic_vdc_gray, R.mipmap.icon_mic_vdc, user.isMicOpen(), "mic"));
        }
        // Mute entry takes its state from the muted field as last set by setMuted.
        items.add(new LantaRenDetailBean("静音", R.mipmap.icon_voice_vdc, R.mipmap.icon_voice_vdc_gray, muted, "voice"));
        items.addAll(buildCommonMenu());
        return this.items;
    }

    /**
     * Elder menu: like the patriarch one, but with only the tourist-mode and room-management
     * entries before the microphone and mute.
     */
    public final List<LantaRenDetailBean> buildElderMenu(User user) {
        items.clear();
        List<LantaRenDetailBean> items = this.items;
        items.add(new LantaRenDetailBean("设置", 0, 0, false, "title", 14, null));
        items.add(new LantaRenDetailBean("游客模式", R.mipmap.icon_tourists_vdc, 0, false, "tourists_model", 12, null));
        items.add(new LantaRenDetailBean("房间管理", R.mipmap.icon_room_management_vdc, 0, false, "room_manage", 12, null));
        if (!user.isLantaRenListener()) {
            items.add(new LantaRenDetailBean("麦克风", R.mipmap.icon_mic_vdc_gray, R.mipmap.icon_mic_vdc, user.isMicOpen(), "mic"));
        }
        items.add(new LantaRenDetailBean("静音", R.mipmap.icon_voice_vdc, R.mipmap.icon_voice_vdc_gray, muted, "voice"));
        items.addAll(buildCommonMenu());
        return this.items;
    }

    /**
     * Other users get just the title, the microphone when not a listener, mute and the common
     * section; for example, a listener with music off gets 1 + 1 + 4 = 6 entries.
     */
    public final List<LantaRenDetailBean> buildNormalMenu(User user) {
        items.clear();
        List<LantaRenDetailBean> items = this.items;
        items.add(new LantaRenDetailBean("设置", 0, 0, false, "title", 14, null));
        if (!user.isLantaRenListener()) {
            items.add(new LantaRenDetailBean("麦克风", R.mipmap.icon_mic_vdc_gray, R.mipmap.icon_mic_vdc, user.isMicOpen(), "mic"));
        }
        items.add(new LantaRenDetailBean("静音", R.mipmap.icon_voice_vdc, R.mipmap.icon_voice_vdc_gray, muted, "voice"));
        items.addAll(buildCommonMenu());
        return this.items;
    }

    /**
     * Returns a new list on each call, which the builders append to items; the music entry appears
     * only when musicEnabled is true at build time.
     */
    public final List<LantaRenDetailBean> buildCommonMenu() {
        List<LantaRenDetailBean> arrayList = new ArrayList<LantaRenDetailBean>();
        arrayList.add(new LantaRenDetailBean("常用功能", 0, 0, false, "title", 14, null));
        arrayList.add(new LantaRenDetailBean("红包", R.mipmap.icon_red_package_vdc, 0, false, "red_package", 12, null));
        arrayList.add(new LantaRenDetailBean("特效管理", R.mipmap.icon_effects_vdc, 0, false, "effects", 12, null));
        if (musicEnabled) {
            arrayList.add(new LantaRenDetailBean("音乐", R.mipmap.icon_music_vdc, 0, false, "music", 12, null));
        }
        arrayList.add(new LantaRenDetailBean("分享", R.mipmap.icon_share_vdc, 0, false, "share", 12, null));
        return arrayList;
    }

    public final void setMuted(boolean isMuted) {
        this.muted = isMuted;
    }

    @Override
    public void initContentView() {
        super.initContentView();
        RecyclerView recyclerView2 = findViewById(R.id.rv_container);
        this.recyclerView = recyclerView2;
        if (recyclerView2 != null) {
            // Four columns, where title entries span all four and the others take one. For
            // example, a title plus 7 entries gives one full-width row, then rows of 4 and 3.
            final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // full-span items take the whole row of 4 columns
                    return items.get(position).isTitle() ? 4 : 1;
                }
            });
            Unit unit = Unit.INSTANCE;
            recyclerView2.setLayoutManager(layoutManager);
            MultiTypeAdapter adapter2 = new MultiTypeAdapter();
            // Gives the adapter the items list that the menu builders refill.
            adapter2.setItems(items);
            // Adapter click callback taking holder, item, position and view. It forwards only the
            // item to whatever onItemClick holds at tap time, so a setOnItemClick after setup
            // still takes effect.
            final class ItemClickLambda extends Lambda implements Function4 {
                @Override
                public Object invoke(Object o, Object o1, Object o2, Object o3) {
                    handleClick((BaseViewHolder) o, (LantaRenDetailBean) o1, ((Number) o2).intValue(), (View) o3);
                    return Unit.INSTANCE;
                }

                public final void handleClick(BaseViewHolder holder, LantaRenDetailBean item, int position, View view) {
                    Intrinsics.checkNotNullParameter(holder, "holder");
                    Intrinsics.checkNotNullParameter(item, "item");
                    Intrinsics.checkNotNullParameter(view, "view");
                    onItemClick.invoke(item);
                }

                public ItemClickLambda() {
                    super(4);
                }
            }
            adapter2.register(new ItemClickLambda());
            adapter = adapter2;
            recyclerView2.setAdapter(adapter2);
        }
        // Runs whether or not the recycler was found, so a menu built before the view existed gets
        // drawn.
        RecyclerView.Adapter adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }
}
