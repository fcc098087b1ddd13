/*
 * Tracks the app's network traffic: a singleton holds named Flow counters that HTTP listeners add
 * to, and a background thread started by check() samples the app uid's TrafficStats totals at a
 * fixed interval. When traffic since the last report grows past reportSize kilobytes, it flushes a
 * summary per key plus totals to MLog and sends logs through the user API; otherwise it only logs
 * the summary. The first sample sets the baseline from which the "other" and "total" figures are
 * measured.
 */
package com.app.model.net;

import app.analytics.ServiceFactory;

import android.content.Context;
import android.net.TrafficStats;

import com.app.model.RuntimeData;
import com.app.util.MLog;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 流量管理类
 *
 */
public class FlowManager {
	private Context ctx;
	private long oldSend=0;
	private long oldReceive=0;
	private long initSend=0;
	private long initReceive=0;
	/**
	 * Milliseconds between samples: 10 minutes, or 1 minute when MLog.debug is set.
	 */
	private int checkTime=10*60*1000;//检测间隔
	/**
	 * Compared with totals in kilobytes, so 1024*1024 means about 1 GB between reports, or 10 MB
	 * in debug.
	 */
	private int reportSize=1024*1024;//上报间隔
	private ArrayList<Flow> flows;
	private Thread checkThread;
	private FlowManager(){
		if(MLog.debug) {
			checkTime=1*60*1000;
			reportSize=1024*10;//上报间隔
		}
	}
	//静态工厂方法
	public static FlowManager instance() {
		return InstanceHolder.instance;
	}
	/**
	 * Holder idiom: the instance is created when instance() first touches this class.
	 */
	public static class InstanceHolder {
		private static FlowManager instance = new FlowManager();

		private InstanceHolder(){
		}
	}
	public void check(Context ctx){
		this.ctx=ctx;
		// Only one sampling thread runs at a time; a later call only replaces the context. The
		// loop never exits, and any exception, interruption included, is printed before the next
		// round.
		if(checkThread==null||!checkThread.isAlive()){
			checkThread=new Thread(){
				public void run() {
					while (true){
						try{
							checkFlow();
							Thread.sleep(checkTime);
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				};
			};
			checkThread.start();
		}

	}
	/**
	 * 检测流量使用情况，并上报
	 */
	public void checkFlow(){
		int uid=ctx.getApplicationInfo().uid;
		long linkTotalReceive=TrafficStats.getUidRxBytes(uid);
		long linkTotalSend=TrafficStats.getUidTxBytes(uid);
		long nowFlow=linkTotalSend+linkTotalReceive;
		// The kernel counters are in bytes and the comparison is in KB; for example, 3,145,728
		// bytes becomes 3072.
		nowFlow=nowFlow/1024;
		long oldFlow=oldReceive+oldSend;
		// A stored total of zero means no baseline yet, so this sample sets one and reports
		// nothing.
		if(oldFlow==0){
			initReceive=linkTotalReceive;
			initSend=linkTotalSend;
			oldReceive=linkTotalReceive/1024;
			oldSend=linkTotalSend/1024;
		}else if(nowFlow-oldFlow>reportSize){
			//上报数据
			oldReceive=linkTotalReceive/1024;
			oldSend=linkTotalSend/1024;
			MLog.flush(toLogString(),false);
			ServiceFactory.userApi().getUserApi().sendLog(null);
		}else{
			MLog.i("Flow", toLogString());
		}
    }

	/**
	 * 按key获取流量统计，不存在则新建
	 */
	synchronized public Flow newFlow(String key){
		if(flows==null){
			flows=new ArrayList<>();
		}else{
			for(Flow link:flows){
				if(link.key.equals(key)){
					return link;
				}
			}
		}
		Flow link=new Flow(key);
		flows.add(link);
		return link;
	}

	public void saveToLog(){
		MLog.flush(toLogString(),false);
	}

	public String toLogString(){
		if(flows==null){
			return "";
		}
		StringBuffer sb=new StringBuffer();
		long otherDown=0;
		long otherUp=0;
		for(Flow link:flows){
			sb.append(link.key);
			sb.append("-> down:");
			sb.append(formatLengthReadable(link.downBytes));
			sb.append(" up:");
			sb.append(formatLengthReadable(link.upBytes));
			sb.append("\r\n");
			otherDown+=link.downBytes;
			otherUp+=link.upBytes;
		}
		// "other" is the uid's traffic since the baseline minus what the named Flows recorded;
		// this reads the runtime context, not the one passed to check().
		long linkTotalReceive=TrafficStats.getUidRxBytes(RuntimeData.getInstance().getContext().getApplicationInfo().uid);
		long linkTotalSend=TrafficStats.getUidTxBytes(RuntimeData.getInstance().getContext().getApplicationInfo().uid);
		sb.append("other-> down:").append(formatLengthReadable(linkTotalReceive-initReceive-otherDown));
		sb.append(" up:").append(formatLengthReadable(linkTotalSend-initSend-otherUp));
		sb.append("\r\n");
		sb.append("total-> down:").append(formatLengthReadable(linkTotalReceive-initReceive));
		sb.append(" up:").append(formatLengthReadable(linkTotalSend - initSend));
		sb.append("\r\n");
		return sb.toString();
	}

	/**
	 * Divides by 1024 until the value is under 1024 or the unit reaches PB. For example, 1,572,864
	 * becomes 1536, then 1, and prints "1.00MB".
	 */
	private String formatLengthReadable(long bytes){
		String []unit={"B","KB","MB","GB","TB","PB"};
	    int index=0;
        while (true){
            double dLength=bytes;
            if(dLength>=1024){
                bytes=(long)(dLength/1024);
                if(index<5){
                    index++;
                    continue;
                }
            }
            try{
                return new BigDecimal(bytes).setScale(2, BigDecimal.ROUND_HALF_UP)+unit[index];
            }catch(Exception e){
                e.printStackTrace();
                return bytes+unit[index];
            }
        }
    }
}
