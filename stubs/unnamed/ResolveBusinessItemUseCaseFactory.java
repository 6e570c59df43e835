// Stand-in for the chat SDK's ResolveBusinessItemUseCaseFactory (the rest of the maker's library): a provider that
// makes the project's ResolveBusinessItemUseCase from what its providers give, in its constructor's order (current
// organization, groups cache, departments cache).
package unnamed;

import com.yandex.messaging.domain.search.ResolveBusinessItemUseCase;
import dagger.internal.Provider;

public final class ResolveBusinessItemUseCaseFactory implements Provider<ResolveBusinessItemUseCase> {
    private final Provider<GetCurrentOrganizationUseCase> currentOrganization;
    private final Provider<GroupsCache> groups;
    private final Provider<DepartmentsCache> departments;

    private ResolveBusinessItemUseCaseFactory(Provider<GetCurrentOrganizationUseCase> currentOrganization, Provider<GroupsCache> groups, Provider<DepartmentsCache> departments) {
        this.currentOrganization = currentOrganization;
        this.groups = groups;
        this.departments = departments;
    }

    public static ResolveBusinessItemUseCaseFactory create(Provider<GetCurrentOrganizationUseCase> currentOrganization, Provider<GroupsCache> groups, Provider<DepartmentsCache> departments) {
        return new ResolveBusinessItemUseCaseFactory(currentOrganization, groups, departments);
    }

    @Override
    public ResolveBusinessItemUseCase get() {
        return new ResolveBusinessItemUseCase(currentOrganization.get(), groups.get(), departments.get());
    }
}
