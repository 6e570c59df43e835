// Stand-in for the chat SDK's EditMessageLoader (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.view.input.edit;

public class EditMessageLoader {
    public final Object[] given;

    public EditMessageLoader(Object... given) {
        this.given = given;
    }
}
