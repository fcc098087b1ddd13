/*
 * Static utility whose startSession takes a listener, session ids, a type and a result, and
 * returns without acting.
 */
package app.agora;

public final class RtcUtil {

    public static void startSession( AgoraStatusListener listener, int sessionId,int sessionUid,String type,Result result)
    {



    }
}
