/*
 * Holds a failure's numeric code, message and detail text as public fields; toString joins all
 * three into one labelled line.
 */
package net.melsatia;

public class ErrorInfo {
    public String errorMsg;
    public int errorCode;
    public String errorDetail;

    public ErrorInfo(int errorCode, String errorMsg, String errorDetail) {
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public String toString() {
        return "errorCode: " + this.errorCode + ", errorMsg: " + this.errorMsg + ", errorDetail: " + this.errorDetail;
    }
}
