/*
 * Holds one log entry's fields and formats them as a single comma-separated line, stamped with the
 * time toString is called rather than the time of construction.
 */
package app.util.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.ReportValidator;

public final class LogRecord {
	public String level = "";
	public String tag = "";
	public String message = "";
	public String user = "";
	public String extra1 = "";
	public String extra2 = "";
	public String extra3 = "";

	public LogRecord(String level, String tag, String message, String user, 
					 String extra1, String extra2, String extra3) {
		this.level  = level;
		this.tag = tag;
		this.message = message;
		this.user = user;
		this.extra1  = extra1;
		this.extra2 = extra2;
		this.extra3 = extra3;
	}
	
	/**
	 * 输出日志内容
	 * 格式：时间,level,tag,message,user,extra1,extra2,extra3
	 * extra字段最多保留前20个字符
	 */
	@Override
	public final String toString() {
		// A new formatter on each call, so concurrent toString calls share no formatter state.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		Date date = Calendar.getInstance().getTime();
		
		StringBuffer logBuffer = new StringBuffer(format.format(date));
		logBuffer.append("," + level);
		logBuffer.append("," + tag);
		logBuffer.append("," + message);
        logBuffer.append("," + user);
        // An extra of 20 or more characters keeps only its first 20, so a 25-character value loses
        // its last 5; shorter or empty values are appended as they are.
        logBuffer.append((!ReportValidator.isEmpty(extra1) && extra1.length() >= 20)? ("," + extra1.substring(0, 20)) : ("," + extra1));
        logBuffer.append((!ReportValidator.isEmpty(extra2) && extra2.length() >= 20)? ("," + extra2.substring(0, 20)) : ("," + extra2));
        logBuffer.append((!ReportValidator.isEmpty(extra3) && extra3.length() >= 20)? ("," + extra3.substring(0, 20)) : ("," + extra3));
		
		return logBuffer.toString();
	}
}
