/*
 * Settings consumed by RtcThread.startAudioMixing, which passes the path, loopback flag, replace
 * flag and cycle to the engine; loopback and replace default to false.
 */
package app.agora;

public class AudioMixConfig {
    public String filePath;// 音乐文件路径
    public boolean loopback = false;
    public boolean replace = false;
    public int cycle = 1;// 播放次数

    public AudioMixConfig(String filePath, int cycle)
    {
        this.filePath = filePath;
        this.cycle = cycle;
    }


    public String getFilePath() {
        return filePath;
    }

    public boolean isReplace(){

        return replace;
    }

    public boolean isLoopback() {
        return loopback;
    }

    public int getCycle() {
        return cycle;
    }
}
