/*
 * Carries the selectable values for profile fields as fastjson maps them: plain string choice
 * lists, tag groups with a selection cap, job groups, price tiers, video examples, hometown
 * provinces and per-option scores, plus nickname length limits and a completion figure. All fields
 * are private and reached through matching snake_case getters and setters. The action and nickname
 * fields are marked so fastjson leaves them out when writing JSON. isRemark and isNickName read
 * action to tell which edit is under way. The inner MainJob, Price and Tags types give the element
 * shapes for occupations, price_options and the tag-group fields.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.OptionScore;
import com.app.model.protocol.bean.UserFilter;
import com.app.model.protocol.bean.VideoExample;

import com.alibaba.fastjson.annotation.JSONField;

import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserOptionP extends BaseProtocol {

    /**
     * Every list, map and Tags field has no initializer, so its getter returns null until a setter
     * or the parser fills it; callers cannot assume an empty list.
     */
    private List<String> audio_tag_options; // 语音标签
    private List<String> age;
    private List<String> car;
    private List<String> cohabitation;
    private List<String> condition_friend_age;  // 年龄区间
    private List<String> condition_friend_education; // 学历区间
    private List<String> condition_friend_height;
    private List<String> condition_friend_income;
    private List<String> cook;
    private List<String> drink;
    /**
     * Declared as ArrayList rather than List, so setHometown accepts only an ArrayList of the
     * picker framework's Province entity.
     */
    private ArrayList<Province> hometown;
    private List<UserFilter> user_filter;    // 过滤条件
    private List<String> education;
    private List<String> height;
    private List<String> house;
    private List<String> income;
    private List<String> living;
    private List<String> marriage;
    private List<String> physique;
    private List<String> smoke;
    private List<String> weight;
    private List<String> appointment; // 约会
    private List<String> attractive_part; //吸引我的地方
    /**
     * Each entry is a MainJob group: a title with its own jobs list and a select flag.
     */
    private List<MainJob> occupations;     // 工作
    /**
     * Each entry is a Price tier holding an int amount, its display text and a level.
     */
    private List<Price> price_options;    // 金额选项
    /**
     * Books, foots, movies, musics, personal_tags, sports and tours all share the Tags shape, an
     * option list paired with a maximum selection count.
     */
    private Tags books;
    private Tags foots;
    private Tags movies;
    private List<VideoExample> examples;    // 视频示例
    private Tags musics;
    private Tags personal_tags;
    private Tags sports;
    private Tags tours;
    /**
     * The annotation only stops fastjson from writing nickname out; reading it from JSON is not
     * blocked by it.
     */
    @JSONField(serialize = false)
    private String nickname;  // 昵称
    /**
     * Int fields default to 0 when a response omits them, so a zero max_duration or max_price
     * looks the same as a missing value.
     */
    private int max_duration; // 最大时长
    private int min_duration; // 最小时长
    private int max_price;
    private int level; // 等级
    private int information_progress; // 完善 资料 进度
    private String information_progress_text; // 完善 资料 进度文案
    /**
     * Initialised to an empty string, so getNickname_limit_text does not return null unless a
     * setter stores null.
     */
    private String nickname_limit_text = "";// 昵称文案
    /**
     * These defaults of 20 and 2 stay until a response or setter overrides them. Nothing in this
     * class checks a nickname against them, so the caller must compare; a 1-character name, for
     * example, falls below the minimum of 2.
     */
    private int nickname_max_limit = 20;//name max length
    private int nickname_min_limit = 2;//name min length
    /**
     * Keyed by whatever strings the response supplies; no fixed key set is defined here.
     */
    private HashMap<String, OptionScore> profile_scores;

    /**
     * Kept out of fastjson output; its only readers here are isRemark and isNickName.
     */
    @JSONField(serialize = false)
    private String action;

    /**
     * True only when action is exactly "edit_remark". Calling equals on the literal means a null
     * action gives false instead of throwing.
     */
    public boolean isRemark() {
        return "edit_remark".equals(action);
    }

    /**
     * Follows the same pattern with "edit_name". With action null both checks return false, and
     * since action holds one string they are never true together. This boolean getter has no
     * annotation, so fastjson may emit it as a property.
     */
    public boolean isNickName() {
        return "edit_name".equals(action);
    }

    public String getAction() {
        return action;
    }

    /**
     * Getters hand back the stored reference itself, so edits the caller makes to a returned list
     * change this object's state.
     */
    public List<String> getAge() {
        return age;
    }

    public List<String> getAppointment() {
        return appointment;
    }

    public List<String> getAttractive_part() {
        return attractive_part;
    }

    public List<String> getAudio_tag_options() {
        return audio_tag_options;
    }

    public Tags getBooks() {
        return books;
    }

    public List<String> getCar() {
        return car;
    }

    public List<String> getCohabitation() {
        return cohabitation;
    }

    public List<String> getCondition_friend_age() {
        return condition_friend_age;
    }

    public List<String> getCondition_friend_education() {
        return condition_friend_education;
    }

    public List<String> getCondition_friend_height() {
        return condition_friend_height;
    }

    public List<String> getCondition_friend_income() {
        return condition_friend_income;
    }

    public List<String> getCook() {
        return cook;
    }

    public List<String> getDrink() {
        return drink;
    }

    public List<String> getEducation() {
        return education;
    }

    public List<VideoExample> getExamples() {
        return examples;
    }

    public Tags getFoots() {
        return foots;
    }

    public List<String> getHeight() {
        return height;
    }

    public ArrayList<Province> getHometown() {
        return hometown;
    }

    public List<String> getHouse() {
        return house;
    }

    public List<String> getIncome() {
        return income;
    }

    public int getInformation_progress() {
        return information_progress;
    }

    public String getInformation_progress_text() {
        return information_progress_text;
    }

    public int getLevel() {
        return level;
    }

    public List<String> getLiving() {
        return living;
    }

    public List<String> getMarriage() {
        return marriage;
    }

    public int getMax_duration() {
        return max_duration;
    }

    public int getMax_price() {
        return max_price;
    }

    public int getMin_duration() {
        return min_duration;
    }

    public Tags getMovies() {
        return movies;
    }

    public Tags getMusics() {
        return musics;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNickname_limit_text() {
        return nickname_limit_text;
    }

    public int getNickname_max_limit() {
        return nickname_max_limit;
    }

    public int getNickname_min_limit() {
        return nickname_min_limit;
    }

    public List<MainJob> getOccupations() {
        return occupations;
    }

    public Tags getPersonal_tags() {
        return personal_tags;
    }

    public List<String> getPhysique() {
        return physique;
    }

    public List<Price> getPrice_options() {
        return price_options;
    }

    public HashMap<String, OptionScore> getProfile_scores() {
        return profile_scores;
    }

    public List<String> getSmoke() {
        return smoke;
    }

    public Tags getSports() {
        return sports;
    }

    public Tags getTours() {
        return tours;
    }

    public List<UserFilter> getUser_filter() {
        return user_filter;
    }

    public List<String> getWeight() {
        return weight;
    }

    /**
     * Set this before consulting isRemark or isNickName; until then both report false.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setAge(List<String> age) {
        this.age = age;
    }

    public void setAppointment(List<String> appointment) {
        this.appointment = appointment;
    }

    public void setAttractive_part(List<String> attractive_part) {
        this.attractive_part = attractive_part;
    }

    public void setAudio_tag_options(List<String> audio_tag_options) {
        this.audio_tag_options = audio_tag_options;
    }

    public void setBooks(Tags books) {
        this.books = books;
    }

    public void setCar(List<String> car) {
        this.car = car;
    }

    public void setCohabitation(List<String> cohabitation) {
        this.cohabitation = cohabitation;
    }

    public void setCondition_friend_age(List<String> condition_friend_age) {
        this.condition_friend_age = condition_friend_age;
    }

    public void setCondition_friend_education(List<String> condition_friend_education) {
        this.condition_friend_education = condition_friend_education;
    }

    public void setCondition_friend_height(List<String> condition_friend_height) {
        this.condition_friend_height = condition_friend_height;
    }

    public void setCondition_friend_income(List<String> condition_friend_income) {
        this.condition_friend_income = condition_friend_income;
    }

    public void setCook(List<String> cook) {
        this.cook = cook;
    }

    public void setDrink(List<String> drink) {
        this.drink = drink;
    }

    public void setEducation(List<String> education) {
        this.education = education;
    }

    public void setExamples(List<VideoExample> examples) {
        this.examples = examples;
    }

    public void setFoots(Tags foots) {
        this.foots = foots;
    }

    public void setHeight(List<String> height) {
        this.height = height;
    }

    public void setHometown(ArrayList<Province> hometown) {
        this.hometown = hometown;
    }

    public void setHouse(List<String> house) {
        this.house = house;
    }

    public void setIncome(List<String> income) {
        this.income = income;
    }

    public void setInformation_progress(int information_progress) {
        this.information_progress = information_progress;
    }

    public void setInformation_progress_text(String information_progress_text) {
        this.information_progress_text = information_progress_text;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiving(List<String> living) {
        this.living = living;
    }

    public void setMarriage(List<String> marriage) {
        this.marriage = marriage;
    }

    public void setMax_duration(int max_duration) {
        this.max_duration = max_duration;
    }

    public void setMax_price(int max_price) {
        this.max_price = max_price;
    }

    public void setMin_duration(int min_duration) {
        this.min_duration = min_duration;
    }

    public void setMovies(Tags movies) {
        this.movies = movies;
    }

    public void setMusics(Tags musics) {
        this.musics = musics;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNickname_limit_text(String nickname_limit_text) {
        this.nickname_limit_text = nickname_limit_text;
    }

    /**
     * No check ties the two limits together, so a max of 1 with a min of 2 is stored as given.
     */
    public void setNickname_max_limit(int nickname_max_limit) {
        this.nickname_max_limit = nickname_max_limit;
    }

    public void setNickname_min_limit(int nickname_min_limit) {
        this.nickname_min_limit = nickname_min_limit;
    }

    public void setOccupations(List<MainJob> occupations) {
        this.occupations = occupations;
    }

    public void setPersonal_tags(Tags personal_tags) {
        this.personal_tags = personal_tags;
    }

    public void setPhysique(List<String> physique) {
        this.physique = physique;
    }

    public void setPrice_options(List<Price> price_options) {
        this.price_options = price_options;
    }

    public void setProfile_scores(HashMap<String, OptionScore> profile_scores) {
        this.profile_scores = profile_scores;
    }

    public void setSmoke(List<String> smoke) {
        this.smoke = smoke;
    }

    public void setSports(Tags sports) {
        this.sports = sports;
    }

    public void setTours(Tags tours) {
        this.tours = tours;
    }

    public void setUser_filter(List<UserFilter> user_filter) {
        this.user_filter = user_filter;
    }

    public void setWeight(List<String> weight) {
        this.weight = weight;
    }

    /**
     * Non-static inner class, so each MainJob instance is bound to an enclosing UserOptionP. The
     * select flag defaults to false.
     */
    public class MainJob {

        private boolean select;
        private String job_title;
        private List<String> jobs;

        public String getJob_title() {
            return job_title;
        }

        public List<String> getJobs() {
            return jobs;
        }

        public boolean isSelect() {
            return select;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        public void setJobs(List<String> jobs) {
            this.jobs = jobs;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Also non-static. Price and level default to 0 when absent, and price_text carries the
     * display form of the amount.
     */
    public class Price {

        private int price;
        private String price_text;
        private int level;

        public int getLevel() {
            return level;
        }

        public int getPrice() {
            return price;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }
    }

    /**
     * Pairs an option list with max_select_count. The cap is only carried here, not enforced, and
     * an absent count reads as 0.
     */
    public class Tags {

        private int max_select_count;
        private List<String> list;

        /**
         * Returns null when the group arrived without a list.
         */
        public List<String> getList() {
            return list;
        }

        public int getMax_select_count() {
            return max_select_count;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public void setMax_select_count(int max_select_count) {
            this.max_select_count = max_select_count;
        }
    }
}
