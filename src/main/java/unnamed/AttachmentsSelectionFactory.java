/*
 * Builds a SystemAttachmentsSelectionUi from an Activity for dependency injection. get() asks the
 * stored provider for the Activity and hands it to provideInstance, so every get() constructs a
 * new UI object.
 */
package unnamed;

import android.app.Activity;

import com.yandex.messaging.attachments.SystemAttachmentsSelectionUi;

public final class AttachmentsSelectionFactory implements DependencyFactory<SystemAttachmentsSelectionUi> {
    private final DependencyProvider<Activity> activityProvider;

    public AttachmentsSelectionFactory(DependencyProvider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static AttachmentsSelectionFactory create(DependencyProvider<Activity> activityProvider) {
        return new AttachmentsSelectionFactory(activityProvider);
    }

    /**
     * Needs no factory instance; the Activity goes straight to the constructor.
     */
    public static SystemAttachmentsSelectionUi provideInstance(Activity activity) {
        return new SystemAttachmentsSelectionUi(activity);
    }

    @Override
    public SystemAttachmentsSelectionUi get() {
        return provideInstance(this.activityProvider.get());
    }
}
