// Stand-in for the chat SDK's EditMessageUseCase (the rest of the maker's library): holds what its factory is given.
package com.yandex.messaging.internal.view.input.edit;

public class EditMessageUseCase {
    public final Object[] given;

    public EditMessageUseCase(Object... given) {
        this.given = given;
    }
}
