// Stand-in for the chat SDK's AttachmentsSharingControllerFactory (the rest of the maker's library): a provider that makes AttachmentsSharingController from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class AttachmentsSharingControllerFactory implements Provider<com.yandex.messaging.chat.attachments.AttachmentsSharingController> {
    private final Object[] given;

    private AttachmentsSharingControllerFactory(Object[] given) {
        this.given = given;
    }

    public static AttachmentsSharingControllerFactory create(Object... given) {
        return new AttachmentsSharingControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.chat.attachments.AttachmentsSharingController get() {
        return new com.yandex.messaging.chat.attachments.AttachmentsSharingController(given);
    }
}
