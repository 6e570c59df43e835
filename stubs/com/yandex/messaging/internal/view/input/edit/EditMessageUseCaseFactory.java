// Stand-in for the chat SDK's EditMessageUseCaseFactory (the rest of the maker's library): a provider that makes
// EditMessageUseCase from the providers it is given, which it keeps as they are.
package com.yandex.messaging.internal.view.input.edit;

import dagger.internal.Provider;
import unnamed.GivenValues;

public final class EditMessageUseCaseFactory implements Provider<com.yandex.messaging.internal.view.input.edit.EditMessageUseCase> {
    private final Object[] given;

    private EditMessageUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static EditMessageUseCaseFactory create(Object... given) {
        return new EditMessageUseCaseFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.input.edit.EditMessageUseCase get() {
        return new com.yandex.messaging.internal.view.input.edit.EditMessageUseCase(given);
    }
}
