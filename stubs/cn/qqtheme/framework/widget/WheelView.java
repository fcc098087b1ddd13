package cn.qqtheme.framework.widget;

/**
 * Stand-in for AndroidPicker's WheelView (not served): the pickers here draw android.widget
 * NumberPickers, so only the divider settings callers hand to a picker are kept.
 */
public class WheelView {

    public static class DividerConfig {
        public int color = 0xFF83CDE6;
        public float ratio = 0.1f;
        public float thick = 1f;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public DividerConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }
    }
}
