/*
 * Methods matching an Android Service's bind, start, task-removal and destroy callbacks, plus
 * attach taking a Context and a numeric version getter.
 */
package location;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public interface LocationService {


    void attach(Context context);

    void onTaskRemoved(Intent rootIntent);

    IBinder onBind(Intent intent);

    int onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();

    double getVersion();
}
