package k.i.w.i.m.sendvoice;

/**
 * Reasons a recording fails; RecordButton reports TOO_SHORT and OTHER.
 */
public enum RecordError {
    TOO_SHORT,    // 录音时间太短
    TOO_LONG,    //录音时间过长
    OTHER,
}
