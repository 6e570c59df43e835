// Stand-in for the chat SDK's TimelineToolbarUiFactory (the rest of the maker's library): a provider that makes the
// chat screen's toolbar for the activity its first provider gives, showing the content brick its third gives.
package unnamed;

import android.app.Activity;
import com.yandex.bricks.BaseBrick;
import com.yandex.messaging.ui.timeline.TimelineToolbarUi;
import dagger.internal.Provider;

public final class TimelineToolbarUiFactory implements Provider<Object> {
    private final Object[] given;

    private TimelineToolbarUiFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineToolbarUiFactory create(Object... given) {
        return new TimelineToolbarUiFactory(given);
    }

    @Override
    public Object get() {
        TimelineToolbarUi toolbar = new TimelineToolbarUi((Activity) ((Provider<?>) given[0]).get());
        toolbar.getRoot().addView(((BaseBrick) ((Provider<?>) given[2]).get()).view());
        return toolbar;
    }
}
