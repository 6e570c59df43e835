// Stand-in for the chat SDK's GetCanMarkAsImportantUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.chat.info.settings.domain;

public class GetCanMarkAsImportantUseCase {
    public final Object[] given;

    public GetCanMarkAsImportantUseCase(Object... given) {
        this.given = given;
    }
}
