// Stand-in for the chat SDK's EmployeeControllerFactory (the rest of the maker's library): a provider that makes EmployeeController from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class EmployeeControllerFactory implements Provider<com.yandex.messaging.domain.personal.organization.employee.EmployeeController> {
    private final Object[] given;

    private EmployeeControllerFactory(Object[] given) {
        this.given = given;
    }

    public static EmployeeControllerFactory create(Object... given) {
        return new EmployeeControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.domain.personal.organization.employee.EmployeeController get() {
        return new com.yandex.messaging.domain.personal.organization.employee.EmployeeController(given);
    }
}
