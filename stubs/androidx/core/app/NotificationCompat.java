// Stand-in for androidx.core (served only as an AAR): a notification builder (title, text, small
// icon, content intent, ongoing, colour, show-when, style), building a platform Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public abstract static class Style {
        abstract Notification.Style toPlatform();
    }

    /** The decorated custom-view style: the system draws the header around the content. */
    public static class DecoratedCustomViewStyle extends Style {
        @Override
        Notification.Style toPlatform() {
            return new Notification.DecoratedCustomViewStyle();
        }
    }

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            // Uses the platform builder's channel constructor, available from API 26; the real
            // compat builder also works on older releases, where the channel is dropped.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setColor(int color) {
            builder.setColor(color);
            return this;
        }

        public Builder setShowWhen(boolean show) {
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
