// Stand-in for the chat SDK's TimelineFragmentBrickFactory (the rest of the maker's library): a provider that makes
// the chat's timeline brick, a plain view in the activity its first provider gives; the timeline's
// own classes (ui/timeline) wait in pending/.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.yandex.messaging.ui.timeline.TimelineFragmentBrick;
import dagger.internal.Provider;

public final class TimelineFragmentBrickFactory implements Provider<TimelineFragmentBrick> {
    private final Object[] given;

    private TimelineFragmentBrickFactory(Object[] given) {
        this.given = given;
    }

    public static TimelineFragmentBrickFactory create(Object... given) {
        return new TimelineFragmentBrickFactory(given);
    }

    @Override
    public TimelineFragmentBrick get() {
        Activity activity = (Activity) ((Provider<?>) given[0]).get();
        return new TimelineFragmentBrick() {
            @Override
            protected View createView() {
                return new FrameLayout(activity);
            }
        };
    }
}
