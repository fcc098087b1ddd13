/*
 * Keeps three beauty-filter levels (smoothness, lightening, redness) both in memory and in
 * SPManager preferences, and exposes them to a ProgressView through one selected slot. The
 * constructor fills the key list before loading each stored level, so the list exists before any
 * index is looked up. selectSetting records which key is active and pushes that key's level to the
 * view. setCurrentValue writes a new level to the same active key, persists it, and sends all
 * three levels back to the view.
 */
package app.beauty.presenter;

import app.agora.view.ProgressView;
import app.image.BasePresenter;
import app.view.contract.BaseView;

import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.List;

public class BeautyPresenter extends BasePresenter {

    public ProgressView view;
    /**
     * The order here fixes what each index means: 0 is smoothness, 1 lightening and 2 redness, as
     * filled by initSettingKeys.
     */
    public List<String> settingKeys;
    public int lighteningValue; // 亮度
    public int smoothnessValue; // 美颜程度
    public int rednessValue; // 红润程度
    /**
     * Starts at 0, so before any selectSetting call, setCurrentValue changes smoothness.
     */
    public int selectedIndex = 0;

    public BeautyPresenter(ProgressView progressView) {
        this.view = progressView;
        settingKeys = new ArrayList<>();
        initSettingKeys();
        lighteningValue = loadLightening();
        smoothnessValue = loadSmoothness();
        rednessValue = loadRedness();
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }


    /**
     * The value goes to whichever key selectedIndex points at; an index outside 0..2 makes
     * getKeyAt throw from List.get.
     */
    public void setCurrentValue(int value) {
        String key = getKeyAt(selectedIndex);

        if ("smoothness".equals(key)) {
            setSmoothness(value);
        } else if ("lightening".equals(key)) {
            setLightening(value);
        } else if ("redness".equals(key)) {
            setRedness(value);
        }
        // All three levels are sent, not just the one changed, so the view always receives a full
        // snapshot.
        view.setRange(lighteningValue, smoothnessValue, rednessValue);
    }

    public final void initSettingKeys() {
        settingKeys.add("smoothness");
        settingKeys.add("lightening");
        settingKeys.add("redness");
    }

    /**
     * Defaults apply only while a key has never been stored: 100 for smoothness and lightening, 50
     * for redness.
     */
    public int loadSmoothness() {
        return SPManager.getInstance().getInt("smoothness", 100);
    }

    public int loadRedness() {
        return SPManager.getInstance().getInt("redness", 50);
    }

    public int loadLightening() {
        return SPManager.getInstance().getInt("lightening", 100);
    }

    /**
     * The value is persisted before the field is updated; CallDialogPresenter's getSmoothness,
     * getRedness and getLightening read these same preference keys.
     */
    public void setSmoothness(int smoothnessValue) {
        SPManager.getInstance().putInt("smoothness", smoothnessValue);
        this.smoothnessValue = smoothnessValue;
    }

    public void setRedness(int rednessValue) {
        SPManager.getInstance().putInt("redness", rednessValue);
        this.rednessValue = rednessValue;
    }

    public void setLightening(int lighteningValue) {
        SPManager.getInstance().putInt("lightening", lighteningValue);
        this.lighteningValue = lighteningValue;
    }

    public List<String> getSettingKeys() {
        return settingKeys;
    }

    public void selectSetting(int index) {
        selectedIndex = index;
        String key = getKeyAt(index);
        // Stays 0 if the key matches none of the three names; the int level is widened to float
        // for setProgress2.
        float value = 0;
        if ("smoothness".equals(key)) {
            value = smoothnessValue;
        } else if ("lightening".equals(key)) {
            value = lighteningValue;
        } else if ("redness".equals(key)) {
            value = rednessValue;
        }
        view.setProgress2(value);
    }

    public String getKeyAt(int index) {
        return settingKeys.get(index);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

}
