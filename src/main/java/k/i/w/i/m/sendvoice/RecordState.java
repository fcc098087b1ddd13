package k.i.w.i.m.sendvoice;

/**
 * Steps of the recording flow; RecordButton sets DEFAULT on each touch down.
 */
public enum RecordState {
    DEFAULT,
    START,
    UN_PRE_CANCEL,
    PRE_CANCEL,
    CANCEL,
    STOP,
    ERROR,
}
