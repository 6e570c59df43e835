// Stand-in for the chat SDK's CalcCurrentUserWorkflowUseCase (the rest of the maker's library): holds what its factory
// is given.
package com.yandex.messaging.internal.team.gaps;

public class CalcCurrentUserWorkflowUseCase {
    public final Object[] given;

    public CalcCurrentUserWorkflowUseCase(Object... given) {
        this.given = given;
    }
}
