// Stand-in for the chat SDK's ChatInputAttachController (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.input.bricks.writing;

public class ChatInputAttachController {
    public final Object[] given;

    public ChatInputAttachController(Object... given) {
        this.given = given;
    }
}
