// Stand-in for the chat SDK's TimelineToolbarUiFactory (the rest of the maker's library): a provider that makes the
// chat screen's toolbar for the activity its first provider gives, showing the content brick its third gives, its menu
// built from the menu controller its sixth gives.
package unnamed;

import android.app.Activity;
import com.yandex.bricks.BaseBrick;
import com.yandex.messaging.ui.timeline.TimelineMenuBuilder;
import com.yandex.messaging.ui.timeline.TimelineMenuController;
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
        if (given.length > 5 && given[5] != null) {
            Activity activity = (Activity) ((Provider<?>) given[0]).get();
            toolbar.setMenuBuilder(new TimelineMenuBuilder(activity, (TimelineMenuController) ((Provider<?>) given[5]).get()));
        }
        return toolbar;
    }
}
