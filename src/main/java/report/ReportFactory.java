package report;

/**
 * Makes the builders probe reports are written with.
 */
public final class ReportFactory {
    private ReportFactory() {
    }

    public static ReportBuilder create() {
        return new ReportBuilder();
    }
}
