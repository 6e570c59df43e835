// Stand-in for the chat SDK's PendingAttachmentUploaderFactory (the rest of the maker's library): a provider that makes
// PendingAttachmentUploader (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class PendingAttachmentUploaderFactory implements Provider<com.yandex.messaging.internal.pending.PendingAttachmentUploader> {
    private final Object[] given;

    private PendingAttachmentUploaderFactory(Object[] given) {
        this.given = given;
    }

    public static PendingAttachmentUploaderFactory create(Object... given) {
        return new PendingAttachmentUploaderFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.pending.PendingAttachmentUploader get() {
        return new com.yandex.messaging.internal.pending.PendingAttachmentUploader();
    }
}
