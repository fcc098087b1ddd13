/*
 * Holds a single result string through a setter and getter; extra values are discarded.
 */
package app.payment;

public class ResultHolder {

    public String result;

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setExtra(String string) {
        // DO NOTHING
    }
}
