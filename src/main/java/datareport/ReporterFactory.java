/*
 * Hands out reporters for a model: a null context yields null, otherwise createReporter returns
 * the shared StaticDataReporter and createVoiceReporter delegates to DataReportClient.getInstance.
 */
package datareport;

import android.content.Context;

/**
 * factory class of Reporter
 */
public class ReporterFactory {

	public static DataReporter createReporter(Context context,String model) {
		if (context == null) {
			return null;
		}
		return StaticDataReporter.getInstance(context, model);
	}
	
	public static String getNullValue(){
		return null;
	}
	
	public static app.report.DataReporter createVoiceReporter(Context context,String model) {
		if (context == null) {
			return null;
		}
		return app.report.DataReportClient.getInstance(context, model);
	}

}
