// Stand-in for the chat SDK's AttachmentsController (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.attachments;

public class AttachmentsController {
    public final Object[] given;

    public AttachmentsController(Object... given) {
        this.given = given;
    }
}
