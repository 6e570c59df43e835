// Stand-in for the chat SDK's ChatActions (the rest of the maker's library): holds what its factory is given;
// keeps the members whose change-role screen it was asked to open.
package unnamed;

public class ChatActions {
    public final Object[] given;

    public final java.util.List<String> changeRoleOpened = new java.util.ArrayList<>();

    public ChatActions(Object... given) {
        this.given = given;
    }

    public void openChangeRole(String uuid) {
        changeRoleOpened.add(uuid);
    }
}
