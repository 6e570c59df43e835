// Stand-in for the chat SDK's TimelineFragmentBrickFactory (the rest of the maker's library): a provider that makes
// the chat's timeline brick: the screen's layout its second provider gives, whose view controller (its third) is
// attached while the brick is ready.
package unnamed;

import android.view.View;
import com.yandex.messaging.ui.timeline.TimelineFragmentBrick;
import com.yandex.messaging.ui.timeline.TimelineFragmentUi;
import com.yandex.messaging.ui.timeline.TimelineFragmentViewController;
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
        TimelineFragmentUi ui = (TimelineFragmentUi) ((Provider<?>) given[1]).get();
        TimelineFragmentViewController controller = (TimelineFragmentViewController) ((Provider<?>) given[2]).get();
        return new TimelineFragmentBrick() {
            @Override
            protected View createView() {
                return ui.getRoot();
            }

            @Override
            public void onReady() {
                super.onReady();
                controller.attach();
            }

            @Override
            public void onDetached() {
                controller.detach();
                super.onDetached();
            }
        };
    }
}
