// Stand-in for the chat SDK's AttachmentsUploaderFactory (the rest of the maker's library): a provider that makes AttachmentsUploader from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class AttachmentsUploaderFactory implements Provider<com.yandex.messaging.chat.attachments.AttachmentsUploader> {
    private final Object[] given;

    private AttachmentsUploaderFactory(Object[] given) {
        this.given = given;
    }

    public static AttachmentsUploaderFactory create(Object... given) {
        return new AttachmentsUploaderFactory(given);
    }

    @Override
    public com.yandex.messaging.chat.attachments.AttachmentsUploader get() {
        return new com.yandex.messaging.chat.attachments.AttachmentsUploader(given);
    }
}
