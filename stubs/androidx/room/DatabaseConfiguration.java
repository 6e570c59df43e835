// Stand-in for Room (room-runtime, an AAR): what a database is opened with.
package androidx.room;

import android.content.Context;
import java.util.List;

public class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final List<RoomDatabase.Callback> callbacks;

    public DatabaseConfiguration(Context context, String name, List<RoomDatabase.Callback> callbacks) {
        this.context = context;
        this.name = name;
        this.callbacks = callbacks;
    }
}
