package k.i.w.i.m.sendvoice;

/**
 * Names where a voice clip is recorded, each scene carrying a string label; GROUP's label differs
 * from its constant name.
 */
public enum VoiceScene {
    GROUP("GROUP_WIDGET"),
    NORMAL_CHAT("NORMAL_CHAT"),
    FAMILY("FAMILY"),
    SERVICE("SERVICE");

    public final String label;

    public String getLabel() {
        return this.label;
    }

    private VoiceScene(String label) {
        this.label = label;
    }
}
