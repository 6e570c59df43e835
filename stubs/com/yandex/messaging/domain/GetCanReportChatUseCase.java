// Stand-in for the chat SDK's GetCanReportChatUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.domain;

public class GetCanReportChatUseCase {
    public final Object[] given;

    public GetCanReportChatUseCase(Object... given) {
        this.given = given;
    }
}
