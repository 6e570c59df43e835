// Stand-in for androidx.core (served only as an AAR): a notification builder under the
// obfuscated names the app calls (m title, l text, H small icon, k content intent, z ongoing,
// i colour, G show-when, setStyle), building a platform Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public abstract static class Style {
        abstract Notification.Style toPlatform();
    }

    /** The decorated custom-view style: the system draws the header around the content. */
    public static class c extends Style {
        @Override
        Notification.Style toPlatform() {
            return new Notification.DecoratedCustomViewStyle();
        }
    }

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder m(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder l(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder H(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder k(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder z(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder i(int color) {
            builder.setColor(color);
            return this;
        }

        public Builder G(boolean show) {
            builder.setShowWhen(show);
            return this;
        }

        public Builder setStyle(Style style) {
            builder.setStyle(style.toPlatform());
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
