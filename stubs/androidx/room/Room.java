// Stand-in for Room (room-runtime, an AAR): the entry point to a database's builder.
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {}

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new RoomDatabase.Builder<>(context, klass, name);
    }
}
