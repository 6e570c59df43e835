// Stand-in for androidx.core's NotificationManagerCompat (androidx.core, served only as an AAR):
// the platform NotificationManager's answers.
package androidx.core.app;

import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import java.util.List;

public final class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        return manager.areNotificationsEnabled();
    }

    public List<NotificationChannelGroup> getNotificationChannelGroups() {
        return manager.getNotificationChannelGroups();
    }

    public NotificationChannelGroup getNotificationChannelGroup(String channelGroupId) {
        // The platform call needs API 28; the real compat also answers on older releases.
        return manager.getNotificationChannelGroup(channelGroupId);
    }
}
