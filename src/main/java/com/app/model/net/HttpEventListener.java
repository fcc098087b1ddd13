/*
 * OkHttp EventListener created once per call by the factory from getFactory, with two jobs. It
 * adds header and body byte counts to a Flow, and when logging is enabled through enable(true) it
 * records step timings in an HttpLog that goes to HttpLogStatistics at the end of the call.
 * Timings are deltas: dnsStart and connectStart stamp lastStepAt, and the matching end event reads
 * the elapsed milliseconds through getTime. Byte counting runs even while logging is off.
 */
package com.app.model.net;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import com.app.util.MLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public class HttpEventListener extends EventListener{
	private Flow flow;
	/**
	 * Shared by all listeners and starts true, so nothing is logged until enable(true); a listener
	 * created while logging is stopped has no log and records no timings.
	 */
	private static boolean isLogStop=true;
	private HttpLog log;
	private long callStartAt;
	private long lastStepAt;
	/**
	 * Stays true until request headers start or the call fails, so end() drops calls that never
	 * sent a request.
	 */
	private boolean noRequest=true;
	public interface XFactory extends Factory{
		void setFlow(Flow flow);
	}

	public static void enable(boolean enable){
		isLogStop=!enable;
	}
	private void end(){
		if(noRequest){
			log=null;
			return;
		}
		// Moving lastStepAt back to the call start makes getTime return the duration of the whole
		// call.
		lastStepAt = callStartAt;
		log.callTime=getTime();
		if (MLog.debug)
			MLog.i("httplog", "request end"+log.toString());

		HttpLogStatistics.instance().add(log);
	}

	/**
	 * Each listener the factory creates shares the single Flow given here.
	 */
	public static Factory getFactory(Flow flow){
		XFactory factory= new XFactory() {
			private Flow flow;
			@Override
			public EventListener create(Call call) {
				return new HttpEventListener(call, flow);
			}

			@Override
			public void setFlow(Flow flow) {
				this.flow=flow;
			}
		};
		factory.setFlow(flow);
		return factory;
	}
	public HttpEventListener(Call call,Flow flow){
		this.flow=flow;
		if(isLogStop){
			return;
		}
		log=new HttpLog();
		log.url=call.request().url().uri().toString();
	}

	private int getTime(){
		int time=(int)(System.currentTimeMillis()-lastStepAt);
		lastStepAt=System.currentTimeMillis();
		return time;
	}

	/**
	 * Without a Flow, bytes are not counted.
	 */
	private void flow(long bytes,boolean isSend){
		if(flow==null){
			return;
		}
		if(isSend)
			flow.upBytes += bytes;
		else
			flow.downBytes += bytes;
	}
	private String getUrl(){
		if(log!=null){
			return log.url;
		}
		return "";
	}

	public void callStart(Call call) {
		if(isLogStop||log==null){
			return;
		}
		callStartAt = System.currentTimeMillis();
		lastStepAt=callStartAt;
		// Stored in seconds.
		log.callStartAt=(int)(callStartAt/1000);
	}

	/**
	 * when the call is end
	 */
	public void callEnd(Call call) {
		if(isLogStop) {
			return;
		}
		if(log==null){
			return;
		}
		end();
	}

	public void callFailed(Call call, IOException ioe) {
		if(isLogStop) {
			return;
		}
		if(log==null){
			return;
		}
		// Cancelled calls are not logged.
		if(call.isCanceled()){
			return;
		}
		log.error=ioe.getMessage();
		// A failure before any headers were sent still counts, so the error reaches the
		// statistics.
		noRequest=false;
		end();
	}

	public void dnsStart(Call call, String domainName) {
		if(isLogStop){
			return;
		}
		if(log==null){
			return;
		}
		lastStepAt=System.currentTimeMillis();
	}

	/**
	 * when the dns query is end
	 *
	 */
	public void dnsEnd(Call call, String domainName,
			List<InetAddress> inetAddressList) {
		if(isLogStop) {
			return;
		}
		if(log!=null) {
			log.dnsTime = getTime();
		}
	}

	public void connectStart(Call call, InetSocketAddress inetSocketAddress,
			Proxy proxy) {
		if(isLogStop){
			return;
		}
		if(log==null){
			return;
		}
		lastStepAt=System.currentTimeMillis();

	}
	public void connectEnd(Call call, InetSocketAddress inetSocketAddress,
			Proxy proxy, Protocol protocol) {
		if(isLogStop) {
			return;
		}
		if(log!=null) {
			log.connectTime = getTime();
		}
	}

	/**
	 * when the request header start
	 */
	public void requestHeadersStart(Call call) {
		if(MLog.debug){
			MLog.i("httplog","requestHeadersStart "+getUrl());
		}
		// Marks that a request was actually sent; it matters only when a log exists.
		noRequest=false;
	}

	/**
	 * when the request header end
	 *
	 */
	public void requestHeadersEnd(Call call, Request request) {
		flow(request.headers().byteCount(),true);
	}

	/**
	 * when the request body end
	 *
	 */
	public void requestBodyEnd(Call call, long byteCount) {
		flow(byteCount,true);
	}

	/**
	 * when the response header end
	 *
	 */
	public void responseHeadersEnd(Call call, Response response) {
		flow(response.headers().byteCount(),false);
	}


	/**
	 * when the response end.
	 *
	 */
	public void responseBodyEnd(Call call, long byteCount) {
		flow(byteCount,false);
	}
}
