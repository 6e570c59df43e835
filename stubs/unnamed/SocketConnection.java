// Stand-in for the chat SDK's SocketConnection (the rest of the maker's library): holds what it is built from.
// The socket to the chat backend can't be had: a call made on it is kept (stamped for its first attempt) until
// cancelled, and no answer comes.
package unnamed;

public class SocketConnection {
    public final Object[] given;

    public final java.util.List<SocketCall<?>> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    public SocketConnection(Object... given) {
        this.given = given;
    }

    public com.yandex.messaging.Cancelable makeCall(SocketCall<?> call, DelayCalculator delay) {
        call.withCommonFields(0, 0);
        calls.add(call);
        return () -> calls.remove(call);
    }
}
