/*
 * Drives a profile-editing page. showUser builds a flat list of EditInfoB rows, either every field
 * for the signed-in user or only filled-in fields for another user. loadProfile fetches option
 * data into profile and, for the own profile only, seeds per-type score totals through loadScores.
 * applyScore and changeScore then move progress and show it as a completion tip. Edits gather in
 * formData, which saveProfile submits; uploadAvatarToOss uploads avatar files on a worker thread
 * before saving.
 */
package app.editinfo;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.Album;
import com.app.model.protocol.bean.EditInfoB;
import com.app.model.protocol.bean.OptionScore;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import k.i.w.i.m.editinfo.R;

public class EditInfoPresenter extends AppBasePresenter {

    public AbilitiesView view;
    public UserApi api;
    /**
     * Form fields keyed by name. The avatar upload thread also writes here, and Hashtable's
     * methods are synchronized.
     */
    public Hashtable<String, String> formData = new Hashtable<>();
    public List<EditInfoB> items;
    public UserOptionP profile;
    public User editingUser;
    public int position;
    /**
     * Stays -1 unless buildOtherItems keeps at least one tag section, and then holds the index of
     * its first row.
     */
    public int sectionStart = -1;
    /**
     * Aggregates per score type, built by loadScores. Each holds the summed current scores and the
     * max_score of the first entry seen for that type.
     */
    public HashMap<String, OptionScore> scoresByType = new HashMap<>();
    /**
     * Per-key scores from the server, kept so applyScore and changeScore can find a key's type and
     * current score.
     */
    public HashMap<String, OptionScore> profileScores;
    public int progress = 0;

    public EditInfoPresenter(AbilitiesView view) {
        this.view = view;
        api = ApiFacade.getWishApi();
        items = new ArrayList<>();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public Hashtable<String, String> getFormData() {
        return formData;
    }

    public UserOptionP getProfile() {
        return profile;
    }

    public int getPosition() {
        return position;
    }

    /**
     * progress is taken from the server even when there are no per-key scores. Current scores are
     * summed by type: keys a and b of type "tag" with 2 and 3 give a total of 5. scoresByType is
     * never cleared, so a second call adds onto the existing totals.
     */
    public final void loadScores(UserOptionP profile) {
        HashMap<String, OptionScore> profileScores = profile.getProfile_scores();
        progress = profile.getInformation_progress();
        if (profileScores == null) {
            return;
        }
        this.profileScores = profileScores;
        for (Map.Entry<String, OptionScore> entry : profileScores.entrySet()) {
            MLog.i("profile_score", entry.getKey() + " ==> " + entry.getValue());
            OptionScore optionScore = scoresByType.get(entry.getValue().getType());
            if (optionScore == null) {
                optionScore = new OptionScore();
                optionScore.setType(entry.getValue().getType());
                optionScore.setMax_score(entry.getValue().getMax_score());
                scoresByType.put(entry.getValue().getType(), optionScore);
            }
            optionScore.setTotal(entry.getValue().getCurrent_score() + optionScore.getTotal());
        }
        MLog.d("profile_score", "================================");
        for (Map.Entry<String, OptionScore> entry : scoresByType.entrySet()) {
            MLog.d("profile_score", entry.getKey() + " ==> " + entry.getValue());
        }
    }

    public EditInfoB getCurrentItem() {
        return getItem(position);
    }

    public void applyScore(String key, boolean isApply) {
        if (profileScores == null) {
            return;
        }
        OptionScore optionScore = profileScores.get(key);
        if (optionScore == null || TextUtils.isEmpty(optionScore.getType())) {
            return;
        }
        OptionScore result = scoresByType.get(optionScore.getType());
        if (result == null) {
            return;
        }
        // A key already at its full score returns here, so calling twice for one key counts it
        // once.
        if (optionScore.getCurrent_score() >= optionScore.getScore()) {
            return;
        }
        // Example: total 8, max 10, score 5 gives 13, which exceeds 10, so only 2 is added to
        // progress. The stored total still becomes 13.
        int total = result.getTotal() + optionScore.getScore();
        if (total > result.getMax_score()) {
            // only the part still below the type's maximum counts
            int available = result.getMax_score() - result.getTotal();
            if (available > 0) {
                progress += available;
            }
        } else {
            progress += optionScore.getScore();
        }
        result.setTotal(total);
        optionScore.setCurrent_score(optionScore.getScore());
        // The cap at 100 applies only to the shown text; progress itself may go higher.
        view.showTips(String.format("资料完成度%d", Math.min(progress, 100)) + "%");
    }

    public void changeScore(String key, int max) {
        if (profileScores == null) {
            return;
        }
        OptionScore optionScore = profileScores.get(key);
        if (optionScore == null || TextUtils.isEmpty(optionScore.getType())) {
            return;
        }
        OptionScore result = scoresByType.get(optionScore.getType());
        if (result == null) {
            return;
        }
        // For albums, the key's old contribution is swapped for score × max, capped by the key's
        // own max_score. With score 2, max 3, max_score 5 and current 2, progress goes down 2 and
        // up 5, the current score becomes 5 and the type total becomes 6.
        if (TextUtils.equals(result.getType(), "albums")) {
            progress -= optionScore.getCurrent_score();
            int left = Math.min(optionScore.getScore() * max, optionScore.getMax_score());
            progress += left;
            optionScore.setCurrent_score(left);
            result.setTotal(optionScore.getScore() * max);
        } else if (TextUtils.equals(result.getType(), "tag")) {
            // For tags, the key's score is taken out of the type total, and progress is moved from
            // the capped old total to the capped new one. With total 12, max 10 and current 4,
            // progress goes down 10 and up 8.
            int count = result.getTotal() - optionScore.getCurrent_score();
            if (result.getTotal() >= result.getMax_score()) {
                progress -= result.getMax_score();
            } else {
                progress -= result.getTotal();
            }
            progress += Math.min(count, result.getMax_score());
            result.setTotal(count);
            optionScore.setCurrent_score(0);
        } else {
            // Any other type simply drops the key's current score from both progress and the type
            // total.
            progress -= optionScore.getCurrent_score();
            int count = result.getTotal() - optionScore.getCurrent_score();
            optionScore.setCurrent_score(0);
            result.setTotal(count);
        }
        view.showTips(String.format("资料完成度%d", Math.min(progress, 100)) + "%");
    }

    public void markScoreDone(String key) {
        applyScore(key, false);
    }

    /**
     * Out-of-range positions, such as a position set before any rows exist, give null rather than
     * throwing.
     */
    public EditInfoB getItem(int pos) {
        if (pos < 0 || pos >= items.size()) {
            return null;
        }
        return items.get(pos);
    }

    public int getSectionStart() {
        return sectionStart;
    }

    // calls the option list getter named after the given key
    public List<String> getListByName(String name) {
        // Calls the profile's no-argument method named "get" plus the capitalized name. It gives
        // null if the profile has not loaded yet, or if that method is missing or throws.
        if (profile == null) {
            return null;
        }
        Class clazz = profile.getClass();
        try {
            Method method = clazz.getDeclaredMethod("get" + StringUtil.capitalize(name));
            return (List) method.invoke(profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With isCheck false the row is always added. Tag rows need a non-empty tag list, and other
     * rows need non-empty content.
     */
    public final void addItem(EditInfoB item, boolean isCheck, boolean isTag) {
        if (!isCheck) {
            items.add(item);
        } else if (isTag) {
            if (item.getTagData() != null && item.getTagData().getList() != null && item.getTagData().getList().size() > 0) {
                items.add(item);
            }
        } else if (!TextUtils.isEmpty(item.getContent())) {
            items.add(item);
        }
    }

    /**
     * Appends every editable row for the signed-in user in a fixed order, empty values included.
     * Height and weight take a sex-dependent hint: sex 1 gets "170cm"/"60kg" and others
     * "160cm"/"50kg".
     */
    public final void buildSelfItems(User user) {
        items.add(new EditInfoB(1, "我的头像", user.getSub_avatar_title()));
        items.add(new EditInfoB(5, "头像", "avatar", user.getAvatar_url(), true));
        items.add(new EditInfoB(1, "我的相册", user.getSub_album_title()));
        items.add(new EditInfoB(6, "相册", "albums", user.getAvatar_url()));
        items.add(new EditInfoB(1, "封面视频", ""));
        items.add(new EditInfoB(7, "封面视频", "cover", user.getCover_url(), true));
        items.add(new EditInfoB(1, "交友宣言", user.getSub_audio_title()));
        EditInfoB editInfoB = new EditInfoB(2, "交友宣言", "", true, false, true);
        editInfoB.setKey("audio");
        items.add(editInfoB);
        items.add(new EditInfoB(1, "基本资料", user.getSub_base_profile_title()));
        items.add(new EditInfoB(3, "昵称", "nickname", user.getNickname()));
        items.add(new EditInfoB(3, "性别", user.getSex_text(), false, false, true));
        items.add(new EditInfoB(3, "年龄", "age", user.getAge_text()));
        items.add(new EditInfoB(3, "身高", "height", user.getHeight_text(), user.getSex() == 1 ? "170cm" : "160cm"));
        items.add(new EditInfoB(3, "体重", "weight", user.getWeight_text(), user.getSex() == 1 ? "60kg" : "50kg"));
        items.add(new EditInfoB(3, "体型", "physique", user.getPhysique()));
        items.add(new EditInfoB(3, "魅力部位", "attractive_part", user.getAttractive_part()));
        items.add(new EditInfoB(3, "家乡", "home", user.getHome_province_name() + " " + user.getHome_city_name()));
        items.add(new EditInfoB(3, "所在地", user.getCity_name(), false, false, true));
        items.add(new EditInfoB(3, "学历", "education", user.getEducation()));
        items.add(new EditInfoB(3, "职业", "occupation", user.getOccupation()));
        items.add(new EditInfoB(3, "年收入", "income", user.getIncome()));
        items.add(new EditInfoB(3, "情感状态", "marriage", user.getMarriage()));
        items.add(new EditInfoB(3, "内心独白", "monologue", user.getMonologue()));
        items.add(new EditInfoB(1, "我的标签"));
        //个人标签
        items.add(new EditInfoB(4, R.mipmap.icon_tag_personal_kiwi, "personal_tags", "个性标签", "我的个性标签", user.getPersonal_tags(), false));
        items.add(new EditInfoB(1, "兴趣爱好"));
        //运动
        items.add(new EditInfoB(4, R.mipmap.icon_tag_sports_kiwi, "sports", "运动", "我喜欢的运动", user.getSports(), true));
        //音乐
        items.add(new EditInfoB(4, R.mipmap.icon_tag_musics_kiwi, "musics", "音乐", "我喜欢的音乐", user.getMusics(), true));
        //美食
        items.add(new EditInfoB(4, R.mipmap.icon_tag_foots_kiwi, "foots", "美食", "我喜欢的美食", user.getFoots(), true));
        //电影
        items.add(new EditInfoB(4, R.mipmap.icon_tag_movies_kiwi, "movies", "电影", "我喜欢的电影", user.getMovies(), true));
        //书籍
        items.add(new EditInfoB(4, R.mipmap.icon_tag_books_kiwi, "books", "书籍和动漫", "我喜欢的书籍和动漫", user.getBooks(), true));
        //旅行
        items.add(new EditInfoB(4, R.mipmap.icon_tag_tours_kiwi, "tours", "旅行足迹", "我的旅行足迹", user.getTours(), false));

        items.add(new EditInfoB(1, "深入了解"));
        //居住情况
        items.add(new EditInfoB(3, "居住情况", "living", user.getLiving()));
        //婚前同居
        items.add(new EditInfoB(3, "婚前同居", "cohabitation", user.getCohabitation()));
        //接受约会
        items.add(new EditInfoB(3, "接受约会", "appointment", user.getAppointment()));
        //是否购房
        items.add(new EditInfoB(3, "是否购房", "house", user.getHouse()));
        //是否购车
        items.add(new EditInfoB(3, "是否购车", "car", user.getCar()));
    }

    /**
     * Builds a read-only list for another user that keeps only rows with content. Each section
     * header is added first, and it is removed again if no row followed it.
     */
    public final void buildOtherItems(User user) {
        addItem(new EditInfoB(1, "基本资料"), false, false);
        addItem(new EditInfoB(3, "昵称", user.getNickname(), false, false, true), true, false);
        addItem(new EditInfoB(3, "性别", user.getSex_text(), false, false, true), true, false);
        addItem(new EditInfoB(3, "年龄", user.getAge_text(), false, false, true), true, false);
        addItem(new EditInfoB(3, "身高", user.getHeight_text(), false, false, true), true, false);
        addItem(new EditInfoB(3, "体重", user.getWeight_text(), false, false, true), true, false);
        addItem(new EditInfoB(3, "体型", user.getPhysique(), false, false, true), true, false);
        addItem(new EditInfoB(3, "魅力部位", user.getAttractive_part(), false, false, true), true, false);
        String home = "";
        // If the province is empty but the city is set, home becomes " city" with a leading space,
        // and it is still shown because it is non-empty.
        if (!TextUtils.isEmpty(user.getHome_province_name())) {
            home = user.getHome_province_name();
        }
        if (!TextUtils.isEmpty(user.getHome_city_name())) {
            home += " " + user.getHome_city_name();
        }
        if (!TextUtils.isEmpty(home)) {
            addItem(new EditInfoB(3, "家乡", home, false, false, true), true, false);
        }
        addItem(new EditInfoB(3, "所在地", user.getCity_name(), false, false, true), true, false);
        addItem(new EditInfoB(3, "学历", user.getEducation(), false, false, true), true, false);
        addItem(new EditInfoB(3, "职业", user.getOccupation(), false, false, true), true, false);
        addItem(new EditInfoB(3, "年收入", user.getIncome(), false, false, true), true, false);
        addItem(new EditInfoB(3, "情感状态", user.getMarriage(), false, false, true), true, false);
        addItem(new EditInfoB(3, "内心独白", user.getMonologue(), false, false, true), true, false);

        //标签
        int start = items.size();
        EditInfoB title = new EditInfoB(1, "我的标签");
        addItem(title, false, false);
        //个人标签
        int count = items.size();
        addItem(new EditInfoB(4, R.mipmap.icon_tag_personal_kiwi, "我的个性标签", user.getPersonal_tags(), false, false), true, true);
        // No personal tag row was added, so the header that would stand alone is removed again.
        if (count == items.size()) {
            items.remove(title);
        }

        title = new EditInfoB(1, "兴趣爱好");
        addItem(title, false, false);
        count = items.size();
        //运动
        addItem(new EditInfoB(4, R.mipmap.icon_tag_sports_kiwi, "运动", user.getSports(), false, true), true, true);
        //音乐
        addItem(new EditInfoB(4, R.mipmap.icon_tag_musics_kiwi, "我喜欢的音乐", user.getMusics(), false, true), true, true);
        //美食
        addItem(new EditInfoB(4, R.mipmap.icon_tag_foots_kiwi, "我喜欢的美食", user.getFoots(), false, true), true, true);
        //电影
        addItem(new EditInfoB(4, R.mipmap.icon_tag_movies_kiwi, "我喜欢的电影", user.getMovies(), false, true), true, true);
        //书籍
        addItem(new EditInfoB(4, R.mipmap.icon_tag_books_kiwi, "我喜欢的书籍和动漫", user.getBooks(), false, true), true, true);
        //旅行
        addItem(new EditInfoB(4, R.mipmap.icon_tag_tours_kiwi, "我的旅行足迹", user.getTours(), false, false), true, true);
        if (count == items.size()) {
            items.remove(title);
        }
        // Example: with 10 rows before the tags, personal tags empty and sports filled, the first
        // header is dropped and the second stays at index 10, so sectionStart becomes 10.
        if (items.size() > start) {
            sectionStart = start;
        }
        title = new EditInfoB(1, "深入了解");
        addItem(title, false, false);
        count = items.size();
        addItem(new EditInfoB(3, "居住情况", user.getLiving(), false, false, true), true, false);
        addItem(new EditInfoB(3, "婚前同居", user.getCohabitation(), false, false, true), true, false);
        addItem(new EditInfoB(3, "接受约会", user.getAppointment(), false, false, true), true, false);
        addItem(new EditInfoB(3, "是否购房", user.getHouse(), false, false, true), true, false);
        addItem(new EditInfoB(3, "是否购车", user.getCar(), false, false, true), true, false);
        if (count == items.size()) {
            items.remove(title);
        }
    }

    public void loadProfile() {
        api.loadUserOption("", new RequestDataCallback<UserOptionP>() {
            @Override
            public void dataCallback(UserOptionP event) {
                // With false, checkCallbackData is asked not to report the failure; the profile is
                // kept only when the response has no error.
                if (!checkCallbackData(event, false)) {
                    return;
                }
                if (event.isErrorNone()) {
                    profile = event;
                    // Only the signed-in user's own page shows progress and loads scores; another
                    // user's page keeps just the option data.
                    if (getEditingUser() == null) {
                        view.showTips(event.getInformation_progress_text());
                        loadScores(event);
                    }
                }
            }
        });
    }

    public void showUser(User user) {
        // A null user, or one with the signed-in id, builds the own profile and leaves editingUser
        // null. That null is how loadProfile and formData() tell the two pages apart.
        if (user == null || user.getId() == getUser2().getId()) {
            buildSelfItems(getUser2());
        } else {
            editingUser = user;
            buildOtherItems(user);
        }
    }

    public boolean hasAvatar() {
        return !TextUtils.isEmpty(formData.get("avatar"));
    }

    public void uploadAvatarToOss() {
        view.showProgress(R.string.loading, false, true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs on the worker thread. If the upload fails it is only logged, and an
                // empty avatar_oss_url is still stored and submitted.
                String url = ApiFacade.getGiftApi().uploadFile(formData.get("avatar"), "user");
                if (TextUtils.isEmpty(url)) {
                    MLog.i("avatar_upload", "阿里云上传失败");
                }
                if (!TextUtils.isEmpty(formData.get("avatar_original_oss_url"))) {
                    String originalUrl = ApiFacade.getGiftApi().uploadFile(formData.get("avatar_original_oss_url"), "user");
                    if (!TextUtils.isEmpty(originalUrl)) {
                        // The local path is replaced only when its upload returns a URL.
                        formData.put("avatar_original_oss_url", originalUrl);
                    }
                    MLog.d("oss_upload", "===========>" + originalUrl);
                }
                formData.put("avatar_oss_url", url);
                // The profile is saved from the worker thread, so saveProfile's view calls start
                // off the main thread.
                saveProfile();
            }
        }).start();
    }

    public void submitAvatar() {
        // Asks the server about the "upload_avatar" ability and hands the full answer to the view
        // to decide what comes next.
        api.loadAbilities(getUser2().getId(), "upload_avatar", new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP event) {
                if (!checkCallbackData(event, true)) {
                    return;
                }
                view.showAbilities(event);
            }
        });
    }

    public void saveProfile() {
        view.showProgress();
        api.submitUserForm(getFormData(), new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User event) {
                // The progress is cleared before the result is checked, so it ends on error
                // responses too.
                view.requestDataFinish();
                if (!checkCallbackData(event, false)) {
                    return;
                }
                if (event.isErrorNone()) {
                    view.onLoadFinished();
                } else {
                    view.showToast(event.getError_reason());
                }
            }
        });
    }

    public void selectPosition(int pos) {
        position = pos;
        view.onStatusChanged(position);
    }

    public synchronized List<Album> getAlbumList() {
        // Synchronized because it edits the list: if the first album is the avatar, it is removed
        // from the list getAlbums returned.
        if (getUser2() == null || getUser2().getAlbums() == null) {
            return null;
        }
        List<Album> list = getUser2().getAlbums();
        if (!list.isEmpty()) {
            Album album = list.get(0);
            if (album.isAvatar()) {
                list.remove(0);
            }
        }
        return list;
    }

    public List<EditInfoB> getItems() {
        return items;
    }

    public void resetPosition() {
        // Resets to 1, not 0.
        position = 1;
    }

    public User getEditingUser() {
        return editingUser;
    }

    /**
     * The user whose profile the page shows: another user's, or the signed-in user's own.
     */
    public User formData() {
        return editingUser != null ? editingUser : getUser2();
    }

    public boolean hasChanges() {
        // Only rows with a key count, so headers and read-only rows never mark the page as
        // changed.
        for (EditInfoB b : items) {
            if (!TextUtils.isEmpty(b.getKey()) && b.hasChnaged()) {
                return true;
            }
        }
        return false;
    }
}
