/*
 * Holds the state behind a profile-editing page: an ordered list of EditInfoB rows, a form map
 * sent to the server, and profile-completion score bookkeeping. setUser fills the rows, either as
 * filtered sections for another user or as keyed default rows for the signed-in user.
 * loadUserOption fetches field options and, when no other user is set, seeds progress and per-type
 * totals through applyProfileScores. completeScore and changeScore do nothing until profileScores
 * has been stored. uploadAvatar uploads images on a worker thread and then calls submitInfo, which
 * posts formData and refreshes the view on success.
 */
package app.editinfo.adapter;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.text.TextUtils;

import bear.editinfo.auth.R;

import com.app.model.net.RequestDataCallback;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EditInfoPresenter extends AppBasePresenter {
    private EditInfoView view;
    private UserApi api;
    private UserOptionP userOption;

    private int position;//该页面当前选择的位置
    /**
     * Index in items where the tag sections begin; it stays -1 unless buildUserItems adds at least
     * one tag or hobby row.
     */
    private int tagStartIndex = -1;
    /**
     * Per-field scores keyed by field name, as sent with the user options; null until
     * applyProfileScores runs, which keeps the score methods inert.
     */
    private HashMap<String, OptionScore> profileScores;
    /**
     * One aggregate per score type, holding the summed current scores in total and that type's cap
     * in max_score.
     */
    private HashMap<String, OptionScore> scoresByType = new HashMap<>();
    /**
     * Running completion value shown to the user, capped at 100 only when displayed.
     */
    private int progress = 0;
    /**
     * Field values submitted by submitInfo; the avatar flow reads avatar and
     * avatar_original_oss_url and writes the uploaded URLs back.
     */
    private Hashtable<String, String> formData = new Hashtable<String, String>();
    /**
     * EditInfoB 列表
     */
    private List<EditInfoB> items;
    private User user;

    public EditInfoPresenter(EditInfoView view) {
        super();
        this.view = view;
        api = ApiFacade.getWishApi();
        items = new ArrayList<>();
    }

    /**
     * 计算完成的资料得分
     *
     * @param key
     * @param isList
     */
    public void completeScore(String key, boolean isList) {
        if (profileScores == null) {
            return;
        }
        OptionScore optionScore = profileScores.get(key);
        if (optionScore == null || TextUtils.isEmpty(optionScore.getType())) {
            return;
        }
        OptionScore typeScore = scoresByType.get(optionScore.getType());
        if (typeScore == null) {
            return;
        }
        // A field already credited with its full score is not counted twice.
        if (optionScore.getCurrent_score() >= optionScore.getScore()) {
            return;
        }
        // Progress only gains what still fits under the type's cap, yet the type total records the
        // full sum. Example: cap 20, total 15, score 10 gives afterSum 25, so progress rises by 5
        // and total becomes 25; with total already 20, progress is unchanged.
        int afterSum = typeScore.getTotal() + optionScore.getScore();
        if (afterSum > typeScore.getMax_score()) {
            //如果已经超过最大值，就至多增加差值
            int fillCount = typeScore.getMax_score() - typeScore.getTotal();
            if (fillCount > 0) {
                progress += fillCount;
            }
        } else {
            progress += optionScore.getScore();
        }
        typeScore.setTotal(afterSum);
        optionScore.setCurrent_score(optionScore.getScore());
        view.showMessage(String.format("资料完成度%d", Math.min(progress, 100)) + "%");
    }

    /**
     * 是否有修改
     */
    public boolean hasChangedItems() {
        // Rows with an empty key are skipped, so only keyed rows can report a change.
        for (EditInfoB data : items) {
            if (!TextUtils.isEmpty(data.getKey()) && data.hasChnaged()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 展示指定用户的资料
     *
     * @param user
     */
    private void buildUserItems(User user) {
        // Section titles are added unfiltered and the rows after them only if they have content;
        // comparing items.size() before and after the rows shows whether a section stayed empty,
        // and if so its title is removed again.
        addItem(new EditInfoB(1, "基本资料"), false, false);
        addItem(new EditInfoB(3, "昵称", user.getNickname(), false, false, true), true, false);
        addItem(new EditInfoB(3, "性别", user.getSex_text(), false, false, true), true, false);
        addItem(new EditInfoB(3, "年龄", user.getAge_text(), false, false, true), true, false);
        // Province and city are joined with a space, and the row is added only when the joined
        // text is non-empty.
        String hometown = "";
        if (!TextUtils.isEmpty(user.getHome_province_name())) {
            hometown = user.getHome_province_name();
        }
        if (!TextUtils.isEmpty(user.getHome_city_name())) {
            hometown += " " + user.getHome_city_name();
        }
        if (!TextUtils.isEmpty(hometown)) {
            addItem(new EditInfoB(3, "家乡", hometown, false, false, true), true, false);
        }
        addItem(new EditInfoB(3, "所在地", user.getCity_name(), false, false, true), true, false);
        addItem(new EditInfoB(3, "职业", user.getOccupation(), false, false, true), true, false);
        addItem(new EditInfoB(3, "身高", user.getHeight_text(), false, false, true), true, false);
        addItem(new EditInfoB(3, "体重", user.getWeight_text(), false, false, true), true, false);
        addItem(new EditInfoB(3, "体型", user.getPhysique(), false, false, true), true, false);
        addItem(new EditInfoB(3, "魅力部位", user.getAttractive_part(), false, false, true), true, false);
        addItem(new EditInfoB(3, "年收入", user.getIncome(), false, false, true), true, false);
        addItem(new EditInfoB(3, "学历", user.getEducation(), false, false, true), true, false);
        addItem(new EditInfoB(3, "情感状态", user.getMarriage(), false, false, true), true, false);
        addItem(new EditInfoB(3, "内心独白", user.getMonologue(), false, false, true), true, false);
        // Recorded before the tag title is added, so it is the index of whichever tag or hobby
        // title survives.
        int size = items.size();
        EditInfoB titleItem = new EditInfoB(1, "我的标签");
        addItem(titleItem, false, false);
        int size2 = items.size();
        addItem(new EditInfoB(4, R.mipmap.icon_tag_personal_kiwi, "我的个性标签", user.getPersonal_tags(), false, false), true, true);
        if (size2 == items.size()) {
            items.remove(titleItem);
        }
        EditInfoB hobbyItem = new EditInfoB(1, "兴趣爱好");
        addItem(hobbyItem, false, false);
        int size3 = items.size();
        addItem(new EditInfoB(4, R.mipmap.icon_tag_sports_kiwi, "运动", user.getSports(), false, true), true, true);
        addItem(new EditInfoB(4, R.mipmap.icon_tag_musics_kiwi, "我喜欢的音乐", user.getMusics(), false, true), true, true);
        addItem(new EditInfoB(4, R.mipmap.icon_tag_foots_kiwi, "我喜欢的美食", user.getFoots(), false, true), true, true);
        addItem(new EditInfoB(4, R.mipmap.icon_tag_movies_kiwi, "我喜欢的电影", user.getMovies(), false, true), true, true);
        addItem(new EditInfoB(4, R.mipmap.icon_tag_books_kiwi, "我喜欢的书籍和动漫", user.getBooks(), false, true), true, true);
        addItem(new EditInfoB(4, R.mipmap.icon_tag_tours_kiwi, "我的旅行足迹", user.getTours(), false, false), true, true);


        if (size3 == items.size()) {
            items.remove(hobbyItem);
        }
        // If both tag sections were removed, items is back to size and tagStartIndex keeps its
        // previous value.
        if (items.size() > size) {
            tagStartIndex = size;
        }

        EditInfoB deeperItem = new EditInfoB(1, "深入了解");
        addItem(deeperItem, false, false);
        int size5 = items.size();
        addItem(new EditInfoB(3, "居住情况", user.getLiving(), false, false, true), true, false);
        addItem(new EditInfoB(3, "婚前同居", user.getCohabitation(), false, false, true), true, false);
        addItem(new EditInfoB(3, "接受约会", user.getAppointment(), false, false, true), true, false);
        addItem(new EditInfoB(3, "是否购房", user.getHouse(), false, false, true), true, false);
        addItem(new EditInfoB(3, "是否购车", user.getCar(), false, false, true), true, false);

        if (size5 == items.size()) {
            items.remove(deeperItem);
        }
    }

    /**
     * 添加数据的时候如果需要过滤为空的数据可以使用
     *
     * @param item     数据
     * @param isFilter 是否过滤
     * @param isTag    是否是标签
     */
    private void addItem(EditInfoB item, boolean isFilter, boolean isTag) {
        // Unfiltered items are always added. Filtered tag items need non-null tag data with a
        // non-empty list, and other filtered items need non-empty content.
        if (isFilter) {
            if (isTag) {
                if (item.getTagData() != null) {
                    if (item.getTagData().getList() != null && item.getTagData().getList().size() > 0) {
                        items.add(item);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(item.getContent())) {
                    items.add(item);
                }
            }
        } else {
            items.add(item);
        }
    }

    public EditInfoB getCurrentItem() {
        // Returns null when position is outside items, through the bounds check in getItem.
        return getItem(position);
    }

    /**
     * 是否有头像
     */
    public boolean hasAvatar() {
        return !TextUtils.isEmpty(formData.get("avatar"));
    }


    public void completeField(String key) {
        completeScore(key, false);
    }

    /**
     * 根据字段名称获得可选项
     *
     * @param field
     */
    public List<String> getOptionList(String field) {
        // Returns null before loadUserOption has stored the options.
        if (userOption == null) {
            return null;
        }
        List<String> result = null;
        Class cls = userOption.getClass();
        Method mtd;
        try {
            // The getter name is get plus StringUtil.capitalize(field). getDeclaredMethod only
            // finds methods declared on the runtime class itself, not inherited ones. Any lookup,
            // invocation or cast failure is printed and leaves result null.
            mtd = cls.getDeclaredMethod("get" + StringUtil.capitalize(field));
            Object obj = mtd.invoke(userOption);
            result = (List<String>) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取表单数据
     */
    public Hashtable<String, String> getFormData() {
        // Returns the live table, so puts made by callers are what submitInfo and uploadAvatar
        // later read.
        return formData;
    }

    public void uploadAvatar() {
        // The progress view is shown before the uploads, which run on a new thread.
        view.showProgress(R.string.loading, false, true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // 先上传头像
                String ossUrl = ApiFacade.getGiftApi().uploadFile(
                        formData.get("avatar"), "user");
                // An empty upload result is only logged; it is still stored as avatar_oss_url
                // below and the form is submitted anyway.
                if (TextUtils.isEmpty(ossUrl)) {
                    MLog.i("ansen", "阿里云上传失败");
                }

                // 然后上传原图的头像
                String originalAvatarOssUrl = formData
                        .get("avatar_original_oss_url");
                // The original image is uploaded only when a path is present. Its entry is
                // replaced with the remote URL only on success; otherwise the local value remains.
                if (!TextUtils.isEmpty(originalAvatarOssUrl)) {
                    String originalOssUrl = ApiFacade.getGiftApi().uploadFile(
                            originalAvatarOssUrl, "user");
                    if (!TextUtils.isEmpty(originalOssUrl)) {
                        formData.put("avatar_original_oss_url", originalOssUrl);
                    }
                    MLog.d("cody", "===========>" + originalOssUrl);
                }
                formData.put("avatar_oss_url", ossUrl);
                // submitInfo is called from the worker thread after both uploads.
                submitInfo();
            }
        }).start();
    }

    public void setUser(User user) {
        // getUser2() must be non-null here, since its id is read. Another user's profile gets
        // filtered rows and is kept in user. A null user or the signed-in user's own id gives the
        // default rows and leaves user null, which loadUserOption checks.
        if (user != null && user.getId() != getUser2().getId()) {
            this.user = user;
            buildUserItems(user);
        } else {
            buildDefaultItems(getUser2());
        }
    }


    public synchronized List<Album> getAlbums2() {
        // Returns null when there is no current user or it has no album list.
        if (getUser2() == null || getUser2().getAlbums() == null) {
            return null;
        }
        //这样有个坏处，把 avatar 从相册中一直删除了。
        List<Album> list = getUser2().getAlbums();
        // Only index 0 is checked, so at most one leading avatar entry is dropped per call.
        if (!list.isEmpty() && list.get(0).isAvatar() == true) {
            list.remove(0);
        }
        return list;
    }

    public void submitInfo() {
        view.showProgress();
        // The callback first ends the progress view, then refreshes on success or shows the
        // server's error reason.
        api.submitUserForm(formData, new RequestDataCallback<User>() {

            @Override
            public void dataCallback(User obj) {
                view.requestDataFinish();
                if (checkCallbackData(obj, false)) {
                    if (obj.isErrorNone()) {
                        view.refresh();
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTagStartIndex() {
        return tagStartIndex;
    }

    /**
     * 获取指定角标的item
     *
     * @param position
     */
    public EditInfoB getItem(int position) {
        // Out-of-range positions, including negatives, return null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public void resetPosition() {
        position = 0;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * 获取用户资料选项
     */
    public UserOptionP getUserOption() {
        return userOption;
    }

    public void loadUserOption() {
        // Options are stored on every successful response, but the progress text and score seeding
        // happen only when the signed-in user's own profile is shown.
        api.loadUserOption("", new RequestDataCallback<UserOptionP>() {

            @Override
            public void dataCallback(UserOptionP obj) {
                if (checkCallbackData(obj, false)) {
                    if (obj.isErrorNone()) {
                        userOption = obj;
                        if (user == null) {
                            view.showMessage(obj
                                    .getInformation_progress_text());

                            applyProfileScores(obj);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置每个type的总得分
     *
     * @param obj
     */
    private void applyProfileScores(UserOptionP obj) {
        HashMap<String, OptionScore> scores = obj.getProfile_scores();
        // Progress is taken from the server before the null check, so it updates even when no
        // per-field scores are sent.
        progress = obj.getInformation_progress();
        if (scores == null) {
            return;
        }
        profileScores = scores;
        //计算当前各个资料得分总和
        Iterator<Map.Entry<String, OptionScore>> iterator = scores.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OptionScore> entry = iterator.next();
            MLog.i("shizhe", entry.getKey() + " ==> " + entry.getValue());
            // Each field's current score is added to its type's total, and max_score comes from
            // the first field seen for that type. Example: two tag fields with current scores 5
            // and 3 give a tag total of 8.
            OptionScore optionScore = scoresByType.get(entry.getValue().getType());
            if (optionScore == null) {
                optionScore = new OptionScore();
                optionScore.setType(entry.getValue().getType());
                optionScore.setMax_score(entry.getValue().getMax_score());
                scoresByType.put(entry.getValue().getType(), optionScore);
            }
            optionScore.setTotal(optionScore.getTotal() + entry.getValue().getCurrent_score());
        }

        MLog.d("shizhe", "================================");
        Iterator<Map.Entry<String, OptionScore>> typesIter = scoresByType.entrySet().iterator();
        while (typesIter.hasNext()) {
            Map.Entry<String, OptionScore> entry = typesIter.next();
            MLog.d("shizhe", entry.getKey() + " ==> " + entry.getValue());
        }
    }

    public List<EditInfoB> getItems() {
        return items;
    }

    public void setPositionAndNotify(int position) {
        // Unlike setPosition, this also pushes the new position to the view.
        this.position = position;
        view.setStatus(position);

    }

    /**
     * 删除的时候减去已有各项得分
     *
     * @param key
     * @param type
     */
    public void changeScore(String key, int type) {
        // Like completeScore, nothing happens until profile scores are loaded and both the field
        // and its type are found.
        if (profileScores == null) {
            return;
        }
        OptionScore optionScore = profileScores.get(key);
        if (optionScore == null || TextUtils.isEmpty(optionScore.getType())) {
            return;
        }
        OptionScore typeScore = scoresByType.get(optionScore.getType());
        if (typeScore == null) {
            return;
        }
        // For albums the type argument multiplies the per-item score. Example: score 5, type 3 and
        // max_score 20 give count 15; progress drops the field's old current score and gains 15,
        // and the type total is set to 15 without a cap.
        if (TextUtils.equals(typeScore.getType(), "albums")) {
            progress -= optionScore.getCurrent_score();
            int count = optionScore.getScore() * type;
            count = Math.min(count, optionScore.getMax_score());
            progress += count;
            optionScore.setCurrent_score(count);
            typeScore.setTotal(optionScore.getScore() * type);
        } else if (TextUtils.equals(typeScore.getType(), "tag")) {
            // For tags, progress is recomputed against the cap. Example: cap 10, total 14 and
            // field current 6 give a new total of 8, and progress loses 10 and gains 8, a net drop
            // of 2.
            int total = typeScore.getTotal() - optionScore.getCurrent_score();
            if (typeScore.getTotal() >= typeScore.getMax_score()) {
                progress -= typeScore.getMax_score();
            } else {
                progress -= typeScore.getTotal();
            }
            progress += Math.min(total, typeScore.getMax_score());
            typeScore.setTotal(total);
            optionScore.setCurrent_score(0);
        } else {
            // Other types subtract the field's current score from both progress and the type
            // total, with no cap involved.
            progress -= optionScore.getCurrent_score();
            int total = typeScore.getTotal() - optionScore.getCurrent_score();
            optionScore.setCurrent_score(0);
            typeScore.setTotal(total);
        }
        view.showMessage(String.format("资料完成度%d",
                Math.min(progress, 100)) + "%");
    }

    public int getPosition() {
        return position;
    }

    /**
     * 首次进入编辑页面本地化一些默认数据
     *
     * @param user
     */
    private void buildDefaultItems(User user) {
        // Rows that carry a key such as avatar or nickname are the editable fields. The location
        // row is built with the same six-argument form as the rows in buildUserItems.
        items.add(new EditInfoB(5, "头像", "avatar", user.getAvatar_url(), true));

        items.add(new EditInfoB(1, "我的相册", user.getSub_album_title()));
        items.add(new EditInfoB(6, "相册", "albums", user.getAvatar_url()));

        items.add(new EditInfoB(3, "昵称", "nickname", user.getNickname()));
        items.add(new EditInfoB(3, "年龄", "age", user.getAge_text()));
        items.add(new EditInfoB(3, "家乡", "home", user.getHome_province_name() + " " + user.getHome_city_name()));
        items.add(new EditInfoB(3, "所在地", user.getCity_name(), false, false, true));
        // The last argument is a default chosen by sex: 170cm and 60kg for sex 1, and 160cm and
        // 50kg otherwise.
        items.add(new EditInfoB(3, "身高", "height", user.getHeight_text(), (user.getSex() == 1 ? "170cm" : "160cm")));
        items.add(new EditInfoB(3, "魅力部位", "attractive_part", user.getAttractive_part()));
        items.add(new EditInfoB(3, "职业", "occupation", user.getOccupation()));
        items.add(new EditInfoB(3, "体重", "weight", user.getWeight_text(), (user.getSex() == 1 ? "60kg" : "50kg")));

        items.add(new EditInfoB(3, "学历", "education", user.getEducation()));
        items.add(new EditInfoB(3, "情感状态", "marriage", user.getMarriage()));
        items.add(new EditInfoB(3, "年收入", "income", user.getIncome()));
        items.add(new EditInfoB(8, "个性签名", "monologue", user.getMonologue()));

    }


    public User getUser5() {
        // Returns the other user set by setUser, or null when the signed-in user's profile is
        // shown.
        return user;
    }

    /**
     * The user whose profile the page shows: another user's, or the signed-in user's own.
     */
    public User formData() {
        // Falls back to getUser2 whenever setUser received null or the signed-in user.
        return user != null ? user : getUser2();
    }
}
