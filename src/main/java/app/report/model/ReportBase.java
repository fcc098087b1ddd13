/*
 * Holds a completion flag and an error type that subclasses read to decide their state.
 */
package app.report.model;

public class ReportBase {

    public boolean finished = false;
    public String errorType = "";

}
