// Stand-in for AndroidPicker's WheelView (no registry serves the library): only the divider style
// the app sets on its pickers.
package cn.qqtheme.framework.widget;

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
