// Stand-in for the chat SDK's SystemAttachmentsController (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.attachments;

public class SystemAttachmentsController {
    public final Object[] given;

    public SystemAttachmentsController(Object... given) {
        this.given = given;
    }
}
