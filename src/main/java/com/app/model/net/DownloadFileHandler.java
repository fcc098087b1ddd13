/*
 * Streams an HTTP response body into a file as an HttpResponseHandler callback and supports
 * resuming: a 200 body overwrites the file, while a 206 body is appended after its current
 * contents. onResponse checks the status and the total size, writes in 100 KB chunks, reports
 * progress about every half second through onProgress, and ends in onSuccess or onFailure.
 * cancel() sets a flag that the write loop checks between chunks and cancels the Call that setCall
 * stored; cancel(true) also deletes the partial file.
 */
package com.app.model.net;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

import android.text.TextUtils;

import com.app.util.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class DownloadFileHandler extends HttpResponseHandler {
    private boolean isCancel=false;
    private boolean isDelete=false;
    /**
     * Expected total size; when positive, a response whose total differs is rejected.
     */
    private long fileLength=0;//文件大小
    private File file;
    private boolean isAppend;//是否追加
    private Call call=null;
    public DownloadFileHandler(String url,String filename, long fileLength, boolean isAppend){
        this(url,new File(filename),fileLength,isAppend);
    }
    /**
     * When not appending, an existing file is deleted and recreated empty up front; an error while
     * creating it is only printed.
     */
    public DownloadFileHandler(String url,File file, long fileLength, boolean isAppend){
        super(false,false,url);
        this.file=file;
        if(!isAppend&&this.file.exists()){
            this.file.delete();
            try{
                this.file.createNewFile();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        this.isAppend=isAppend;
        this.fileLength=fileLength;
    }
    public void cancel(boolean isDeleteFile){
        this.isDelete=isDeleteFile;
        cancel();
    }
    public void cancel(){
        this.isCancel=true;
        if(call!=null){
            call.cancel();
        }
    }
    public File getFile() {
        return file;
    }
    /**
     * Current size on disk rather than the expected fileLength field; used as the resume offset
     * for 206 responses.
     */
    public long getFileLength(){
        return file.length();
    }
    public String getFilePath() {
        if(file==null){
            return null;
        }
        return file.getAbsolutePath();
    }

    public boolean isAppend() {
        return isAppend;
    }
    /**
     * Deletes the file on every failure, even when appending, but reports to the superclass only
     * when not cancelled.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        if(file!=null) {
            try {
                file.delete();
            } catch (Exception e1) {
                if (MLog.debug)
                    e1.printStackTrace();
            }
        }
        if(!isCancel) {
            super.onFailure(call, e);
        }
        setCall(null);
    }

    @Override
    public void onResponse(Call call, Response resp) throws IOException {
        if(isCancel){
            return;
        }
        // Codes above 299 go to the byte-array overload with the response body; codes up to 299
        // other than 200 and 206 fail in the branch below.
        if(resp.code()>299) {//不支持的code
            onFailure(resp.code(),resp.body().bytes());
            return;
        }
        long filelen=0;
        if(resp.code()==200){
            // contentLength is -1 when the length is unknown, and the filelen<1 check below
            // rejects it.
            filelen=resp.body().contentLength();
        }else if(resp.code()==206){
            // The total size is taken after the last '/', e.g. "bytes 500-999/1000" gives 1000.
            String range=resp.header("Content-Range");
            if(TextUtils.isEmpty(range)){
                onFailure(call,new IOException("no Content-Range"));
                return;
            }
            int index=range.lastIndexOf('/');
            if(index>-1){
                String length=range.substring(index+1).trim();
                filelen=Long.parseLong(length);
            }else{
                onFailure(call,new IOException("Content-Range error:"+range));
                return;
            }
        }else{
            onFailure(call,new IOException("not support code:"+resp.code()));
            return;
        }
        // For both 200 and 206, filelen is the size of the whole resource, so it is compared
        // directly with the expected size.
        if(fileLength>0&&fileLength!=filelen){
            onFailure(call,new IOException("length error,fileLength:"+fileLength+", content-length:"+filelen));
            return;
        }
        if(filelen<1){
            onFailure(call,new IOException("content-length error:"+filelen));
            return;
        }
        FileOutputStream fileOutputStream=null;
        try {
            // When resuming, progress counts from the bytes already on disk, so the percentage
            // covers the whole file; the speed counts only the bytes added in this call.
            long oldLength=resp.code()==206?getFileLength():0;
            long length=oldLength;
            long time=0;
            long oldTime=0;
            // Starts at 0, so the first chunk always passes the 500 ms test and sets this to the
            // current time; after that, oldTime is the time since writing began.
            long lastUpdateTime=0;
            time= System.currentTimeMillis();
            // Opened in append mode only for a partial (206) response; a full (200) body replaces
            // the file.
            fileOutputStream=new FileOutputStream(file,resp.code()==206);
            InputStream inputStream=resp.body().byteStream();
            byte[] b=new byte[1024*100];
            int len;
            while ((len=inputStream.read(b))!=-1){
                if(isCancel){
                    break;
                }
                fileOutputStream.write(b, 0, len);
                length+=len;
                long elapsed=System.currentTimeMillis()-lastUpdateTime;
                if(elapsed>500){// 每500毫秒更新一次下载进度
                    lastUpdateTime+=elapsed;
                    oldTime=lastUpdateTime-time;
                    // Skipped while no time has passed, which avoids dividing by zero. Example:
                    // resuming from 1,000,000 of 4,000,000 bytes and reaching 2,000,000 after 1000
                    // ms gives 50% and (1,000,000*1000)/1000 = 1,000,000 bytes per second.
                    if(oldTime!=0)
                    onProgress(length, filelen, (int) ((length * 100) / filelen), (int) (((length - oldLength) * 1000) / oldTime));
                }
            }
            // After cancel(true) stops the loop, the partial file is removed.
            if(isCancel&&isDelete){
                try{
                    file.delete();
                }catch (Exception e){
                    if(MLog.debug)
                        e.printStackTrace();
                }
            }
            try {
                if(fileOutputStream != null)
                    fileOutputStream.close();
            }catch (Exception e){
                if(MLog.debug)
                    e.printStackTrace();
            }
        }catch (Exception e){
            // Write errors are reported only when not cancelled, with the exception message as the
            // body, or a single zero byte when there is no message.
            if(!isCancel) {
                onFailure(resp.code(), e.getLocalizedMessage() == null ? new byte[1] : e.getLocalizedMessage().getBytes());
                e.printStackTrace();
            }
            return;
        }finally {
            if(isCancel&&isDelete){
                try{
                    file.delete();
                }catch (Exception e){
                    if(MLog.debug)
                        e.printStackTrace();
                }
            }
            try {
                if(fileOutputStream != null)
                    fileOutputStream.close();
            }catch (Exception e){
                if(MLog.debug)
                    e.printStackTrace();
            }
        }
        // The response code is passed through, so a resumed download finishes with 206.
        if(!isCancel){
            Headers headers=resp.headers();
            onSuccess(resp.code(), getHeaders(headers), null);
        }
        setCall(null);
    }

    /**
     * Stores the in-flight Call so that cancel() can abort it; it is cleared to null once the
     * response is handled or fails.
     */
    @Override
    public void setCall(Call call) {
        this.call=call;
    }
}
